/*
 * Holds one permission name as a compile-time string constant.
 */
package com.dorlatix.mustafa.counter;

public final class Manifest {
    public static final class permission {
        /**
         * The value is this package's name followed by ".permission.C2D_MESSAGE".
         */
        public static final String C2D_MESSAGE = "com.dorlatix.mustafa.counter.permission.C2D_MESSAGE";
    }
}
