/*
 * Defines an empty class with no fields and no declared supertype.
 */
package com.brineno.guanhuaiclient.entity

class DalrotiaHeaderEntity
