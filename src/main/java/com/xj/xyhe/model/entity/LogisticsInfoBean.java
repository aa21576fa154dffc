/*
 * Models a shipment as a list row: carrier name and number, the shipped OrderShopsDTO items and a
 * QueryTrackRespDTO whose data list holds the tracking steps. Extending EmptyBean gives view type
 * 1 by default, and createEmptyData gives the view type 0 placeholder. String getters at every
 * level map null to "", but getOrderShops, getQueryTrackResp and getData return their references
 * unchanged, so a caller walking down to the steps must check each for null.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;
import java.util.List;

public class LogisticsInfoBean extends EmptyBean {
    private String logisticsName;
    private String logisticsNum;
    private List<OrderShopsDTO> orderShops;
    private QueryTrackRespDTO queryTrackResp;

    public String getLogisticsName() {
        return logisticsName == null ? "" : logisticsName;
    }

    public String getLogisticsNum() {
        return logisticsNum == null ? "" : logisticsNum;
    }

    public List<OrderShopsDTO> getOrderShops() {
        return orderShops;
    }

    public QueryTrackRespDTO getQueryTrackResp() {
        return queryTrackResp;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static LogisticsInfoBean createEmptyData() {
        LogisticsInfoBean bean = new LogisticsInfoBean();
        // The placeholder leaves orderShops and queryTrackResp null, so code that renders it must
        // not dereference them.
        bean.setViewType(0);
        return bean;
    }

    public static class OrderShopsDTO {
        private String img;
        private String num;

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getNum() {
            return num == null ? "" : num;
        }
    }

    public static class QueryTrackRespDTO implements Serializable {
        private List<DataDTO> data;
        private String ischeck;
        private String nu;

        public List<DataDTO> getData() {
            return data;
        }

        public String getIscheck() {
            return ischeck == null ? "" : ischeck;
        }

        public String getNu() {
            return nu == null ? "" : nu;
        }

        /**
         * Each step holds its context text and two time Strings, ftime and time, which are kept as
         * received without parsing.
         */
        public static class DataDTO implements Serializable {
            private String context;
            private String ftime;
            private String time;

            public String getContext() {
                return context == null ? "" : context;
            }

            public String getFtime() {
                return ftime == null ? "" : ftime;
            }

            public String getTime() {
                return time == null ? "" : time;
            }
        }
    }
}
