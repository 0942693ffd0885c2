/*
 * Models a query reply three levels deep. DataBean holds totals for buckets, packets and weight
 * plus an unqualified point count. Each PointModelListBean is one collection point with its
 * address details, and each JobInformationListBean under it is one collection job with its own
 * counts, staff, three picture lists and approval entries. Callers walk data, then pointModelList,
 * then jobInformationList, and must check each level for null because nothing is defaulted. Every
 * class in the tree implements Serializable, which Java serialization needs for each nested object
 * it reaches.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 红黄单 / 收运记录查询的返回：点位列表，每个点位下是收运作业，作业带图片和审核记录
 */
public class OpenRedYellowOrderBean implements Serializable {
    /**
     * Primitive, so it stays 0 when never set and cannot signal absence the way data can by being
     * null.
     */
    private int status;
    /**
     * Null until setData runs; every deeper read goes through this reference first.
     */
    private DataBean data;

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

    public static class DataBean implements Serializable {
        /**
         * Totals are doubles, so fractional values such as 2.5 buckets are kept as they are.
         * Nothing here checks that they equal the sum of the job-level counts below.
         */
        private double bucketNumber;
        private double packetNumber;
        private double weight;
        /**
         * Count is an int while the totals above are doubles. It is not derived from
         * pointModelList here, so it can disagree with a count of unqualified jobs.
         */
        private int unQualifiedPointCount;
        /**
         * Points in the order given to the setter; null until set.
         */
        private List<PointModelListBean> pointModelList;

        public double getBucketNumber() {
            return bucketNumber;
        }

        public void setBucketNumber(double bucketNumber) {
            this.bucketNumber = bucketNumber;
        }

        public double getPacketNumber() {
            return packetNumber;
        }

