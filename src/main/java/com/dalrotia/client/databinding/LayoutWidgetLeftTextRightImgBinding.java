/*
 * Binds layout_widget_left_text_right_img, which has five required views under a ConstraintLayout
 * root. Besides one ImageView, the views are typed as the project's FontTextView and
 * RegularFontTextView. inflate builds the tree, optionally attaches it, and passes it to bind.
 * bind resolves iv_news_img, tv_name, tv_news_title, tv_set_top and tv_time in that order and
 * stops at the first absent one.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.dalrotia.client.widget.RegularFontTextView;

/**
 * Holds the views of layout_widget_left_text_right_img. bind throws on any missing view.
 */
public final class LayoutWidgetLeftTextRightImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewsImg;

  @NonNull
  public final RegularFontTextView tvName;

  @NonNull
  public final FontTextView tvNewsTitle;

  @NonNull
  public final FontTextView tvSetTop;

  @NonNull
  public final RegularFontTextView tvTime;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private LayoutWidgetLeftTextRightImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewsImg, @NonNull RegularFontTextView tvName,
      @NonNull FontTextView tvNewsTitle, @NonNull FontTextView tvSetTop,
      @NonNull RegularFontTextView tvTime) {
    this.rootView = rootView;
    this.ivNewsImg = ivNewsImg;
    this.tvName = tvName;
    this.tvNewsTitle = tvNewsTitle;
    this.tvSetTop = tvSetTop;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetLeftTextRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetLeftTextRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below does it when asked, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_left_text_right_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetLeftTextRightImgBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_news_img, tv_name and tv_news_title are found but tv_set_top is not, the
    // break leaves id at R.id.tv_set_top, and tv_time is not looked up.
    missingId: {
      id = R.id.iv_news_img;
      ImageView ivNewsImg = rootView.findViewById(id);
      if (ivNewsImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The generic findViewById result is cast on assignment, so a view with this id of another
      // type throws ClassCastException instead of taking the missing-view path. The same holds for
      // the other font-typed lookups.
      RegularFontTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      FontTextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_top;
      FontTextView tvSetTop = rootView.findViewById(id);
      if (tvSetTop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RegularFontTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutWidgetLeftTextRightImgBinding((ConstraintLayout) rootView, ivNewsImg,
          tvName, tvNewsTitle, tvSetTop, tvTime);
    }
    // Runs only after a break. getResourceName turns the failed id into its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
