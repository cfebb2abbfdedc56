package com.brineno.guanhuaiclient.entity

class CommentsDetail
