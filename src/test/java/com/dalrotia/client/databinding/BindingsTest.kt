/*
 * Inflates each listed view binding once with an AppCompat activity's inflater and checks that
 * each one yields a root view, so a layout that no longer matches its binding fails here.
 */
package com.dalrotia.client.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dalrotia.client.AppTest
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class BindingsTest : AppTest() {

    @Test
    fun everyBindingNoScreenHereUsesInflatesAndBindsItsViews() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Done before any inflate so that layouts holding Fresco views can inflate.
        Fresco.initialize(host)
        val inflater = LayoutInflater.from(host)
        val bindings = listOf<(LayoutInflater) -> ViewBinding>(
            ActivityCameraScanBinding::inflate, FragmentOnenewsMainBinding::inflate, FragmentOnenewsMineBinding::inflate,
            FragmentOnenewsNewsBinding::inflate, ItemCardIconRectSpaceBinding::inflate, LayoutHomeTopBinding::inflate,
            LayoutHomeTopTransBinding::inflate, LayoutNewsTitleOnePicBinding::inflate, LayoutNewsTitleThreePicBinding::inflate,
            OneNewsFragmentSocial2Binding::inflate, XbannerTitleAfterPicBinding::inflate, XbannerTitleOnPicBinding::inflate,
            LayoutWidgetLeftTextRightImgBinding::inflate)
        for (inflate in bindings) {
            // Each reference is the binding's one-argument inflate(LayoutInflater), which attaches
            // to no parent and throws if a view its bind step needs is absent.
            assertNotNull(inflate(inflater).root)
        }
    }
}
