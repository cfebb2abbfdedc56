/*
 * Binds common_title_bar_red, which has four required views under a RelativeLayout root. inflate
 * builds the tree without letting the inflater attach it, adds it to the parent only on request,
 * and then defers to bind. bind resolves iv_back, iv_more, iv_title and tv_title in that order,
 * and either returns a fully populated binding or throws naming the first id it could not find.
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
 * Binds common_title_bar_red: back button, title image, title text and the "more" button.
 */
public final class CommonTitleBarRedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind is the only caller, and it passes four views that have all passed their null
   * checks.
   */
  private CommonTitleBarRedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.common_title_bar_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarRedBinding bind(@NonNull View rootView) {
    int id;
    // Three of the four views are ImageViews, so the order of the checks decides which name is
    // reported. For example, if both iv_more and tv_title are absent, the break happens at iv_more
    // and tv_title is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new CommonTitleBarRedBinding((RelativeLayout) rootView, ivBack, ivMore, ivTitle,
          tvTitle);
    }
    // id still holds the value from the failed lookup, and getResourceName expands it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
