/*
 * Declares a class with no members beyond its implicit no-argument constructor.
 */
package com.brineno.guanhuaiclient.entity

class AccountDynamicData
