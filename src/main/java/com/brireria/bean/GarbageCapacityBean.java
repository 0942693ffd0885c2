/*
 * Holds a status and one DataBean per trip, each with totals for weight, load rate and buckets and
 * a list of the collection points on that trip; each point has a name, a street, coordinates, a
 * date, a weight and a bucket count. The totals are stored as given and are not computed from the
 * point list, so they need not equal its sums.
 */
package com.brireria.bean;

import java.util.List;

/**
 * GetCarryRate 的返回：一车次一条，含该车次的各收运点
 */
public class GarbageCapacityBean {
    private int status;
    /**
     * data is null until set, and so is each trip's point list.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int number;//车次
        private double totalWeight;//重量
        /**
         * totalRate is a double with no range check here, and the class does not fix whether it is
         * a fraction or a percent.
         */
        private double totalRate;//车载率
        private int totalBucket;//桶数
        private List<TrainNumberItemListBean> trainNumberItemList;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getTotalWeight() {
            return totalWeight;
        }

        public void setTotalWeight(double totalWeight) {
            this.totalWeight = totalWeight;
        }

        public double getTotalRate() {
            return totalRate;
        }

        public void setTotalRate(double totalRate) {
            this.totalRate = totalRate;
        }

        public int getTotalBucket() {
            return totalBucket;
        }

        public void setTotalBucket(int totalBucket) {
            this.totalBucket = totalBucket;
        }

        public List<TrainNumberItemListBean> getTrainNumberItemList() {
            return trainNumberItemList;
        }

        public void setTrainNumberItemList(List<TrainNumberItemListBean> trainNumberItemList) {
            this.trainNumberItemList = trainNumberItemList;
        }

        public static class TrainNumberItemListBean {
            private String name;//收运点
            private String streetName;
            /**
             * Coordinates are strings here, so they must be parsed, for example with
             * Double.parseDouble, before any distance maths; a null or non-numeric value then
             * fails when parsed.
             */
            private String latitude;
            private String longitude;
            /**
             * opreationDate is kept as unparsed text.
             */
            private String opreationDate;
            /**
             * Weight and bucket count belong to one point; for example, points of 1.2 and 0.8 with
             * 3 and 2 buckets sum to 2.0 and 5, which a caller can compare with the trip totals.
             */
            private double weight;
            private int bucket;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStreetName() {
                return streetName;
            }

            public void setStreetName(String streetName) {
                this.streetName = streetName;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getOpreationDate() {
                return opreationDate;
            }

            public void setOpreationDate(String opreationDate) {
                this.opreationDate = opreationDate;
            }

            public double getWeight() {
                return weight;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            public int getBucket() {
                return bucket;
            }

            public void setBucket(int bucket) {
                this.bucket = bucket;
            }
        }
    }
}