        public void setPacketNumber(double packetNumber) {
            this.packetNumber = packetNumber;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public int getUnQualifiedPointCount() {
            return unQualifiedPointCount;
        }

        public void setUnQualifiedPointCount(int unQualifiedPointCount) {
            this.unQualifiedPointCount = unQualifiedPointCount;
        }

        public List<PointModelListBean> getPointModelList() {
            return pointModelList;
        }

        public void setPointModelList(List<PointModelListBean> pointModelList) {
            this.pointModelList = pointModelList;
        }

        /**
         * One collection point. Name, address, committee and street are free strings, and nothing
         * here enforces a link between them.
         */
        public static class PointModelListBean implements Serializable {
            private String name;
            private String address;
            private String committeeName;
            private String streetName;
            /**
             * Jobs for this point in the given order; the list stays null, not empty, if the
             * setter never runs.
             */
            private List<JobInformationListBean> jobInformationList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public List<JobInformationListBean> getJobInformationList() {
                return jobInformationList;
            }

            public void setJobInformationList(List<JobInformationListBean> jobInformationList) {
                this.jobInformationList = jobInformationList;
            }

            /**
             * One collection job. Its numeric totals are doubles like the DataBean totals, and its
             * picture and approval lists are independent of each other.
             */
            public static class JobInformationListBean implements Serializable {
                private int id;
                /**
                 * Held as an int rather than a boolean, and nothing here restricts it to 0 and 1.
                 */
                private int isQualified;
                /**
                 * Time stays a string; no parsing or time zone handling happens here.
                 */
                private String cleanTime;
                /**
                 * Plate text is stored as given, with no format check.
                 */
                private String licensePlate;
                private String garbageTypeName;
                /**
                 * Company and driver are plain name strings with no ids, so two jobs can only be
                 * matched on them by text.
                 */
                private String companyName;
                private String driverName;
                /**
                 * Per-job counts are doubles; for example, 1.5 buckets is stored exactly as 1.5,
                 * and the class does no rounding.
                 */
                private double bucketNumber;
                private double packetNumber;
                private double weight;
                /**
                 * Each employee entry carries only a name.
                 */
                private List<EmployeeListBean> employeeList;
                /**
                 * Qualified, unqualified and correction pictures are three separate list types
                 * with the same single pictureUrl field. A list of one kind cannot be assigned to
                 * another, even though the rows look alike.
                 */
                private List<QualifiedPictureListBean> qualifiedPictureList;
                private List<UnQualifiedPictureListBean> unQualifiedPictureList;
                private List<CorrectionPictureListBean> correctionPictureList;
                /**
                 * Approval entries keep the given order; no sorting by approveTime is done.
                 */
                private List<ApproveDetailListBean> approveDetailList;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIsQualified() {
                    return isQualified;
                }

                public void setIsQualified(int isQualified) {
                    this.isQualified = isQualified;
                }

                public String getCleanTime() {
                    return cleanTime;
                }

                public void setCleanTime(String cleanTime) {
                    this.cleanTime = cleanTime;
                }

                public String getLicensePlate() {
                    return licensePlate;
                }

                public void setLicensePlate(String licensePlate) {
                    this.licensePlate = licensePlate;
                }

                public String getGarbageTypeName() {
                    return garbageTypeName;
                }

                public void setGarbageTypeName(String garbageTypeName) {
                    this.garbageTypeName = garbageTypeName;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public String getDriverName() {
                    return driverName;
                }

                public void setDriverName(String driverName) {
                    this.driverName = driverName;
                }

                public double getBucketNumber() {
                    return bucketNumber;
                }

                public void setBucketNumber(double bucketNumber) {
                    this.bucketNumber = bucketNumber;
                }

                public double getPacketNumber() {
                    return packetNumber;
                }

                public void setPacketNumber(double packetNumber) {
                    this.packetNumber = packetNumber;
                }

                public double getWeight() {
                    return weight;
                }

                public void setWeight(double weight) {
                    this.weight = weight;
                }

                public List<EmployeeListBean> getEmployeeList() {
                    return employeeList;
                }

                public void setEmployeeList(List<EmployeeListBean> employeeList) {
                    this.employeeList = employeeList;
                }

                public List<QualifiedPictureListBean> getQualifiedPictureList() {
                    return qualifiedPictureList;
                }

                public void setQualifiedPictureList(List<QualifiedPictureListBean> qualifiedPictureList) {
                    this.qualifiedPictureList = qualifiedPictureList;
                }

                public List<UnQualifiedPictureListBean> getUnQualifiedPictureList() {
                    return unQualifiedPictureList;
                }

                public void setUnQualifiedPictureList(List<UnQualifiedPictureListBean> unQualifiedPictureList) {
                    this.unQualifiedPictureList = unQualifiedPictureList;
                }

                public List<CorrectionPictureListBean> getCorrectionPictureList() {
                    return correctionPictureList;
                }

                public void setCorrectionPictureList(List<CorrectionPictureListBean> correctionPictureList) {
                    this.correctionPictureList = correctionPictureList;
                }

                public List<ApproveDetailListBean> getApproveDetailList() {
                    return approveDetailList;
                }

                public void setApproveDetailList(List<ApproveDetailListBean> approveDetailList) {
                    this.approveDetailList = approveDetailList;
                }

                /**
                 * Only the name is held in this row.
                 */
                public static class EmployeeListBean implements Serializable {
                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Holds one picture address; the field stays null until setPictureUrl runs.
                 */
                public static class QualifiedPictureListBean implements Serializable {
                    private String pictureUrl;

                    public String getPictureUrl() {
                        return pictureUrl;
                    }

                    public void setPictureUrl(String pictureUrl) {
                        this.pictureUrl = pictureUrl;
                    }
                }

                /**
                 * Same shape as the qualified picture row but a distinct type, so the two kinds
                 * are told apart by type rather than by a flag.
                 */
                public static class UnQualifiedPictureListBean implements Serializable {
                    private String pictureUrl;

                    public String getPictureUrl() {
                        return pictureUrl;
                    }

                    public void setPictureUrl(String pictureUrl) {
                        this.pictureUrl = pictureUrl;
                    }
                }

                /**
                 * A third picture type with the same single field; correction photos are kept
                 * apart from the other two lists by type.
                 */
                public static class CorrectionPictureListBean implements Serializable {
                    private String pictureUrl;

                    public String getPictureUrl() {
                        return pictureUrl;
                    }

                    public void setPictureUrl(String pictureUrl) {
                        this.pictureUrl = pictureUrl;
                    }
                }

                /**
                 * One approval step: approver, time and operation name as strings. Unlike the
                 * review entries in InformRecoveryBean, it has no approver company fields.
                 */
                public static class ApproveDetailListBean implements Serializable {
                    private String approverName;
                    private String approveTime;
                    /**
                     * The operation is held as a name string rather than a numeric code.
                     */
                    private String operationTypeName;

                    public String getApproverName() {
                        return approverName;
                    }

                    public void setApproverName(String approverName) {
                        this.approverName = approverName;
                    }

                    public String getApproveTime() {
                        return approveTime;
                    }

                    public void setApproveTime(String approveTime) {
                        this.approveTime = approveTime;
                    }

                    public String getOperationTypeName() {
                        return operationTypeName;
                    }

                    public void setOperationTypeName(String operationTypeName) {
                        this.operationTypeName = operationTypeName;
                    }
                }
            }
        }
    }
}
