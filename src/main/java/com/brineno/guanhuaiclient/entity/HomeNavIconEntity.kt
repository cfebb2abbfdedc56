/*
 * Declares an empty class with no fields and no supertype.
 */
package com.brineno.guanhuaiclient.entity

class HomeNavIconEntity
