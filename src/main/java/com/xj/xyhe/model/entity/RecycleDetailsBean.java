/*
 * Describes a recycle result: fuNum and num as Strings plus a list of RecycleInfoVosDTO, each
 * pairing a BoxInfoVoDTO with a ShopInfoVoDTO that both carry an image and a name.
 * getRecycleInfoVos, getBoxInfoVo and getShopInfoVo return what is stored and may be null, so a
 * caller reaching an image must check each level. Only the String getters map null to "".
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class RecycleDetailsBean {
    private String fuNum;
    private String num;
    private List<RecycleInfoVosDTO> recycleInfoVos;

    public String getFuNum() {
        return fuNum == null ? "" : fuNum;
    }

    public String getNum() {
        return num == null ? "" : num;
    }

    public List<RecycleInfoVosDTO> getRecycleInfoVos() {
        return recycleInfoVos;
    }

    public static class RecycleInfoVosDTO {
        private BoxInfoVoDTO boxInfoVo;
        private ShopInfoVoDTO shopInfoVo;

        public BoxInfoVoDTO getBoxInfoVo() {
            return boxInfoVo;
        }

        public ShopInfoVoDTO getShopInfoVo() {
            return shopInfoVo;
        }

        public static class BoxInfoVoDTO {
            private String img;
            private String name;

            public String getImg() {
                return img == null ? "" : img;
            }

            public String getName() {
                return name == null ? "" : name;
            }
        }

        public static class ShopInfoVoDTO {
            private String img;
            private String name;

            public String getImg() {
                return img == null ? "" : img;
            }

            public String getName() {
                return name == null ? "" : name;
            }
        }
    }
}
