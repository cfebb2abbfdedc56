/*
 * Binds item_message_system_list, which has four required views under a ConstraintLayout root.
 * inflate builds the tree, optionally attaches it, and hands it to bind. bind looks up
 * iv_not_read, tv_content, tv_time and tv_title in that order and fails on the first absent one.
 * Unlike ItemMessageLikeListBinding, this binding has no iv_img lookup.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Typed references to item_message_system_list: the unread dot, title, content and time of a system message.
 */
public final class ItemMessageSystemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotRead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind calls it only after confirming that all four views are non-null.
   */
  private ItemMessageSystemListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNotRead, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNotRead = ivNotRead;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSystemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this point. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_message_system_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one id variable. For example, if only tv_time is missing, id is
    // R.id.tv_time when the break happens, and tv_title is skipped.
    missingId: {
      id = R.id.iv_not_read;
      ImageView ivNotRead = rootView.findViewById(id);
      if (ivNotRead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemMessageSystemListBinding((ConstraintLayout) rootView, ivNotRead, tvContent, tvTime, tvTitle);
    }
    // Only reached after a break. The numeric id is expanded into its resource name so that the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
