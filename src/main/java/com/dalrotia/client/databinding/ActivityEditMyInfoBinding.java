/*
 * Inflates activity_edit_my_info, or wraps a tree that is already inflated, and keeps four
 * required child views as final fields next to the LinearLayout root. Both inflate overloads end
 * in bind, so every instance passes the same lookups. The first id that finds no view ends the
 * lookups, and its name goes into the exception message.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Binds activity_edit_my_info: avatar, nickname with its save button, and the WeChat bind entry.
 */
public final class ActivityEditMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWxBind;

  /**
   * Private, so an instance comes only from bind, after each of the four views has been found
   * non-null.
   */
  private ActivityEditMyInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull ImageView ivAvatar, @NonNull TextView tvSave, @NonNull TextView tvWxBind) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.tvSave = tvSave;
    this.tvWxBind = tvWxBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root and not the
    // parent. The parent is still passed so the root gets layout params from it. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves it naming the view
    // that was missing. Lookups run in field order: if et_name and tv_save are both absent, only
    // et_name is reported.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_wx_bind;
      TextView tvWxBind = rootView.findViewById(id);
      if (tvWxBind == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the bound tree is not a LinearLayout.
      return new ActivityEditMyInfoBinding((LinearLayout) rootView, etName, ivAvatar, tvSave, tvWxBind);
    }
    // getResourceName turns the int id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
