/*
 * Declares an empty class with no properties or functions.
 */
package com.brineno.guanhuaiclient.entity

class NewFlyCardItem
