// Stand-in for BGAQRCode's BGAQRCodeUtil (cn.bingoogolapple.qrcode.core): the scanner's debug-log switch, which has nothing to log here.
package cn.bingoogolapple.qrcode.core;

public class BGAQRCodeUtil {
    public static void setDebug(boolean debug) {
    }
}
