/*
 * Declares an empty class; its instances carry no data at all.
 */
package com.brineno.guanhuaiclient.entity

class HuainahClassBean
