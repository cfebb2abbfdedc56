/*
 * Inflates activity_one_news_pwd_login_new, or binds an existing root, and exposes nine required
 * views for a password login form: the mobile and password fields, the visibility toggle, the
 * agreement box, the login and link views. Each inflate call funnels into bind. bind resolves the
 * ids in a fixed order and gives back an instance only if every lookup succeeds. The first failure
 * becomes a NullPointerException carrying that id's resource name. The result's getRoot returns
 * the LinearLayout to show.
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
 * Holds the views of activity_one_news_pwd_login_new; bind throws unless every one of them is present.
 */
public final class ActivityOneNewsPwdLoginNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvSmsCodeLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserRegisterContract;

  private ActivityOneNewsPwdLoginNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView passwordToggle, @NonNull EditText etPassword, @NonNull EditText etMobile, @NonNull TextView tvForgetPwd, @NonNull TextView tvSmsCodeLogin, @NonNull CheckBox cbAgree, @NonNull TextView tvLogin, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserRegisterContract) {
    this.rootView = rootView;
    this.passwordToggle = passwordToggle;
    this.etPassword = etPassword;
    this.etMobile = etMobile;
    this.tvForgetPwd = tvForgetPwd;
    this.tvSmsCodeLogin = tvSmsCodeLogin;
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
  public static ActivityOneNewsPwdLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. That combination never touches the
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsPwdLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout itself. The manual addView
    // then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_one_news_pwd_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsPwdLoginNewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it naming the first absent view. Order here
    // is password_toggle, et_password, et_mobile, then the rest as declared.
    missingId: {
      // The toggle is checked first. When both it and et_mobile are missing, the message names
      // password_toggle.
      id = R.id.password_toggle;
      ImageView passwordToggle = rootView.findViewById(id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_login;
      TextView tvSmsCodeLogin = rootView.findViewById(id);
      if (tvSmsCodeLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      // The CheckBox type is enforced by the generic findViewById cast. A view of a different
      // class under cb_agree throws ClassCastException, not the missing-view exception.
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

      // Only reached when all nine lookups returned views. Casting the root fails if it is not a
      // LinearLayout.
      return new ActivityOneNewsPwdLoginNewBinding((LinearLayout) rootView, passwordToggle, etPassword, etMobile, tvForgetPwd, tvSmsCodeLogin, cbAgree, tvLogin, tvPrivacyPolicy, tvUserRegisterContract);
    }
    // getResourceName turns the failing int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
