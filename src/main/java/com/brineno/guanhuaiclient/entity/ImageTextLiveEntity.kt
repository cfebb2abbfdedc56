package com.brineno.guanhuaiclient.entity

class ImageTextLiveEntity
