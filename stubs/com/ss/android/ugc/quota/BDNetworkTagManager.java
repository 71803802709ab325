/*
 * Stand-in for the maker's network tag library: builds the request header that tags a request
 * with the value its provider gives.
 */
package com.ss.android.ugc.quota;

import android.util.Pair;

public class BDNetworkTagManager {
    public static final String TAG_HEADER = "x-tt-request-tag";
    private static final BDNetworkTagManager INSTANCE = new BDNetworkTagManager();

    public static BDNetworkTagManager getInstance() {
        return INSTANCE;
    }

    public Pair<String, String> buildBDNetworkTag(BDNetworkTagContextProviderAdapter provider) {
        return new Pair<>(TAG_HEADER, "t=" + provider.xO());
    }
}
