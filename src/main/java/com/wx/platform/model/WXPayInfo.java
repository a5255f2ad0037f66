/*
 * Carries one charge request from the game: order and server ids, role, grade and product and text
 * fields. All are unchecked strings that may be null. WX_Pay_OraderInfo extends it with a user
 * name, uid and amount for the vendor server.
 */
package com.wx.platform.model;

/**
 * A charge as the game asks for it.
 */
public class WXPayInfo {
	private String orderId;
	private String serverId;
	private String extraInfo;
	private String roleId;
	private String roleName;
	/**
	 * Plain text, so nothing here requires a numeric grade.
	 */
	private String grade;
	private String subject;
	private String desc;
	private String productDesc;
	private String productName;
	/**
	 * Held apart from productName, so the id and the shown name can differ.
	 */
	private String productId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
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

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	@Override
	public String toString() {
		// Includes only orderId, serverId, productId, productName and roleId. extraInfo, roleName,
		// grade, subject, desc and productDesc never appear in it.
		return "WXPayInfo [orderId=" + orderId + ", serverId=" + serverId + ", productId=" + productId
				+ ", productName=" + productName + ", roleId=" + roleId + "]";
	}
}
