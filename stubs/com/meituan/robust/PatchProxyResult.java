/*
 * Stand-in for the host's hot-patch framework (Robust): the value of a call that a redirect handled.
 */
package com.meituan.robust;

public class PatchProxyResult {
    public Object result;
}
