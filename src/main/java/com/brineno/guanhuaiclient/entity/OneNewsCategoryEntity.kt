/*
 * Declares an empty class whose instances hold no state.
 */
package com.brineno.guanhuaiclient.entity

class OneNewsCategoryEntity
