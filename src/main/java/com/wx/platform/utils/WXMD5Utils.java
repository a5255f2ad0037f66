package com.wx.platform.utils;

import com.jalralio.zhifubao.sdk.utils.Play800MD5Utils;

/**
 * MD5 as hex digits, as the Alipay SDK computes it.
 */
public class WXMD5Utils extends Play800MD5Utils {
}
