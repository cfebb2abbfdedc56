/*
 * Carries a list of PlateChannelEntity values as a single event object.
 */
package com.brineno.guanhuaiclient.entity

class NewsChannelChangeEvent constructor(val data: List<PlateChannelEntity>)
