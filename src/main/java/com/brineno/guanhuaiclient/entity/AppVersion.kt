/*
 * Holds an update check's result; only versionCode has a non-null default.
 */
package com.brineno.guanhuaiclient.entity

data class AppVersion(
    val versionCode: String = "",
    val updateType: String? = null,
    val downloadUrl: String? = null
)
