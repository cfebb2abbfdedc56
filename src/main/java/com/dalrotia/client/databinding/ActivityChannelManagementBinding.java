/*
 * Binds activity_channel_management to its LinearLayout root, two RecyclerViews and a finish
 * TextView; inflate hands the root to bind, which checks the views in declaration order.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Holds the views of activity_channel_management; bind throws unless every one of them is present.
 */
public final class ActivityChannelManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBucketPrograms;

  @NonNull
  public final RecyclerView rvChannelPrograms;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private ActivityChannelManagementBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBucketPrograms, @NonNull RecyclerView rvChannelPrograms, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.rvBucketPrograms = rvBucketPrograms;
    this.rvChannelPrograms = rvChannelPrograms;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching is done by hand below so the result is
    // always the inflated root.
    View root = inflater.inflate(R.layout.activity_channel_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, skipping the constructor
    // call.
    missingId: {
      id = R.id.rv_bucket_programs;
      RecyclerView rvBucketPrograms = rootView.findViewById(id);
      // Lookups stop at the first null; e.g. with rv_bucket_programs missing, rv_channel_programs
      // and tv_finish are never looked up.
      if (rvBucketPrograms == null) {
        break missingId;
      }

      id = R.id.rv_channel_programs;
      RecyclerView rvChannelPrograms = rootView.findViewById(id);
      if (rvChannelPrograms == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      return new ActivityChannelManagementBinding((LinearLayout) rootView, rvBucketPrograms, rvChannelPrograms, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
