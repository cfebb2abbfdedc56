/*
 * Declares an empty class; instances carry no data, only their type.
 */
package com.brineno.guanhuaiclient.entity

class LoginSuccessEvent
