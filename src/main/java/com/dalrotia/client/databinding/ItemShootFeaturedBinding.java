/*
 * Binds item_shoot_featured, which has four required views under a LinearLayout root, one of them
 * a CircleImageView. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves iv_cover, iv_head, tv_name and tv_topic_content in that order. It returns a
 * fully populated binding or throws with the first missing id's resource name.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds direct references to the views of item_shoot_featured. Every field is non-null because bind
 * refuses to build an instance unless every id resolves.
 */
public final class ItemShootFeaturedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopicContent;

  /**
   * Private, so bind's null checks stand between any caller and an instance.
   */
  private ItemShootFeaturedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull CircleImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvTopicContent) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTopicContent = tvTopicContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShootFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShootFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView rather than by the inflater, and it needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.item_shoot_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShootFeaturedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a CircleImageView throws ClassCastException here rather than breaking out of the block.
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // If iv_cover and iv_head pass but tv_name is missing, id is R.id.tv_name at the break, and
      // tv_topic_content is never looked up.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = rootView.findViewById(id);
      if (tvTopicContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemShootFeaturedBinding((LinearLayout) rootView, ivCover, ivHead, tvName, tvTopicContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
