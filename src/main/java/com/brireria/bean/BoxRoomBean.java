/*
 * Holds a status, a message and a list of ListBean rows, each with identifying text and optional
 * coordinates. calcDistances reorders that list in place around a given latitude and longitude; it
 * stores no distance, so callers read the new order from getList afterwards. The outer class and
 * its rows both implement Serializable.
 */
package com.brireria.bean;

import android.location.Location;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 箱房查询的返回，list 为箱房行
 */
public class BoxRoomBean implements Serializable {
    private int status;
    private String msg;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    // 按到当前位置的距离升序排列 list（就地排序）；缺坐标的箱房排在最后
    public void calcDistances(final double latitude, final double longitude) {
        // list must be set first, because a null list makes Collections.sort throw
        // NullPointerException. Distances are recomputed on every comparison rather than cached,
        // and the sort is stable, so rows that compare equal, such as two without coordinates,
        // keep their earlier order.
        Collections.sort(list, new Comparator<ListBean>() {
            @Override
            public int compare(ListBean o1, ListBean o2) {
                return Float.compare(distance(o1), distance(o2));
            }

            private float distance(ListBean item) {
                if (item.getLatitude() == null || item.getLongitude() == null) {
                    // Example: rows 300 m away, without a latitude, and 120 m away come out as 120
                    // m, then 300 m, then the row without coordinates.
                    return Float.MAX_VALUE;
                }
                float[] result = new float[1];
                // distanceBetween writes the distance in metres into result[0]; the boxed
                // coordinates are unboxed here, which the null check above makes possible.
                Location.distanceBetween(latitude, longitude, item.getLatitude(), item.getLongitude(), result);
                return result[0];
            }
        });
    }

    public static class ListBean implements Serializable {
        private int roomId;
        private String no;
        private String address;
        private String roomTypeName;
        private String streetName;
        private String xiaoquName;
        private String xiaoquAddress;
        /**
         * Coordinates are boxed Doubles, so either may be null; calcDistances treats a null as an
         * unknown position.
         */
        private Double longitude;
        private Double latitude;

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getXiaoquName() {
            return xiaoquName;
        }

        public void setXiaoquName(String xiaoquName) {
            this.xiaoquName = xiaoquName;
        }

        public String getXiaoquAddress() {
            return xiaoquAddress;
        }

        public void setXiaoquAddress(String xiaoquAddress) {
            this.xiaoquAddress = xiaoquAddress;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }
    }
}
