/*
 * Holds the app's custom permission name as a string constant for lookup from code.
 */
package com.brireria;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.brireria.permission.JPUSH_MESSAGE";
    }
}
