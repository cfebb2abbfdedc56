/*
 * Binds item_one_news_tv_channel, which has one required ImageView, channel_image, under a
 * FrameLayout root. inflate creates the tree and calls bind. bind returns a binding if
 * channel_image is found under the root and throws otherwise.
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
 * Holds direct references to the views of item_one_news_tv_channel. Every field is non-null because bind
 * refuses to build an instance unless every id resolves.
 */
public final class ItemOneNewsTvChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView channelImage;

  /**
   * Private; bind is the only caller and has already checked channelImage for null.
   */
  private ItemOneNewsTvChannelBinding(@NonNull FrameLayout rootView, @NonNull ImageView channelImage) {
    this.rootView = rootView;
    this.channelImage = channelImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneNewsTvChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneNewsTvChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView below does. That call requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_one_news_tv_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneNewsTvChannelBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so every failure of bind reports channel_image.
    missingId: {
      id = R.id.channel_image;
      ImageView channelImage = rootView.findViewById(id);
      if (channelImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemOneNewsTvChannelBinding((FrameLayout) rootView, channelImage);
    }
    // Runs only after the break, and turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
