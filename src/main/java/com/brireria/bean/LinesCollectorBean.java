/*
 * Plain data holders for a collection line: an outer object with an int status, a message and one
 * DataBean, where DataBean carries the line's details and its list of ListBean points, and each
 * point carries its own lists of NumberListBean and RoomListBean entries. Apart from accessors,
 * the only logic is DataBean.calcDistances. It fills every point's distance and formatDistance
 * from a given position, sorts the stored list in place by distance and returns its first element.
 * Those two point fields stay unset until calcDistances or their setters run, so callers that read
 * them must call it first.
 */
package com.brireria.bean;

import com.brireria.utils.DistanceUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Only DataBean and its nested classes implement Serializable; this outer class does not, so Java
 * serialization of a whole LinesCollectorBean throws NotSerializableException while a DataBean can
 * be serialized on its own.
 */
public class LinesCollectorBean {

    /**
     * An int kept apart from DataBean's own status field; nothing in this file reads or compares
     * either value.
     */
    private int status;
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One line's record. Counts such as totalPointCount and completedPointCount, and times such as
     * outwardRunTime and collectorDate, are held as Strings with no parsing or checks here, so any
     * arithmetic or date handling falls to callers.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String collectorDate;
        private String garbageType;
        private String linesName;
        /**
         * outwardRunStatus and status are plain ints with no range enforced in this class; both
         * are 0 until set.
         */
        private int outwardRunStatus;
        /**
         * The points of the line; calcDistances reorders this list object itself, so the list
         * passed to setList or obtained from getList is the very one that gets sorted.
         */
        private List<ListBean> list;
        private int status;
        private String licensePlateNumber;
        private String withCarPersonnel;
        private String navigatingMate;
        private String collectorType;
        private String sinceNumber;
        private String totalPointCount;
        private String completedPointCount;
        private String outwardRunTime;

        public String getOutwardRunTime() {
            return outwardRunTime;
        }

