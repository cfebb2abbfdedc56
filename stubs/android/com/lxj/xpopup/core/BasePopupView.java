// Stand-in for the XPopup library (com.lxj.xpopup): no registry reachable here serves it.
// A popup is a full-screen layer added to the activity's content view (android.R.id.content):
// a dimmed background, and on top of it the popup's own layout (getImplLayoutId()), placed by
// the subclass (centre or bottom). Taps on the dimmed background and Back close it when allowed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public class BasePopupView extends FrameLayout {
    private static final String TAG = "XPopup";
    private static final int SHADE_COLOR = 0x7F000000;

    private final View shade;
    private final FrameLayout contentFrame;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private boolean destroyOnDismiss = false;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;
    private boolean handleBackKey;

    public BasePopupView(Context context) {
        super(context);
        shade = new View(context);
        shade.setBackgroundColor(SHADE_COLOR);
        shade.setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
        addView(shade, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentFrame = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = BasePopupView.this.getMaxHeight();
                if (max > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        || MeasureSpec.getSize(heightMeasureSpec) > max)) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // Taps inside the popup must not reach the dimmed background behind it.
        contentFrame.setClickable(true);
        addView(contentFrame, contentLayoutParams());
    }

    /** Where the popup's layout sits in the screen; subclasses choose. */
    LayoutParams contentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    /** Set by XPopup.Builder.asCustom. */
    public void setPopupOptions(boolean dismissOnTouchOutside, boolean dismissOnBackPressed,
                                boolean destroyOnDismiss) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.destroyOnDismiss = destroyOnDismiss;
    }

    /** The popup's layout resource; 0 means the popup builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The popup's largest height in pixels; 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Called once, the first time the popup is shown, after its layout is inflated. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "popup not shown: its context is not a running activity");
            return this;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, contentFrame, true);
            }
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        host.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        takeBack(activity);
        if (!created) {
            created = true;
            onCreate();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        handleBackKey = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (destroyOnDismiss) {
            contentFrame.removeAllViews();
            created = false;
        }
        onDismiss();
    }

    /** Dismisses, then runs the given action. */
    public void dismissWith(Runnable afterDismiss) {
        dismiss();
        if (afterDismiss != null) {
            afterDismiss.run();
        }
    }

    /**
     * While shown, the popup takes Back: through the activity's OnBackPressedDispatcher when it
     * has one, otherwise through the key events that reach the focused popup.
     */
    private void takeBack(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        } else {
            handleBackKey = true;
            setFocusableInTouchMode(true);
            requestFocus();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (handleBackKey && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
