/*
 * Binds news_title_layout to its root LinearLayout and its tv_news_title TextView. Inflation goes
 * through bind, which looks the TextView up by id. When the TextView is absent, bind leaves the
 * labelled block and throws a NullPointerException naming the missing resource, so a caller never
 * gets a binding with a null field.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Holds the views of news_title_layout; bind throws unless every one of them is present.
 */
public final class NewsTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewsTitle;

  private NewsTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every missing-view check to one shared error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new NewsTitleLayoutBinding((LinearLayout) rootView, tvNewsTitle);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
