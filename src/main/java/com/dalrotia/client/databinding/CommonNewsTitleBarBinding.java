/*
 * Binds common_news_title_bar, whose one required child is iv_back under a RelativeLayout root.
 * inflate creates the tree and bind checks it and then builds the instance.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Holds the views of common_news_title_bar; bind throws unless every one of them is present.
 */
public final class CommonNewsTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only bind calls this, and only with an ivBack it has already checked for null.
   */
  private CommonNewsTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNewsTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNewsTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The root is added to it afterwards
    // when attachToParent is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.common_news_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNewsTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only come from iv_back, so a failure here always names
    // that id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CommonNewsTitleBarBinding((RelativeLayout) rootView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
