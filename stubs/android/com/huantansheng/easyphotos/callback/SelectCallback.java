// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos): no registry reachable here
// serves it. Receives the photos picked (see EasyPhotos), or onCancel when there is none.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
