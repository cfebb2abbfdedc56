/*
 * Turns an inflated activity_shoot_details tree into a binding with four typed child views and the
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves iv_back,
 * iv_share, rv_shoot_list and srl in that order and stops at the first one that is absent,
 * throwing with that view's resource name.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds direct references to the views of activity_shoot_details. Every field is non-null because bind
 * refuses to build an instance unless every id resolves.
 */
public final class ActivityShootDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvShootList;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Called only from bind, after all four lookups have succeeded.
   */
  private ActivityShootDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull RecyclerView rvShootList, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rvShootList = rvShootList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShootDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShootDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attachment happens through addView. That
    // call needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_shoot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShootDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout that lacks rv_shoot_list passes both ImageView checks, then breaks with id
    // set to R.id.rv_shoot_list, and the exception message carries that resource name.
    missingId: {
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

      id = R.id.rv_shoot_list;
      RecyclerView rvShootList = rootView.findViewById(id);
      if (rvShootList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityShootDetailsBinding((ConstraintLayout) rootView, ivBack, ivShare, rvShootList, srl);
    }
    // Runs only after a break, so id is always the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
