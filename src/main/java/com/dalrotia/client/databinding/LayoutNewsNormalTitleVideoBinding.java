/*
 * Binds the layout_news_normal_title_video layout, whose root is a ConstraintLayout, to eight
 * typed child views. inflate builds the tree and delegates to bind. bind resolves each id in order
 * and stops at the first one that is absent. It then either constructs the binding or throws with
 * that id's resource name. Fields are final and assigned once, so a binding always refers to the
 * tree it was built from.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.dalrotia.client.widget.RegularFontTextView;
import com.dalrotia.client.widget.VideoFrameLayout;

public final class LayoutNewsNormalTitleVideoBinding implements ViewBinding {
  /**
   * The ConstraintLayout cast in bind means a root of any other type fails with ClassCastException
   * before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoFrameLayout fljps;

  @NonNull
  public final VideoFrameLayout fljpsV;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RegularFontTextView tvAuthorName;

  @NonNull
  public final FontTextView tvNewsTitle;

  @NonNull
  public final RegularFontTextView tvTime;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ImageView videoImgV;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument here is null.
   */
  private LayoutNewsNormalTitleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoFrameLayout fljps, @NonNull VideoFrameLayout fljpsV,
      @NonNull LinearLayout llVideo, @NonNull RegularFontTextView tvAuthorName,
      @NonNull FontTextView tvNewsTitle, @NonNull RegularFontTextView tvTime,
      @NonNull ImageView videoImg, @NonNull ImageView videoImgV) {
    this.rootView = rootView;
    this.fljps = fljps;
    this.fljpsV = fljpsV;
    this.llVideo = llVideo;
    this.tvAuthorName = tvAuthorName;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.videoImg = videoImg;
    this.videoImgV = videoImgV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsNormalTitleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsNormalTitleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this inflater call. The parent is used only for layout
    // params, and any attaching happens through addView afterwards.
    View root = inflater.inflate(R.layout.layout_news_normal_title_video, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; calling with a null parent and attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsNormalTitleVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fljps;
      VideoFrameLayout fljps = rootView.findViewById(id);
      if (fljps == null) {
        break missingId;
      }

      id = R.id.fljps_v;
      VideoFrameLayout fljpsV = rootView.findViewById(id);
      if (fljpsV == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      // This layout's author view uses the id tvAuthorName, not the tv_author_name used by the
      // one- and three-picture title layouts. The lookup must keep this exact spelling.
      id = R.id.tvAuthorName;
      RegularFontTextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      FontTextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RegularFontTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_img_v;
      ImageView videoImgV = rootView.findViewById(id);
      if (videoImgV == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned views, so the constructor never receives
      // null.
      return new LayoutNewsNormalTitleVideoBinding((ConstraintLayout) rootView, fljps, fljpsV,
          llVideo, tvAuthorName, tvNewsTitle, tvTime, videoImg, videoImgV);
    }
    // If, say, video_img_v is the first missing view, id holds R.id.video_img_v and the message
    // ends with its resource name. The views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
