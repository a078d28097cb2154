/*
 * Permission and permission-group name strings kept as constants for lookup in code.
 */
package com.rentevo.traincity_fb.global;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.rentevo.traincity_fb.global.permission.C2D_MESSAGE";
    }
    public static final class permission_group {
        public static final String NETWORK = "android.permission-group.NETWORK";
    }
}
