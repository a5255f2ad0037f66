/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalralio.zhifubao.sdk.utils;

public class Play800Utils {

}
