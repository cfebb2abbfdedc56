/*
 * Declares an empty class whose instances carry no state.
 */
package com.brineno.guanhuaiclient.entity

class RankSettingEntity
