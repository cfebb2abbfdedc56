// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos): no registry reachable here
// serves it. There is no album screen: start() takes the newest pictures on the device
// (MediaStore.Images, newest first, at most setCount of them, only those with a file path) and
// hands them to the callback at once; with none (or no permission to read them) it calls
// onCancel().
package com.huantansheng.easyphotos;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public final class EasyPhotos {

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Context context) {
        return new AlbumBuilder(context);
    }

    public static final class AlbumBuilder {
        private final Context context;
        private int count = 1;

        private AlbumBuilder(Context context) {
            this.context = context;
        }

        /** The most pictures to pick (default 1). */
        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public void start(SelectCallback callback) {
            ArrayList<Photo> photos = newestPhotos();
            if (photos.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onResult(photos, false);
            }
        }

        private ArrayList<Photo> newestPhotos() {
            ArrayList<Photo> photos = new ArrayList<>();
            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] columns = {MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(images, columns, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && photos.size() < count && cursor.moveToNext()) {
                    String path = cursor.getString(2);
                    if (path == null) {
                        continue;
                    }
                    String name = cursor.getString(1);
                    photos.add(new Photo(name != null ? name : new File(path).getName(),
                            ContentUris.withAppendedId(images, cursor.getLong(0)), path));
                }
            } catch (RuntimeException e) {
                Log.w("EasyPhotos", "pictures could not be read", e);
            }
            return photos;
        }
    }
}
