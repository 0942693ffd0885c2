/*
 * A status code plus a list of routes, each reduced to an int id and a name. Because both ints are
 * primitives, a field missing from the response reads as 0.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 清运线路查询结果
 */
public class TransportRoutesBean {
    private int status;
    /**
     * Null until setRoutes runs, so check it before iterating.
     */
    private List<RoutesBean> routes;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public void setRoutes(List<RoutesBean> routes) {
        this.routes = routes;
    }

    public static class RoutesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
