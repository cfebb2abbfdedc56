/*
 * View binding for activity_about_us: inflate builds the layout and passes its root to bind, which
 * looks up each required child by id and returns a holder of final view fields or throws naming
 * the first absent id. getRoot returns the LinearLayout root.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Binds activity_about_us: app logo, name and version, and the two agreement entries.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPrivacyPolicy;

  @NonNull
  public final FrameLayout flUserContract;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersionName;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPrivacyPolicy, @NonNull FrameLayout flUserContract, @NonNull ImageView ivAppLogo, @NonNull TextView tvAppName, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.flPrivacyPolicy = flPrivacyPolicy;
    this.flUserContract = flUserContract;
    this.ivAppLogo = ivAppLogo;
    this.tvAppName = tvAppName;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The overload BaseActivity finds by reflection; it inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the layout root is returned rather than the parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.fl_privacy_policy;
      FrameLayout flPrivacyPolicy = rootView.findViewById(id);
      if (flPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.fl_user_contract;
      FrameLayout flUserContract = rootView.findViewById(id);
      if (flUserContract == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, flPrivacyPolicy, flUserContract, ivAppLogo, tvAppName, tvVersionName);
    }
    // getResourceName gives a package:id/entry name, e.g. ending in id/tv_version_name when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
