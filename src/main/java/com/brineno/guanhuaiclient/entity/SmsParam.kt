/*
 * Holds a single nullable mobile number string for a request.
 */
package com.brineno.guanhuaiclient.entity

data class SmsParam(
    val mobile: String? = null
)
