/*
 * Binds layout_news_title_one_pic, whose root is a LinearLayout holding a picture, a title and two
 * text rows, to typed fields. inflate creates the tree and passes the root to bind. bind resolves
 * four ids in order and builds the binding, or throws on the first id that is absent.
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
import com.dalrotia.client.widget.RegularFontTextView;
import com.dalrotia.client.widget.TextTagView;

public final class LayoutNewsTitleOnePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RegularFontTextView tvAuthorName;

  @NonNull
  public final TextTagView tvNewsTitle;

  @NonNull
  public final RegularFontTextView tvTime;

  /**
   * Private; bind is the only caller, so every argument has already been checked against null.
   */
  private LayoutNewsTitleOnePicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull RegularFontTextView tvAuthorName, @NonNull TextTagView tvNewsTitle,
      @NonNull RegularFontTextView tvTime) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvAuthorName = tvAuthorName;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsTitleOnePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsTitleOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below, and only when requested,
    // which makes a non-null parent necessary in that case.
    View root = inflater.inflate(R.layout.layout_news_title_one_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsTitleOnePicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order iv_pic, tv_author_name, tv_news_title, tv_time, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      RegularFontTextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      // Typed as TextTagView. If a view with this id has any other type, this assignment throws
      // ClassCastException rather than reaching the missing-view path.
      TextTagView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RegularFontTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutNewsTitleOnePicBinding((LinearLayout) rootView, ivPic, tvAuthorName,
          tvNewsTitle, tvTime);
    }
    // For example, with iv_pic present but tv_author_name absent, id is R.id.tv_author_name and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
