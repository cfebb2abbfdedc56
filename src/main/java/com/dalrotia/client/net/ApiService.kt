/*
 * Declares the client's HTTP surface as one Retrofit interface, where annotated methods map server
 * endpoints to RxJava Observables of decoded responses. Arguments reach the wire through their
 * annotations: @Query and @Path shape the URL, @Body, @Field and @Part fill the request body. Many
 * list methods default pageSize to AppInfoUtils.getAppPageSize(), which is evaluated anew on each
 * call. Several endpoints are bound by more than one method, and the method chosen decides which
 * parameters go out and how the same reply is decoded. Paths starting with "/" resolve from the
 * host root, while the rest append to the base URL's path.
 */
package com.dalrotia.client.net

import android.util.ArrayMap

import com.brineno.guanhuaiclient.entity.AccountClassData
import com.brineno.guanhuaiclient.entity.AccountDynamicData
import com.brineno.guanhuaiclient.entity.AccoutBanner
import com.brineno.guanhuaiclient.entity.ActivityInfoEntity
import com.brineno.guanhuaiclient.entity.ActivitySubmitWithUserIdEntity
import com.brineno.guanhuaiclient.entity.ActivityUserEntity
import com.brineno.guanhuaiclient.entity.AddArticleData
import com.brineno.guanhuaiclient.entity.AddArticleEntity
import com.brineno.guanhuaiclient.entity.AddVoteEntity
import com.brineno.guanhuaiclient.entity.AddVoteResultEntity
import com.brineno.guanhuaiclient.entity.AdvEjectResp
import com.brineno.guanhuaiclient.entity.AllQuestionRecordEntity
import com.brineno.guanhuaiclient.entity.AnnouncementEntity
import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.brineno.guanhuaiclient.entity.AppVersion
import com.brineno.guanhuaiclient.entity.ArticleAndAdDetailEntity
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.ArticleContentEntity
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.AskCategoryEntity
import com.brineno.guanhuaiclient.entity.AskEntity
import com.brineno.guanhuaiclient.entity.AwardUserListEntity
import com.brineno.guanhuaiclient.entity.BaseMsg
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CallForPaperEntity
import com.brineno.guanhuaiclient.entity.CategoryEntity
import com.brineno.guanhuaiclient.entity.ChannelColumnItem
import com.brineno.guanhuaiclient.entity.CircleEntity
import com.brineno.guanhuaiclient.entity.CircleTopicMainEntity
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.CollectionEntity
import com.brineno.guanhuaiclient.entity.CommentLike
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.brineno.guanhuaiclient.entity.CommonResultEntity
import com.brineno.guanhuaiclient.entity.ContestBaseEntity
import com.brineno.guanhuaiclient.entity.ContestBaseForMoveData
import com.brineno.guanhuaiclient.entity.DayChannel
import com.brineno.guanhuaiclient.entity.DigitalPaperEntity
import com.brineno.guanhuaiclient.entity.EveryDaySignEntity
import com.brineno.guanhuaiclient.entity.FlyCardChannelItem
import com.brineno.guanhuaiclient.entity.FlyCardItem
import com.brineno.guanhuaiclient.entity.FollowBean
import com.brineno.guanhuaiclient.entity.ForgetPwdParam
import com.brineno.guanhuaiclient.entity.HomeNavIconEntity
import com.brineno.guanhuaiclient.entity.HomePageEntity
import com.brineno.guanhuaiclient.entity.HuaiNanhInfoBean
import com.brineno.guanhuaiclient.entity.HuaiNanhInfoHeadBean
import com.brineno.guanhuaiclient.entity.HuainahClassBean
import com.brineno.guanhuaiclient.entity.HunaihRegisterInfoBean
import com.brineno.guanhuaiclient.entity.ImLiveRoomEntity
import com.brineno.guanhuaiclient.entity.ImTextLiveEntity
import com.brineno.guanhuaiclient.entity.ImageTextLiveEntity
import com.brineno.guanhuaiclient.entity.IsFocus
import com.brineno.guanhuaiclient.entity.LaunchAdEntity
import com.brineno.guanhuaiclient.entity.LearnActivityEntity
import com.brineno.guanhuaiclient.entity.LearnActivityInfoEntity
import com.brineno.guanhuaiclient.entity.LearnAwardEntity
import com.brineno.guanhuaiclient.entity.LearnRankEntity
import com.brineno.guanhuaiclient.entity.LikeEntity
import com.brineno.guanhuaiclient.entity.LiveDetailEntity
import com.brineno.guanhuaiclient.entity.LiveEntity
import com.brineno.guanhuaiclient.entity.LiveMoreEntity
import com.brineno.guanhuaiclient.entity.LoginParam
import com.brineno.guanhuaiclient.entity.LoginParams
import com.brineno.guanhuaiclient.entity.LoseCategoryEntity
import com.brineno.guanhuaiclient.entity.LoseCategoryItem
import com.brineno.guanhuaiclient.entity.LosePubParams
import com.brineno.guanhuaiclient.entity.MapData
import com.brineno.guanhuaiclient.entity.MessageInfoEntity
import com.brineno.guanhuaiclient.entity.MessageListEntity
import com.brineno.guanhuaiclient.entity.MineUserInfo
import com.brineno.guanhuaiclient.entity.MoreCircleEntity
import com.brineno.guanhuaiclient.entity.NewBaseWidgetData
import com.brineno.guanhuaiclient.entity.NewCircleEntity
import com.brineno.guanhuaiclient.entity.NewFlyCardItem
import com.brineno.guanhuaiclient.entity.NewTopicCategoryEntity
import com.brineno.guanhuaiclient.entity.NewTopicEntity
import com.brineno.guanhuaiclient.entity.NewsAdEntity
import com.brineno.guanhuaiclient.entity.OneNewsCategoryEntity
import com.brineno.guanhuaiclient.entity.PicSetItem
import com.brineno.guanhuaiclient.entity.PicSetListItem
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.brineno.guanhuaiclient.entity.QuestionActivityEntity
import com.brineno.guanhuaiclient.entity.QuestionAnswerEntity
import com.brineno.guanhuaiclient.entity.RankSettingEntity
import com.brineno.guanhuaiclient.entity.ReadPaperDataEntity
import com.brineno.guanhuaiclient.entity.ReportCommentEntity
import com.brineno.guanhuaiclient.entity.ReportEntity
import com.brineno.guanhuaiclient.entity.ReportReleaseParams
import com.brineno.guanhuaiclient.entity.ReportThemeEntity
import com.brineno.guanhuaiclient.entity.ReviewEntity
import com.brineno.guanhuaiclient.entity.SaveAskEntity
import com.brineno.guanhuaiclient.entity.ScoreRecordEntity
import com.brineno.guanhuaiclient.entity.SearchTabItemBean
import com.brineno.guanhuaiclient.entity.SearchUserBean
import com.brineno.guanhuaiclient.entity.SectionInfo
import com.brineno.guanhuaiclient.entity.SettingEntity
import com.brineno.guanhuaiclient.entity.ShootCommentEntity
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.brineno.guanhuaiclient.entity.ShortVideoEntity
import com.brineno.guanhuaiclient.entity.SignConfigEntity
import com.brineno.guanhuaiclient.entity.SignInEntity
import com.brineno.guanhuaiclient.entity.SignItem
import com.brineno.guanhuaiclient.entity.SignListEntity
import com.brineno.guanhuaiclient.entity.SmsParam
import com.brineno.guanhuaiclient.entity.SocialLoginEntity
import com.brineno.guanhuaiclient.entity.SolicitTypeEntity
import com.brineno.guanhuaiclient.entity.TaskListEntity
import com.brineno.guanhuaiclient.entity.ThumbsUpParam
import com.brineno.guanhuaiclient.entity.TopicCategoryEntity
import com.brineno.guanhuaiclient.entity.TopicCommentEntity
import com.brineno.guanhuaiclient.entity.TopicEntity
import com.brineno.guanhuaiclient.entity.TopicParamEntity
import com.brineno.guanhuaiclient.entity.TvAndRadioEntity
import com.brineno.guanhuaiclient.entity.TvProgramDataEntity
import com.brineno.guanhuaiclient.entity.UploadDoc
import com.brineno.guanhuaiclient.entity.UserEntity
import com.brineno.guanhuaiclient.entity.UserTopicParamEntity
import com.brineno.guanhuaiclient.entity.VoteActivityInfoEntity
import com.brineno.guanhuaiclient.entity.VoteActivityListEntity
import com.brineno.guanhuaiclient.entity.VoteInfoEntity
import com.brineno.guanhuaiclient.entity.DalrotiaHeaderEntity
import com.brineno.guanhuaiclient.entity.WeekEntity
import com.brineno.guanhuaiclient.entity.WorksEntity
import com.brineno.guanhuaiclient.entity.WxLoginEntity
import com.dalrotia.client.http.annotation.RealEntity
import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.util.AppInfoUtils

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * 验证码登录
     * 1.登录成功后，无需调用 getUserIntegral()接口
     */
    @POST("api/app/login")
    @RealEntity
    fun login(@Body params: LoginParams): Observable<CodeLoginEntity>

    /**
     * 退出登录
     */
    @POST("api/app/logout")
    fun logOut(): Observable<Any>

    /**
     * 注销账号: deletes the user's account
     */
    @POST("api/app/appAccount/logoff")
    fun logoff(@Body param: HashMap<String, Any>): Observable<Any>

    /**
     * 第三方登录
     */
    @POST("api/app/society/login")
    fun socialLogin(@Body params: LoginParams): Observable<UserEntity>

    /**
     *  第三方登录
     *  1.登录成功后，无需调用 getUserIntegral()接口
     *  @param ident 用户三方登录标识
     *  @param type 1 QQ 2 微信 3 新浪 4淘宝 5支付宝
     */
    @POST("api/app/society/login")
    @RealEntity
    fun socialLogin(@Body params: HashMap<String, Any>): Observable<SocialLoginEntity>

    /**
     *     1.与第三方登录的，标识/凭证 绑定
     */
    @POST("api/app/society/bind")
    @RealEntity
    fun bindPhone(@Body param: HashMap<String, Any>): Observable<CodeLoginEntity>

    /**
     *     1.取消与第三方登录的，标识/凭证 绑定
     */
    @POST("api/app/society/delBind")
    @RealEntity
    fun delBind(@Body param: HashMap<String, Any>): Observable<CodeLoginEntity>

    /**
     *  获取当前用户所有订阅频道/栏目
     *
     *  @param 	channelId   频道ID
     *
     */
    @GET("api/app/cmsPlateSection/getAllColumn")
    fun getChannelColumns(@Query("channelId") channelId: String): Observable<ArrayList<ChannelColumnItem>>

    /**
     * Same endpoint as getChannelColumns, but this one also sends an appId query that defaults to
     * "123". It decodes the reply into PlateChannelEntity items instead of ChannelColumnItem.
     */
    @GET("api/app/cmsPlateSection/getAllColumn")
    fun getChannelColumns2(@Query("channelId") channelId: String, @Query("appId") appId: String = "123"): Observable<ArrayList<PlateChannelEntity>>

    /**
     *  获取当前频道固定信息流
     *
     *  @param 	sectionId   栏目ID
     *  @param 	pageNum   请求某一页数据
     *  @param 	pageSize    每页显示多少数据
     *
     */
    @GET("app/cmsPlateSection/getFixedInfoFlowList")
    @Deprecated("  看   getAnnouncementContent()  方法 ")
    fun getFixedInfoFlowList(
            @Query("sectionId") sectionId: Int = 0,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     *  获取动态信息流
     */
    @POST("api/app/cmsPlateSection/selTitleFlowBySection")
    fun getFixedInfoFlowList(
            @Body param: HashMap<String, Any>
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * Posts to the same path as the HashMap overload of getFixedInfoFlowList. Only the body's map
     * type differs (ArrayMap here), and both decode to a plain BaseWidgetData list.
     */
    @POST("api/app/cmsPlateSection/selTitleFlowBySection")
    fun selTitleFlowBySection(@Body param: ArrayMap<String, Any>): Observable<ArrayList<BaseWidgetData>>

    /**
     * 获取平台下面的栏目即子栏目(true))
     */
    @GET("api/app/cmsPlateSection/getSectionListInfo")
    fun getSectionListInfo(
            @Query("channelId") channelId: String
    ): Observable<ArrayList<SectionInfo>>

    /**
     * Pages the AppGetListForNew feed by channel. A null channelId is left out of the URL, so the
     * request then carries only the paging values. Both paging values travel as strings; if the
     * app page size were 20, pageSize=20 would be sent. The reply stays wrapped in BaseApiData
     * rather than being a bare list.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNew")
    fun getAnnouncementContent(
            @Query("channelId") channelId: String? = null,
            @Query("pageNum") pageNum: String,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Uses the same endpoint as getAnnouncementContent but filters by columnId instead of
     * channelId. With a null columnId, only pageNum and pageSize go out.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNew")
    fun getAnnouncementContentByColumnId(
            @Query("columnId") columnId: String? = null,
            @Query("pageNum") pageNum: String,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Notice variant of the paged feed, keyed by a string sectionId. A null sectionId is omitted,
     * and pageNum must always be given.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNotice")
    fun appGetListForNotice(
            @Query("sectionId") sectionId: String? = null,
            @Query("pageNum") pageNum: String,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Paged fixed feed keyed by an Int sectionId. The default of 0 is a real value, so it is still
     * sent as sectionId=0. pageNum has no default and must be supplied.
     */
    @GET("api/app/cmsPlateSection/AppGetListForFixe")
    @RealEntity
    fun getFixedInfoFlowMore(
            @Query("sectionId") sectionId: Int = 0,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * POST with no body: both arguments go into the URL query string, and any left null are
     * dropped. The reply is decoded as a String.
     */
    @POST("api/app/cmsFeedback/save")
    fun feedBack(@Query("feedbackContent") feedbackContent: String? = null, @Query("feedbackType") feedbackType: String? = null): Observable<String>

    /**
     *
     * 忘记密码（是否存在）
     */
    @POST("api/app/appAccount/forgetPwd")
    @RealEntity
    fun forgetPwd(@Body param: ForgetPwdParam): Observable<CodeLoginEntity>

    /**
     *
     *   修改 (头像、昵称、性别、生日、身份证、银行卡)
     */
    @RealEntity
    @POST("api/app/appAccount/updateUserInfo")
    fun updateUserInfo(@Body params: RequestBody): Observable<CodeLoginEntity>

    /**
     *
     * 获取当前用户所有频道/栏目对应文章内容
     */
    @GET("api/app/plate_channel/AppgetPlateMenu")
    fun getChannelsByPlateId(@Query("plateId") plateId: String): Observable<ArrayList<PlateChannelEntity>>

    /**
     * Identical binding to getChannelsByPlateId, with the same path, parameter and result type. It
     * is a separate method, so changing one leaves callers of the other untouched.
     */
    @GET("api/app/plate_channel/AppgetPlateMenu")
    fun getChannelsByPlateIdToHuaiNan(@Query("plateId") plateId: String): Observable<ArrayList<PlateChannelEntity>>

    /**
     * Takes no arguments and decodes the whole reply as a list of HomeNavIconEntity.
     */
    @GET("api/app/plate_menu/AppList")
    fun getHomeNavIconConfig(): Observable<ArrayList<HomeNavIconEntity>>

    /**
     * The leading slash makes this path resolve from the host root, not under any path in the base
     * URL. subjectId replaces the {subjectId} segment and is URL-encoded by Retrofit.
     */
    @GET("/api/app/subject/findSubjectDetailById/{subjectId}")
    fun findSubjectDetailById(@Path("subjectId") subjectId: String): Observable<OneNewsCategoryEntity>

    /**
     * 获取短信验证码
     */
    @POST("api/app/appsms/smsCode")
    fun oneNewsSmsCode(@Body param: SmsParam): Observable<Any>

    /**
     * Takes the same SmsParam body as oneNewsSmsCode but posts it to the sendCode path. The
     * untyped Any result means callers only learn about success or error.
     */
    @POST("api/app/appsms/sendCode")
    fun sendSmsCode(@Body param: SmsParam): Observable<Any>

    /**
     * 一键登录
     */
    @POST("api/app/oneKeyLogin")
    @RealEntity
    fun oneKeyLogin(@Body param: HashMap<String, Any>): Observable<CodeLoginEntity>

    /**
     * Sibling of oneKeyLogin on the oneKeyLoginBy path, with the same map body and the same
     * CodeLoginEntity result.
     */
    @RealEntity
    @POST("api/app/oneKeyLoginBy")
    fun oneKeyLoginBy(@Body param: HashMap<String, Any>): Observable<CodeLoginEntity>

    /**
     *  查询用户积分
     */
    @GET("api/app/appAccount/infoByUserId")
    @RealEntity
    fun getUserIntegral(@Query("userId") userId: String): Observable<UserEntity>

    /**
     *  获取轮播banner图 24滚动新闻
     */
    @GET("api/system/cmsPlateSection/AppGetLists")
    fun getLearnPlatform(): Observable<ArrayList<BaseWidgetData>>

    /**
     * pageId and channelId have no defaults, and channelId sits after two defaulted parameters, so
     * callers usually pass it by name. columnId defaults to null and is then omitted.
     */
    @GET("api/app/cmsPlateSection/pageActivities")
    fun pageActivities(
            @Query("pageId") pageId: String,
            @Query("pageNum") pageNum: String = "1",
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString(),
            @Query("channelId") channelId: String,
            @Query("columnId") columnId: String? = null): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     *  根据活动Id 查询活动信息
     */
    @GET("/api/xxqg-api/activity/preview/{activityId}")
    fun getActivityInfo(@Path(value = "activityId") activityId: Int?, @Query("appId") appId: String = "123"): Observable<LearnActivityInfoEntity>

    /**
     *  根据活动类型查询活动列表
     */
    @RealEntity
    @GET("/api/xxqg-api/activity/page")
    fun getActivitiesByType(
            @Query("type") activityType: Int? = null,
            @Query("appId") appId: String = "123"
    ): Observable<BaseApiData<LearnActivityEntity>>

    /**
     * activityId is a non-null Int, so the path segment is always filled and Retrofit's null-path
     * check cannot trigger here.
     */
    @GET("/api/xxqg-api/activity/findAnnouncementByActivityId/{activityId}")
    fun findAnnouncementByActivityId(@Path("activityId") activityId: Int): Observable<AnnouncementEntity>

    /**
     * 查询用户所有完成的问答的最高分数
     */
    @GET("/api/xxqg-api/activityQa/pageActivityQaRankList")
    fun getQaRankList(
            @Query("activityId") activityId: Int?,
            @Query("rankType") rankType: Int?,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString(),
            @Query("appId") appId: String = "123"
    ): Observable<LearnRankEntity>

    /**
     * activityId is a nullable path value, and Retrofit refuses to build the request when it is
     * null, so callers must pass a real id. appId defaults to "123".
     */
    @GET("/api/xxqg-api/activityQa/findActivityQaRankSetting/{activityId}")
    fun findActivityQaRankSetting(
            @Path("activityId") activityId: Int?,
            @Query("appId") appId: String = "123"
    ): Observable<RankSettingEntity>

    /**
     * Pages an activity's QA winners. pageNum goes out as an Int and pageSize as the page size
     * rendered to a string, and both end up as plain query text.
     */
    @GET("/api/xxqg-api/activityQaWinner/page")
    fun activityQaWinner(
            @Query("activityId") activityId: Int?,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString(),
            @Query("appId") appId: String = "123"
    ): Observable<LearnAwardEntity>

    /**
     * Pages the users tied to one draw, keyed by drawId. A null drawId is left out of the query
     * rather than sent as a path value.
     */
    @GET("/api/xxqg-api/activityQaWinner/pageDetails")
    fun pageDetails(
            @Query("drawId") drawId: Int?,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString(),
            @Query("appId") appId: String = "123"
    ): Observable<AwardUserListEntity>

    /**
     * The Kotlin parameter activityId is sent under the query name type and defaults to 1. The
     * other three parameters default as in the other activity listings.
     */
    @GET("/api/xxqg-api/activityQaRecord/page")
    fun recordList(
            @Query("type") activityType: Int = 1,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString(),
            @Query("appId") appId: String = "123"
    ): Observable<AllQuestionRecordEntity>

    /**
     * Posts the whole submission entity as the request body, and the server's reply is decoded as
     * a String.
     */
    @RealEntity
    @POST("/api/xxqg-api/activityQaRecord/recordUserQa")
    fun recordUserQa(@Body params: ActivitySubmitWithUserIdEntity): Observable<String>

    /**
     *  开启答题前接口
     */
    @POST("/api/xxqg-api/activityQa/listQa")
    fun getQuestionList(
            @Body param: HashMap<String, Any>
    ): Observable<ArrayList<QuestionAnswerEntity>>

    /**
     *  提交问答
     */
    @POST("/api/xxqg-api/activityQa/startQa")
    fun startQuestion(
            @Body param: HashMap<String, Any>
    ): Observable<QuestionActivityEntity>

    /**
     *  签到
     */
    @POST("/api/xxqg-api/clockRecord/add")
    fun addMonthRecord(
            @Body param: HashMap<String, Any>
    ): Observable<String>

    /**
     *  查询某月的签到记录
     */
    @GET("/api/xxqg-api/clockRecord/selectMonthRecord")
    fun selectMonthRecord(
            @Query("userId") userId: String = "",
            @Query("appId") appId: String = "123"
    ): Observable<SignInEntity>

    /**
     * Marks messages read over GET. A null type omits the filter from the query entirely.
     */
    @RealEntity
    @GET("api/app/message/oneClickReadAll")
    fun oneClickReadAll(@Query("type") type: Int?): Observable<String>

    /**
     * Pages received messages by type. pageNum defaults to 1 and pageSize to the app page size as
     * text.
     */
    @RealEntity
    @GET("api/app/message/getAcceptMessage")
    fun getAcceptMessage(
            @Query("type") type: Int?,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<MessageListEntity>

    /**
     * First of two overloads on the same path. This one takes Int?, so a null type is dropped from
     * the query. Kotlin picks the overload from the argument's static type.
     */
    @RealEntity
    @GET("api/app/message/getAcceptNotReadMessageNum")
    fun getAcceptNotReadMessageNum(@Query("type") type: Int?): Observable<String>

    /**
     * String overload of the unread count, where the value is always sent as given. A caller
     * holding an Int reaches the Int? overload above instead.
     */
    @RealEntity
    @GET("api/app/message/getAcceptNotReadMessageNum")
    fun getAcceptNotReadMessageNum(@Query("type") type: String): Observable<String>

    /**
     * infoId and userId both go into the query. A null infoId is omitted, while userId is non-null
     * and always present.
     */
    @GET("api/app/message/getSystemMessageById")
    fun getSystemMessageById(@Query("infoId") infoId: Int?, @Query("userId") userId: String): Observable<MessageInfoEntity>

    /**
     * Sends the same infoId and userId query pair as getSystemMessageById, but to the delete path.
     * The reply is decoded as a String.
     */
    @RealEntity
    @GET("api/app/message/delSystemMessageById")
    fun delSystemMessageById(@Query("infoId") infoId: Int?, @Query("userId") userId: String): Observable<String>

    /**
     * Mixes a POST body with URL parameters: the map is the body, while pageSize and pageNum
     * travel in the query. pageSize comes before pageNum here, unlike most methods in this
     * interface, so positional callers must follow this order.
     */
    @RealEntity
    @POST("api/app/message/getMyMessageListByOther")
    fun getMyMessageListByOther(
            @Body map: HashMap<String, String>,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize(),
            @Query("pageNum") pageNum: Int = 1
    ): Observable<BaseApiData<List<CollectionEntity>>>

    /**
     * 修改绑定手机号
     */
    @POST("api/app/appAccount/changeMobile")
    fun bindingPhoneNumber(@Body body: RequestBody): Observable<String>

    /**
     * 三方登录绑定手机号
     */
    @RealEntity
    @POST("api/app/appAccount/thirdRegister")
    fun thirdBindingPhoneNumber(@Body body: RequestBody): Observable<SocialLoginEntity>

    /**
     * 签到领积分
     */
    @POST("api/app/appAccount/signInWithScore")
    fun signInWithScore(
            @Body body: RequestBody
    ): Observable<Any>

    /**
     * The caller builds the RequestBody, so its media type and content are decided at the call
     * site, not by this declaration.
     */
    @POST("api/app/appAccount/certification")
    fun realNameAuthentication(@Body body: RequestBody): Observable<Any>

    /**
     * 微信登录
     */
    @GET("api/wechatApi/wxUser/wxLogin")
    fun wxLogin(@Query("code") code: String): Observable<WxLoginEntity>

    /**
     *  获取所有种子用户(想法)
     */
    @GET("api/app/circle/getUserFollow")
    fun getCircleUserFollow(@Query("followType") followType: Int): Observable<ArrayList<CircleEntity>>

    /**
     *  获取所有想法
     */
    @GET("api/app/circle/getCircleThree")
    fun getCircleTree(): Observable<ArrayList<CircleEntity>>

    /**
     *   获取指定想法的基本信息
     */
    @GET("api/app/circle/getCircleMainVo")
    fun getCircleMainVo(@Query("circleId") circleId: String): Observable<CircleEntity>

    /**
     *   获想法还没有添加的推荐的
     */
    @GET("api/app/circle/getRecommendCircle")
    fun getCircleRecommendCircle(): Observable<ArrayList<CircleEntity>>

    /**
     *  获取焦点图
     */
    @POST("/api/app/adv/advInfo")
    fun getAdvInfo(
            @Body param: ArrayMap<String, Any>
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     *   获话题主页的信息
     */
    @GET("api/app/circle/getCircleTopicMainVo")
    fun getCircleTopicMainVo(@Query("topicId") topicId: String): Observable<CircleTopicMainEntity>

    /**
     *   获指定用户主页信息
     */
    @GET("api/app/circle/getUserMainVo")
    fun getCircleUserMainVo(@Query("userId") userId: Long): Observable<UserEntity>

    /**
     *   获指定想法下的评论
     */
    @GET("api/app/circle/getComment")
    fun getCircleComment(@Query("contentId") contentId: String): Observable<ArrayList<TopicCommentEntity>>

    /**
     *  喜欢(点赞)/不喜欢 想法
     */
    @POST("api/app/circle/editZan")
    fun circleChangeLike(@Body data: CircleEntity): Observable<Any>

    /**
     *  删除指定想法下的评论
     */
    @POST("api/app/circle/delComment")
    fun circleDeleteComment(@Body comment: TopicCommentEntity): Observable<Any>

    /**
     *  添加评论
     */
    @POST("api/app/circle/addComment")
    fun circleAddComment(@Body comment: TopicCommentEntity): Observable<Any>

    /**
     * Posts a CircleEntity as the body, and the reply is left untyped as Any.
     */
    @POST("api/app/circle/addCircle")
    fun circleAddCircle(@Body params: CircleEntity): Observable<Any>

    /**
     *  想法主页
     */
    @RealEntity
    @GET("api/app/circle/getCircle")
    fun getCircle(
            @Query("orderBy") orderBy: Int = 2,
            @Query("searchValue") searchValue: String = "",
            @Query("appUserId") appUserId: Long? = null,
            @Query("topicId") topicId: String? = null,
            @Query("circleId") circleId: String? = null,
            @Query("contentId") contentId: String? = null,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize(),
            @Query("pageNum") pageNum: Int = 1
    ): Observable<BaseApiData<ArrayList<TopicEntity>>>

    /**
     *  获取更多圈圈(更多想法)
     */
    @RealEntity
    @GET("api/app/circle/getMoreCircle")
    fun getMoreCircle(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<BaseApiData<ArrayList<CircleEntity>>>

    /**
     * Third binding of getMoreCircle. It sends no paging parameters and decodes the whole reply as
     * MoreCircleEntity rather than as a BaseApiData list.
     */
    @RealEntity
    @GET("api/app/circle/getMoreCircle")
    fun getMoreCircleByFunction(): Observable<MoreCircleEntity>

    /**
     * pageNum and pageSize are nullable, and passing null drops that parameter. keyword defaults
     * to an empty string, which is non-null, so it is still sent.
     */
    @RealEntity
    @GET("api/app/circle/getMoreCircle")
    fun getMoreCircleNew(
            @Query("pageNum") pageNum: Int?,
            @Query("pageSize") pageSize: Int? = AppInfoUtils.getAppPageSize(),
            @Query("keyword") keyword: String? = ""
    ): Observable<BaseApiData<ArrayList<NewCircleEntity>>>

    /**
     * Pages circle topics. keyword defaults to null, so a bare call sends no keyword parameter,
     * unlike getMoreCircleNew.
     */
    @GET("/api/app/circleTopic/page")
    fun getTopicList(
            @Query("pageNum") pageNum: Int?,
            @Query("pageSize") pageSize: Int? = AppInfoUtils.getAppPageSize(),
            @Query("keyword") keyword: String? = null
    ): Observable<ArrayList<NewTopicEntity>>

    /**
     *  关注
     */
    @POST("api/app/circle/addFollow")
    fun circleAddFollow(
            @Body data: CircleEntity
    ): Observable<CircleEntity>

    /**
     *  取消关注
     */
    @POST("api/app/circle/cancelFollow")
    fun circleUnFollow(
            @Body data: CircleEntity
    ): Observable<Any>

    /**
     * 发布想法
     */
    @RealEntity
    @POST("api/app/circle/addContent")
    fun circleReleaseContent(
            @Body params: TopicEntity
    ): Observable<AddArticleData>

    /**
     * 获取文稿内容
     */
    @GET("/api/xxqg-api/content/getContent")
    fun getContent(
            @Query("id") id: Int? = null
    ): Observable<ArticleContentEntity>

    /**
     * Creates content from AddArticleEntity and decodes AddArticleData, the same result type
     * circleReleaseContent uses.
     */
    @POST("/api/xxqg-api/content/add")
    fun addArticle(@Body params: AddArticleEntity): Observable<AddArticleData>

    /**
     * Sends a caller-built map as the body to filter the content list, and decodes the reply as
     * ContestBaseForMoveData.
     */
    @POST("/api/xxqg-api/content/getContentList")
    fun getContestList(@Body param: HashMap<String, Any>): Observable<ContestBaseForMoveData>

    /**
     * Uses pageNo rather than pageNum as the page parameter name. No argument has a default, so
     * all three must be given, although a null value is still left out of the query.
     */
    @GET("/api/xxqg-api/content/getMyContent")
    fun getMyContent(
            @Query("pageNo") pageNo: Int?,
            @Query("pageSize") pageSize: Int?,
            @Query("createId") createId: Int?
    ): Observable<ContestBaseForMoveData>

    /**
     * Changes like state over GET. Both id and type default to null, and a bare call therefore
     * sends no query parameters.
     */
    @GET("/api/xxqg-api/content/setContentLike")
    fun setContentLike(
            @Query("id") id: Int? = null,
            @Query("type") type: Int? = null
    ): Observable<LikeEntity>

    /**
     * The {id} placeholder is bound to the Kotlin parameter activityId. A null value makes
     * Retrofit refuse to build the request.
     */
    @GET("/api/xxqg-api/contestBaseForMove/getContestBaseByActivityId/{id}")
    fun getContestBaseByActivityId(@Path("id") activityId: Int?): Observable<ContestBaseEntity>

    /**
     *  获取轮播广告
     */
    @POST("api/app/adv/advStart")
    fun getLaunchAd(@Body param: HashMap<String, Any>): Observable<LaunchAdEntity>

    /**
     *  点击广告的一些操作
     */
    @POST("api/app/adv/advEject")
    fun advEject(@Body param: HashMap<String, Any>): Observable<AdvEjectResp>

    /**
     *  获取所有专题类别
     */
    @GET("api/product/cmsContentSubject/getSubjectDetailBySubjectId")
    fun getTopicCategoryList2(
            @Query("subjectId") subjectId: String
    ): Observable<ArrayList<CategoryEntity>>

    /**
     *  获取所选专题所有专题文章
     */
    @GET("/api/app/subject/pageSubjectContentList")
    fun pageSubjectContentList(
            @Query("tabId") tabId: Int?,
            @Query("pageNum") pageNum: Int?,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * Looks up the subject by the single subjectId query and decodes it into
     * NewTopicCategoryEntity.
     */
    @GET("api/product/cmsContentSubject/getSubjectBySubjectAndTitleId")
    fun getSubjectBySubjectAndTitleId(@Query("subjectId") subjectId: String): Observable<NewTopicCategoryEntity>

    /**
     * Pages subject details with subjectId required. Paging defaults to page 1 at the app page
     * size, and the reply is kept wrapped in BaseApiData.
     */
    @RealEntity
    @GET("api/product/cmsContentSubject/getSubjectDetailBySubjectIdAndIDForDown")
    fun getSubjectDetailBySubjectIdAndIDForDown(
            @Query("subjectId") subjectId: String,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * The Kotlin parameter categoryId is sent as id and defaults to 0. Because 0 is not null, a
     * bare call still sends id=0.
     */
    @RealEntity
    @GET("api/product/cmsContentSubject/getSubjectDetailBySubjectIdAndID")
    fun queryTopicArticles(
            @Query("subjectId") subjectId: String,
            @Query("id") categoryId: Int = 0,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * channelId goes out under the query name id, and type defaults to the string "1". The result
     * is an unwrapped BaseWidgetData list.
     */
    @GET("api/product/cmsContentSubject/getSubjectDetailByChannelId")
    fun getSubjectList(
            @Query("id") channelId: String,
            @Query("type") type: String = "1",
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * Same path, query names and defaults as getSubjectList, decoded into the same list type
     * through a separate method.
     */
    @GET("api/product/cmsContentSubject/getSubjectDetailByChannelId")
    fun getSubjectListToHuaiNan(
            @Query("id") channelId: String,
            @Query("type") type: String = "1",
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * Pages a subject title's items. A null id leaves the id parameter off the query.
     */
    @GET("api/product/cmsContentSubject/getSubjectTitleByTitleId")
    fun getSubjectTitleByTitleId(
            @Query("id") id: Int?,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     *  获取栏目下文章列表
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNew")
    fun listForNewsByChannelId(
            @Query("channelId") channelId: String,
            @Query("pageNum") pageNum: String = "1",
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString(),
            @Query("columnId") columnId: String? = null
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Binds the same AppGetListForNew path with the same query names, defaults and wrapped result
     * as listForNewsByChannelId.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNew")
    fun listForNewsByChannelIdToHuaiNan(
            @Query("channelId") channelId: String,
            @Query("pageNum") pageNum: String = "1",
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString(),
            @Query("columnId") columnId: String? = null
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Adds a type filter, defaulting to 0 and always sent, on top of the channel and column paging
     * used by listForNewsByChannelId. The reply is decoded as ShortVideoEntity rather than a
     * wrapped list.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/pageSmallChannel")
    fun pageSmallChannel(
            @Query("channelId") channelId: String,
            @Query("type") type: Int = 0,
            @Query("pageNum") pageNum: String = "1",
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString(),
            @Query("columnId") columnId: String? = null
    ): Observable<ShortVideoEntity>

    /**
     * Both channelId and columnId are required here. pageNum is an Int defaulting to 1, while
     * pageSize is sent as a string.
     */
    @GET("api/app/cmsPlateSection/AppGetAskOrHelpModuleList")
    fun askList(
            @Query("channelId") channelId: String,
            @Query("columnId") columnId: String,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<ArrayList<AskEntity>>

    /**
     * Lists categories for the same channel and column pair that askList takes, with type
     * defaulting to 1.
     */
    @GET("api/app/askCategories/list")
    fun getAskCategories(
            @Query("channelId") channelId: String,
            @Query("columnId") columnId: String,
            @Query("type") type: Int = 1
    ): Observable<ArrayList<AskCategoryEntity>>

    /**
     * The id is a nullable path value, and Retrofit throws while building the request if it is
     * null.
     */
    @GET("api/app/ask/get/{id}")
    fun getAskDetail(@Path("id") id: Int?): Observable<AskEntity>

    /**
     * Posts a SaveAskEntity as the body and decodes the server's reply as a String.
     */
    @RealEntity
    @POST("api/app/ask/save")
    fun saveAskQuestion(@Body params: SaveAskEntity): Observable<String>

    /**
     *  获取飞卡频道
     */
    @GET("api/app/plate_channel/listForFlyingCard")
    fun listForFlyingCardChannel(): Observable<ArrayList<FlyCardChannelItem>>

    /**
     * Parameter order is channelId, pageSize, then pageNum, so callers passing both Ints
     * positionally must keep that order.
     */
    @RealEntity
    @GET("api/app/content/listForFlyingCard")
    fun listForFlyingCard(
            @Query("channelId") channelId: String,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize(),
            @Query("pageNum") pageNum: Int = 1
    ): Observable<BaseApiData<ArrayList<FlyCardItem>>>

    /**
     *  视频栏目页更多
     */
    @GET("/api/system/cmsPlateSection/sectionContentQuery")
    fun getShootVideoList(
            @Query("channelId") channelId: String,
            @Query("pageNum") pageNum: Int?,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<ArrayList<NewBaseWidgetData>>

    /**
     *  帐号主页查询用的类别
     */
    @RealEntity
    @GET("/api/system/wanAccountClass/listForApp")
    fun wanAccountClass(
    ): Observable<AccountClassData>

    /**
     * Saves or updates through an ArrayMap body whose keys the caller supplies. The reply is a
     * String.
     */
    @RealEntity
    @POST("/api/app/wanAccountApp/saveOrUpdate")
    fun wanAccountApp(@Body param: ArrayMap<String, Any>): Observable<String>

    /**
     * Pages content for one account id. The id is required, and pageSize is sent as text.
     */
    @GET("api/app/wanAccountApp/getDalrotiaAccountContent")
    fun getAccountContent(
            @Query("id") id: String,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * Takes only paging arguments and no account id, returning an unwrapped BaseWidgetData list.
     */
    @GET("api/app/wanAccountApp/getAccountContentFocus")
    fun getAccountContentFocus(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * Takes the same id and paging parameters as getAccountContent but decodes the whole reply as
     * AccountDynamicData.
     */
    @RealEntity
    @GET("api/app/wanAccountApp/getAccountDynamic")
    fun getAccountDynamic(
            @Query("id") id: String,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<AccountDynamicData>

    /**
     * Sends a string-to-string map as the only body. The leading slash resolves the path from the
     * host root.
     */
    @POST("/api/live-api/live/getSectionInfo")
    fun getSectionInfo(@Body param: HashMap<String, String>): Observable<LiveMoreEntity>

    /**
     *  评论点赞
     */
    @POST("api/app/appUserComment/likeNum")
    @RealEntity
    fun likeCommentList(@Body param: ArrayMap<String, String>): Observable<CommentLike>

    /**
     *  删除门户评论
     */
    @POST("api/app/appUserComment/deleteVir/{ConId}")
    fun deleteCommentList(@Path(value = "ConId") ConId: String): Observable<Any>

    /**
     *  根据门户评论id查 门户下面二级评论
     */
    @RealEntity
    @GET("api/app/appUserComment/getComment4Feign")
    fun getUserSecondsCommentList(
            @Query("id") id: String,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = 10000
    ): Observable<BaseApiData<ArrayList<CommentsDetail>>>

    /**
     *  根据文章id查 门户评论
     */
    @RealEntity
    @GET("api/app/appUserComment/sele4Feign")
    fun getUserCommentList(
            @Query("cmsContId") cmsContId: String,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = 10000
    ): Observable<BaseApiData<ArrayList<CommentsDetail>>>

    /**
     *  将文章删除
     */
    @GET("/api/xxqg-api/contentProcess/deleteById/{id}")
    fun deleteById(
            @Path(value = "id") id: Int?
    ): Observable<ContestBaseForMoveData>

    /**
     *  指定文章停留记录时间
     */
    @RealEntity
    @POST("api/app/integral/setIntegralBeans")
    fun setIntegralBeans(
            @Body param: ArrayMap<String, Any>
    ): Observable<String>

    /**
     *  活动文章详情
     */
    @POST("/api/xxqg-api/content/getContListByType")
    fun getContListByType(
            @QueryMap param: HashMap<String, Any>
    ): Observable<ContestBaseForMoveData>

    /**
     *  栏目下更多(活动、想法、问答等)
     */
    @GET("api//app/flyingcard/listFlyingcardRelationNavs/{flyingcardId}")
    fun flyCardMenuList(@Path("flyingcardId") flyingcardId: String): Observable<ArrayList<FlyCardChannelItem>>

    /**
     *  关注、取消关注帐号
     */
    @RealEntity
    @POST("/api/app/accountFocusApp/saveOrUpdate")
    fun accountFocusApp(
            @Body param: ArrayMap<String, Any>
    ): Observable<String>

    /**
     *  取消关注帐号
     */
    @RealEntity
    @GET("/api/app/accountFocusApp/cancelFocus")
    fun cancelFocus(
            @Query("accountId") accountId: Long = 1,
            @Query("userId") userId: String = ""
    ): Observable<String>

    /**
     * Performs the follow action with an untyped map body, and the reply is decoded as a String.
     */
    @RealEntity
    @POST("api/app/appUserFollow/action")
    fun appUserFollow(@Body hashMap: HashMap<String, Any>): Observable<String>

    /**
     * The wholeSearch path is bound three times with the same four parameters and defaults. The
     * bindings differ only in the element type the reply list is decoded into, which is
     * BaseWidgetData here.
     */
    @GET("api/product/cmsContent/wholeSearch")
    fun wholeSearch(@Query("dataObjId") dataObjId: String, @Query("title") title: String,
                    @Query("pageNum") pageNum: String = "1", @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()): Observable<ArrayList<BaseWidgetData>>

    /**
     * wholeSearch binding that decodes the result list as CircleEntity items.
     */
    @GET("api/product/cmsContent/wholeSearch")
    fun searchCircle(@Query("dataObjId") dataObjId: String, @Query("title") title: String,
                     @Query("pageNum") pageNum: String = "1", @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()): Observable<ArrayList<CircleEntity>>

    /**
     * wholeSearch binding that decodes the result list as SearchUserBean items.
     */
    @GET("api/product/cmsContent/wholeSearch")
    fun searchUser(@Query("dataObjId") dataObjId: String, @Query("title") title: String,
                   @Query("pageNum") pageNum: String = "1", @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()): Observable<ArrayList<SearchUserBean>>

    /**
     * Takes no parameters and decodes the reply as a list of SearchTabItemBean.
     */
    @GET("api/app/appSearchNavigation/list")
    fun appSearchNavigationList(): Observable<ArrayList<SearchTabItemBean>>

    /**
     * id is required but sits third, after two defaulted parameters, so callers pass it by name.
     * dataObjId defaults to DataObjectId.TYPE_VIDEO.value, and passing null removes that filter.
     */
    @RealEntity
    @GET("/api/app/content/pageContentByCondition")
    fun pageContentByCondition(
            @Query("keywords") keywords: String = "",
            @Query("pageNum") pageNum: Int = 1,
            @Query("id") id: String,
            @Query("dataObjId") dataObjId: Int? = DataObjectId.TYPE_VIDEO.value,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     *  查询活动列表详情
     *
     */
    @POST("/api/live-api/live/getDataForApp")
    fun getDataForApp(@Body param: HashMap<String, String>): Observable<LiveEntity>

    /**
     * The live id fills the path segment and is decoded into LiveDetailEntity.
     */
    @GET("/api/live-api/live/getLiveDetail/{id}")
    fun getLiveDetail(@Path("id") id: String): Observable<LiveDetailEntity>

    /**
     * Fetches the image-text entries for one live id given in the path, returned as a list.
     */
    @GET("/api/live-api/live/getLiveGraphicByLiveId/{id}")
    fun getLiveGraphicByLiveId(@Path("id") id: String): Observable<ArrayList<ImageTextLiveEntity>>

    /**
     * Sends both id and num as required Int query values over GET, and decodes the reply as a
     * String.
     */
    @GET("/api/live-api/live/likeById")
    fun likeById(@Query("id") id: Int, @Query("num") num: Int): Observable<String>

    /**
     * Books through a string map body whose keys the caller builds.
     */
    @RealEntity
    @POST("/api/live-api/liveBookApp/add")
    fun addLive(@Body param: HashMap<String, String>): Observable<String>

    /**
     * Cancels a booking over GET, with the id in the path and no query or body.
     */
    @RealEntity
    @GET("/api/live-api/liveBookApp/cancelBookById/{id}")
    fun cancelBookById(@Path("id") id: String): Observable<String>

    /**
     * Pages chat records for one liveId, starting at page 1.
     */
    @GET("/api/im-server/chatRoom/chatRecord/page")
    fun chatRecord(
            @Query("liveId") liveId: String,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<ArrayList<ImLiveRoomEntity>>

    /**
     * Takes the same query parameters and returns the same list type as chatRecord, but on the add
     * path over GET.
     */
    @GET("/api/im-server/chatRoom/chatRecord/add")
    fun addChatRecord(
            @Query("liveId") liveId: String,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<ArrayList<ImLiveRoomEntity>>

    /**
     * Sends an ImTextLiveEntity to the gift path, the same body type that chatRoomSendMessage
     * uses.
     */
    @RealEntity
    @POST("/api/im-server/chatRoom/sendGift")
    fun chatRoomSendGift(@Body msg: ImTextLiveEntity): Observable<String>

    /**
     * Sends the ImTextLiveEntity as the body, and the reply is decoded as a String.
     */
    @RealEntity
    @POST("/api/im-server/chatRoom/send")
    fun chatRoomSendMessage(@Body msg: ImTextLiveEntity): Observable<String>

    /**
     *
     * 个人主页信息
     */
    @GET("api/app/personal/homepage")
    fun getHomePageInfo(@Query("userId") userId: String): Observable<HomePageEntity>

    /**
     * Passes relId as a path segment over GET, so it is URL-encoded and must not be null.
     */
    @GET("api/app/personal/updateRelId/{relId}")
    fun updateRelId(@Path("relId") relId: String): Observable<String>

    /**
     *    上传文档
     *
     */
    @Multipart
    @POST("api/product/cmsHuainhInfo/upladDoctoCont")
    @RealEntity
    fun upladDoctoCont(@Part file: MultipartBody.Part): Observable<UploadDoc>

    /**
     * Uploads a material file (fileType "1": a picture); data is the uploaded file's URL.
     */
    @Multipart
    @POST("api/app/file/uploadMaterial")
    fun uploadMaterial(@Part("fileType") fileType: RequestBody, @Part file: MultipartBody.Part): Observable<String>

    /**
     * Publishes a caller-built RequestBody and decodes the reply as a String.
     */
    @POST("api/product/cmsHuainhInfo/toinfo")
    fun postDistributeNews(@Body body: RequestBody): Observable<String>

    /**
     * All three parameters are nullable. aid defaults to null and is omitted, while paging
     * defaults to page 1.
     */
    @GET("api/product/cmsHuainhInfo/list")
    fun getHuainhInfoListByUid(
            @Query("aid") aid: String? = null,
            @Query("pageSize") pageSize: Int? = AppInfoUtils.getAppPageSize(),
            @Query("pageNum") pageNum: Int? = 1
    ): Observable<ArrayList<HuaiNanhInfoBean>>

    /**
     * The id is substituted into the {id} segment, and the reply is decoded as
     * HuaiNanhInfoHeadBean.
     */
    @GET("api/product/cmsHuainhAccout/get/{id}")
    fun getHuainhInfoByUid(@Path("id") id: String = ""): Observable<HuaiNanhInfoHeadBean>

    /**
     * Every filter defaults to null and is omitted, so a bare call sends only pageSize and
     * pageNum. The Kotlin names aName, aType and aClass go out as aname, atype and aclass.
     */
    @GET("api/product/cmsHuainhAccout/list")
    fun getHuainhAccoutAllFollow(
            @Query("aname") aName: String? = null,
            @Query("atype") aType: Int? = null,
            @Query("aclass") aClass: Int? = null,
            @Query("status") status: Int? = null,
            @Query("isRecommend") isRecommend: Int? = null,
            @Query("pageSize") pageSize: Int? = AppInfoUtils.getAppPageSize(),
            @Query("pageNum") pageNum: Int? = 1
    ): Observable<ArrayList<FollowBean>>

    /**
     * Takes the same filters as getHuainhAccoutAllFollow, minus status, against the listByUid
     * path.
     */
    @GET("api/product/cmsHuainhAccout/listByUid")
    fun getHuainhAccoutFollow(
            @Query("aname") aName: String? = null,
            @Query("atype") aType: Int? = null,
            @Query("aclass") aClass: Int? = null,
            @Query("isRecommend") isRecommend: Int? = null,
            @Query("pageSize") pageSize: Int? = AppInfoUtils.getAppPageSize(),
            @Query("pageNum") pageNum: Int? = 1
    ): Observable<ArrayList<FollowBean>>

    /**
     * isRecommend defaults to 1, so a bare call already sends isRecommend=1. Pass null to drop it.
     */
    @GET("api/product/cmsHuainhAccout/applist")
    fun getHuainhAccoutRecommend(
            @Query("aname") aName: String? = null,
            @Query("atype") aType: Int? = null,
            @Query("aclass") aClass: Int? = null,
            @Query("isRecommend") isRecommend: Int? = 1,
            @Query("pageSize") pageSize: Int? = AppInfoUtils.getAppPageSize(),
            @Query("pageNum") pageNum: Int? = 1
    ): Observable<ArrayList<AccoutBanner>>

    /**
     * Same parameters and defaults as getHuainhAccoutRecommend, bound to the applistNew path.
     */
    @GET("api/product/cmsHuainhAccout/applistNew")
    fun getHuainhAccoutRecommendNew(
            @Query("aname") aName: String? = null,
            @Query("atype") aType: Int? = null,
            @Query("aclass") aClass: Int? = null,
            @Query("isRecommend") isRecommend: Int? = 1,
            @Query("pageSize") pageSize: Int? = AppInfoUtils.getAppPageSize(),
            @Query("pageNum") pageNum: Int? = 1
    ): Observable<ArrayList<AccoutBanner>>

    /**
     * Takes no arguments and decodes a list of AccoutBanner, the same item type as the recommend
     * lists.
     */
    @GET("api/product/cmsHuainhAccout/appbanner")
    fun getHuainhAccoutBanner(): Observable<ArrayList<AccoutBanner>>

    /**
     * Takes no arguments and returns the class list as HuainahClassBean items.
     */
    @GET("api/product/cmsHuainhClass/list")
    fun getHuainhClasslist(): Observable<ArrayList<HuainahClassBean>>

    /**
     * Sends a GET with no arguments and decodes the reply as IsFocus.
     */
    @RealEntity
    @GET("api/product/cmsHuainhAccout/isfocus")
    fun checkHuainhAccoutIsFollow(): Observable<IsFocus>

    /**
     * POST counterpart of checkHuainhAccoutIsFollow. It takes a caller-built body and decodes the
     * same IsFocus type.
     */
    @RealEntity
    @POST("api/product/cmsHuainhAccout/isfocusByHnh")
    fun isFocusByHnh(@Body body: RequestBody): Observable<IsFocus>

    /**
     * The follow request takes a caller-built body. The reply is untyped, as it is for cancel.
     */
    @POST("api/product/cmsHuainhAccout/focus")
    fun setHuainhAccoutFollowUser(@Body body: RequestBody): Observable<Any>

    /**
     * Cancels a follow with a caller-built body, mirroring setHuainhAccoutFollowUser.
     */
    @POST("api/product/cmsHuainhAccout/cancelFocus")
    fun setHuainhAccoutCancelFollowUser(@Body body: RequestBody): Observable<Any>

    /**
     * Registration posts a caller-built body, and its reply is left as Any.
     */
    @POST("api/product/cmsHuainhAccout/save")
    fun registerHuainhAccout(@Body body: RequestBody): Observable<Any>

    /**
     * Takes no arguments and decodes the reply as HunaihRegisterInfoBean.
     */
    @GET("api/product/cmsHuainhAccout/gethnh")
    fun getcmsHuainhAccoutIsApply(): Observable<HunaihRegisterInfoBean>

    /**
     * 获取投票制作信息
     */
    @RealEntity
    @POST("api/xxqg-api/vote/appAdd")
    fun addVote(@Body params: AddVoteEntity): Observable<AddVoteResultEntity>

    /**
     * id defaults to 1 and goes in the query. Compare findVoteInfoById, which places the id in the
     * path instead.
     */
    @GET("api/xxqg-api/vote/getVoteInfoForm")
    fun getVoteInfoById(@Query("id") id: Int = 1): Observable<VoteActivityInfoEntity>

    /**
     * id fills the path segment and defaults to 1.
     */
    @GET("api/xxqg-api/vote/findById/{id}")
    fun findVoteInfoById(@Path("id") id: Int = 1): Observable<VoteInfoEntity>

    /**
     * Queries the vote list with an ArrayMap body and decodes a list of VoteActivityListEntity.
     */
    @POST("api/xxqg-api/vote/queryInfo")
    fun getVoteListById(@Body param: ArrayMap<String, Any>): Observable<ArrayList<VoteActivityListEntity>>

    /**
     * 投票
     */
    @RealEntity
    @GET("api/xxqg-api/voteRecord/vote")
    fun vote(@Query("activityId") activityId: Int?,
             @Query("id") id: Int?): Observable<AddVoteResultEntity>

    /**
     * 获取城市的code码
     */
    @RealEntity
    @GET("/api/app/countyInfo/getCountyInfo")
    fun getCountylnfo(@Query("cityCode") cityCode: String): Observable<MapData>

    /**
     * 获取报纸名字
     */
    @GET("api/app/newspaper/getPaper")
    fun getPaper(): Observable<ArrayList<DigitalPaperEntity>>

    /**
     * 获取报纸日期
     */
    @GET("api/app/newspaper/getSource")
    @RealEntity
    fun getPaperSource(
            @Query("launchDate") launchDate: String,
            @Query("paperId") paperId: String
    ): Observable<ReadPaperDataEntity>

    /**
     *
     * 获取当前用户所有频道/栏目对应文章内容
     * @param sectionId 栏目id
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/getFixedInfoFlowList")
    fun getFixedInfoFlowListToHuaiNan(
            @Query("sectionId") sectionId: String,
            @Query("sectionType") sectionType: String? = null,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * 获取报纸版本
     */
    @RealEntity
    @GET("api/app/newspaper/getRevision")
    fun getPaperRevision(
            @Query("launchDate") launchDate: String,
            @Query("paperId") paperId: String
    ): Observable<ArrayList<ReadPaperDataEntity>>

    /**
     * 获取报纸叠数
     */
    @RealEntity
    @GET("api/app/newspaper/getPart")
    fun getPaperPart(
            @Query("launchDate") launchDate: String,
            @Query("paperId") paperId: String
    ): Observable<ReadPaperDataEntity>

    /**
     * 获取报纸目录
     */
    @RealEntity
    @GET("api/app/newspaper/getCatalogue")
    fun getPaperCatalogue(
            @Query("launchDate") launchDate: String,
            @Query("paperId") paperId: String,
            @Query("chapterId") chapterId: String,
            @Query("partId") partId: String
    ): Observable<ReadPaperDataEntity>

    /**
     *  获取每日签到礼物
     */
    @GET("api/app/appUserSignRecord/sign")
    fun appUserSign(): Observable<EveryDaySignEntity>

    /**
     * Takes no arguments and decodes the reply as SignListEntity.
     */
    @RealEntity
    @GET("api/app/appUserSignRecord/list")
    fun appUserSignRecordList(): Observable<SignListEntity>

    /**
     * Takes no arguments and decodes the reply as WeekEntity.
     */
    @RealEntity
    @GET("api/app/appUserSignRecord/getWeekNum")
    fun getWeekNum(): Observable<WeekEntity>

    //全局弹层广告
    @POST("api/app/adv/advVideo")
    fun advVideo(): Observable<LaunchAdEntity>

    /**
     * Both filters are nullable and omitted when null. The leading slash resolves the path from
     * the host root.
     */
    @GET("/api/system/advPlate/listByPlate")
    fun listByPlate(
        @Query("channelId") channelId: String? = null,
        @Query("columnId") columnId: String? = null
    ): Observable<ArrayList<NewsAdEntity>>

    /**
     *  获取积分配置
     */
    @GET("api/app/appUserSignRecord/getAppSignConfig")
    fun getSignConfig(): Observable<SignConfigEntity>

    /**
     * Posts the whole ReviewEntity list as one body, so all items go in a single request. An empty
     * list still sends a request.
     */
    @RealEntity
    @POST("/api/product/cmsContent/batchCreateProIns")
    fun batchCreateProIns(@Body reviews: List<ReviewEntity>): Observable<String>

    /**
     * Single-request counterpart of batchCreateProIns, taking a map body instead of a list.
     */
    @RealEntity
    @POST("/api/product/cmsContent/createProIns")
    fun createProIns(@Body param: ArrayMap<String, Any>): Observable<String>

    /**
     * 账号注册
     */
    @RealEntity
    @POST("api/app/appAccount/register")
    fun regAccount(@Body param: LoginParam): Observable<CodeLoginEntity>

    /**
     * 根据手机号码注册
     */
    @POST("api/app/appAccount/regAccountByMobile")
    fun regAccountByMobile(@Body param: LoginParam): Observable<CodeLoginEntity>

    /**
     * 门户搜索
     */
    @RealEntity
    @GET("api/system/cmsPlateSection/sectionQuery")
    fun sectionQuery(@Query("sectionId") sectionId: Int?,
                     @Query("pageNum") pageNum: Int?,
                     @Query("title") title: String,
                     @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * 获取帖子内容
     */
    @POST("api/product/cmsContent/getContentDetailsForMove")
    fun getPhotoDetail(@Body param: ArrayMap<String, Any>): Observable<ArticleDetailEntity>

    /**
     * Overloads the ArrayMap getPhotoDetail. This one is a GET to a different endpoint with the id
     * in the path, yet it decodes the same ArticleDetailEntity.
     */
    @GET("api/product/cmsContentPhoto/tailPhoto/{id}")
    fun getPhotoDetail(@Path("id") id: String): Observable<ArticleDetailEntity>

    /**
     * 获取 新闻动专题 短视频帖子内容
     */
    @POST("api/product/cmsContent/getContentDetailsForMove")
    fun getArticleDetail(@Body param: ArrayMap<String, Any>): Observable<ArticleDetailEntity>

    /**
     * 获取广告文章
     */
    @RealEntity
    @POST("api/product/cmsContent/getContentDetailsForMove")
    fun getArticleAndAdDetail(@Body param: ArrayMap<String, Any>): Observable<ArticleAndAdDetailEntity>

    /**
     * 获取 新闻动专题 图片轮播帖子内容
     */
    @RealEntity
    @POST("api/product/cmsContent/getContentDetailsForMove")
    fun getVideoDetail(@Body param: ArrayMap<String, Any>): Observable<ArticleDetailEntity>

    /**
     * The Kotlin parameter contId is sent as id, alongside dataObjId, and both are required
     * strings.
     */
    @GET("api/product/cmsContentAudio/getAudioDetail")
    fun getAudioArticleDetail(@Query("id") contId: String, @Query("dataObjId") dataObjId: String): Observable<ArticleDetailEntity>

    /**
     * Sends the same id and dataObjId pair as getAudioArticleDetail, but to the audit content
     * endpoint.
     */
    @GET("/api/app/appAudit/getAuditContent")
    fun getAuditContent(@Query("id") id: String, @Query("dataObjId") dataObjId: String): Observable<ArticleDetailEntity>

    /**
     * Takes a string map body and decodes the reply as a BaseWidgetData list.
     */
    @POST("/api/app/appAudit/getApproveList")
    fun getApproveList(@Body param: HashMap<String, String>): Observable<ArrayList<BaseWidgetData>>

    /**
     * Takes no arguments and decodes the reply as a String.
     */
    @RealEntity
    @GET("/api/app/appAudit/judgeAudit")
    fun judgeAudit(): Observable<String>

    /**
     * 获取 点赞量
     */
    @POST("api/app/ContentOperate/queryThumbsUp")
    fun articleIsLike(@Body param: HashMap<String, Any>): Observable<String>

    /**
     * 点赞
     */
    @POST("api/app/ContentOperate/ThumbsUp")
    fun articleLike(@Body param: HashMap<String, Any>): Observable<Any>

    /**
     * Posts to the same ThumbsUp path as articleLike, but with a typed ThumbsUpParam body and a
     * String result instead of a map body and Any.
     */
    @POST("api/app/ContentOperate/ThumbsUp")
    fun thumbsUp(@Body data: ThumbsUpParam): Observable<String>

    /**
     * 获取 收藏量
     */
    @POST("api/app/ContentOperate/queryCollection")
    fun articleIsCollect(@Body param: HashMap<String, Any>): Observable<String>

    /**
     * 收藏
     */
    @POST("api/app/ContentOperate/Collection")
    fun articleCollect(@Body param: HashMap<String, Any>): Observable<Any>

    /**
     * Sends a string map body, and the list result stays wrapped in BaseApiData.
     */
    @RealEntity
    @POST("api/app/ContentOperate/queryCollectionList")
    fun queryCollectionList(@Body map: HashMap<String, String>): Observable<BaseApiData<List<BaseWidgetData>>>

    /**
     * userId and title are required. The paging values are nullable, and a null one is dropped
     * from the query.
     */
    @RealEntity
    @GET("api/product/cmsContentAccessRecord/selectCmsContentByUserId")
    fun selectCmsContentByUserId(
            @Query("userId") userId: String,
            @Query("title") title: String,
            @Query("pageSize") pageSize: Int? = AppInfoUtils.getAppPageSize(),
            @Query("pageNum") pageNum: Int? = 1
    ): Observable<BaseApiData<List<BaseWidgetData>>>

    /**
     * 获取栏目下视频列表
     */
    @POST("api/product/cmsContentVideo/getVideoList")
    fun getVideoList(@Body param: HashMap<String, Any>): Observable<ArrayList<BaseWidgetData>>

    /**
     * Posts an ArrayMap body and decodes the reply as PicSetListItem entries.
     */
    @POST("/api/product/cmsContentPhoto/getPhotoList")
    fun getPicSetList(@Body param: ArrayMap<String, Any>): Observable<ArrayList<PicSetListItem>>

    fun queryPicSetData(
            @Query("columnId") columnId: String,
            @Query("pageNum") pageNum: String,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<ArrayList<PicSetItem>>

    /**
     * 获取栏目下 活动、问政、发布 列表
     */
    @POST("api/app/ActivityBaseInfo/queryActivityInfoList")
    fun queryActivityInfoList(@Body param: ArrayMap<String, Any>): Observable<ArrayList<ActivityInfoEntity>>

    /**
     * 写 文章评论 用户评论
     */
    @POST("api/app/appUserComment/addSave")
    fun writeArticleComment(@Body param: ArticleCommentParams): Observable<Any>

    /**
     * 获取 任务表
     */
    @GET("api/system/task/list")
    fun getSignTaskList(@Query("taskType") taskType: Int, @Query("status") status: Int = 1): Observable<ArrayList<SignItem>>

    /**
     * Uses the same path as getSignTaskList but sends only paging values, decoding the reply as
     * TaskListEntity.
     */
    @RealEntity
    @GET("api/system/task/list")
    fun taskList(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<TaskListEntity>

    /**
     * Pages integral records from page 1 at the app page size.
     */
    @GET("api/system/cmsIntegralRecord/list")
    fun userIntegralRecordList(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<ArrayList<ScoreRecordEntity>>

    /**
     * Takes no arguments and decodes the reply as a String.
     */
    @RealEntity
    @GET("api/app/cmsContentShareRecord/getShareIntegral")
    fun getShareIntegral(): Observable<String>

    /**
     * 获取 APP 升级信息
     */
    @GET("api/app/appVersion/getLatestVersion")
    fun checkAppVersion(@Query("appType") appType: String = "1"): Observable<AppVersion>

    /**
     * 获取用户基本信息
     */
    @GET("api/app/appAccount/findAppUserBaseInfo")
    fun findAppUserBaseInfo(): Observable<MineUserInfo>

    /**
     * settingType fills the path segment, and the result type is a List rather than an ArrayList.
     */
    @GET("api/app/cmsGlobalSetting/list/{settingType}")
    fun cmsGlobalSettingList(
            @Path("settingType") settingType: String
    ): Observable<List<SettingEntity>>

    /**
     * Takes no arguments. The leading slash resolves the path from the host root.
     */
    @GET("/api/system/sysTheme/getAppThemeConfigByAppId")
    fun getAppThemeConfigByAppId(): Observable<AppThemeEntity>

    /**
     * pageNum is nullable and has no default, so it must be passed, and null omits it.
     */
    @GET("/api/app/AppColor/selectAppColor")
    fun selectAppColor(
            @Query("pageNum") pageNum: Int?,
            @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<ArrayList<AppColorEntity>>

    /**
     *  获取顶部色值
     */
    @GET("api/app/wanAccountApp/getDalrotiaHeader")
    fun getDalrotiaHeader(@Query("id") userId: String): Observable<DalrotiaHeaderEntity>

    /**
     * 获取 栏目下的文章内容集合（根据 栏目id、类别id获取数据。文章类型(图文，视频，图集等))
     */
    @RealEntity
    @GET("api/app/flyingcard/pageFlyingcardCmsContentList")
    fun flyCardContentList(@Query("pageNum") pageNum: Int,
                           @Query("relationId") relationId: String,
                           @Query("relationType") relationType: String,
                           @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()): Observable<BaseApiData<ArrayList<NewFlyCardItem>>>

    /**
     * appId defaults to "123", as it does on the other activity endpoints in this interface.
     */
    @GET("/api/xxqg-api/activityUser/findActivityUserByUserId")
    fun findActivityUserByUserId(@Query("appId") appId: String = "123"): Observable<ActivityUserEntity>

    /**
     * Posts a caller-built map and decodes the reply as a String.
     */
    @POST("/api/xxqg-api/activityUser/add")
    fun addActivityUser(@Body param: HashMap<String, Any>): Observable<String>

    /**
     * Uses the same path and query as getTopicCategoryList2 but decodes TopicCategoryEntity items
     * instead of CategoryEntity.
     */
    @GET("api/product/cmsContentSubject/getSubjectDetailBySubjectId")
    fun getTopicCategoryList(@Query("subjectId") subjectId: String): Observable<ArrayList<TopicCategoryEntity>>

    /** --------  报集接口   -----------*/

    /**
     * 获取报集详情数据
     */
    @POST("api/app/cmsCollectReportContent/getReportById")
    fun getReportDetails(@Body topic: TopicParamEntity): Observable<ReportEntity>

    /**
     * 获取 头部 具体报集详情数据
     */
    @POST("api/system/cmsCollectReportTheme/themeDetails")
    fun getReportThemeDetails(@Body topic: TopicParamEntity): Observable<ReportThemeEntity>

    /**
     * 获取 具体报集详情数据
     */
    @RealEntity
    @POST("api/app/cmsCollectReportContent/getReportList")
    fun getReportList(@Body topic: TopicParamEntity): Observable<BaseApiData<ArrayList<ReportEntity>>>

    /**  "无关注数据： 数据为空"
     * 获取 具体报集详情数据
     */
    @RealEntity
    @POST("api/app/cmsCollectReportContent/getReportList")
    fun getUserReportList(@Body topic: UserTopicParamEntity): Observable<BaseApiData<ArrayList<ReportEntity>>>

    /**
     * 获取 热点报集数据
     */
    @RealEntity
    @POST("api/system/cmsCollectReportTheme/hotList")
    fun getReportThemeHot(@Query("pageNum") pageNum: Int = 0,
                          @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize(), @Query("appId") appId: String = "123"
    ): Observable<BaseApiData<ArrayList<ReportThemeEntity>>>

    /**
     * 获取 帖子（报集）详情下的 评论类表
     */
    @RealEntity
    @POST("api/app/cmsCollectReportContent/getCommentList")
    fun getReportCommentList(@Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize(),
                             @Query("pageNum") pageNum: Int = 1,
                             @Body topic: TopicParamEntity
    ): Observable<BaseApiData<ArrayList<ReportCommentEntity>>>

    /**
     * 给报集帖子(报集下资讯)添加点赞关注赞
     */
    @POST("api/app/cmsCollectReportContent/addLike")
    fun reportAddLike(@Body topic: TopicParamEntity): Observable<Any>

    /**
     * 删除报集帖子(报集下资讯)的点赞
     */
    @POST("api/app/cmsCollectReportContent/unLike")
    fun reportUnLike(@Body topic: TopicParamEntity): Observable<Any>

    /**
     * 给报集帖子(报集下资讯)添加关注
     */
    @POST("api/app/cmsCollectReportContent/addFollow")
    fun reportAddFollow(@Body topic: TopicParamEntity): Observable<Any>

    /**
     * 删除报集帖子(报集下资讯)的关注
     */
    @POST("api/app/cmsCollectReportContent/unFollow")
    fun reportUnFollow(@Body topic: TopicParamEntity): Observable<Any>

    /**
     * 给报集帖子添加评论（添加评论 前台不需要修改添加）
     */
    @POST("api/app/cmsCollectReportContent/addComment")
    fun reportAddComment(@Body topic: TopicParamEntity): Observable<Any>

    /**
     * 创建报集
     */
    @POST("api/app/cmsCollectReportContent/save")
    fun releaseReport(@Body report: ReportReleaseParams): Observable<Any>

    /**
     * 删除报集下评论
     */
    @POST("api/app/cmsCollectReportContent/deleteComment")
    fun reportDeleteComment(@Body topic: TopicParamEntity): Observable<Any>

    /**
     * Posts an ArrayMap body and decodes the reply as a String.
     */
    @POST("api/app/reportControl/save")
    fun reportControl(@Body param: ArrayMap<String, Any>): Observable<String>

    /**
     * Records a collection by posting a ShootEntity, and the result is decoded as
     * CommonResultEntity.
     */
    @RealEntity
    @POST("api/app/cmsPhotographerCollection/record")
    fun getShootTopicAddCollection(@Body data: ShootEntity): Observable<CommonResultEntity>

    /**
     * Cancels a collection and mirrors getShootTopicAddCollection in body and result type.
     */
    @RealEntity
    @POST("api/app/cmsPhotographerCollection/cancel")
    fun getShootTopicCancelCollection(@Body data: ShootEntity): Observable<CommonResultEntity>

    /**
     * Records a comment by posting a ShootCommentEntity, and the reply is untyped.
     */
    @POST("api/app/cmsPhotographerComment/record")
    fun getShootTopicAddComment(@Body data: ShootCommentEntity): Observable<Any>

    /**
     * Cancels a comment with the same ShootCommentEntity body type used to record it.
     */
    @POST("api/app/cmsPhotographerComment/cancel")
    fun getShootTopicCancelComment(@Body data: ShootCommentEntity): Observable<Any>

    /**
     * Records a favorite by posting a ShootEntity and decodes CommonResultEntity.
     */
    @RealEntity
    @POST("api/app/cmsPhotographerFavorite/record")
    fun getShootTopicAddFavorite(@Body data: ShootEntity): Observable<CommonResultEntity>

    /**
     * Cancels a favorite, with the same body and result types as adding one.
     */
    @RealEntity
    @POST("api/app/cmsPhotographerFavorite/cancel")
    fun getShootTopicCancelFavorite(@Body data: ShootEntity): Observable<CommonResultEntity>

    /**
     * Follows by posting a ShootEntity, and the reply is untyped.
     */
    @POST("api/app/cmsPhotographerFollow/follow")
    fun getShootTopicAddFollow(@Body data: ShootEntity): Observable<Any>

    /**
     * Unfollows with the same ShootEntity body used to follow.
     */
    @POST("api/app/cmsPhotographerFollow/cancel")
    fun getShootTopicUnFollow(@Body data: ShootEntity): Observable<Any>

    /**
     * Records a view by posting a ShootEntity, and the reply is left as Any.
     */
    @POST("api/app/cmsPhotographerView/record")
    fun getShootTopicAddScan(@Body data: ShootEntity): Observable<Any>

    /**
     * Records a share by posting a ShootEntity, and the reply is left as Any.
     */
    @POST("api/app/cmsPhotographerShare/record")
    fun getShootTopicAddShare(@Body data: ShootEntity): Observable<Any>

    /**
     * Saves a video by posting a ShootEntity to the video save path.
     */
    @POST("api/app/cmsPhotographerVideo/save")
    fun getShootTopicAddTopic(@Body data: ShootEntity): Observable<Any>

    /**
     * idVideo and pageNum are required. pId defaults to null and is omitted, while status defaults
     * to 1 and is always sent.
     */
    @RealEntity
    @GET("api/app/cmsPhotographerComment/page")
    fun getShootTopicCommentList(
            @Query("idVideo") idVideo: Int,
            @Query("pId") pId: String? = null,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize(),
            @Query("status") status: Int = 1
    ): Observable<BaseApiData<ArrayList<ShootCommentEntity>>>

    /**
     * The topic id goes in the query and is decoded as ShootEntity.
     */
    @GET("api/app/cmsPhotographerTopic/info")
    fun getShootTopicDetails(@Query("id") id: String): Observable<ShootEntity>

    /**
     * title defaults to an empty string, which is non-null and therefore still sent with every
     * call.
     */
    @RealEntity
    @GET("api/app/cmsPhotographerTopic/pageList")
    fun getShootTopicList(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize(),
            @Query("title") title: String = ""
    ): Observable<BaseApiData<ArrayList<ShootEntity>>>

    /**
     * Pages the topic square from page 1 at the app page size.
     */
    @RealEntity
    @GET("api/app/cmsPhotographerTopic/page")
    fun getShootTopicSquare(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<BaseApiData<ArrayList<ShootEntity>>>

    /**
     * POST with the id in the path and no body. The reply is decoded as BaseMsg.
     */
    @RealEntity
    @POST("/api/app/cmsPhotographerTopic/checkTopicIsDeleted/{id}")
    fun checkTopicIsDeleted(@Path("id") relationId: String): Observable<BaseMsg>

    /**
     * idUser, orderType and idTopic default to null and drop out of the query. auditStatus
     * defaults to 1 and is always sent.
     */
    @RealEntity
    @GET("api/app/cmsPhotographerVideo/page")
    fun getShootTopicVideo(
            @Query("idUser") idUser: String? = null,
            @Query("orderType") orderType: Int? = null,
            @Query("idTopic") idTopic: String? = null,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize(),
            @Query("auditStatus") auditStatus: Int = 1
    ): Observable<BaseApiData<ArrayList<ShootEntity>>>

    /**
     * Pages featured videos, with the result wrapped in BaseApiData.
     */
    @RealEntity
    @GET("api/app/cmsPhotographerVideo/page/selected")
    fun getShootTopicVideoFeatured(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<BaseApiData<ArrayList<ShootEntity>>>

    /**
     * id defaults to 1 and is sent as a query value.
     */
    @GET("api/app/cmsPhotographerVideo/selectDetails")
    fun getShootVideoFeaturedById(@Query("id") id: Int = 1): Observable<ShootEntity>

    /**
     * title and status are nullable filters that are omitted by default, while paging starts at
     * page 1.
     */
    @RealEntity
    @GET("api/app/cmsSolicitActivity/list")
    fun getSolicitActivityPage(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize(),
            @Query("title") title: String? = null,
            @Query("status") status: Int? = null
    ): Observable<BaseApiData<ArrayList<CallForPaperEntity>>>

    /**
     * Unpaged type list. Both filters default to null and are then left off the query.
     */
    @GET("api/app/cmsSolicitType/list")
    fun getCmsSolicitTypeList(
            @Query("title") title: String? = null,
            @Query("status") status: Int? = null
    ): Observable<ArrayList<SolicitTypeEntity>>

    /**
     * Seven nullable filters all default to null, so an unfiltered call sends only pageNum=1 and
     * pageSize.
     */
    @RealEntity
    @GET("api/app/cmsSolicitData/list")
    fun getCmsSolicitDataList(
            @Query("orderByType") orderByType: Int? = null,
            @Query("createId") createId: String? = null,
            @Query("activityId") activityId: String? = null,
            @Query("type") type: String? = null,
            @Query("title") title: String? = null,
            @Query("status") status: Int? = null,
            @Query("isRecommend") isRecommend: Int? = null,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()
    ): Observable<BaseApiData<ArrayList<WorksEntity>>>

    /**
     * The nullable id goes in the query, and the reply is decoded as CallForPaperEntity.
     */
    @GET("api/app/cmsSolicitData/detail")
    fun cmsSolicitDataDetail(@Query("id") id: String? = null): Observable<CallForPaperEntity>

    /**
     * Removes over POST with the id in the query string and no body.
     */
    @POST("api/app/cmsSolicitData/remove")
    fun cmsSolicitDataRemove(@Query("id") id: String? = null): Observable<ArrayList<CallForPaperEntity>>

    /**
     * Both id and like go in the query string, and either one left null is dropped.
     */
    @POST("api/app/cmsSolicitData/like")
    fun cmsSolicitDataLike(@Query("id") id: String? = null, @Query("like") like: String? = null): Observable<Any>

    /**
     * Form-encoded POST in which each non-null argument becomes a body field. Null arguments are
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("api/app/cmsSolicitData/saveOrUpdate")
    fun cmsSolicitDataSaveOrUpdate(
            @Field("id") id: String? = null,
            @Field("activityId") activityId: String? = null,
            @Field("type") type: String? = null,
            @Field("title") title: String? = null,
            @Field("content") content: String? = null,
            @Field("status") status: Int? = null
    ): Observable<Any>

    /**
     * Posts a caller-built RequestBody and decodes the reply as a String.
     */
    @POST("api/product/cmsSolicit/save")
    fun cmsSolicitContribute(@Body body: RequestBody): Observable<String>

    /**
     * Takes no arguments and returns the top-level category list.
     */
    @GET("api/app/cmsLostCategory/list")
    fun lostCategoryList(): Observable<ArrayList<LoseCategoryEntity>>

    /**
     * The parent category id is sent as lostCateId, and the reply is decoded as LoseCategoryItem
     * entries.
     */
    @GET("api/app/cmsLostBiz/list")
    fun lostCategoryChildList(@Query("lostCateId") lostCateId: String): Observable<ArrayList<LoseCategoryItem>>

    /**
     * Posts a LosePubParams body, and the reply is untyped.
     */
    @POST("api/app/cmsLostInfo/save")
    fun submitLosePublishInfo(@Body param: LosePubParams): Observable<Any>

    /**
     * liveType is required. liveReleaseStatus defaults to "2" and clientType to "android", and
     * both are always sent.
     */
    @RealEntity
    @GET("api/system/cmsLiveStream/list")
    fun getTvAndBroadcastList(
            @Query("liveType") liveType: Int,
            @Query("liveReleaseStatus") liveReleaseStatus: String = "2",
            @Query("clientType") clientType: String = "android"
    ): Observable<BaseApiData<ArrayList<TvAndRadioEntity>>>

    /**
     * Takes no arguments, and the list stays wrapped in BaseApiData.
     */
    @RealEntity
    @GET("api/system/cmsLiveStreamList/list")
    fun getTvAndBroadcastTypeList(): Observable<BaseApiData<ArrayList<TvAndRadioEntity>>>

    /**
     * Takes no arguments and decodes the channel list as TvAndRadioEntity.
     */
    @GET("api/app/tvChannel/getChannel")
    fun getTvInfo(): Observable<ArrayList<TvAndRadioEntity>>

    /**
     * channelId and date are plain strings, so the caller sets the date's format. The reply is
     * decoded as DayChannel.
     */
    @GET("api/app/tvChannel/getTvByChannelAndDate")
    fun getTvByChannelAndDate(@Query("channelId") channelId: String, @Query("date") date: String): Observable<DayChannel>

    /**
     * liveId is a required Int, and the reply is decoded as TvProgramDataEntity.
     */
    @RealEntity
    @GET("api/app/tvChannel/selProgram")
    fun getTvProgramList(@Query("liveId") liveId: Int): Observable<TvProgramDataEntity>

    /**
     * Radio counterpart of getTvInfo, decoding the same TvAndRadioEntity list.
     */
    @GET("api/app/radioChannel/getChannel")
    fun getRadioInfo(): Observable<ArrayList<TvAndRadioEntity>>

    /**
     * Takes the same channelId and date pair as getTvByChannelAndDate but returns a
     * TvAndRadioEntity list instead of DayChannel.
     */
    @GET("api/app/radioChannel/getRadioByChannelAndDate")
    fun getRadioByChannelAndDate(@Query("channelId") channelId: String, @Query("date") date: String): Observable<ArrayList<TvAndRadioEntity>>

    /**
     * appId fills the path segment and defaults to "123". The reply is a String.
     */
    @GET("api/app/file/getCommonFile/{appId}")
    fun getUploadFile(@Path("appId") appId: String = "123"): Observable<String>

    /**
     * Posts a map body and decodes the reply as a plain String.
     */
    @POST("api/app/rongCloud/register")
    fun getRongYunToken(@Body hashMap: HashMap<String, Any>): Observable<String>

    // 获取 Im token
    @GET("/api/im-server/token/generate")
    fun getImToken(): Observable<String>

    /**
     * Marks one letter read using the uuid in the path, with no body sent.
     */
    @POST("api/app/cmsPersonalLetter/read/{uuid}")
    fun imReadMessage(@Path("uuid") uuid: String): Observable<Any>

    /**
     * Form-encoded POST in which all four arguments are required. The Kotlin names sendUserId and
     * receiveUserId go out as the fields send and receive.
     */
    @FormUrlEncoded
    @POST("api/app/cmsPersonalLetter/save")
    fun imSendMessage(
            @Field("appId") appId: String,
            @Field("content") content: String,
            @Field("send") sendUserId: String,
            @Field("receive") receiveUserId: String
    ): Observable<Any>

    /**
     * The unread count is decoded directly as an Int rather than a String.
     */
    @RealEntity
    @GET("api/app/cmsPersonalLetter/unread/count")
    fun imUnReadMessageCount(): Observable<Int>

    /**
     * Form-encoded POST carrying a single field named query. Its path starts with app/ rather than
     * api/.
     */
    @FormUrlEncoded
    @POST("app/ResSyn/ResPushNotify")
    fun updatePushSwitch(@Field("query") query: String): Observable<Any>
}
