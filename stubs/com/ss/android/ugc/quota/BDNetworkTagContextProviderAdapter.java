/*
 * Stand-in for the maker's network tag library: gives the manager the value to tag requests with.
 */
package com.ss.android.ugc.quota;

public abstract class BDNetworkTagContextProviderAdapter {
    public abstract int xO();
}
