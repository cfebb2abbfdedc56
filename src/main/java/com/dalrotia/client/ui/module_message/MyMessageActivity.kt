/*
 * Shows the message menu: a back arrow that finishes the screen and four entries. Each entry is
 * wired by open to start MessageListActivity with the Int extra "type".
 */
package com.dalrotia.client.ui.module_message

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrotia.client.R

/**
 * My messages: one entry per message type, each opening MessageListActivity with that type.
 */
@Route(path = "/MODULE_MESSAGE/MyMessageActivity")
class MyMessageActivity : AppCompatActivity() {

    /**
     * value is what MessageListActivity receives as "type"; for example, a tap on the like entry
     * sends 2.
     */
    enum class MessageType(val value: Int) {
        SYSTEM_MESSAGE(1),
        LIKE_MESSAGE(2),
        FOLLOW_MESSAGE(3),
        COMMENT_MESSAGE(4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_message)
        findViewById<TextView>(R.id.tv_title).text = "我的消息"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        open(R.id.tv_system_message, MessageType.SYSTEM_MESSAGE)
        open(R.id.tv_like_message, MessageType.LIKE_MESSAGE)
        open(R.id.tv_follow_message, MessageType.FOLLOW_MESSAGE)
        open(R.id.tv_comment_message, MessageType.COMMENT_MESSAGE)
    }

    /**
     * entry is a view id in activity_my_message; the listener captures type, so each entry always
     * sends its own value.
     */
    private fun open(entry: Int, type: MessageType) {
        findViewById<View>(entry).setOnClickListener {
            startActivity(Intent(this, MessageListActivity::class.java).putExtra("type", type.value))
        }
    }
}
