/*
 * Holds a nullable position and name pair; ArticleDetailEntity lists them.
 */
package com.brineno.guanhuaiclient.entity

data class DomainsEntity(
    val position: String? = null,
    val name: String? = null
)
