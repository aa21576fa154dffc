/*
 * Models a region with a name and a list of CityBean, each city holding a name and a list of area
 * Strings. Names read as "" when null, but both lists come back as stored and may be null.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class JsonBean {
    private List<CityBean> city;
    private String name;

    public List<CityBean> getCity() {
        return city;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public static class CityBean {
        private List<String> area;
        private String name;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