        public void setOutwardRunTime(String outwardRunTime) {
            this.outwardRunTime = outwardRunTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCollectorDate() {
            return collectorDate;
        }

        public void setCollectorDate(String collectorDate) {
            this.collectorDate = collectorDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNavigatingMate() {
            return navigatingMate;
        }

        public void setNavigatingMate(String navigatingMate) {
            this.navigatingMate = navigatingMate;
        }

        public String getLinesName() {
            return linesName;
        }

        public void setLinesName(String linesName) {
            this.linesName = linesName;
        }

        public String getGarbageType() {
            return garbageType;
        }

        public void setGarbageType(String garbageType) {
            this.garbageType = garbageType;
        }

        public String getCollectorType() {
            return collectorType;
        }

        public void setCollectorType(String collectorType) {
            this.collectorType = collectorType;
        }

        public String getSinceNumber() {
            return sinceNumber;
        }

        public void setSinceNumber(String sinceNumber) {
            this.sinceNumber = sinceNumber;
        }

        public int getOutwardRunStatus() {
            return outwardRunStatus;
        }

        public void setOutwardRunStatus(int outwardRunStatus) {
            this.outwardRunStatus = outwardRunStatus;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public void setLicensePlateNumber(String licensePlateNumber) {
            this.licensePlateNumber = licensePlateNumber;
        }

        public String getWithCarPersonnel() {
            return withCarPersonnel;
        }

        public void setWithCarPersonnel(String withCarPersonnel) {
            this.withCarPersonnel = withCarPersonnel;
        }

        public String getCompletedPointCount() {
            return completedPointCount;
        }

        public void setCompletedPointCount(String completedPointCount) {
            this.completedPointCount = completedPointCount;
        }

        public String getTotalPointCount() {
            return totalPointCount;
        }

        public void setTotalPointCount(String totalPointCount) {
            this.totalPointCount = totalPointCount;
        }

        /**
         * Returns the stored reference, not a copy, so after calcDistances the caller sees the
         * sorted order.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the reference as given; a null or empty list makes calcDistances return null
         * without sorting anything.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        // 计算各点到当前位置的距离并按距离升序排序，返回最近的点
        public ListBean calcDistances(Double latitude, Double longitude) {
            // The parameters arrive as latitude then longitude, but DistanceUtil.distance is
            // called with the point's longitude and latitude first and then the given longitude
            // and latitude, so callers must keep this order. Neither parameter is checked for null
            // here. A null or empty list returns null before any point is touched.
            if (this.list == null || this.list.size() <= 0) {
                return null;
            }
            for (ListBean item : this.list) {
                // A point missing either coordinate gets the largest distance and an empty label.
                // It then sorts after every point with a real distance and is only returned as
                // nearest when no point has coordinates.
                if (item.getLongitude() == null || item.getLatitude() == null) {
                    // Using Double.MAX_VALUE rather than leaving the field null means the
                    // comparator below never calls compareTo on a null distance.
                    item.setDistance(Double.MAX_VALUE);
                    item.setFormatDistance("");
                } else {
                    // DistanceUtil.distance gives the number that drives the sort, in whatever
                    // unit it uses; formatDistance turns that same number into the display label.
                    item.setDistance(DistanceUtil.distance(item.getLongitude(), item.getLatitude(), longitude, latitude));
                    // Reads the field set on the previous line, so the label and the number always
                    // describe the same value.
                    item.setFormatDistance(DistanceUtil.formatDistance(item.distance));
                }
            }
            // Sorting mutates this.list itself, so anything holding the same list reference sees
            // the new order. Collections.sort is stable, so points at equal distance keep their
            // previous relative order, including all those without coordinates.
            Collections.sort(this.list, new Comparator<ListBean>() {
                @Override
                public int compare(ListBean o1, ListBean o2) {
                    // Every element has a non-null distance by now because the loop set one on
                    // each. Example: distances 350.0, MAX_VALUE for a point without coordinates,
                    // and 120.0 sort to 120.0, 350.0, MAX_VALUE.
                    return o1.distance.compareTo(o2.distance);
                }
            });
            // Index 0 now holds the smallest distance, 120.0 in that example; the list cannot be
            // empty here because of the early return.
            return this.list.get(0);
        }


        /**
         * One collection point. longitude and latitude are nullable Doubles, and either being null
         * makes calcDistances treat the point as unpositioned; distance and formatDistance are
         * outputs of calcDistances, not data of the point itself.
         */
        public static class ListBean implements Serializable {
            private String detailAddress;
            private int id;
            private Double longitude;
            private Double latitude;
            private String pointName;
            private String community;
            private String adminDistrictName;
            private String committeeName;
            private String villageName;
            private String xiaoquAddress;
            private String streetName;
            private String ollectorStatus;
            private boolean isTemporary;
            /**
             * ollectorPackageNumber and ollectorBarrelageNumber are ints, while the matching
             * per-entry numbers in NumberListBean are floats; nothing here sums or compares them.
             */
            private int ollectorPackageNumber;
            private List<String> xdqr_codes;
            private int ollectorBarrelageNumber;
            private String formatDistance;
            /**
             * Boxed so it can be null before calcDistances runs; the comparator unboxes it through
             * compareTo and relies on the loop having set it.
             */
            private Double distance;
            private List<NumberListBean> numberList;  // 已提交的收运单
            private List<RoomListBean> roomList;  //绑定房间信息

            public String getCommunity() {
                return community;
            }

            public void setCommunity(String community) {
                this.community = community;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAdminDistrictName() {
                return adminDistrictName;
            }

            public void setAdminDistrictName(String adminDistrictName) {
                this.adminDistrictName = adminDistrictName;
            }

            public String getOllectorStatus() {
                return ollectorStatus;
            }

            public void setOllectorStatus(String ollectorStatus) {
                this.ollectorStatus = ollectorStatus;
            }

            public int getOllectorPackageNumber() {
                return ollectorPackageNumber;
            }

            public void setOllectorPackageNumber(int ollectorPackageNumber) {
                this.ollectorPackageNumber = ollectorPackageNumber;
            }

            /**
             * The getter is named isIsTemporary, so code looking for an isTemporary() method will
             * not find one.
             */
            public boolean isIsTemporary() {
                return isTemporary;
            }

            public void setIsTemporary(boolean temporary) {
                isTemporary = temporary;
            }

            public int getOllectorBarrelageNumber() {
                return ollectorBarrelageNumber;
            }

            public void setOllectorBarrelageNumber(int ollectorBarrelageNumber) {
                this.ollectorBarrelageNumber = ollectorBarrelageNumber;
            }



            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getVillageName() {
                return villageName;
            }

            public void setVillageName(String villageName) {
                this.villageName = villageName;
            }

            public String getXiaoquAddress() {
                return xiaoquAddress;
            }

            public void setXiaoquAddress(String xiaoquAddress) {
                this.xiaoquAddress = xiaoquAddress;
            }

            public String getCommitteeName() {
                return committeeName;
            }

            public void setCommitteeName(String committeeName) {
                this.committeeName = committeeName;
            }

            public String getStreetName() {
                return streetName;
            }

            public void setStreetName(String streetName) {
                this.streetName = streetName;
            }

            public String getFormatDistance() {
                return formatDistance;
            }

            public void setFormatDistance(String formatDistance) {
                this.formatDistance = formatDistance;
            }

            /**
             * Returns the boxed value, which is null for a point that calcDistances has not yet
             * processed and no setter has filled.
             */
            public Double getDistance() {
                return distance;
            }

            public void setDistance(Double distance) {
                this.distance = distance;
            }

            public List<String> getXdqr_codes() {
                return xdqr_codes;
            }

            public void setXdqr_codes(List<String> xdqr_codes) {
                this.xdqr_codes = xdqr_codes;
            }

            /**
             * Like the other list getters of this point, returns the stored reference, so changes
             * made through it alter this point's data.
             */
            public List<NumberListBean> getNumberList() {
                return numberList;
            }

            public void setNumberList(List<NumberListBean> numberList) {
                this.numberList = numberList;
            }

            public List<RoomListBean> getRoomList() {
                return roomList;
            }

            public void setRoomList(List<RoomListBean> roomList) {
                this.roomList = roomList;
            }




            /**
             * A room bound to the point, with an int id and a free-text address; nothing here
             * links it back to its point except its place in roomList.
             */
            public static  class RoomListBean implements Serializable{

                private int id;
                private String address;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }

            /**
             * One submitted entry for a point. id is a String here though point and room ids are
             * ints, time is a String with no format checked, and barrelageNumber, packageNumber
             * and weight are floats that stay 0.0 when unset.
             */
            public static class NumberListBean implements Serializable {

                private String time;
                private String id;
                private float barrelageNumber;
                private float packageNumber;
                /**
                 * An int rather than a boolean, so values other than 0 and 1 can be stored and
                 * none is rejected here.
                 */
                private int isQualified;
                private String garbageType;
                private String garbageTypeName;
                private float weight;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public float getBarrelageNumber() {
                    return barrelageNumber;
                }

                public void setBarrelageNumber(float barrelageNumber) {
                    this.barrelageNumber = barrelageNumber;
                }

                public float getPackageNumber() {
                    return packageNumber;
                }

                public void setPackageNumber(float packageNumber) {
                    this.packageNumber = packageNumber;
                }

                public int getIsQualified() {
                    return isQualified;
                }

                public void setIsQualified(int isQualified) {
                    this.isQualified = isQualified;
                }

                public String getGarbageType() {
                    return garbageType;
                }

                public void setGarbageType(String garbageType) {
                    this.garbageType = garbageType;
                }

                public String getGarbageTypeName() {
                    return garbageTypeName;
                }

                public void setGarbageTypeName(String garbageTypeName) {
                    this.garbageTypeName = garbageTypeName;
                }

                public float getWeight() {
                    return weight;
                }

                public void setWeight(float weight) {
                    this.weight = weight;
                }
            }

        }
    }
}
