package com.select.mediaplug;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the media picker's result class (not served): the picked items. */
public class PickerMediaResult {
    private final List<Media> mediaList = new ArrayList<>();

    PickerMediaResult(List<Uri> uris) {
        for (Uri uri : uris) mediaList.add(new Media(uri));
    }

    /** True when something was picked. */
    public boolean hasMedia() {
        return !mediaList.isEmpty();
    }

    public List<Media> getMediaList() {
        return Collections.unmodifiableList(mediaList);
    }

    /** One picked item. */
    public static final class Media {
        private final Uri uri;

        Media(Uri uri) {
            this.uri = uri;
        }

        /** The item's uri string. */
        public String getPath() {
            return uri.toString();
        }
    }
}
