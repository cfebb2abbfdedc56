/*
 * Gives typed access to the nine child views of the fragment_onenews_news layout, whose root is a
 * LinearLayout. Either inflate the layout, which builds the tree and passes it to bind, or call
 * bind on a tree you already have. bind checks that every child exists before it creates the
 * holder. The fields are set once, so each instance stays tied to the one view tree it was bound
 * to.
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
import com.dalrotia.client.widget.NewsTopLayout;

public final class FragmentOnenewsNewsBinding implements ViewBinding {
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
  public final NewsTopLayout topView;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so instances come only from bind, after all nine lookups have returned non-null
   * views.
   */
  private FragmentOnenewsNewsBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingAniTabLayout channelsTabLayout, @NonNull ConstraintLayout clNewsCategory,
      @NonNull ImageView columnMore, @NonNull ImageView flyCardIcon, @NonNull ImageView ivAdd,
      @NonNull ConstraintLayout layoutColumn, @NonNull RecyclerView rvColumn,
      @NonNull NewsTopLayout topView, @NonNull ViewPager vpContent) {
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

  @NonNull
  public static FragmentOnenewsNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes get no LayoutParams from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnenewsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // the parent. A non-null parent still supplies LayoutParams for that view. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onenews_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnenewsNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the view
    // that came back null. For example, if rv_column is absent, the six lookups before it pass and
    // the throw reports R.id.rv_column.
    missingId: {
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
      NewsTopLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // lookups have passed.
      return new FragmentOnenewsNewsBinding((LinearLayout) rootView, channelsTabLayout,
          clNewsCategory, columnMore, flyCardIcon, ivAdd, layoutColumn, rvColumn, topView,
          vpContent);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
