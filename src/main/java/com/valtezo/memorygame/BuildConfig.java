package com.valtezo.memorygame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
