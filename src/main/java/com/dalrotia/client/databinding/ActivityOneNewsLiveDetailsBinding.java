/*
 * Holds typed references to the views of the activity_one_news_live_details layout so callers can
 * reach them without repeated lookups. Instances come only from bind, which both inflate methods
 * reach after inflating the layout. bind finds each of fifteen required views by id in a fixed
 * order and throws on the first one absent. The private constructor stores the root and the found
 * views in final fields, so a binding never changes which views it points to after creation.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.iplayer.widget.VideoPlayer;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.dalrotia.client.widget.MyCustomButton;

public final class ActivityOneNewsLiveDetailsBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the view that bind received, cast to ConstraintLayout
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final ConstraintLayout clLivePreview;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FontTextView labelTime;

  @NonNull
  public final ImageView liveAd;

  @NonNull
  public final FontTextView liveTimer;

  @NonNull
  public final FrameLayout llSubject;

  @NonNull
  public final MyCustomButton previewBtn;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final ImageView videoPlayerH;

  @NonNull
  public final FrameLayout videoPlayerLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityOneNewsLiveDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioPlay, @NonNull ConstraintLayout clLivePreview,
      @NonNull LinearLayout constraintLayout3, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull FontTextView labelTime,
      @NonNull ImageView liveAd, @NonNull FontTextView liveTimer, @NonNull FrameLayout llSubject,
      @NonNull MyCustomButton previewBtn, @NonNull FontTextView title,
      @NonNull VideoPlayer videoPlayer, @NonNull ImageView videoPlayerH,
      @NonNull FrameLayout videoPlayerLayout) {
    this.rootView = rootView;
    this.audioPlay = audioPlay;
    this.clLivePreview = clLivePreview;
    this.constraintLayout3 = constraintLayout3;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.labelTime = labelTime;
    this.liveAd = liveAd;
    this.liveTimer = liveTimer;
    this.llSubject = llSubject;
    this.previewBtn = previewBtn;
    this.title = title;
    this.videoPlayer = videoPlayer;
    this.videoPlayerH = videoPlayerH;
    this.videoPlayerLayout = videoPlayerLayout;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is not attached anywhere and the caller has to place
   * it.
   */
  @NonNull
  public static ActivityOneNewsLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent, not the
    // layout's root, and bind needs the layout's root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_one_news_live_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these ids, not only one made by inflate, since
   * findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityOneNewsLiveDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The id is set before each lookup so that after a break it names the view that failed.
      // Because lookups run in this order, a layout missing both audio_play and title reports
      // audio_play.
      id = R.id.audio_play;
      ImageView audioPlay = rootView.findViewById(id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.cl_live_preview;
      ConstraintLayout clLivePreview = rootView.findViewById(id);
      if (clLivePreview == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      LinearLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.label_time;
      FontTextView labelTime = rootView.findViewById(id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.live_ad;
      ImageView liveAd = rootView.findViewById(id);
      if (liveAd == null) {
        break missingId;
      }

      id = R.id.live_timer;
      FontTextView liveTimer = rootView.findViewById(id);
      if (liveTimer == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      FrameLayout llSubject = rootView.findViewById(id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.preview_btn;
      MyCustomButton previewBtn = rootView.findViewById(id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_h;
      ImageView videoPlayerH = rootView.findViewById(id);
      if (videoPlayerH == null) {
        break missingId;
      }

      id = R.id.video_player_layout;
      FrameLayout videoPlayerLayout = rootView.findViewById(id);
      if (videoPlayerLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ActivityOneNewsLiveDetailsBinding((ConstraintLayout) rootView, audioPlay,
          clLivePreview, constraintLayout3, frameLayout, ivBack, ivShare, labelTime, liveAd,
          liveTimer, llSubject, previewBtn, title, videoPlayer, videoPlayerH, videoPlayerLayout);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message,
    // and throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
