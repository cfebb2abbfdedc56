package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;

/**
 * Holds direct references to the views of activity_one_news_tv. Every field is non-null because bind
 * refuses to build an instance unless every id resolves.
 */
public final class ActivityOneNewsTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final RecyclerView rvTypes;

  private ActivityOneNewsTvBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChannels, @NonNull RecyclerView rvTypes) {
    this.rootView = rootView;
    this.rvChannels = rvChannels;
    this.rvTypes = rvTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_news_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_channels;
      RecyclerView rvChannels = rootView.findViewById(id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.rv_types;
      RecyclerView rvTypes = rootView.findViewById(id);
      if (rvTypes == null) {
        break missingId;
      }

      return new ActivityOneNewsTvBinding((LinearLayout) rootView, rvChannels, rvTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
