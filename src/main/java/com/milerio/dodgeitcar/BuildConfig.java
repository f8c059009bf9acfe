package com.milerio.dodgeitcar;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
