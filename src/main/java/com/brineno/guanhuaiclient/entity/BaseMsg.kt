/*
 * Declares an empty class with no properties and no supertype.
 */
package com.brineno.guanhuaiclient.entity

class BaseMsg
