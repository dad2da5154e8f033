/*
 * Declares an empty final class that has no members or behavior.
 */
package com.yandex.mobile.ads.impl;

public final class YihfOpBbYKV177tDZ {}
