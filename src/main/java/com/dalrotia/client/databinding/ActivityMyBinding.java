/*
 * Binds the 24 views of the activity_my layout to typed final fields. inflate produces the view
 * tree and hands its root to bind, which finds each ID under that root in declaration order. bind
 * constructs the holder only when every one of those views is present; otherwise it throws, naming
 * the first missing ID. The holder stores references only and does not itself change the views.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Unlike the news details binding, no included sub-layouts are involved, so every field is a
 * direct view from this layout and each is non-null after bind returns.
 */
public final class ActivityMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ctlLogin and ctlNotLogin are both required, so the layout must contain both containers at
   * once; bind gives no way to omit either.
   */
  @NonNull
  public final ConstraintLayout ctlLogin;

  @NonNull
  public final ConstraintLayout ctlNotLogin;

  @NonNull
  public final ConstraintLayout ctlTop;

  /**
   * Declared as CircleImageView from the de.hdodenhof library; the element under iv_avatar must be
   * that class or a subclass, or assigning the findViewById result throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraLogin;

  @NonNull
  public final ImageView ivCameraNotLogin;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FontTextView tvBl;

  @NonNull
  public final FontTextView tvCollection;

  @NonNull
  public final FontTextView tvComment;

  @NonNull
  public final FontTextView tvFlyPaper;

  @NonNull
  public final FontTextView tvHistory;

  @NonNull
  public final FontTextView tvHnh;

  @NonNull
  public final FontTextView tvId;

  @NonNull
  public final FontTextView tvLogin;

  @NonNull
  public final FontTextView tvLoginText;

  @NonNull
  public final FontTextView tvMsg;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvScore;

  @NonNull
  public final FontTextView tvSettings;

  @NonNull
  public final FontTextView tvSignGetScore;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Private so that instances exist only after bind has null-checked every argument.
   */
  private ActivityMyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctlLogin,
      @NonNull ConstraintLayout ctlNotLogin, @NonNull ConstraintLayout ctlTop,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCameraLogin, @NonNull ImageView ivCameraNotLogin,
      @NonNull ImageView ivImg, @NonNull ImageView ivMore, @NonNull FontTextView tvBl,
      @NonNull FontTextView tvCollection, @NonNull FontTextView tvComment,
      @NonNull FontTextView tvFlyPaper, @NonNull FontTextView tvHistory,
      @NonNull FontTextView tvHnh, @NonNull FontTextView tvId, @NonNull FontTextView tvLogin,
      @NonNull FontTextView tvLoginText, @NonNull FontTextView tvMsg, @NonNull FontTextView tvName,
      @NonNull FontTextView tvScore, @NonNull FontTextView tvSettings,
      @NonNull FontTextView tvSignGetScore, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ctlLogin = ctlLogin;
    this.ctlNotLogin = ctlNotLogin;
    this.ctlTop = ctlTop;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCameraLogin = ivCameraLogin;
    this.ivCameraNotLogin = ivCameraNotLogin;
    this.ivImg = ivImg;
    this.ivMore = ivMore;
    this.tvBl = tvBl;
    this.tvCollection = tvCollection;
    this.tvComment = tvComment;
    this.tvFlyPaper = tvFlyPaper;
    this.tvHistory = tvHistory;
    this.tvHnh = tvHnh;
    this.tvId = tvId;
    this.tvLogin = tvLogin;
    this.tvLoginText = tvLoginText;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvSettings = tvSettings;
    this.tvSignGetScore = tvSignGetScore;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives the caller the whole inflated tree; individual views are read through the public fields
   * instead.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching, so the root
   * receives no layout parameters from a parent.
   */
  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires; the
    // manual addView below replaces the inflater's own attaching.
    View root = inflater.inflate(R.layout.activity_my, parent, false);
    // Requires a non-null parent; attachToParent true with parent null throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 24 IDs in a fixed order and returns only after a complete pass; rootView must be a
   * ConstraintLayout because of the cast at the end.
   */
  @NonNull
  public static ActivityMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks to the code after this block, which is the only path that reaches
    // the throw.
    missingId: {
      // id always holds the most recent lookup, so after a break it identifies exactly the view
      // that was missing, e.g. tv_login if every earlier ID was found.
      id = R.id.ctl_login;
      ConstraintLayout ctlLogin = rootView.findViewById(id);
      if (ctlLogin == null) {
        break missingId;
      }

      id = R.id.ctl_not_login;
      ConstraintLayout ctlNotLogin = rootView.findViewById(id);
      if (ctlNotLogin == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      ConstraintLayout ctlTop = rootView.findViewById(id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera_login;
      ImageView ivCameraLogin = rootView.findViewById(id);
      if (ivCameraLogin == null) {
        break missingId;
      }

      id = R.id.iv_camera_not_login;
      ImageView ivCameraNotLogin = rootView.findViewById(id);
      if (ivCameraNotLogin == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // The order of checks decides which missing view is reported: if both tv_bl and tv_title
      // were absent, only tv_bl, checked earlier, would appear in the message.
      id = R.id.tv_bl;
      FontTextView tvBl = rootView.findViewById(id);
      if (tvBl == null) {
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

      id = R.id.tv_fly_paper;
      FontTextView tvFlyPaper = rootView.findViewById(id);
      if (tvFlyPaper == null) {
        break missingId;
      }

      id = R.id.tv_history;
      FontTextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hnh;
      FontTextView tvHnh = rootView.findViewById(id);
      if (tvHnh == null) {
        break missingId;
      }

      id = R.id.tv_id;
      FontTextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_login;
      FontTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_text;
      FontTextView tvLoginText = rootView.findViewById(id);
      if (tvLoginText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      FontTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      FontTextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      FontTextView tvSettings = rootView.findViewById(id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_sign_get_score;
      FontTextView tvSignGetScore = rootView.findViewById(id);
      if (tvSignGetScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument here passed its null check above. The order must match the constructor's
      // parameter list, since many arguments share the FontTextView type and would still compile
      // if swapped.
      return new ActivityMyBinding((ConstraintLayout) rootView, ctlLogin, ctlNotLogin, ctlTop,
          ivAvatar, ivBack, ivCameraLogin, ivCameraNotLogin, ivImg, ivMore, tvBl, tvCollection,
          tvComment, tvFlyPaper, tvHistory, tvHnh, tvId, tvLogin, tvLoginText, tvMsg, tvName,
          tvScore, tvSettings, tvSignGetScore, tvTitle);
    }
    // Converts the integer ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the non-null contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
