package com.select.mediaplug;

/** Stand-in for the media picker's PickerMediaRequest (not served): what to pick and how many. */
public class PickerMediaRequest {
    String mimeType = "*/*";
    int maxCount = 1;

    public PickerMediaRequest() {
    }

    /** Images, up to 9. */
    public void applyDefaults() {
        mimeType = "image/*";
        maxCount = 9;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
