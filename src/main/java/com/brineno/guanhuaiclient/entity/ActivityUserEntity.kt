/*
 * Declares an empty class whose instances hold no state whatsoever.
 */
package com.brineno.guanhuaiclient.entity

class ActivityUserEntity
