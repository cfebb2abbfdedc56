/*
 * Declares an empty class that implements Serializable but holds no fields.
 */
package com.brineno.guanhuaiclient.entity

import java.io.Serializable

class AppColorEntity : Serializable
