/*
 * Holds a launch advertisement's settings as nullable fields, with the display duration kept as a
 * String and cmsBossAdvStartCanJump as an Int; being Serializable, an instance can go into a
 * Bundle as a Serializable extra.
 */
package com.brineno.guanhuaiclient.entity

import java.io.Serializable

data class LaunchAdEntity(
    val cmsBossAdvStartType: String? = null,
    val cmsBossAdvStartUrl: String? = null,
    val cmsBossAdvStartDisplayDuration: String? = null,
    val cmsBossAdvStartCanJump: Int? = null,
    val cmsBossAdvStartJumpUrlType: String? = null,
    val cmsBossAdvStartJumpUrl: String? = null,
    val contentType: String? = null,
    val contentId: Int? = null,
    val contentTitle: String? = null
) : Serializable
