/*
 * Binds one_news_fragment_social_2, whose root is a CoordinatorLayout, to eight child views, among
 * them a view pager, a list and a tab area. The names are shifted: the field rootView is a child
 * LinearLayout found by the id R.id.rootView. The actual root is kept in rootView_, and getRoot
 * returns that. inflate hands the tree to bind, which resolves the ids in order and either throws
 * at the first missing one or constructs the binding.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.CusViewPager;

public final class OneNewsFragmentSocial2Binding implements ViewBinding {
  /**
   * The true root of the inflated tree, cast to CoordinatorLayout in bind. This is the view
   * getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final ScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView ivReleaseInformation;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final FrameLayout llTab;

  /**
   * Not the layout root: an inner LinearLayout found by id. Callers wanting the top view must use
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CusViewPager viewpager;

  /**
   * Here rootView_ is the CoordinatorLayout root and rootView is the inner LinearLayout, the
   * reverse of what bind's own names mean.
   */
  private OneNewsFragmentSocial2Binding(@NonNull CoordinatorLayout rootView_,
      @NonNull ScrollView horizontalScrollView, @NonNull LinearLayout indicator,
      @NonNull ImageView ivReleaseInformation, @NonNull LinearLayout llRecommend,
      @NonNull FrameLayout llTab, @NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull CusViewPager viewpager) {
    this.rootView_ = rootView_;
    this.horizontalScrollView = horizontalScrollView;
    this.indicator = indicator;
    this.ivReleaseInformation = ivReleaseInformation;
    this.llRecommend = llRecommend;
    this.llTab = llTab;
    this.rootView = rootView;
    this.rvList = rvList;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OneNewsFragmentSocial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneNewsFragmentSocial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_news_fragment_social_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneNewsFragmentSocial2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.horizontalScrollView;
      // Typed as ScrollView. If the view with this id has another type, the assignment throws
      // ClassCastException instead of breaking out.
      ScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_release_information;
      ImageView ivReleaseInformation = rootView.findViewById(id);
      if (ivReleaseInformation == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      FrameLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      // In bind, the local rootView_ is the inner view with id R.id.rootView. The parameter
      // rootView is still the layout root, and the later lookups keep searching from it.
      id = R.id.rootView;
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CusViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The roles swap at this call: bind's parameter rootView becomes the constructor's
      // rootView_, which is the root. The local rootView_ becomes the field rootView, which is the
      // inner LinearLayout.
      return new OneNewsFragmentSocial2Binding((CoordinatorLayout) rootView, horizontalScrollView,
          indicator, ivReleaseInformation, llRecommend, llTab, rootView_, rvList, viewpager);
    }
    // For example, if every view before viewpager is found but viewpager is absent, id holds
    // R.id.viewpager and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
