// Stand-in for YImagePicker (not served by the registry): image types the picker may offer.
package com.ypx.imagepicker.bean;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), WEBP("image/webp");

    public final String type;

    MimeType(String type) {
        this.type = type;
    }
}
