/*
 * Carries one non-null File in a read-only property; it is not a data class.
 */
package com.brineno.guanhuaiclient.entity

import java.io.File

class TakePhotoEvent(val file: File)
