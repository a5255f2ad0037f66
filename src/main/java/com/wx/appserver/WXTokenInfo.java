/*
 * A holder for a channel's signed-in user. Only id and name have setters. The tokens, logintime,
 * avatar, head and datathis have getters only, and nothing in the class assigns them, so they read
 * as null.
 */
package com.wx.appserver;

/**
 * The signed-in user as a channel gives it.
 */
public class WXTokenInfo {
	private String id;
	private String name;
	private String accessToken;
	private String refreshToken;
	private String logintime;
	private String avatar;
	private String head;
	private String datathis;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getLogintime() {
		return logintime;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getHead() {
		return head;
	}

	public String getDatathis() {
		return datathis;
	}
}
