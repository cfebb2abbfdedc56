package com.dalrotia.client.net

import com.dalrotia.client.http.exception.ApiException

/**
 * What a presenter may ask of any screen; BaseActivity implements all of it.
 */
interface IView {
    fun showLoading()
    fun showContent()
    fun showEmpty()
    fun showError(e: ApiException?)
    fun showLoadingDialog()
    fun disMissLoadingDialog()
}
