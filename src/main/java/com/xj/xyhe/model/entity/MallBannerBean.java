/*
 * Wraps the list of ShufflingListDTO entries, and getShufflingList may return null. Each entry
 * carries an activity type, a link URL, an image, a shopid and a show type, all Strings read as ""
 * when null. Entries are Serializable, but the wrapper itself is not.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;
import java.util.List;

public class MallBannerBean {
    private List<ShufflingListDTO> shufflingList;

    public List<ShufflingListDTO> getShufflingList() {
        return shufflingList;
    }

    public static class ShufflingListDTO implements Serializable {
        private String activityType;
        private String hrefUrl;
        private String img;
        private String shopid;
        private String showType;

        public String getActivityType() {
            return activityType == null ? "" : activityType;
        }

        public String getHrefUrl() {
            return hrefUrl == null ? "" : hrefUrl;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getShopid() {
            return shopid == null ? "" : shopid;
        }

        public String getShowType() {
            return showType == null ? "" : showType;
        }
    }
}
