/*
 * Declares a class with no members beyond its implicit constructor.
 */
package com.brineno.guanhuaiclient.entity

class SignConfigEntity
