/*
 * Small replacement for the xUtils HTTP client: the body of a successful answer.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public T result;
}
