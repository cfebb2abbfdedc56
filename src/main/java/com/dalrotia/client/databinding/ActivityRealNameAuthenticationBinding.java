/*
 * Inflates activity_real_name_authentication, or binds a given root, and keeps the agreement box,
 * two text fields and the confirm view. Both inflate overloads pass the root to bind. bind
 * searches the four ids in turn and throws a NullPointerException naming the first one with no
 * view.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Binds activity_real_name_authentication: name and ID fields, the agreement box and Confirm.
 */
public final class ActivityRealNameAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private. Only bind calls it, after all four lookups returned non-null views.
   */
  private ActivityRealNameAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree, @NonNull EditText etId, @NonNull EditText etName, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etId = etId;
    this.etName = etName;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root passed to bind is this layout. attachToParent true then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_real_name_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup, so a break reports exactly the view that was missing. Order
    // is cb_agree, et_id, et_name, tv_confirm; with et_id and tv_confirm both absent, et_id is
    // reported.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityRealNameAuthenticationBinding((LinearLayout) rootView, cbAgree, etId, etName, tvConfirm);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
