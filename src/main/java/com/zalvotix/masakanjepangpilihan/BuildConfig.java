package com.zalvotix.masakanjepangpilihan;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
