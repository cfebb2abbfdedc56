package com.brineno.guanhuaiclient.entity

class ShootCommentEntity
