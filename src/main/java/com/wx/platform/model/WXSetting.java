/*
 * Holds the SDK's start-up values as plain fields, each String and int with a getter and a setter;
 * the Context has only a getter. Nothing is checked or derived, so a getter returns exactly what
 * was last set, and a String never set stays null.
 */
package com.wx.platform.model;

import android.content.Context;

/**
 * The SDK's initialisation parameters, from the manifest's WX_* meta-data.
 */
public class WXSetting {
	private String appId;
	private String appKey;
	private String channelId;
	private String cpId;
	private String cpName;
	private String gameId;
	private String gameName;
	private String platformId;
	/**
	 * An int, so a value never set reads as 0 rather than null, unlike the String fields around
	 * it.
	 */
	private int screenOrientation;
	private String secretkey;
	private String serverId;
	/**
	 * Returned by getCtx as it stands; no code shown here assigns it.
	 */
	private Context ctx;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getCpId() {
		return cpId;
	}

	public void setCpId(String cpId) {
		this.cpId = cpId;
	}

	public String getCpName() {
		return cpName;
	}

	public void setCpName(String cpName) {
		this.cpName = cpName;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getPlatformId() {
		return platformId;
	}

	public void setPlatformId(String platformId) {
		this.platformId = platformId;
	}

	public int getScreenOrientation() {
		return screenOrientation;
	}

	public void setScreenOrientation(int screenOrientation) {
		this.screenOrientation = screenOrientation;
	}

	public String getSecretkey() {
		return secretkey;
	}

	public void setSecretkey(String secretkey) {
		this.secretkey = secretkey;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public Context getCtx() {
		return ctx;
	}
}
