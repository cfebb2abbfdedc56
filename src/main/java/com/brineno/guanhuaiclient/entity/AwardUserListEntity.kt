/*
 * Declares a member-less class with no fields or functions.
 */
package com.brineno.guanhuaiclient.entity

class AwardUserListEntity
