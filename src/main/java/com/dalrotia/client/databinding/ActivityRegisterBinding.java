/*
 * Wraps an inflated activity_register tree in an object that has one typed field for each of its
 * nine required views. Both inflate overloads end in bind, which looks up each id under the root
 * in a fixed order. bind either returns an instance with every field filled or throws, so a caller
 * never gets a partly filled binding. The root is exposed only through getRoot.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Holds the views of activity_register; bind throws unless every one of them is present.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserRegisterContract;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after none of
   * the nine lookups came back null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile, @NonNull EditText etCode, @NonNull TextView tvGetCode, @NonNull EditText etPassword, @NonNull ImageView passwordToggle, @NonNull CheckBox cbAgree, @NonNull TextView tvLogin, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserRegisterContract) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.etPassword = etPassword;
    this.passwordToggle = passwordToggle;
    this.cbAgree = cbAgree;
    this.tvLogin = tvLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserRegisterContract = tvUserRegisterContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater and attachment is done by hand below. Passing the
    // parent still lets the inflater build layout params for the root from it. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Lookups run in this order and the first null one ends the block. For example, if et_mobile
    // and et_code are found but tv_get_code is not, id is left at R.id.tv_get_code and that name
    // is reported; the later views are never searched.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.password_toggle;
      ImageView passwordToggle = rootView.findViewById(id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_register_contract;
      TextView tvUserRegisterContract = rootView.findViewById(id);
      if (tvUserRegisterContract == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, so bind
      // expects the root of this layout.
      return new ActivityRegisterBinding((LinearLayout) rootView, etMobile, etCode, tvGetCode, etPassword, passwordToggle, cbAgree, tvLogin, tvPrivacyPolicy, tvUserRegisterContract);
    }
    // Runs only after a break. getResourceName turns the numeric id into the resource's full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
