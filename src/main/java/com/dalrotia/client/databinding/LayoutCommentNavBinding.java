/*
 * Binds layout_comment_nav, which has two required TextViews, tv_collect and tv_like, under a
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent, and calls bind.
 * bind returns a binding only if both views are found, and otherwise throws naming the first
 * missing one.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Holds the views of layout_comment_nav; bind throws unless every one of them is present.
 */
public final class LayoutCommentNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLike;

  /**
   * Private; bind is the only caller, and it passes two views it has checked for null.
   */
  private LayoutCommentNavBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollect, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentNavBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater here. Attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentNavBinding bind(@NonNull View rootView) {
    int id;
    // If tv_collect is missing, the block breaks at once and tv_like is never searched. If only
    // tv_like is missing, id ends at R.id.tv_like.
    missingId: {
      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new LayoutCommentNavBinding((LinearLayout) rootView, tvCollect, tvLike);
    }
    // Runs only after a break; the name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
