/*
 * Wraps a news_pic_layout view tree in a binding that exposes its root LinearLayout. Both inflate
 * forms inflate the layout and pass the result to bind. bind casts the root, so the layout's root
 * must be a LinearLayout or bind throws ClassCastException.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Holds the root of news_pic_layout, which has no views with ids.
 */
public final class NewsPicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewsPicLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply the root's layout params. The
    // root itself, not the parent, is returned, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.news_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPicLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NewsPicLayoutBinding((LinearLayout) rootView);
  }
}
