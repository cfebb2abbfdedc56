/*
 * Binds the views of the activity_common_news_details layout to typed final fields, so callers can
 * reach them without repeated lookups. The inflate overloads turn the layout into a view tree and
 * pass its root to bind. bind looks up each required ID under that root in a fixed order and wraps
 * five included sub-layouts in their own binding classes. Only then does it call the private
 * constructor, so a missing view makes bind throw instead of returning a partially filled binding.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.android.iplayer.widget.VideoPlayer;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.BothEndsAlignTextView;
import com.dalrotia.client.widget.CommonCommentLayout;
import com.dalrotia.client.widget.RadiusConvenientBanner;
import com.dalrotia.client.widget.RegularFontTextView;
import com.dalrotia.client.widget.ShareLayout;

/**
 * Every public field is non-null, because the only way to construct an instance is through bind,
 * which checks each lookup before calling the constructor.
 */
public final class ActivityCommonNewsDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BothEndsAlignTextView audioInfo;

  @NonNull
  public final ImageView bottomAdClose;

  @NonNull
  public final ImageView bottomAdLabel;

  @NonNull
  public final ImageView bottomBannerAd;

  @NonNull
  public final RadiusConvenientBanner bottomBannerListAd;

  @NonNull
  public final VideoPlayer bottomVideoPlayer;

  @NonNull
  public final ConstraintLayout clAudioDetails;

  @NonNull
  public final ConstraintLayout clBottomAd;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clInputComment;

  @NonNull
  public final ConstraintLayout clTopAd;

  @NonNull
  public final ConstraintLayout clTopicDetails;

  @NonNull
  public final CommonCommentLayout commentLayout;

  @NonNull
  public final ImageView ivAudioExpand;

  @NonNull
  public final ImageView ivExpand;

  /**
   * Included sub-layouts are exposed as their own binding objects rather than as plain View
   * objects; the View found under the ID is handed to that class's bind method.
   */
  @NonNull
  public final LayoutCommentNavBinding layoutCommentNav;

  @NonNull
  public final RegularFontTextView layoutName;

  @NonNull
  public final NewsPicLayoutBinding layoutNewsPic;

  @NonNull
  public final NewsTitleLayoutBinding layoutNewsTitle;

  @NonNull
  public final LayoutAudioPlayPopupBinding layoutTextSpeak;

  @NonNull
  public final LinearLayout llAudioExpand;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final NestedScrollView nsvContents;

  @NonNull
  public final ShareLayout slt;

  @NonNull
  public final CommonNewsTitleBarBinding titleBar;

  @NonNull
  public final ImageView topAdClose;

  @NonNull
  public final ImageView topAdLabel;

  @NonNull
  public final ImageView topBannerAd;

  @NonNull
  public final LinearLayout topBannerListAd;

  @NonNull
  public final VideoPlayer topVideoPlayer;

  @NonNull
  public final RegularFontTextView tvAudioExpand;

  @NonNull
  public final RegularFontTextView tvExpand;

  @NonNull
  public final BothEndsAlignTextView tvInfo;

  @NonNull
  public final WebView wvContent;

  /**
   * Only stores references; no lookup or validation happens here, which is why the constructor is
   * private and reached solely through bind.
   */
  private ActivityCommonNewsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BothEndsAlignTextView audioInfo, @NonNull ImageView bottomAdClose,
      @NonNull ImageView bottomAdLabel, @NonNull ImageView bottomBannerAd,
      @NonNull RadiusConvenientBanner bottomBannerListAd, @NonNull VideoPlayer bottomVideoPlayer,
      @NonNull ConstraintLayout clAudioDetails, @NonNull ConstraintLayout clBottomAd,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clInputComment,
      @NonNull ConstraintLayout clTopAd, @NonNull ConstraintLayout clTopicDetails,
      @NonNull CommonCommentLayout commentLayout, @NonNull ImageView ivAudioExpand,
      @NonNull ImageView ivExpand, @NonNull LayoutCommentNavBinding layoutCommentNav,
      @NonNull RegularFontTextView layoutName, @NonNull NewsPicLayoutBinding layoutNewsPic,
      @NonNull NewsTitleLayoutBinding layoutNewsTitle,
      @NonNull LayoutAudioPlayPopupBinding layoutTextSpeak, @NonNull LinearLayout llAudioExpand,
      @NonNull LinearLayout llExpand, @NonNull NestedScrollView nsvContents,
      @NonNull ShareLayout slt, @NonNull CommonNewsTitleBarBinding titleBar,
      @NonNull ImageView topAdClose, @NonNull ImageView topAdLabel, @NonNull ImageView topBannerAd,
      @NonNull LinearLayout topBannerListAd, @NonNull VideoPlayer topVideoPlayer,
      @NonNull RegularFontTextView tvAudioExpand, @NonNull RegularFontTextView tvExpand,
      @NonNull BothEndsAlignTextView tvInfo, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.audioInfo = audioInfo;
    this.bottomAdClose = bottomAdClose;
    this.bottomAdLabel = bottomAdLabel;
    this.bottomBannerAd = bottomBannerAd;
    this.bottomBannerListAd = bottomBannerListAd;
    this.bottomVideoPlayer = bottomVideoPlayer;
    this.clAudioDetails = clAudioDetails;
    this.clBottomAd = clBottomAd;
    this.clContent = clContent;
    this.clInputComment = clInputComment;
    this.clTopAd = clTopAd;
    this.clTopicDetails = clTopicDetails;
    this.commentLayout = commentLayout;
    this.ivAudioExpand = ivAudioExpand;
    this.ivExpand = ivExpand;
    this.layoutCommentNav = layoutCommentNav;
    this.layoutName = layoutName;
    this.layoutNewsPic = layoutNewsPic;
    this.layoutNewsTitle = layoutNewsTitle;
    this.layoutTextSpeak = layoutTextSpeak;
    this.llAudioExpand = llAudioExpand;
    this.llExpand = llExpand;
    this.nsvContents = nsvContents;
    this.slt = slt;
    this.titleBar = titleBar;
    this.topAdClose = topAdClose;
    this.topAdLabel = topAdLabel;
    this.topBannerAd = topBannerAd;
    this.topBannerListAd = topBannerListAd;
    this.topVideoPlayer = topVideoPlayer;
    this.tvAudioExpand = tvAudioExpand;
    this.tvExpand = tvExpand;
    this.tvInfo = tvInfo;
    this.wvContent = wvContent;
  }

  /**
   * Returns the root view that bind received, i.e. the whole inflated tree that the caller places
   * on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the layout's root gets no parent-derived layout
   * parameters and is not added to any view group.
   */
  @NonNull
  public static ActivityCommonNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to derive layout parameters, then adds the root by hand when
   * attachToParent is true; attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityCommonNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent;
    // bind needs that root to find the IDs and to cast it.
    View root = inflater.inflate(R.layout.activity_common_news_details, parent, false);
    // Adding happens only after inflation, so the view already carries the layout parameters
    // produced from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in the order listed and stops at the first one findViewById cannot
   * locate in rootView or its descendants. rootView must be the root of this layout, since it is
   * cast to ConstraintLayout; a different view type there throws ClassCastException.
   */
  @NonNull
  public static ActivityCommonNewsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the error path below; a successful run returns from inside it.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that was not
      // found.
      id = R.id.audio_info;
      BothEndsAlignTextView audioInfo = rootView.findViewById(id);
      if (audioInfo == null) {
        break missingId;
      }

      id = R.id.bottom_ad_close;
      ImageView bottomAdClose = rootView.findViewById(id);
      if (bottomAdClose == null) {
        break missingId;
      }

      id = R.id.bottom_ad_label;
      ImageView bottomAdLabel = rootView.findViewById(id);
      if (bottomAdLabel == null) {
        break missingId;
      }

      id = R.id.bottom_banner_ad;
      ImageView bottomBannerAd = rootView.findViewById(id);
      if (bottomBannerAd == null) {
        break missingId;
      }

      id = R.id.bottom_banner_list_ad;
      RadiusConvenientBanner bottomBannerListAd = rootView.findViewById(id);
      if (bottomBannerListAd == null) {
        break missingId;
      }

      id = R.id.bottom_video_player;
      VideoPlayer bottomVideoPlayer = rootView.findViewById(id);
      if (bottomVideoPlayer == null) {
        break missingId;
      }

      id = R.id.cl_audio_details;
      ConstraintLayout clAudioDetails = rootView.findViewById(id);
      if (clAudioDetails == null) {
        break missingId;
      }

      id = R.id.cl_bottom_ad;
      ConstraintLayout clBottomAd = rootView.findViewById(id);
      if (clBottomAd == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_input_comment;
      ConstraintLayout clInputComment = rootView.findViewById(id);
      if (clInputComment == null) {
        break missingId;
      }

      id = R.id.cl_top_ad;
      ConstraintLayout clTopAd = rootView.findViewById(id);
      if (clTopAd == null) {
        break missingId;
      }

      id = R.id.cl_topic_details;
      ConstraintLayout clTopicDetails = rootView.findViewById(id);
      if (clTopicDetails == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      CommonCommentLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.iv_audio_expand;
      ImageView ivAudioExpand = rootView.findViewById(id);
      if (ivAudioExpand == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.layout_comment_nav;
      // Found as a plain View and null-checked like the others; only after the check is it handed
      // to LayoutCommentNavBinding.bind, whose result is what the constructor receives.
      View layoutCommentNav = rootView.findViewById(id);
      if (layoutCommentNav == null) {
        break missingId;
      }
      LayoutCommentNavBinding binding_layoutCommentNav = LayoutCommentNavBinding.bind(layoutCommentNav);

      id = R.id.layout_name;
      RegularFontTextView layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_news_pic;
      View layoutNewsPic = rootView.findViewById(id);
      if (layoutNewsPic == null) {
        break missingId;
      }
      NewsPicLayoutBinding binding_layoutNewsPic = NewsPicLayoutBinding.bind(layoutNewsPic);

      id = R.id.layout_news_title;
      View layoutNewsTitle = rootView.findViewById(id);
      if (layoutNewsTitle == null) {
        break missingId;
      }
      NewsTitleLayoutBinding binding_layoutNewsTitle = NewsTitleLayoutBinding.bind(layoutNewsTitle);

      id = R.id.layoutTextSpeak;
      View layoutTextSpeak = rootView.findViewById(id);
      if (layoutTextSpeak == null) {
        break missingId;
      }
      LayoutAudioPlayPopupBinding binding_layoutTextSpeak = LayoutAudioPlayPopupBinding.bind(layoutTextSpeak);

      id = R.id.ll_audio_expand;
      LinearLayout llAudioExpand = rootView.findViewById(id);
      if (llAudioExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.nsv_contents;
      NestedScrollView nsvContents = rootView.findViewById(id);
      if (nsvContents == null) {
        break missingId;
      }

      id = R.id.slt;
      ShareLayout slt = rootView.findViewById(id);
      if (slt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is another included layout; like the other four it is null-checked before
      // CommonNewsTitleBarBinding.bind is called, so a missing include is reported under the
      // title_bar ID.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      CommonNewsTitleBarBinding binding_titleBar = CommonNewsTitleBarBinding.bind(titleBar);

      id = R.id.top_ad_close;
      ImageView topAdClose = rootView.findViewById(id);
      if (topAdClose == null) {
        break missingId;
      }

      id = R.id.top_ad_label;
      ImageView topAdLabel = rootView.findViewById(id);
      if (topAdLabel == null) {
        break missingId;
      }

      id = R.id.top_banner_ad;
      ImageView topBannerAd = rootView.findViewById(id);
      if (topBannerAd == null) {
        break missingId;
      }

      id = R.id.top_banner_list_ad;
      // Unlike bottom_banner_list_ad, this ID is looked up as a LinearLayout. The element types in
      // the layout must match these declared types, or assigning the findViewById result throws
      // ClassCastException.
      LinearLayout topBannerListAd = rootView.findViewById(id);
      if (topBannerListAd == null) {
        break missingId;
      }

      id = R.id.top_video_player;
      VideoPlayer topVideoPlayer = rootView.findViewById(id);
      if (topVideoPlayer == null) {
        break missingId;
      }

      id = R.id.tv_audio_expand;
      RegularFontTextView tvAudioExpand = rootView.findViewById(id);
      if (tvAudioExpand == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      RegularFontTextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_info;
      BothEndsAlignTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; for the five included layouts the nested
      // bindings, not their raw views, are passed.
      return new ActivityCommonNewsDetailsBinding((ConstraintLayout) rootView, audioInfo,
          bottomAdClose, bottomAdLabel, bottomBannerAd, bottomBannerListAd, bottomVideoPlayer,
          clAudioDetails, clBottomAd, clContent, clInputComment, clTopAd, clTopicDetails,
          commentLayout, ivAudioExpand, ivExpand, binding_layoutCommentNav, layoutName,
          binding_layoutNewsPic, binding_layoutNewsTitle, binding_layoutTextSpeak, llAudioExpand,
          llExpand, nsvContents, slt, binding_titleBar, topAdClose, topAdLabel, topBannerAd,
          topBannerListAd, topVideoPlayer, tvAudioExpand, tvExpand, tvInfo, wvContent);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, the name
    // ends in id/wv_content if only the last lookup failed, so the message points at the XML
    // element to fix.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the absent view, and callers get no partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
