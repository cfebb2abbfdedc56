/*
 * Declares a member-less class with no fields and no supertype.
 */
package com.brineno.guanhuaiclient.entity

class MapData
