// Stand-in for the XPopup library (com.lxj.xpopup): no registry reachable here serves it.
// Loads the image the image viewer shows.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
