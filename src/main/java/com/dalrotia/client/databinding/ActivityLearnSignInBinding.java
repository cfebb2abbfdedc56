/*
 * Inflates activity_learn_sign_in, or binds a given root, and holds ten required views: text
 * views, image views and one RecyclerView. Both inflate overloads hand the new root to bind. bind
 * resolves the ids one after another in alphabetical field order and returns an instance only when
 * all ten are found. Otherwise it throws a NullPointerException naming the first missing id.
 * Callers get a binding whose getRoot is the LinearLayout to set as content, with every child
 * already resolved.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Typed references to activity_learn_sign_in: the user, the month's calendar, the sign-in button and the three entries.
 */
public final class ActivityLearnSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView competitionQuestion;

  @NonNull
  public final TextView dailyQuestion;

  @NonNull
  public final TextView myWorks;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so the only way to get an instance is through bind's checks. The argument order
   * matches the order of the lookups in bind.
   */
  private ActivityLearnSignInBinding(@NonNull LinearLayout rootView, @NonNull TextView competitionQuestion, @NonNull TextView dailyQuestion, @NonNull TextView myWorks, @NonNull TextView questionTitle, @NonNull RecyclerView rvList, @NonNull TextView signIn, @NonNull ImageView star, @NonNull TextView tvTitle, @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.competitionQuestion = competitionQuestion;
    this.dailyQuestion = dailyQuestion;
    this.myWorks = myWorks;
    this.questionTitle = questionTitle;
    this.rvList = rvList;
    this.signIn = signIn;
    this.star = star;
    this.tvTitle = tvTitle;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching. The root then gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned root as the inflated layout and
    // not the parent. A true attachToParent with a null parent would have nothing to add the root
    // to.
    View root = inflater.inflate(R.layout.activity_learn_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnSignInBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null. For example, if my_works and star are both absent, the
    // search breaks at my_works and star is never looked up.
    missingId: {
      id = R.id.competition_question;
      TextView competitionQuestion = rootView.findViewById(id);
      if (competitionQuestion == null) {
        break missingId;
      }

      id = R.id.daily_question;
      TextView dailyQuestion = rootView.findViewById(id);
      if (dailyQuestion == null) {
        break missingId;
      }

      id = R.id.my_works;
      TextView myWorks = rootView.findViewById(id);
      if (myWorks == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // findViewById is generic, so the result is cast to RecyclerView on assignment. A view of
      // another class under this id would throw ClassCastException here instead of giving null.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sign_in;
      TextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root must be a LinearLayout or the
      // cast throws.
      return new ActivityLearnSignInBinding((LinearLayout) rootView, competitionQuestion, dailyQuestion, myWorks, questionTitle, rvList, signIn, star, tvTitle, userIcon, userName);
    }
    // id still holds the id whose lookup returned null, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
