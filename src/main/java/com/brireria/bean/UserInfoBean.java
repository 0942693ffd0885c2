/*
 * Basic profile of the logged-in user: int ids for the user, driver, employee and company, the
 * company type, and the user and company names. It is Serializable with no declared
 * serialVersionUID, so adding, removing or retyping fields changes the computed version. A copy
 * stored before such a change may then fail to deserialize.
 */
package com.brireria.bean;

import java.io.Serializable;

/**
 * GetUserBasicInfo 的返回，登录后以 PreUtils.saveObject 存为 "userInfo"
 */
public class UserInfoBean implements Serializable {
    private int status;
    private int userId;
    /**
     * The ids are primitive ints, so any id the response leaves out reads as 0 rather than null.
     */
    private int driverId;
    private int employeeId;
    private int companyId;
    private int companyType;
    private String userName;
    private String companyName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
