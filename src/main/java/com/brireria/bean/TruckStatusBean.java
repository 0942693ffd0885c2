/*
 * Besides the usual status and message, this response carries two int flags: one for whether the
 * truck is out and one for whether the driver has unfinished work. Both are primitive ints, so a
 * missing field reads as 0, which matches neither the out value nor the unfinished values.
 */
package com.brireria.bean;

/**
 * 车辆出车状态(truckStatus 1 = 已出车)与司机作业状态(jobStatus 1、2 = 有未完成任务)
 */
public class TruckStatusBean {
    private int status;
    private String msg;
    private int truckStatus;
    private int jobStatus;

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

    public int getTruckStatus() {
        return truckStatus;
    }

    public void setTruckStatus(int truckStatus) {
        this.truckStatus = truckStatus;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }
}
