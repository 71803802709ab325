/*
 * Stand-in for the maker's Retrofit library: the reply to a call, its status and its parsed body.
 */
package com.bytedance.retrofit2;

public final class SsResponse<T> {
    private final int code;
    private final T body;

    SsResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    /** The body read from JSON, or null when the reply was not a success. */
    public T body() {
        return body;
    }
}
