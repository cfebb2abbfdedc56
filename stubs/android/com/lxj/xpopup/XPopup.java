// Stand-in for the XPopup library (com.lxj.xpopup): no registry reachable here serves it.
// Written from this app's calls only: the builder options it sets, asCustom and asImageViewer.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public final class XPopup {

    private XPopup() {
    }

    /** Collects the options and hands them to the popup given to asCustom. */
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private boolean destroyOnDismiss = false;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether a tap on the dimmed area around the popup closes it (default true). */
        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        /**
         * Whether Back closes the popup (default true). While the popup is shown, Back is taken
         * by the popup either way, so with false it does nothing.
         */
        public Builder dismissOnBackPressed(boolean dismiss) {
            this.dismissOnBackPressed = dismiss;
            return this;
        }

        /** When true, dismissing drops the popup's content; a later show() builds it again. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            this.destroyOnDismiss = destroy;
            return this;
        }

        /** The stand-in's popups cannot be dragged, so this option is accepted and ignored. */
        public Builder isThreeDrag(boolean threeDrag) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setPopupOptions(dismissOnTouchOutside, dismissOnBackPressed, destroyOnDismiss);
            return popup;
        }

        /** A full-screen viewer of one image, loaded by loader; a tap on the image closes it. */
        public BasePopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
            return asCustom(new ImageViewerPopup(context, srcView, url, loader));
        }
    }
}
