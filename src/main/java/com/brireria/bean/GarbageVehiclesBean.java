/*
 * Holds a status and a list of vehicles, each with an int id, a licence plate, a selfCode, and a
 * type given both as an int typeId and as a typeName.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 车辆牌照查询结果
 */
public class GarbageVehiclesBean {
    private int status;
    /**
     * vehicles stays null until set, so callers check it before iterating.
     */
    private List<VehiclesBean> vehicles;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<VehiclesBean> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<VehiclesBean> vehicles) {
        this.vehicles = vehicles;
    }

    public static class VehiclesBean {
        private int id;
        /**
         * Plate text is stored as given, with no format check.
         */
        private String licensePlate;
        private String selfCode;
        /**
         * typeId and typeName are stored independently, and changing one does not update the
         * other.
         */
        private int typeId;
        private String typeName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public String getSelfCode() {
            return selfCode;
        }

        public void setSelfCode(String selfCode) {
            this.selfCode = selfCode;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
