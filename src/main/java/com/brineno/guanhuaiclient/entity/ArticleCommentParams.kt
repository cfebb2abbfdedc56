package com.brineno.guanhuaiclient.entity

class ArticleCommentParams
