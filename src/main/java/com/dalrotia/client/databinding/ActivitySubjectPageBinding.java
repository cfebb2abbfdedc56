/*
 * Binds the activity_subject_page layout: an EditText, a Button and a nested title-bar binding,
 * stored in final fields after bind finds them under a LinearLayout root. The inflate methods
 * create the layout and pass its root to bind, which throws a NullPointerException naming the
 * first missing id.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ActivitySubjectPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final Button send;

  /**
   * Holds the binding made from the view at R.id.title_bar, not the view itself.
   */
  @NonNull
  public final CommonTitleBarRedBinding titleBar;

  private ActivitySubjectPageBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull Button send, @NonNull CommonTitleBarRedBinding titleBar) {
    this.rootView = rootView;
    this.edit = edit;
    this.send = send;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subject_page, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The found view becomes the root for CommonTitleBarRedBinding's own lookups. This happens
      // only after edit and send were found.
      CommonTitleBarRedBinding binding_titleBar = CommonTitleBarRedBinding.bind(titleBar);

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySubjectPageBinding((LinearLayout) rootView, edit, send, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
