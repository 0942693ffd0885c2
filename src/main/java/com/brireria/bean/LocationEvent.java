/*
 * Status is set only in the constructor and has no setter, so an event cannot change after it is
 * created.
 */
package com.brireria.bean;

/**
 * EventBus 定位事件，status "1" 时首页两分钟后停止载重率
 */
public class LocationEvent {
    private String status;

    public LocationEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
