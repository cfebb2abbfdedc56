/*
 * Binds the layout_main_convergence_media layout to typed fields, so callers do not need repeated
 * findViewById calls. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up ten child views by id in a fixed order and hands them, with the root, to the private
 * constructor. Instances can only come from bind, so every field is non-null and fixed once the
 * object exists. A missing child stops the lookups at the first absent id and raises an exception
 * that names it.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class LayoutMainConvergenceMediaBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout whose top view has
   * another type fails there with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBroadcast;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLearn;

  @NonNull
  public final ImageView ivPaper;

  @NonNull
  public final ImageView ivTv;

  @NonNull
  public final LinearLayout llBroadcast;

  @NonNull
  public final LinearLayout llConvergenceMedia;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llPaper;

  @NonNull
  public final LinearLayout llTv;

  /**
   * Private, so bind is the only caller, and bind has already checked each argument against null.
   */
  private LayoutMainConvergenceMediaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBroadcast, @NonNull ImageView ivCenter, @NonNull ImageView ivLearn,
      @NonNull ImageView ivPaper, @NonNull ImageView ivTv, @NonNull LinearLayout llBroadcast,
      @NonNull LinearLayout llConvergenceMedia, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llPaper, @NonNull LinearLayout llTv) {
    this.rootView = rootView;
    this.ivBroadcast = ivBroadcast;
    this.ivCenter = ivCenter;
    this.ivLearn = ivLearn;
    this.ivPaper = ivPaper;
    this.ivTv = ivTv;
    this.llBroadcast = llBroadcast;
    this.llConvergenceMedia = llConvergenceMedia;
    this.llMenu = llMenu;
    this.llPaper = llPaper;
    this.llTv = llTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainConvergenceMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainConvergenceMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets the parent shape the root's
    // layout params without attaching it. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_main_convergence_media, parent, false);
    if (attachToParent) {
      // Only runs when attachment is asked for, and it needs a non-null parent: a null parent with
      // attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainConvergenceMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the view that was not found. Falling out of
    // the block only happens that way, because the success path returns inside it.
    missingId: {
      id = R.id.iv_broadcast;
      // findViewById searches the root and its descendants. If a view with this id exists but is
      // not an ImageView, the assignment throws ClassCastException instead of breaking out.
      ImageView ivBroadcast = rootView.findViewById(id);
      if (ivBroadcast == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_learn;
      ImageView ivLearn = rootView.findViewById(id);
      if (ivLearn == null) {
        break missingId;
      }

      id = R.id.iv_paper;
      ImageView ivPaper = rootView.findViewById(id);
      if (ivPaper == null) {
        break missingId;
      }

      id = R.id.iv_tv;
      ImageView ivTv = rootView.findViewById(id);
      if (ivTv == null) {
        break missingId;
      }

      id = R.id.ll_broadcast;
      LinearLayout llBroadcast = rootView.findViewById(id);
      if (llBroadcast == null) {
        break missingId;
      }

      id = R.id.ll_convergence_media;
      LinearLayout llConvergenceMedia = rootView.findViewById(id);
      if (llConvergenceMedia == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_paper;
      LinearLayout llPaper = rootView.findViewById(id);
      if (llPaper == null) {
        break missingId;
      }

      id = R.id.ll_tv;
      LinearLayout llTv = rootView.findViewById(id);
      if (llTv == null) {
        break missingId;
      }

      return new LayoutMainConvergenceMediaBinding((LinearLayout) rootView, ivBroadcast, ivCenter,
          ivLearn, ivPaper, ivTv, llBroadcast, llConvergenceMedia, llMenu, llPaper, llTv);
    }
    // For example, if iv_broadcast is found but iv_center is absent, id holds R.id.iv_center here.
    // getResourceName then gives a name ending in id/iv_center, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
