/*
 * Binds common_title_bar_normal. inflate produces the RelativeLayout tree, and bind looks up
 * iv_back and then tv_title. It returns a binding only when both views exist; otherwise it throws
 * with the resource name of the missing id.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Binds common_title_bar_normal: the back button and the title.
 */
public final class CommonTitleBarNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind is its one caller and passes views it has already checked for null.
   */
  private CommonTitleBarNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params matched to that parent. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_title_bar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If iv_back is found but tv_title is not, the exception
    // names tv_title; if iv_back is missing, tv_title is never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonTitleBarNormalBinding((RelativeLayout) rootView, ivBack, tvTitle);
    }
    // Converts the int id into its full resource name for the message. This line runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
