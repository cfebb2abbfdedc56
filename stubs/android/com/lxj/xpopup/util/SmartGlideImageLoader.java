// Stand-in for the XPopup library (com.lxj.xpopup): no registry reachable here serves it.
// Loads the viewer's image with Glide, showing the given placeholder until it arrives.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int placeholderRes;

    public SmartGlideImageLoader(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).placeholder(placeholderRes).into(imageView);
    }
}
