// Stand-in for YImagePicker (not served by the registry): the crop's aspect ratio; the look settings are accepted and not used.
package com.ypx.imagepicker.bean.selectconfig;

public class CropConfig {
    private int ratioX = 1;
    private int ratioY = 1;

    public void setCropRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public int getRatioX() {
        return ratioX;
    }

    public int getRatioY() {
        return ratioY;
    }

    public void setCropRectMargin(int margin) {
    }

    public void setCircle(boolean circle) {
    }

    public void setCropStyle(int style) {
    }

    public void setCropGapBackgroundColor(int color) {
    }
}
