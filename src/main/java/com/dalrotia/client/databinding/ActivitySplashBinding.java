/*
 * Binds the five required views of the activity_splash layout to final fields. The inflate methods
 * create the layout and pass its root to bind, which looks up each id in turn and builds the
 * instance only when all are present. The root must be a ConstraintLayout, because bind casts it
 * before calling the private constructor.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ctlDefault;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final FontTextView tvSkip;

  @NonNull
  public final VideoView videoView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ctlDefault, @NonNull FrameLayout flVideo,
      @NonNull GifImageView gifView, @NonNull FontTextView tvSkip, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ctlDefault = ctlDefault;
    this.flVideo = flVideo;
    this.gifView = gifView;
    this.tvSkip = tvSkip;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow the order ctl_default, fl_video, gifView, tv_skip, video_view. That order
      // decides which id an error reports when several are absent.
      id = R.id.ctl_default;
      LinearLayout ctlDefault = rootView.findViewById(id);
      if (ctlDefault == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifImageView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      FontTextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ctlDefault, flVideo, gifView,
          tvSkip, videoView);
    }
    // Converts the failed id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
