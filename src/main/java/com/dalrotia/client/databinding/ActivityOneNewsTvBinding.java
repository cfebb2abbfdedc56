/*
 * Inflates activity_one_news_tv, or binds a given root, and holds three RecyclerViews, a
 * SmartRefreshLayout and a VideoPlayer. Both inflate overloads pass the new root to bind. bind
 * finds each view by id in field order and throws a NullPointerException naming the first id that
 * is absent. The finished binding exposes the views and the LinearLayout root.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.android.iplayer.widget.VideoPlayer;
import com.dalrotia.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Private, so every instance comes from bind's success path.
   */
  private ActivityOneNewsTvBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChannels,
      @NonNull RecyclerView rvNews, @NonNull RecyclerView rvTypes, @NonNull SmartRefreshLayout srl,
      @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.rvChannels = rvChannels;
    this.rvNews = rvNews;
    this.rvTypes = rvTypes;
    this.srl = srl;
    this.videoPlayer = videoPlayer;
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
    // Passing false keeps the returned root as this layout. A parent is only added to when
    // attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.activity_one_news_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsTvBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the missing id in it. If rv_news and
    // video_player are both absent, only rv_news is reported.
    missingId: {
      id = R.id.rv_channels;
      RecyclerView rvChannels = rootView.findViewById(id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rv_types;
      RecyclerView rvTypes = rootView.findViewById(id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The generic findViewById result is cast to the library's VideoPlayer type. A different
      // view class here throws ClassCastException.
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root has to be a LinearLayout for the cast
      // to pass.
      return new ActivityOneNewsTvBinding((LinearLayout) rootView, rvChannels, rvNews, rvTypes, srl,
          videoPlayer);
    }
    // getResourceName maps the failing id to its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
