/*
 * Inflates activity_learn_real_name, or binds an existing view tree, and keeps the name field, the
 * phone field and the submit view beside the LinearLayout root. Inflating always goes through
 * bind, which looks up the three ids in turn and throws on the first one that is absent.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Binds activity_learn_real_name: name and phone fields and Submit.
 */
public final class ActivityLearnRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reached only from bind, so no field is ever null.
   */
  private ActivityLearnRealNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so the value passed to bind is the layout
    // root even when a parent is given. The single-argument overload passes a null parent and
    // false.
    View root = inflater.inflate(R.layout.activity_learn_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnRealNameBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed.
    // The code below the block runs only in that case.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new ActivityLearnRealNameBinding((LinearLayout) rootView, etName, etPhone, tvSubmit);
    }
    // The numeric id is turned into its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
