package com.rentevo.traincity_fb.global;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
