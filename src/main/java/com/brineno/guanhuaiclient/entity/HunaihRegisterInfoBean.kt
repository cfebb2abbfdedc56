/*
 * Defines a member-less class with nothing but its implicit constructor.
 */
package com.brineno.guanhuaiclient.entity

class HunaihRegisterInfoBean
