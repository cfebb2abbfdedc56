/*
 * Defines a class with no properties, functions or declared supertype.
 */
package com.brineno.guanhuaiclient.entity

class ActivityInfoEntity
