/*
 * A plain holder for one order. AliPay.getOrderInfo writes name as subject, desc as body, price as
 * total_fee, notify_url and out_trade_no. Nothing here checks the values.
 */
package com.obdaren.petsisland.alipay.utils;

/**
 * An Alipay order as the game gives it.
 */
public class PayInfo {
	private String name;
	private String desc;
	private String price;
	private String notify_url;
	private String out_trade_no;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}
}
