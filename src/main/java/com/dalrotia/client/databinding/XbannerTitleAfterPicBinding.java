/*
 * Binds the views of the xbanner_title_after_pic layout to seven typed, final fields under a
 * ConstraintLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * looks up each ID in turn, builds the object only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first missing ID. Unlike the on-pic binding, it has no
 * relativeLayout field.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.dalrotia.client.widget.MyCustomButton;
import com.dalrotia.client.widget.TitleFontTextView;

public final class XbannerTitleAfterPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView bannerImg;

  @NonNull
  public final MyCustomButton liveState;

  @NonNull
  public final TitleFontTextView num;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TitleFontTextView titleCenter;

  @NonNull
  public final TitleFontTextView titleLeft;

  @NonNull
  public final FontTextView watchNum;

  private XbannerTitleAfterPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView bannerImg, @NonNull MyCustomButton liveState,
      @NonNull TitleFontTextView num, @NonNull RelativeLayout title,
      @NonNull TitleFontTextView titleCenter, @NonNull TitleFontTextView titleLeft,
      @NonNull FontTextView watchNum) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.liveState = liveState;
    this.num = num;
    this.title = title;
    this.titleCenter = titleCenter;
    this.titleLeft = titleLeft;
    this.watchNum = watchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XbannerTitleAfterPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbannerTitleAfterPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, because attachment is always false in this call.
    // A true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.xbanner_title_after_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbannerTitleAfterPicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // After a break, id still holds the ID that failed, because it is declared outside the labeled
    // block.
    missingId: {
      id = R.id.banner_img;
      SimpleDraweeView bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.live_state;
      MyCustomButton liveState = rootView.findViewById(id);
      if (liveState == null) {
        break missingId;
      }

      id = R.id.num;
      TitleFontTextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      // The lookup for title requires a RelativeLayout. A view of another class under that ID
      // throws ClassCastException at this assignment.
      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_center;
      TitleFontTextView titleCenter = rootView.findViewById(id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.title_left;
      TitleFontTextView titleLeft = rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.watch_num;
      FontTextView watchNum = rootView.findViewById(id);
      if (watchNum == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout. A root of any other
      // class throws ClassCastException here even when all seven lookups succeeded.
      return new XbannerTitleAfterPicBinding((ConstraintLayout) rootView, bannerImg, liveState, num,
          title, titleCenter, titleLeft, watchNum);
    }
    // For example, if only watch_num is missing, the six earlier lookups pass, id is left at
    // R.id.watch_num, and the message ends with id/watch_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
