package com.brineno.guanhuaiclient.entity

class ArticleAndAdDetailEntity
