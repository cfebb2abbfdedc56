/*
 * Binds layout_news_title_three_pic, whose root is a LinearLayout holding an image list, a title
 * and two text rows, to typed fields. inflate builds the tree and calls bind. bind resolves four
 * ids in order and constructs the binding, or throws with the name of the first id it cannot find.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.RegularFontTextView;
import com.dalrotia.client.widget.TextTagView;

public final class LayoutNewsTitleThreePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Handed over exactly as found. No adapter or layout manager is set here, so the caller has to
   * provide them.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RegularFontTextView tvAuthorName;

  @NonNull
  public final TextTagView tvNewsTitle;

  @NonNull
  public final RegularFontTextView tvTime;

  private LayoutNewsTitleThreePicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImages, @NonNull RegularFontTextView tvAuthorName,
      @NonNull TextTagView tvNewsTitle, @NonNull RegularFontTextView tvTime) {
    this.rootView = rootView;
    this.rvImages = rvImages;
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
  public static LayoutNewsTitleThreePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsTitleThreePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_title_three_pic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsTitleThreePicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order rv_images, tv_author_name, tv_news_title, tv_time; only the first
    // missing one is reported.
    missingId: {
      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      RegularFontTextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextTagView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RegularFontTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only if all four views were found. The root must actually be a LinearLayout, or
      // this cast throws ClassCastException.
      return new LayoutNewsTitleThreePicBinding((LinearLayout) rootView, rvImages, tvAuthorName,
          tvNewsTitle, tvTime);
    }
    // For example, if rv_images is absent, the first check breaks out with id equal to
    // R.id.rv_images, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
