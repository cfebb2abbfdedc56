/*
 * Inflates activity_message_info, or binds a given root, and keeps three text views plus a nested
 * binding for the included red title bar. bind checks each id in turn; the title bar's view is
 * found first and then wrapped by CommonTitleBarRedBinding.bind. A missing id leads to a
 * NullPointerException naming it.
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
 * Typed references to activity_message_info: the title bar and the message's title, content and time.
 */
public final class ActivityMessageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * A binding object, not a view. The title bar's own children are reached through it.
   */
  @NonNull
  public final CommonTitleBarRedBinding titleBar;

  private ActivityMessageInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView time, @NonNull TextView title, @NonNull CommonTitleBarRedBinding titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.time = time;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout, then added by hand when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the view that was absent. Lookups run in field
    // order: content, time, title, title_bar.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Kept as a plain View because only the nested binding reads its type.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      CommonTitleBarRedBinding binding_titleBar = CommonTitleBarRedBinding.bind(titleBar);

      return new ActivityMessageInfoBinding((LinearLayout) rootView, content, time, title, binding_titleBar);
    }
    // Reached only through a break. The id is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
