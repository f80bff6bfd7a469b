package com.ed.bearplane.egame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
