package com.brineno.guanhuaiclient.entity

class MessageListEntity
