/*
 * Declares a class with nothing but its implicit no-argument constructor.
 */
package com.brineno.guanhuaiclient.entity

class NewBaseWidgetData
