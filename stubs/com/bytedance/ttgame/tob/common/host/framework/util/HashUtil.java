/*
 * Stand-in for the host's hash helper: a string reduced to a 64-bit hash (polynomial, base 31).
 */
package com.bytedance.ttgame.tob.common.host.framework.util;

public final class HashUtil {
    private HashUtil() {
    }

    /** Equal strings give equal values; null gives 0. */
    public static long longHashCode(String value) {
        if (value == null) {
            return 0;
        }
        long hash = 1125899906842597L;
        for (int i = 0; i < value.length(); i++) {
            hash = 31 * hash + value.charAt(i);
        }
        return hash;
    }
}
