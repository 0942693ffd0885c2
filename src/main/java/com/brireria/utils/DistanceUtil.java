/*
 * Great-circle distance between two coordinates plus a short display form.
 */
package com.brireria.utils;

import java.util.Locale;

/**
 * 两个经纬度之间的距离
 */
public class DistanceUtil {

    private static final double EARTH_RADIUS = 6378137;//地球半径，米

    /** 两点间的球面距离（米），经度在前、纬度在后 */
    public static double distance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double a = lat1 - lat2;
        double b = Math.toRadians(longitude1) - Math.toRadians(longitude2);
        // Haversine formula: s is the central angle in radians, and multiplying by the radius
        // gives meters.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /** 显示用：不足 1 公里为 "xxm"，否则 "x.xxkm" */
    public static String formatDistance(double meters) {
        // 850.4 gives "850m" and 1234.5 gives "1.23km".
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        // Locale.CHINA fixes the decimal point as '.' whatever the device locale is.
        return String.format(Locale.CHINA, "%.2fkm", meters / 1000);
    }
}
