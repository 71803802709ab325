/*
 * Stand-in for the maker's network library: the base of its request errors.
 */
package com.ttnet.org.chromium.net;

import java.io.IOException;

public abstract class CronetException extends IOException {
    protected CronetException(String message, Throwable cause) {
        super(message, cause);
    }
}
