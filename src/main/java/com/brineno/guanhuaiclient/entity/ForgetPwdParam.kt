/*
 * Defines an empty class; every instance is alike and stateless.
 */
package com.brineno.guanhuaiclient.entity

class ForgetPwdParam
