package com.brineno.guanhuaiclient.entity

class WxLoginEntity
