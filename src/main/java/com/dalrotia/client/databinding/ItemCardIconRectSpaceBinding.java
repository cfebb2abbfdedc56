/*
 * Binds the three child views of item_card_icon_rect_space, whose root is a ConstraintLayout, to
 * final fields. inflate builds the tree and delegates to bind, which throws if any of the three
 * ids is absent.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.dalrotia.client.widget.RadiusLinearLayout;

public final class ItemCardIconRectSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RadiusLinearLayout llIvImage;

  @NonNull
  public final FontTextView tvName;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private ItemCardIconRectSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull RadiusLinearLayout llIvImage,
      @NonNull FontTextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llIvImage = llIvImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardIconRectSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardIconRectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item's own root. Attaching happens
    // below only when asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_card_icon_rect_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardIconRectSpaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, image, its wrapper, then the name. The first null one
    // stops the search, and id still holds its value.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_iv_image;
      RadiusLinearLayout llIvImage = rootView.findViewById(id);
      if (llIvImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemCardIconRectSpaceBinding((ConstraintLayout) rootView, ivImage, llIvImage,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
