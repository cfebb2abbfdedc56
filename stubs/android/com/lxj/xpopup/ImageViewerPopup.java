// Stand-in for the XPopup library's image viewer (com.lxj.xpopup): no registry reachable here
// serves it. Shows one image over the whole screen; a tap on it closes the viewer.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

class ImageViewerPopup extends BasePopupView {
    private final ImageView imageView;
    private final Object url;
    private final XPopupImageLoader loader;

    ImageViewerPopup(Context context, ImageView srcView, Object url, XPopupImageLoader loader) {
        super(context);
        this.url = url;
        this.loader = loader;
        imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null) {
            // Shown until the loader has the full image.
            imageView.setImageDrawable(srcView.getDrawable());
        }
        imageView.setOnClickListener(v -> dismiss());
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (loader != null) {
            loader.loadImage(0, url, imageView);
        }
    }
}
