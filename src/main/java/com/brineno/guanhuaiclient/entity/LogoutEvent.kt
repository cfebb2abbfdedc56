/*
 * Declares a member-less class whose instances are told apart only by type.
 */
package com.brineno.guanhuaiclient.entity

class LogoutEvent
