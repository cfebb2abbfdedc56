/*
 * Holds push values in mutable, nullable fields: five Int ids and types, three strings.
 */
package com.brineno.guanhuaiclient.entity

data class PushEntity(
    var id: Int? = null,
    var type: Int? = null,
    var activityType: Int? = null,
    var modelType: Int? = null,
    var contId: Int? = null,
    var dataObjId: Int? = null,
    var appId: String? = null,
    var host: String? = null,
    var extLink: String? = null
)
