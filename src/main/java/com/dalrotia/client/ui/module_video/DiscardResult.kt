/*
 * Singleton callback that accepts any result and ignores it.
 */
package com.dalrotia.client.ui.module_video

object DiscardResult : (Any) -> Unit {

    override fun invoke(result: Any) {
    }
}
