/*
 * Binds the eight child views of layout_card_widget, whose root is a LinearLayout, to final
 * fields. There are two LinearLayout references that are easy to confuse. rootView_ is the tree
 * root that getRoot returns, while rootView is whatever view carries the id R.id.rootView. inflate
 * builds the tree and delegates to bind, which checks each id in turn and throws with the first
 * one missing.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.CusViewPager;
import com.dalrotia.client.widget.FontTextView;

public final class LayoutCardWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ConstraintLayout ctlHeader;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final View line;

  /**
   * The view found by R.id.rootView, which need not be the same object as getRoot(). findViewById
   * also matches the root itself, so the two coincide only if the root carries that id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FontTextView tvMore;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final CusViewPager viewpager;

  private LayoutCardWidgetBinding(@NonNull LinearLayout rootView_,
      @NonNull ConstraintLayout ctlHeader, @NonNull LinearLayout indicator, @NonNull View line,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull FontTextView tvMore,
      @NonNull FontTextView tvTitle, @NonNull CusViewPager viewpager) {
    this.rootView_ = rootView_;
    this.ctlHeader = ctlHeader;
    this.indicator = indicator;
    this.line = line;
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView_, the tree root, not the rootView field.
    return rootView_;
  }

  @NonNull
  public static LayoutCardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the tree's own top view is returned. Attaching is done
    // afterward, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ctl_header;
      ConstraintLayout ctlHeader = rootView.findViewById(id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The local is named rootViewLayout because the parameter already uses the name rootView. It
      // becomes the public rootView field, and the parameter becomes rootView_.
      id = R.id.rootView;
      LinearLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      FontTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CusViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The casted parameter fills rootView_ and the looked-up view fills rootView. Swapping them
      // would make getRoot return the inner view.
      return new LayoutCardWidgetBinding((LinearLayout) rootView, ctlHeader, indicator, line,
          rootViewLayout, rvList, tvMore, tvTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
