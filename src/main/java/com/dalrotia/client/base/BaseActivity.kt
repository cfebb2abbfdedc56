/*
 * Base screen that builds its binding and presenter by reflection from the subclass's type
 * arguments, wires the shared title bar and back button, and implements IView with toasts and a
 * lazily made progress dialog. onDestroy undoes onCreate: it unregisters from EventBus, closes the
 * dialog and detaches the presenter.
 */
package com.dalrotia.client.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dalrotia.client.R
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.net.IView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A screen with presenter P and layout binding B, both made from the type arguments. onCreate
 * attaches the presenter, then calls initVariable, initView and loadData in that order.
 */
abstract class BaseActivity<P : BasePresenter<*>, B : ViewBinding> : AppCompatActivity(), IView {
    var mPresenter: P? = null
    lateinit var binding: B
    private var loadingDialog: ProgressDialog? = null

    abstract fun initVariable()

    abstract fun initView()

    abstract fun loadData()

    /** The text of the layout's title bar, if it has one. */
    open fun getPageTitle(): String? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the subclass to extend BaseActivity directly with concrete type arguments;
        // otherwise genericSuperclass is not a ParameterizedType and the cast throws.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // B must have a static inflate(LayoutInflater), as generated bindings such as
        // ActivityAboutUsBinding do.
        binding = rawClass(types[1]).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as B
        setContentView(binding.root)
        // P needs a no-argument constructor that newInstance can reach.
        mPresenter = rawClass(types[0]).getDeclaredConstructor().newInstance() as P
        mPresenter?.attachView(this)
        getPageTitle()?.let { title -> findViewById<TextView?>(R.id.tv_title)?.text = title }
        findViewById<android.view.View?>(R.id.iv_back)?.setOnClickListener { finish() }
        initVariable()
        // EventBus throws when registering an object with no @Subscribe methods, so that case is
        // skipped; sticky events may arrive during register, before initView.
        if (!EventBus.getDefault().isRegistered(this)
            && javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }
        ) {
            EventBus.getDefault().register(this)
        }
        initView()
        loadData()
    }

    /**
     * Strips type arguments, so a generic presenter type yields its raw class.
     */
    private fun rawClass(type: Type): Class<*> =
        if (type is ParameterizedType) type.rawType as Class<*> else type as Class<*>

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        loadingDialog?.dismiss()
        mPresenter?.detachView()
        super.onDestroy()
    }

    fun toastMessage(msg: String?) {
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

    /**
     * No-op by default; subclasses override to show loading, content or empty states.
     */
    override fun showLoading() {
    }

    override fun showContent() {
    }

    override fun showEmpty() {
    }

    override fun showError(e: ApiException?) {
        toastMessage(e?.message)
    }

    override fun showLoadingDialog() {
        runOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog(this).apply { setCancelable(false) }
            }
            // Skips showing once the screen is finishing; the same non-cancelable dialog is reused
            // on later calls.
            if (!isFinishing) loadingDialog?.show()
        }
    }

    override fun disMissLoadingDialog() {
        runOnUiThread { loadingDialog?.dismiss() }
    }
}
