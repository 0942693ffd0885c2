/*
 * Holds a list of pickup points with their status and can rank them by distance from the device.
 * calcDistances fills each point's distance and display text through DistanceUtil and then sorts
 * the list in place, so it must run after the list is set and before the list is shown. Until it
 * runs, getFormatDistance returns null for every point.
 */
package com.brireria.bean;

import com.brireria.utils.DistanceUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 品质监管收运点列表（GetPickupPointListByStatus）
 * pointStatus：1 合格 2 黄单告知 3 黄单逾期 4 红单告知 5 恢复待审核 6 恢复未通过
 */
public class SupervisionBean implements Serializable {
    private int status;
    private String msg;
    private List<ListBean> list;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    // 按到当前位置的距离升序排列 list（就地排序）；缺坐标的点位排在最后
    public void calcDistances(double latitude, double longitude) {
        // The list must already be set; the loop dereferences it directly.
        for (ListBean item : list) {
            // Arguments follow DistanceUtil's longitude-first order, point first and device
            // second. Double.MAX_VALUE for a missing coordinate makes the sort place that point
            // after every real distance.
            item.distance = item.latitude == null || item.longitude == null ? Double.MAX_VALUE
                    : DistanceUtil.distance(item.longitude, item.latitude, longitude, latitude);
            // Points without coordinates get an empty label instead of a formatted MAX_VALUE.
            item.formatDistance = item.latitude == null || item.longitude == null ? "" : DistanceUtil.formatDistance(item.distance);
        }
        Collections.sort(list, new Comparator<ListBean>() {
            @Override
            public int compare(ListBean o1, ListBean o2) {
                // Two MAX_VALUE entries compare equal, and Collections.sort is stable, so points
                // without coordinates keep their original relative order at the end.
                return Double.compare(o1.distance, o2.distance);
            }
        });
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String address;
        private String companyName;
        private int companyType;
        private String pointStatus;
        /**
         * Boxed Double so a missing coordinate stays null and can be told apart from a real 0.0.
         */
        private Double latitude;
        private Double longitude;
        /**
         * Written only by calcDistances and has no getter; it exists to drive the sort.
         */
        private double distance;
        private String formatDistance;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getCompanyName() { return companyName; }
        public void setCompanyName(String companyName) { this.companyName = companyName; }
        public int getCompanyType() { return companyType; }
        public void setCompanyType(int companyType) { this.companyType = companyType; }
        public String getPointStatus() { return pointStatus; }
        public void setPointStatus(String pointStatus) { this.pointStatus = pointStatus; }
        public Double getLatitude() { return latitude; }
        public void setLatitude(Double latitude) { this.latitude = latitude; }
        public Double getLongitude() { return longitude; }
        public void setLongitude(Double longitude) { this.longitude = longitude; }
        public String getFormatDistance() { return formatDistance; }
    }
}
