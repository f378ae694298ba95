package com.select.mediaplug;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the media picker's PickerMediaContract (not served): the system content picker. */
public class PickerMediaContract extends ActivityResultContract<PickerMediaRequest, PickerMediaResult> {
    private final ActivityResultContracts.GetContent getContent = new ActivityResultContracts.GetContent();
    private int maxCount = Integer.MAX_VALUE;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaRequest request) {
        maxCount = Math.max(1, request.maxCount);
        Intent intent = getContent.createIntent(context, request.mimeType);
        if (request.maxCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    /** The picked uris (at most the request's count); none unless RESULT_OK. */
    @NonNull
    @Override
    public PickerMediaResult parseResult(int resultCode, @Nullable Intent intent) {
        List<Uri> uris = new ArrayList<>();
        Uri single = getContent.parseResult(resultCode, intent);
        if (single != null) uris.add(single);
        ClipData clip = resultCode == Activity.RESULT_OK && intent != null ? intent.getClipData() : null;
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            Uri uri = clip.getItemAt(i).getUri();
            if (uri != null && !uris.contains(uri)) uris.add(uri);
        }
        return new PickerMediaResult(uris.size() > maxCount ? uris.subList(0, maxCount) : uris);
    }
}
