/*
 * Holds a search response: an int status and a list of SearchListBean points with names, ids and
 * nullable coordinates. calcDistances works as in LinesCollectorBean: it fills each point's
 * distance and label from the given position, sorts the stored list in place so the nearest comes
 * first, and returns that first point.
 */
package com.brireria.bean;

import com.brireria.utils.DistanceUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PointLocationBean implements Serializable {

    private int status;
    private List<SearchListBean> searchList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SearchListBean> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<SearchListBean> searchList) {
        this.searchList = searchList;
    }

    // 计算各点到当前位置的距离并按距离升序排序，返回最近的点
    public SearchListBean calcDistances(Double latitude, Double longitude) {
        // Returns null for a null or empty list. Parameters come as latitude then longitude but
        // reach DistanceUtil.distance with longitude first, after the point's own coordinates.
        if (this.searchList == null || this.searchList.size() <= 0) {
            return null;
        }
        for (SearchListBean item : this.searchList) {
            // A point missing a coordinate gets the largest distance and sorts after all
            // positioned points.
            if (item.getLongitude() == null || item.getLatitude() == null) {
                item.setDistance(Double.MAX_VALUE);
                item.setFormatDistance("");
            } else {
                item.setDistance(DistanceUtil.distance(item.getLongitude(), item.getLatitude(), longitude, latitude));
                item.setFormatDistance(DistanceUtil.formatDistance(item.distance));
            }
        }
        // Sorts the list object held in searchList, so a reference from getSearchList sees the new
        // order; equal distances keep their previous relative order.
        Collections.sort(this.searchList, new Comparator<SearchListBean>() {
            @Override
            public int compare(SearchListBean o1, SearchListBean o2) {
                return o1.distance.compareTo(o2.distance);
            }
        });
        // Non-empty by the early return, so index 0 is the point with the smallest distance.
        return this.searchList.get(0);
    }

    public static class SearchListBean implements Serializable {

        private int itemId;
        private String itemName;
        /**
         * The fields are named Longitude and Latitude with capitals, while the accessors use the
         * usual getLongitude and getLatitude names.
         */
        private Double Longitude;
        private Double Latitude;
        private Double distance;
        private String formatDistance;

        public String getFormatDistance() {
            return formatDistance;
        }

        public void setFormatDistance(String formatDistance) {
            this.formatDistance = formatDistance;
        }
        /**
         * Unboxes the Double, so calling this before calcDistances or setDistance throws
         * NullPointerException.
         */
        public double getDistance() {
            return distance;
        }
        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public Double getLongitude() {
            return Longitude;
        }

        public void setLongitude(Double Longitude) {
            this.Longitude = Longitude;
        }

        public Double getLatitude() {
            return Latitude;
        }

        public void setLatitude(Double Latitude) {
            this.Latitude = Latitude;
        }
    }
}
