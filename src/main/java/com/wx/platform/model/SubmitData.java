/*
 * Carries one report of the player's state from the game. It holds a numeric report type plus
 * role, zone, party and SDK account details, all as unchecked strings that may be null. typeId
 * reads 0 until it is set, which is the login value.
 */
package com.wx.platform.model;

/**
 * A player's data as the game reports it; typeId 0 is a login.
 */
public class SubmitData {
	private int typeId;
	private String roleId;
	private String roleName;
	/**
	 * A string, so no numeric range is enforced on the level.
	 */
	private String roleLevel;
	private String zoneId;
	private String zoneName;
	private String vip;
	private String partyName;
	private String createRoleTime;
	/**
	 * Kept apart from roleId, so the SDK account and the in-game role can differ.
	 */
	private String sdkUid;
	private String sdkName;

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public String getCreateRoleTime() {
		return createRoleTime;
	}

	public void setCreateRoleTime(String createRoleTime) {
		this.createRoleTime = createRoleTime;
	}

	public String getSdkUid() {
		return sdkUid;
	}

	public void setSdkUid(String sdkUid) {
		this.sdkUid = sdkUid;
	}

	public String getSdkName() {
		return sdkName;
	}

	public void setSdkName(String sdkName) {
		this.sdkName = sdkName;
	}

	@Override
	public String toString() {
		// Shows six of the eleven fields. zoneName, vip, partyName, createRoleTime and sdkName
		// never appear in logs built from it.
		return "SubmitData [typeId=" + typeId + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
				+ ", zoneId=" + zoneId + ", sdkUid=" + sdkUid + "]";
	}
}
