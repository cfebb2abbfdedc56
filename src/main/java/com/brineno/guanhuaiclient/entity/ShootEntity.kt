/*
 * Holds one video's data, Serializable, with videoList nesting further ShootEntity items. idVideo,
 * isFavorite, isCollection and the two counts are mutable, so a shown item can be changed in
 * place; collectionNum and favoriteNum default to 0, commentNum stays nullable.
 */
package com.brineno.guanhuaiclient.entity

import java.io.Serializable

data class ShootEntity(
    val id: Int? = null,
    var idVideo: Int? = null,
    val idTopic: Int? = null,
    val userId: String? = null,
    val author: String? = null,
    val avatar: String? = null,
    val title: String? = null,
    val videoSummary: String? = null,
    val updateTime: String? = null,
    val path: String? = null,
    val coverPath: String? = null,
    var collectionNum: Int = 0,
    val commentNum: Int? = null,
    var favoriteNum: Int = 0,
    var isFavorite: Int? = null,
    var isCollection: Int? = null,
    val videoList: ArrayList<ShootEntity>? = null
) : Serializable
