// Stand-in for Pgyer's PgyCrashManager (com.pgyersdk.crash): crash reporting, which does nothing here.
package com.pgyersdk.crash;

public class PgyCrashManager {
    public static void register() {
    }
}
