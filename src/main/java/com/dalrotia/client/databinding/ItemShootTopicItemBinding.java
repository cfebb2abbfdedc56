/*
 * Binds item_shoot_topic_item, which has one required ImageView, iv_cover, under a FrameLayout
 * root. inflate creates the tree and calls bind. bind either wraps the root and iv_cover or throws
 * a NullPointerException naming iv_cover.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;

/**
 * Holds direct references to the views of item_shoot_topic_item. Every field is non-null because bind
 * refuses to build an instance unless every id resolves.
 */
public final class ItemShootTopicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Private; bind passes it only an ivCover it has already checked for null.
   */
  private ItemShootTopicItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShootTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShootTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView does so instead,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shoot_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShootTopicItemBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a failure always reports iv_cover.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemShootTopicItemBinding((FrameLayout) rootView, ivCover);
    }
    // Reached only through the break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
