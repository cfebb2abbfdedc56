/*
 * Declares a member-less class; every instance is alike and stateless.
 */
package com.brineno.guanhuaiclient.entity

class AddArticleData
