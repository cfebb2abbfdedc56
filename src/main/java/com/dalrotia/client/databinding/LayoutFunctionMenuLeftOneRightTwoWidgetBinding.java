/*
 * Binds the three images and the right-hand container of
 * layout_function_menu_left_one_right_two_widget, whose root is a LinearLayout, to final fields.
 * inflate creates the tree and passes it to bind. bind looks up each id and throws, naming the
 * first one it cannot find.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class LayoutFunctionMenuLeftOneRightTwoWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Private, so bind is the only way to get an instance, and by then no argument is null.
   */
  private LayoutFunctionMenuLeftOneRightTwoWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPic1, @NonNull ImageView ivPic2, @NonNull ImageView ivPic3,
      @NonNull LinearLayout llRight) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.llRight = llRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionMenuLeftOneRightTwoWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionMenuLeftOneRightTwoWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's top view. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_function_menu_left_one_right_two_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionMenuLeftOneRightTwoWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run pic 1, 2, 3, then ll_right. If both pic 2 and ll_right are absent, the error
    // names only pic 2, since the block stops at the first null.
    missingId: {
      id = R.id.iv_pic_1;
      ImageView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic_2;
      ImageView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic_3;
      ImageView ivPic3 = rootView.findViewById(id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new LayoutFunctionMenuLeftOneRightTwoWidgetBinding((LinearLayout) rootView, ivPic1, ivPic2,
          ivPic3, llRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
