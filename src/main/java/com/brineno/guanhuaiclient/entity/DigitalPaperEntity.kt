/*
 * Declares an empty class; instances differ only by identity.
 */
package com.brineno.guanhuaiclient.entity

class DigitalPaperEntity
