/*
 * Binds the activity_settings layout. bind looks up thirteen required views by id under the given
 * root and keeps them in final fields of a new instance; the two inflate methods create the layout
 * and then hand its root to bind. The toolbar entry differs from the rest: its view is found as a
 * plain View and passed to CommonTitleBarNormalBinding.bind, so the field holds that nested
 * binding rather than the view itself. Any missing id ends binding with a NullPointerException
 * naming the first one missing in lookup order.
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
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.dalrotia.client.widget.MyCustomButton;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAboutUs;

  @NonNull
  public final FrameLayout flCheckVersion;

  @NonNull
  public final FrameLayout flClearCache;

  @NonNull
  public final FrameLayout flDisablePush;

  @NonNull
  public final FrameLayout flDisableRecommend;

  @NonNull
  public final ImageView ivElderMode;

  @NonNull
  public final ImageView ivMsgPush;

  @NonNull
  public final ImageView ivRecommend;

  /**
   * Binding built from the view found at R.id.toolbar. Reach the title bar's views through it, not
   * through this class.
   */
  @NonNull
  public final CommonTitleBarNormalBinding toolbar;

  @NonNull
  public final FontTextView tvCacheSize;

  @NonNull
  public final MyCustomButton tvLogOff;

  @NonNull
  public final MyCustomButton tvLoginOut;

  @NonNull
  public final FontTextView tvVersionName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAboutUs, @NonNull FrameLayout flCheckVersion,
      @NonNull FrameLayout flClearCache, @NonNull FrameLayout flDisablePush,
      @NonNull FrameLayout flDisableRecommend, @NonNull ImageView ivElderMode,
      @NonNull ImageView ivMsgPush, @NonNull ImageView ivRecommend,
      @NonNull CommonTitleBarNormalBinding toolbar, @NonNull FontTextView tvCacheSize,
      @NonNull MyCustomButton tvLogOff, @NonNull MyCustomButton tvLoginOut,
      @NonNull FontTextView tvVersionName) {
    this.rootView = rootView;
    this.flAboutUs = flAboutUs;
    this.flCheckVersion = flCheckVersion;
    this.flClearCache = flClearCache;
    this.flDisablePush = flDisablePush;
    this.flDisableRecommend = flDisableRecommend;
    this.ivElderMode = ivElderMode;
    this.ivMsgPush = ivMsgPush;
    this.ivRecommend = ivRecommend;
    this.toolbar = toolbar;
    this.tvCacheSize = tvCacheSize;
    this.tvLogOff = tvLogOff;
    this.tvLoginOut = tvLoginOut;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Returns the LinearLayout root that bind received, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind expects.
    // Attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must not be null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fl_about_us;
      FrameLayout flAboutUs = rootView.findViewById(id);
      if (flAboutUs == null) {
        break missingId;
      }

      id = R.id.fl_check_version;
      FrameLayout flCheckVersion = rootView.findViewById(id);
      if (flCheckVersion == null) {
        break missingId;
      }

      id = R.id.fl_clear_cache;
      FrameLayout flClearCache = rootView.findViewById(id);
      if (flClearCache == null) {
        break missingId;
      }

      id = R.id.fl_disable_push;
      FrameLayout flDisablePush = rootView.findViewById(id);
      if (flDisablePush == null) {
        break missingId;
      }

      id = R.id.fl_disable_recommend;
      FrameLayout flDisableRecommend = rootView.findViewById(id);
      if (flDisableRecommend == null) {
        break missingId;
      }

      id = R.id.iv_elder_mode;
      ImageView ivElderMode = rootView.findViewById(id);
      if (ivElderMode == null) {
        break missingId;
      }

      id = R.id.iv_msg_push;
      ImageView ivMsgPush = rootView.findViewById(id);
      if (ivMsgPush == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View because only its binding is kept; the nested bind call uses it as the root
      // of the title bar's own lookups.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the title bar's bind throws, the views after it
      // are never checked. That outcome is decided by CommonTitleBarNormalBinding, not by this
      // method's missing-id handling.
      CommonTitleBarNormalBinding binding_toolbar = CommonTitleBarNormalBinding.bind(toolbar);

      id = R.id.tv_cache_size;
      FontTextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      MyCustomButton tvLogOff = rootView.findViewById(id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      MyCustomButton tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      FontTextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // lookups succeeded.
      return new ActivitySettingsBinding((LinearLayout) rootView, flAboutUs, flCheckVersion,
          flClearCache, flDisablePush, flDisableRecommend, ivElderMode, ivMsgPush, ivRecommend,
          binding_toolbar, tvCacheSize, tvLogOff, tvLoginOut, tvVersionName);
    }
    // id still holds the first failed lookup, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
