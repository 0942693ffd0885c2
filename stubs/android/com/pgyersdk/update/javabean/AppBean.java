// Stand-in for Pgyer's AppBean (com.pgyersdk.update.javabean): a published version; none is ever published here.
package com.pgyersdk.update.javabean;

public class AppBean {
    private String versionName;
    private String downloadURL;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
