package com.dalrotia.client.net

/**
 * A page of a list: the count of all rows and this page's rows.
 */
data class BaseApiData<T>(
    val code: Int = 0,
    val msg: String? = null,
    val total: Int = 0,
    val rows: T? = null
)
