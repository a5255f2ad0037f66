package com.wx.appserver;

import com.wx.platform.model.WXPayInfo;

/**
 * An order as the vendor server is asked to create it: the charge, with the user and the amount.
 */
public class WX_Pay_OraderInfo extends WXPayInfo {
	/**
	 * These add the user and amount to the WXPayInfo fields. amount is text and is not checked
	 * here.
	 */
	private String username;
	private String amount;
	private String uid;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
