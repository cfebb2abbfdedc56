/*
 * Declares a member-less class whose instances carry nothing but their type.
 */
package com.brineno.guanhuaiclient.entity

class CloseAudio
