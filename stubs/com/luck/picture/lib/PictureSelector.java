/*
 * Stand-in for the picture picker library (2.x API, not served by any registry; a device picker):
 * opens the system image picker and reads back the file(s) it returns.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    /**
     * The picked file URIs as media whose compress path is the file path.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                result.add(new LocalMedia(clipData.getItemAt(i).getUri().getPath()));
            }
        } else if (data.getData() != null) {
            result.add(new LocalMedia(data.getData().getPath()));
        }
        return result;
    }
}
