// Stand-in for YImagePicker (not served by the registry): why a pick or crop failed.
package com.ypx.imagepicker.bean;

public enum PickerError {
    CANCEL, MEDIA_NOT_FOUND, CROP_EXCEPTION, OTHER
}
