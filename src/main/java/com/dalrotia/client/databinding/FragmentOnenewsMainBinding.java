/*
 * Binds nine required views of the fragment_onenews_main layout to final fields under a
 * LinearLayout root, among them a tab layout, a RecyclerView and a ViewPager. The inflate methods
 * create the layout with attachToRoot false and pass its root to bind. bind looks up each id in a
 * fixed order and builds the instance through the private constructor only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingAniTabLayout;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.HomeTopLayout;

public final class FragmentOnenewsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingAniTabLayout channelsTabLayout;

  @NonNull
  public final ConstraintLayout clNewsCategory;

  @NonNull
  public final ImageView columnMore;

  @NonNull
  public final ImageView flyCardIcon;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ConstraintLayout layoutColumn;

  @NonNull
  public final RecyclerView rvColumn;

  @NonNull
  public final HomeTopLayout topView;

  @NonNull
  public final ViewPager vpContent;

  private FragmentOnenewsMainBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingAniTabLayout channelsTabLayout, @NonNull ConstraintLayout clNewsCategory,
      @NonNull ImageView columnMore, @NonNull ImageView flyCardIcon, @NonNull ImageView ivAdd,
      @NonNull ConstraintLayout layoutColumn, @NonNull RecyclerView rvColumn,
      @NonNull HomeTopLayout topView, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.channelsTabLayout = channelsTabLayout;
    this.clNewsCategory = clNewsCategory;
    this.columnMore = columnMore;
    this.flyCardIcon = flyCardIcon;
    this.ivAdd = ivAdd;
    this.layoutColumn = layoutColumn;
    this.rvColumn = rvColumn;
    this.topView = topView;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout without a container, so the root's layout_ attributes have no ViewGroup to
   * create LayoutParams from.
   */
  @NonNull
  public static FragmentOnenewsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnenewsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to create the root's LayoutParams, since attachToRoot is false;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_onenews_main, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate or attach anything, so it can also bind a view that was inflated elsewhere,
   * as long as its hierarchy holds all nine ids.
   */
  @NonNull
  public static FragmentOnenewsMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // If both channels_tab_layout and vp_content are absent, the error names
      // channels_tab_layout, because id holds the first id that failed.
      id = R.id.channels_tab_layout;
      SlidingAniTabLayout channelsTabLayout = rootView.findViewById(id);
      if (channelsTabLayout == null) {
        break missingId;
      }

      id = R.id.cl_news_category;
      ConstraintLayout clNewsCategory = rootView.findViewById(id);
      if (clNewsCategory == null) {
        break missingId;
      }

      id = R.id.column_more;
      ImageView columnMore = rootView.findViewById(id);
      if (columnMore == null) {
        break missingId;
      }

      id = R.id.fly_card_icon;
      ImageView flyCardIcon = rootView.findViewById(id);
      if (flyCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layout_column;
      ConstraintLayout layoutColumn = rootView.findViewById(id);
      if (layoutColumn == null) {
        break missingId;
      }

      id = R.id.rv_column;
      RecyclerView rvColumn = rootView.findViewById(id);
      if (rvColumn == null) {
        break missingId;
      }

      id = R.id.top_view;
      HomeTopLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // passed.
      return new FragmentOnenewsMainBinding((LinearLayout) rootView, channelsTabLayout,
          clNewsCategory, columnMore, flyCardIcon, ivAdd, layoutColumn, rvColumn, topView, vpContent);
    }
    // Turns the failed numeric id into its resource name; an id absent from the resources would
    // make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no caller receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
