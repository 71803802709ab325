/*
 * Stand-in for the maker's Retrofit library: marks the argument that asks for the network library's
 * common parameters. This stand-in's network library has none to add, so the argument is not sent.
 */
package com.bytedance.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface AddCommonParam {
}
