// Stand-in for Pgyer's PgyUpdateManager (com.pgyersdk.update): the update check always answers "no update".
package com.pgyersdk.update;

public class PgyUpdateManager {

    /** Never reached: no update is ever offered. */
    public static void downLoadApk(String url) {
    }

    public static class Builder {
        private UpdateManagerListener listener;

        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean canRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean delete) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        public void register() {
            if (listener != null) listener.onNoUpdateAvailable();
        }
    }
}
