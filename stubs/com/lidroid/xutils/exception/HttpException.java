/*
 * Small replacement for the xUtils HTTP client: a failed request (its HTTP status, or the cause).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause.toString(), cause);
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
