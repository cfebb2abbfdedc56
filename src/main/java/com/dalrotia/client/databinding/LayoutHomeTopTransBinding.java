/*
 * Binds the views of the home top bar variant layout_home_top_trans, whose LinearLayout root is
 * also exposed as ctlTop, to final fields. inflate builds the tree and passes it to bind. bind
 * casts the root, then looks up six child ids in order and throws naming the first that is
 * missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutHomeTopTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ctlTop;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FontTextView tvLogin;

  @NonNull
  public final FontTextView tvSearch;

  /**
   * ctlTop and rootView are given the same object by bind, so both point to the tree root.
   */
  private LayoutHomeTopTransBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ctlTop,
      @NonNull FrameLayout flLogin, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBl,
      @NonNull ImageView ivIcon, @NonNull FontTextView tvLogin, @NonNull FontTextView tvSearch) {
    this.rootView = rootView;
    this.ctlTop = ctlTop;
    this.flLogin = flLogin;
    this.ivAvatar = ivAvatar;
    this.ivBl = ivBl;
    this.ivIcon = ivIcon;
    this.tvLogin = tvLogin;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own top. When attachToParent is
    // true, parent must not be null, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_top_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopTransBinding bind(@NonNull View rootView) {
    // The root view itself is the ctl_top layout; breaks out with the id of the first missing view.
    LinearLayout ctlTop = (LinearLayout) rootView;
    // Since ctl_top comes from the cast above rather than a lookup, it is never reported missing.
    // A root of the wrong type fails that cast before any lookup.
    int id;
    // Each lookup sets id first, so if tv_search alone is absent, the first five pass and the
    // message names tv_search.
    missingId: {
      id = R.id.fl_login;
      FrameLayout flLogin = rootView.findViewById(id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bl;
      ImageView ivBl = rootView.findViewById(id);
      if (ivBl == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_login;
      FontTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_search;
      FontTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as getRoot's value and once as ctlTop.
      return new LayoutHomeTopTransBinding((LinearLayout) rootView, ctlTop, flLogin, ivAvatar, ivBl,
          ivIcon, tvLogin, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
