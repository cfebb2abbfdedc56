/*
 * Gives typed, final access to the views in the fragment_onenews_mine layout that this class
 * covers, so callers need no lookups of their own. Both inflate methods inflate that layout and
 * hand its root to bind, which can also be called directly on a root inflated elsewhere. bind
 * looks up each id in a fixed order and stops at the first absent one by throwing a
 * NullPointerException that names it. An instance is therefore built only when every view is
 * present. The private constructor stores the views once, and getRoot returns the root, which must
 * be a LinearLayout.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentOnenewsMineBinding implements ViewBinding {
  /**
   * Root of the layout as given to bind, cast to LinearLayout; getRoot returns it with this
   * narrower type, which the ViewBinding interface allows as a covariant return.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appAuthRight;

  @NonNull
  public final LinearLayout beanLayout;

  /**
   * FontTextView comes from the app's own widget package; bind types the lookup by it, so a view
   * of another class under R.id.fentxt fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final FontTextView fentxt;

  @NonNull
  public final FontTextView foucstxt;

  @NonNull
  public final LinearLayout idBrowseHistory;

  @NonNull
  public final TextView idFollow;

  /**
   * Typed as the CircleImageView from the de.hdodenhof library, so the view under
   * R.id.id_img_user_avatar must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView idImgUserAvatar;

  /**
   * Typed as a RelativeLayout while idLlNoLogin is a LinearLayout; the view class in the layout
   * for each id must match the type declared here.
   */
  @NonNull
  public final RelativeLayout idLlLogin;

  @NonNull
  public final LinearLayout idLlNoLogin;

  @NonNull
  public final LinearLayout idMyCollection;

  @NonNull
  public final LinearLayout idMyConcerns;

  @NonNull
  public final TextView idRegister;

  @NonNull
  public final TextView idTvBeansNum;

  @NonNull
  public final TextView idTvBrowseNum;

  @NonNull
  public final TextView idTvCollectionNum;

  @NonNull
  public final TextView idTvConcernsNum;

  @NonNull
  public final TextView idTvToLogin;

  @NonNull
  public final FontTextView idTvUserMoney;

  @NonNull
  public final FontTextView idTvUserName;

  @NonNull
  public final FontTextView idTvUserScore;

  @NonNull
  public final ImageView ivAppAuth;

  @NonNull
  public final ImageView ivBeian;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMineAbout;

  @NonNull
  public final ImageView ivMineFeedback;

  @NonNull
  public final ImageView ivMineReport;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final ImageView ivNetNo;

  @NonNull
  public final ImageView ivNotRead;

  @NonNull
  public final ImageView ivReview;

  /**
   * Typed only as View, so any view class under R.id.line satisfies the lookup, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout myBeans;

  @NonNull
  public final FontTextView myScore;

  @NonNull
  public final ImageView netNoRight;

  @NonNull
  public final TextView reviewLine;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RelativeLayout rlAppAuth;

  @NonNull
  public final RelativeLayout rlBeian;

  @NonNull
  public final RelativeLayout rlMessage;

  /**
   * Declared as a TextView, not a RelativeLayout like the other rl-prefixed fields, so the type
   * follows the view class for R.id.rl_message_line, not the name.
   */
  @NonNull
  public final TextView rlMessageLine;

  @NonNull
  public final RelativeLayout rlMineAbout;

  @NonNull
  public final RelativeLayout rlMineFeedback;

  @NonNull
  public final RelativeLayout rlMineReport;

  @NonNull
  public final RelativeLayout rlMineSetting;

  @NonNull
  public final RelativeLayout rlNetNo;

  @NonNull
  public final RelativeLayout rlReview;

  /**
   * Handed over as found; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final FontTextView selecttxt;

  @NonNull
  public final FontTextView signButton;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final RelativeLayout topBg;

  @NonNull
  public final FontTextView tvAppAuth;

  @NonNull
  public final FontTextView tvAppAuthNum;

  @NonNull
  public final FontTextView tvBeian;

  @NonNull
  public final FontTextView tvBeianNum;

  @NonNull
  public final FontTextView tvMessage;

  @NonNull
  public final FontTextView tvMineAbout;

  @NonNull
  public final FontTextView tvMineFeedback;

  @NonNull
  public final FontTextView tvMineReport;

  @NonNull
  public final FontTextView tvMineSetting;

  @NonNull
  public final FontTextView tvNetNo;

  @NonNull
  public final FontTextView tvNetNoNum;

  @NonNull
  public final FontTextView tvReview;

  /**
   * Last field, matching the last constructor parameter and the last lookup in bind; all three
   * follow one order.
   */
  @NonNull
  public final FontTextView userPage;

  /**
   * Private, so instances come only through bind, directly or via inflate. It does no checks of
   * its own and relies on bind having rejected nulls. Many parameters share a type, such as the
   * FontTextView ones, so swapping two arguments in the call in bind would still compile but wire
   * the wrong views to the fields.
   */
  private FragmentOnenewsMineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appAuthRight, @NonNull LinearLayout beanLayout,
      @NonNull FontTextView fentxt, @NonNull FontTextView foucstxt,
      @NonNull LinearLayout idBrowseHistory, @NonNull TextView idFollow,
      @NonNull CircleImageView idImgUserAvatar, @NonNull RelativeLayout idLlLogin,
      @NonNull LinearLayout idLlNoLogin, @NonNull LinearLayout idMyCollection,
      @NonNull LinearLayout idMyConcerns, @NonNull TextView idRegister,
      @NonNull TextView idTvBeansNum, @NonNull TextView idTvBrowseNum,
      @NonNull TextView idTvCollectionNum, @NonNull TextView idTvConcernsNum,
      @NonNull TextView idTvToLogin, @NonNull FontTextView idTvUserMoney,
      @NonNull FontTextView idTvUserName, @NonNull FontTextView idTvUserScore,
      @NonNull ImageView ivAppAuth, @NonNull ImageView ivBeian, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMineAbout, @NonNull ImageView ivMineFeedback,
      @NonNull ImageView ivMineReport, @NonNull ImageView ivMineSetting,
      @NonNull ImageView ivNetNo, @NonNull ImageView ivNotRead, @NonNull ImageView ivReview,
      @NonNull View line, @NonNull LinearLayout llContent1, @NonNull LinearLayout myBeans,
      @NonNull FontTextView myScore, @NonNull ImageView netNoRight,
      @NonNull TextView reviewLine, @NonNull ImageView right, @NonNull RelativeLayout rlAppAuth,
      @NonNull RelativeLayout rlBeian, @NonNull RelativeLayout rlMessage,
      @NonNull TextView rlMessageLine, @NonNull RelativeLayout rlMineAbout,
      @NonNull RelativeLayout rlMineFeedback, @NonNull RelativeLayout rlMineReport,
      @NonNull RelativeLayout rlMineSetting, @NonNull RelativeLayout rlNetNo,
      @NonNull RelativeLayout rlReview, @NonNull RecyclerView rvList,
      @NonNull LinearLayout scoreLayout, @NonNull FontTextView selecttxt,
      @NonNull FontTextView signButton, @NonNull LinearLayout signLayout,
      @NonNull RelativeLayout topBg, @NonNull FontTextView tvAppAuth,
      @NonNull FontTextView tvAppAuthNum, @NonNull FontTextView tvBeian,
      @NonNull FontTextView tvBeianNum, @NonNull FontTextView tvMessage,
      @NonNull FontTextView tvMineAbout, @NonNull FontTextView tvMineFeedback,
      @NonNull FontTextView tvMineReport, @NonNull FontTextView tvMineSetting,
      @NonNull FontTextView tvNetNo, @NonNull FontTextView tvNetNoNum,
      @NonNull FontTextView tvReview, @NonNull FontTextView userPage) {
    // Stores references only; the constructor adds no listeners or state beyond these fields.
    this.rootView = rootView;
    this.appAuthRight = appAuthRight;
    this.beanLayout = beanLayout;
    this.fentxt = fentxt;
    this.foucstxt = foucstxt;
    this.idBrowseHistory = idBrowseHistory;
    this.idFollow = idFollow;
    this.idImgUserAvatar = idImgUserAvatar;
    this.idLlLogin = idLlLogin;
    this.idLlNoLogin = idLlNoLogin;
    this.idMyCollection = idMyCollection;
    this.idMyConcerns = idMyConcerns;
    this.idRegister = idRegister;
    this.idTvBeansNum = idTvBeansNum;
    this.idTvBrowseNum = idTvBrowseNum;
    this.idTvCollectionNum = idTvCollectionNum;
    this.idTvConcernsNum = idTvConcernsNum;
    this.idTvToLogin = idTvToLogin;
    this.idTvUserMoney = idTvUserMoney;
    this.idTvUserName = idTvUserName;
    this.idTvUserScore = idTvUserScore;
    this.ivAppAuth = ivAppAuth;
    this.ivBeian = ivBeian;
    this.ivMessage = ivMessage;
    this.ivMineAbout = ivMineAbout;
    this.ivMineFeedback = ivMineFeedback;
    this.ivMineReport = ivMineReport;
    this.ivMineSetting = ivMineSetting;
    this.ivNetNo = ivNetNo;
    this.ivNotRead = ivNotRead;
    this.ivReview = ivReview;
    this.line = line;
    this.llContent1 = llContent1;
    this.myBeans = myBeans;
    this.myScore = myScore;
    this.netNoRight = netNoRight;
    this.reviewLine = reviewLine;
    this.right = right;
    this.rlAppAuth = rlAppAuth;
    this.rlBeian = rlBeian;
    this.rlMessage = rlMessage;
    this.rlMessageLine = rlMessageLine;
    this.rlMineAbout = rlMineAbout;
    this.rlMineFeedback = rlMineFeedback;
    this.rlMineReport = rlMineReport;
    this.rlMineSetting = rlMineSetting;
    this.rlNetNo = rlNetNo;
    this.rlReview = rlReview;
    this.rvList = rvList;
    this.scoreLayout = scoreLayout;
    this.selecttxt = selecttxt;
    this.signButton = signButton;
    this.signLayout = signLayout;
    this.topBg = topBg;
    this.tvAppAuth = tvAppAuth;
    this.tvAppAuthNum = tvAppAuthNum;
    this.tvBeian = tvBeian;
    this.tvBeianNum = tvBeianNum;
    this.tvMessage = tvMessage;
    this.tvMineAbout = tvMineAbout;
    this.tvMineFeedback = tvMineFeedback;
    this.tvMineReport = tvMineReport;
    this.tvMineSetting = tvMineSetting;
    this.tvNetNo = tvNetNo;
    this.tvNetNoNum = tvNetNoNum;
    this.tvReview = tvReview;
    this.userPage = userPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the one passed to bind; every field points to
    // that view or one of its descendants.
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout params from and the layout_
   * attributes on the layout's root element are ignored.
   */
  @NonNull
  public static FragmentOnenewsMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater build layout params for the root from its layout_ attributes,
   * even though attaching happens separately.
   */
  @NonNull
  public static FragmentOnenewsMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attaching it would return the parent
    // instead of the layout's own root, which bind needs. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_onenews_mine, parent, false);
    // With attachToParent true the parent must not be null; a null parent fails with a
    // NullPointerException at addView, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the root downward, so attaching first does not change which views it
    // finds.
    return bind(root);
  }

  /**
   * Collects every view the binding needs from rootView, which must be the LinearLayout at the
   * layout's root because it is cast on construction. findViewById searches rootView and all its
   * descendants, so the ids may sit at any depth. The first failed lookup ends the method with an
   * exception, so no partial binding is ever returned.
   */
  @NonNull
  public static FragmentOnenewsMineBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    // The labeled block gives one exit for all failures: break missingId skips the return and
    // lands at the throw below, with id still holding the id just tried. For example, if
    // R.id.bean_layout is absent, id is set to it, the null check breaks, no later lookups run,
    // and the message names bean_layout.
    missingId: {
      // Each id goes into the shared variable before its lookup, which is what lets the error
      // after the block report the right view.
      id = R.id.app_auth_right;
      // findViewById is generic, so its result is cast to the declared local type here; a view of
      // an incompatible class throws ClassCastException from this line instead of taking the
      // missing-view path.
      ImageView appAuthRight = rootView.findViewById(id);
      if (appAuthRight == null) {
        break missingId;
      }

      id = R.id.bean_layout;
      LinearLayout beanLayout = rootView.findViewById(id);
      if (beanLayout == null) {
        break missingId;
      }

      id = R.id.fentxt;
      FontTextView fentxt = rootView.findViewById(id);
      if (fentxt == null) {
        break missingId;
      }

      id = R.id.foucstxt;
      FontTextView foucstxt = rootView.findViewById(id);
      if (foucstxt == null) {
        break missingId;
      }

      id = R.id.id_browse_history;
      LinearLayout idBrowseHistory = rootView.findViewById(id);
      if (idBrowseHistory == null) {
        break missingId;
      }

      id = R.id.id_follow;
      TextView idFollow = rootView.findViewById(id);
      if (idFollow == null) {
        break missingId;
      }

      id = R.id.id_img_user_avatar;
      CircleImageView idImgUserAvatar = rootView.findViewById(id);
      if (idImgUserAvatar == null) {
        break missingId;
      }

      id = R.id.id_ll_login;
      RelativeLayout idLlLogin = rootView.findViewById(id);
      if (idLlLogin == null) {
        break missingId;
      }

      id = R.id.id_ll_no_login;
      LinearLayout idLlNoLogin = rootView.findViewById(id);
      if (idLlNoLogin == null) {
        break missingId;
      }

      id = R.id.id_my_collection;
      LinearLayout idMyCollection = rootView.findViewById(id);
      if (idMyCollection == null) {
        break missingId;
      }

      id = R.id.id_my_concerns;
      LinearLayout idMyConcerns = rootView.findViewById(id);
      if (idMyConcerns == null) {
        break missingId;
      }

      id = R.id.id_register;
      TextView idRegister = rootView.findViewById(id);
      if (idRegister == null) {
        break missingId;
      }

      id = R.id.id_tv_beans_num;
      TextView idTvBeansNum = rootView.findViewById(id);
      if (idTvBeansNum == null) {
        break missingId;
      }

      id = R.id.id_tv_browse_num;
      TextView idTvBrowseNum = rootView.findViewById(id);
      if (idTvBrowseNum == null) {
        break missingId;
      }

      id = R.id.id_tv_collection_num;
      TextView idTvCollectionNum = rootView.findViewById(id);
      if (idTvCollectionNum == null) {
        break missingId;
      }

      id = R.id.id_tv_concerns_num;
      TextView idTvConcernsNum = rootView.findViewById(id);
      if (idTvConcernsNum == null) {
        break missingId;
      }

      id = R.id.id_tv_to_login;
      TextView idTvToLogin = rootView.findViewById(id);
      if (idTvToLogin == null) {
        break missingId;
      }

      id = R.id.id_tv_user_money;
      FontTextView idTvUserMoney = rootView.findViewById(id);
      if (idTvUserMoney == null) {
        break missingId;
      }

      id = R.id.id_tv_user_name;
      FontTextView idTvUserName = rootView.findViewById(id);
      if (idTvUserName == null) {
        break missingId;
      }

      id = R.id.id_tv_user_score;
      FontTextView idTvUserScore = rootView.findViewById(id);
      if (idTvUserScore == null) {
        break missingId;
      }

      id = R.id.iv_app_auth;
      ImageView ivAppAuth = rootView.findViewById(id);
      if (ivAppAuth == null) {
        break missingId;
      }

      id = R.id.iv_beian;
      ImageView ivBeian = rootView.findViewById(id);
      if (ivBeian == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_mine_about;
      ImageView ivMineAbout = rootView.findViewById(id);
      if (ivMineAbout == null) {
        break missingId;
      }

      id = R.id.iv_mine_feedback;
      ImageView ivMineFeedback = rootView.findViewById(id);
      if (ivMineFeedback == null) {
        break missingId;
      }

      id = R.id.iv_mine_report;
      ImageView ivMineReport = rootView.findViewById(id);
      if (ivMineReport == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = rootView.findViewById(id);
      if (ivMineSetting == null) {
        break missingId;
      }

      id = R.id.iv_net_no;
      ImageView ivNetNo = rootView.findViewById(id);
      if (ivNetNo == null) {
        break missingId;
      }

      id = R.id.iv_not_read;
      ImageView ivNotRead = rootView.findViewById(id);
      if (ivNotRead == null) {
        break missingId;
      }

      id = R.id.iv_review;
      ImageView ivReview = rootView.findViewById(id);
      if (ivReview == null) {
        break missingId;
      }

      // Typed as plain View, so only the absence of this id, never its class, leads to the error.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content_1;
      LinearLayout llContent1 = rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.my_beans;
      LinearLayout myBeans = rootView.findViewById(id);
      if (myBeans == null) {
        break missingId;
      }

      id = R.id.my_score;
      FontTextView myScore = rootView.findViewById(id);
      if (myScore == null) {
        break missingId;
      }

      id = R.id.net_no_right;
      ImageView netNoRight = rootView.findViewById(id);
      if (netNoRight == null) {
        break missingId;
      }

      id = R.id.review_line;
      TextView reviewLine = rootView.findViewById(id);
      if (reviewLine == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rl_app_auth;
      RelativeLayout rlAppAuth = rootView.findViewById(id);
      if (rlAppAuth == null) {
        break missingId;
      }

      id = R.id.rl_beian;
      RelativeLayout rlBeian = rootView.findViewById(id);
      if (rlBeian == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_message_line;
      TextView rlMessageLine = rootView.findViewById(id);
      if (rlMessageLine == null) {
        break missingId;
      }

      id = R.id.rl_mine_about;
      RelativeLayout rlMineAbout = rootView.findViewById(id);
      if (rlMineAbout == null) {
        break missingId;
      }

      id = R.id.rl_mine_feedback;
      RelativeLayout rlMineFeedback = rootView.findViewById(id);
      if (rlMineFeedback == null) {
        break missingId;
      }

      id = R.id.rl_mine_report;
      RelativeLayout rlMineReport = rootView.findViewById(id);
      if (rlMineReport == null) {
        break missingId;
      }

      id = R.id.rl_mine_setting;
      RelativeLayout rlMineSetting = rootView.findViewById(id);
      if (rlMineSetting == null) {
        break missingId;
      }

      id = R.id.rl_net_no;
      RelativeLayout rlNetNo = rootView.findViewById(id);
      if (rlNetNo == null) {
        break missingId;
      }

      id = R.id.rl_review;
      RelativeLayout rlReview = rootView.findViewById(id);
      if (rlReview == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.selecttxt;
      FontTextView selecttxt = rootView.findViewById(id);
      if (selecttxt == null) {
        break missingId;
      }

      id = R.id.sign_button;
      FontTextView signButton = rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      RelativeLayout topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_app_auth;
      FontTextView tvAppAuth = rootView.findViewById(id);
      if (tvAppAuth == null) {
        break missingId;
      }

      id = R.id.tv_app_auth_num;
      FontTextView tvAppAuthNum = rootView.findViewById(id);
      if (tvAppAuthNum == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      FontTextView tvBeian = rootView.findViewById(id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_beian_num;
      FontTextView tvBeianNum = rootView.findViewById(id);
      if (tvBeianNum == null) {
        break missingId;
      }

      id = R.id.tv_message;
      FontTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mine_about;
      FontTextView tvMineAbout = rootView.findViewById(id);
      if (tvMineAbout == null) {
        break missingId;
      }

      id = R.id.tv_mine_feedback;
      FontTextView tvMineFeedback = rootView.findViewById(id);
      if (tvMineFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mine_report;
      FontTextView tvMineReport = rootView.findViewById(id);
      if (tvMineReport == null) {
        break missingId;
      }

      id = R.id.tv_mine_setting;
      FontTextView tvMineSetting = rootView.findViewById(id);
      if (tvMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_net_no;
      FontTextView tvNetNo = rootView.findViewById(id);
      if (tvNetNo == null) {
        break missingId;
      }

      id = R.id.tv_net_no_num;
      FontTextView tvNetNoNum = rootView.findViewById(id);
      if (tvNetNoNum == null) {
        break missingId;
      }

      id = R.id.tv_review;
      FontTextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id was found, in the same order the
      // constructor takes them.
      id = R.id.user_page;
      FontTextView userPage = rootView.findViewById(id);
      if (userPage == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup succeeded, so a root of
      // another class that holds all the ids fails with ClassCastException rather than the
      // missing-view error.
      return new FragmentOnenewsMineBinding((LinearLayout) rootView, appAuthRight, beanLayout,
          fentxt, foucstxt, idBrowseHistory, idFollow, idImgUserAvatar, idLlLogin, idLlNoLogin,
          idMyCollection, idMyConcerns, idRegister, idTvBeansNum, idTvBrowseNum,
          idTvCollectionNum, idTvConcernsNum, idTvToLogin, idTvUserMoney, idTvUserName,
          idTvUserScore, ivAppAuth, ivBeian, ivMessage, ivMineAbout, ivMineFeedback, ivMineReport,
          ivMineSetting, ivNetNo, ivNotRead, ivReview, line, llContent1, myBeans, myScore,
          netNoRight, reviewLine, right, rlAppAuth, rlBeian, rlMessage, rlMessageLine, rlMineAbout,
          rlMineFeedback, rlMineReport, rlMineSetting, rlNetNo, rlReview, rvList, scoreLayout,
          selecttxt, signButton, signLayout, topBg, tvAppAuth, tvAppAuthNum, tvBeian, tvBeianNum,
          tvMessage, tvMineAbout, tvMineFeedback, tvMineReport, tvMineSetting, tvNetNo, tvNetNoNum,
          tvReview, userPage);
    }
    // Reached only through a break. The local variable shares the label's name, which Java allows
    // because labels and variables live in separate namespaces. getResourceName gives the full
    // name in package:type/entry form and throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that resource name, so with bean_layout absent it ends
    // in id/bean_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
