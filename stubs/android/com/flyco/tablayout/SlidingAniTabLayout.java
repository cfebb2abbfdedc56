// Stand-in for com.flyco.tablayout.SlidingAniTabLayout: no registry reachable here serves it (the
// served FlycoTabLayout has no such class). The app's code only inflates it from layouts and
// calls none of its members, so it is a plain horizontally scrolling view.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SlidingAniTabLayout extends HorizontalScrollView {

    public SlidingAniTabLayout(Context context) {
        super(context);
    }

    public SlidingAniTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingAniTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
