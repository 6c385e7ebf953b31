package com.dalbetor.brunei.calendar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
