/*
 * initVariable reads the two ids, and initView wires the like and collect buttons. loadData asks
 * the presenter for the detail, which showDetail renders. Every UI update from the like, collect,
 * isLike and isCollect callbacks goes through runOnUiThread. The detail callback calls showDetail
 * directly.
 */
package com.dalrotia.client.ui.modules_news

import com.alibaba.android.arouter.facade.annotation.Route
import com.brineno.guanhuaiclient.entity.ArticleAndAdDetailEntity
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityCommonNewsDetailsBinding
import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.util.LoginUtils
import org.json.JSONObject

/**
 * A content item's details: title, source and time, the body, and like and collect.
 * Extras: "id" (String) and "dataObjId" (Int), as NewsDetailsPageUtil sends them.
 */
@Route(path = "/MODULE_NEWS/CommonNewsDetailsActivity")
class CommonNewsDetailsActivity :
    BaseActivity<CommonNewsDetailsPresenter, ActivityCommonNewsDetailsBinding>(), CommonNewsDetailsView {
    private var contId: String? = null
    private var dataObjId: String? = null

    override fun initVariable() {
        contId = intent.getStringExtra("id")
        // Falls back to the article type when the extra is absent, and is kept as text for the
        // presenter calls.
        dataObjId = intent.getIntExtra("dataObjId", DataObjectId.TYPE_ARTICLE.value).toString()
    }

    override fun initView() {
        val nav = binding.layoutCommentNav
        nav.tvLike.setOnClickListener {
            // The button shows the state the presenter reports instead of toggling locally.
            mPresenter?.like(contId, dataObjId) { liked -> runOnUiThread { showLike(liked) } }
        }
        nav.tvCollect.setOnClickListener {
            mPresenter?.collect(contId, dataObjId) { answer ->
                val message = JSONObject(answer).optString("message")
                runOnUiThread {
                    when (message) {
                        "收藏成功" -> showCollect(true)
                        "取消收藏成功" -> showCollect(false)
                    }
                    toastMessage(message)
                }
            }
        }
    }

    override fun loadData() {
        mPresenter?.loadNewsDetail(contId, dataObjId) { showDetail(it) }
    }

    private fun showDetail(entity: ArticleAndAdDetailEntity) {
        // Missing data means the detail failed: its msg is toasted and nothing is drawn.
        val article = entity.data ?: return toastMessage(entity.msg)
        binding.layoutNewsTitle.tvNewsTitle.text = article.title
        // A null origin or time is dropped, so a lone part shows without the two-space separator.
        binding.tvInfo.text = listOfNotNull(article.origin, article.displayTimeForString).joinToString("  ")
        binding.wvContent.loadDataWithBaseURL(null, article.content ?: "", "text/html", "utf-8", null)
        // Like and collect states are fetched only for a logged-in user. Otherwise both buttons
        // keep their initial state.
        if (LoginUtils.isLogin()) {
            mPresenter?.isLike(contId, dataObjId) { liked -> runOnUiThread { showLike(liked) } }
            mPresenter?.isCollect(contId, dataObjId) { collected -> runOnUiThread { showCollect(collected) } }
        }
    }

    private fun showLike(liked: Boolean) {
        binding.layoutCommentNav.tvLike.isSelected = liked
        binding.layoutCommentNav.tvLike.setText(if (liked) R.string.news_liked else R.string.news_like)
    }

    private fun showCollect(collected: Boolean) {
        binding.layoutCommentNav.tvCollect.isSelected = collected
        binding.layoutCommentNav.tvCollect.setText(if (collected) R.string.news_collected else R.string.news_collect)
    }
}
