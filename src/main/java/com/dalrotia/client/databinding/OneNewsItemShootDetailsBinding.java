/*
 * Binds the views of the one_news_item_shoot_details layout to typed, final fields, so callers
 * reach 27 child views without doing their own lookups. A caller either inflates the layout
 * through one of the inflate overloads, which pass the new root to bind, or passes an already
 * inflated view straight to bind. bind looks up every ID in a fixed order and builds the object
 * through the private constructor only when all lookups succeed. Otherwise it throws a
 * NullPointerException that names the first missing ID. After construction no field changes, and
 * getRoot returns the top-level ConstraintLayout.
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

import com.android.iplayer.widget.VideoPlayer;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.CommonCommentLayout;
import com.dalrotia.client.widget.FontTextView;
import com.dalrotia.client.widget.MyCustomButton;
import com.dalrotia.client.widget.RegularFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field holds the exact view object that bind found under its ID, so changes made
 * through a field show up directly in the inflated hierarchy.
 */
public final class OneNewsItemShootDetailsBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoContent;

  @NonNull
  public final CommonCommentLayout commentLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final FontTextView etComment;

  @NonNull
  public final LinearLayout fullScreen;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llVideoEnd;

  @NonNull
  public final LinearLayout llVideoHead;

  @NonNull
  public final ImageView titleState;

  @NonNull
  public final FontTextView tvCollection;

  @NonNull
  public final FontTextView tvComment;

  @NonNull
  public final FontTextView tvContent;

  @NonNull
  public final FontTextView tvDate;

  @NonNull
  public final FontTextView tvExpand;

  @NonNull
  public final MyCustomButton tvFollow;

  @NonNull
  public final FontTextView tvLike;

  @NonNull
  public final FontTextView tvOrigin;

  /**
   * Unlike the neighbouring text fields this one is a RegularFontTextView, and bind requires that
   * class for tv_plays_count.
   */
  @NonNull
  public final RegularFontTextView tvPlaysCount;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * This field is typed as a plain View, so bind accepts a view of any class under video_player_h.
   */
  @NonNull
  public final View videoPlayerH;

  /**
   * The constructor is private and bind is its only caller, which runs it only after every lookup
   * has returned a non-null view, so no argument can be null.
   */
  private OneNewsItemShootDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoContent, @NonNull CommonCommentLayout commentLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull FontTextView etComment,
      @NonNull LinearLayout fullScreen, @NonNull ImageView ivCollection,
      @NonNull ImageView ivComment, @NonNull ImageView ivExpand, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivLike, @NonNull LinearLayout llBottomContent,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llVideoEnd,
      @NonNull LinearLayout llVideoHead, @NonNull ImageView titleState,
      @NonNull FontTextView tvCollection, @NonNull FontTextView tvComment,
      @NonNull FontTextView tvContent, @NonNull FontTextView tvDate, @NonNull FontTextView tvExpand,
      @NonNull MyCustomButton tvFollow, @NonNull FontTextView tvLike,
      @NonNull FontTextView tvOrigin, @NonNull RegularFontTextView tvPlaysCount,
      @NonNull FontTextView tvTitle, @NonNull VideoPlayer videoPlayer,
      @NonNull View videoPlayerH) {
    this.rootView = rootView;
    this.clVideoContent = clVideoContent;
    this.commentLayout = commentLayout;
    this.constraintLayout3 = constraintLayout3;
    this.etComment = etComment;
    this.fullScreen = fullScreen;
    this.ivCollection = ivCollection;
    this.ivComment = ivComment;
    this.ivExpand = ivExpand;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.llBottomContent = llBottomContent;
    this.llExpand = llExpand;
    this.llVideoEnd = llVideoEnd;
    this.llVideoHead = llVideoHead;
    this.titleState = titleState;
    this.tvCollection = tvCollection;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvExpand = tvExpand;
    this.tvFollow = tvFollow;
    this.tvLike = tvLike;
    this.tvOrigin = tvOrigin;
    this.tvPlaysCount = tvPlaysCount;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.videoPlayerH = videoPlayerH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root that bind received, not a view found by ID.
    return rootView;
  }

  @NonNull
  public static OneNewsItemShootDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build LayoutParams for the root, so the root's
    // layout_ attributes from the XML are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneNewsItemShootDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams matching the parent's type, and
    // attachment is always false here. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.one_news_item_shoot_details, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so it sees the same root either way.
    return bind(root);
  }

  @NonNull
  public static OneNewsItemShootDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. Control reaches the code after the block only through a break.
    missingId: {
      id = R.id.cl_video_content;
      // findViewById searches rootView and all of its descendants. The assignment to a typed local
      // casts the result, so a view under this ID of another class throws ClassCastException
      // instead of taking the missing-view path.
      ConstraintLayout clVideoContent = rootView.findViewById(id);
      // The order of these checks decides which ID gets reported. If both tv_date and tv_title are
      // missing, the lookup for tv_date runs first and breaks, so the message names tv_date and
      // never reaches tv_title.
      if (clVideoContent == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      CommonCommentLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.et_comment;
      FontTextView etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.full_screen;
      LinearLayout fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_bottom_content;
      LinearLayout llBottomContent = rootView.findViewById(id);
      if (llBottomContent == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_video_end;
      LinearLayout llVideoEnd = rootView.findViewById(id);
      if (llVideoEnd == null) {
        break missingId;
      }

      id = R.id.ll_video_head;
      LinearLayout llVideoHead = rootView.findViewById(id);
      if (llVideoHead == null) {
        break missingId;
      }

      id = R.id.title_state;
      ImageView titleState = rootView.findViewById(id);
      if (titleState == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      FontTextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      FontTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      FontTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      FontTextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      MyCustomButton tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_like;
      FontTextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      FontTextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_plays_count;
      RegularFontTextView tvPlaysCount = rootView.findViewById(id);
      if (tvPlaysCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_h;
      View videoPlayerH = rootView.findViewById(id);
      if (videoPlayerH == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root must itself be a ConstraintLayout or
      // this cast throws.
      return new OneNewsItemShootDetailsBinding((ConstraintLayout) rootView, clVideoContent,
          commentLayout, constraintLayout3, etComment, fullScreen, ivCollection, ivComment,
          ivExpand, ivHead, ivLike, llBottomContent, llExpand, llVideoEnd, llVideoHead, titleState, tvCollection, tvComment,
          tvContent, tvDate, tvExpand, tvFollow, tvLike, tvOrigin, tvPlaysCount, tvTitle,
          videoPlayer, videoPlayerH);
    }
    // getResourceName turns the numeric ID back into its full resource name, of the form
    // package:id/entry, for example ending in id/video_player_h when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a checked exception, so
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
