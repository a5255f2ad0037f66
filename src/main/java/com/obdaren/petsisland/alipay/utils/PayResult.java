/*
 * Builds resultStatus, result and memo by running ALiPayResult.parse on Alipay's raw pay answer
 * text.
 */
package com.obdaren.petsisland.alipay.utils;

import com.jalralio.zhifubao.sdk.model.ALiPayResult;

/**
 * Alipay's pay answer: resultStatus={..};result={..};memo={..}
 */
public class PayResult extends ALiPayResult {
	public PayResult(String rawResult) {
		super(parse(rawResult));
	}
}
