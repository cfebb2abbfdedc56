/*
 * Binds message_list, whose root is a ConstraintLayout, to a read-all text view, a swipeable list,
 * a refresh layout and a nested title-bar binding. inflate builds the tree and calls bind. bind
 * checks the ids in order, then passes the title-bar view to CommonTitleBarRedBinding.bind, then
 * constructs this binding. The first id that is missing ends the lookups with an exception naming
 * it.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class MessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView readAll;

  @NonNull
  public final SwipeRecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * A nested binding rather than a View, so the title bar's own child views are reached through
   * this object.
   */
  @NonNull
  public final CommonTitleBarRedBinding titleBar;

  private MessageListBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView readAll,
      @NonNull SwipeRecyclerView rvList, @NonNull SmartRefreshLayout srl,
      @NonNull CommonTitleBarRedBinding titleBar) {
    this.rootView = rootView;
    this.readAll = readAll;
    this.rvList = rvList;
    this.srl = srl;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.read_all;
      FontTextView readAll = rootView.findViewById(id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.rv_list;
      SwipeRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because it is only passed on. The nested binding built from it
      // is stored instead of the view.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent title_bar is reported by this block. Anything
      // thrown inside the nested bind propagates from that call instead.
      CommonTitleBarRedBinding binding_titleBar = CommonTitleBarRedBinding.bind(titleBar);

      return new MessageListBinding((ConstraintLayout) rootView, readAll, rvList, srl,
          binding_titleBar);
    }
    // For example, if read_all and rv_list are found but srl is absent, id holds R.id.srl and the
    // message names srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
