package com.dalrotia.client.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * The bitmap scaled to targetWidth (height in proportion) and re-encoded as JPEG at quality
 * (0-100).
 */
fun compressBitmap(bitmap: Bitmap, targetWidth: Int, quality: Int): Bitmap {
    val height = maxOf(1, bitmap.height * targetWidth / bitmap.width)
    val scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, height, true)
    val out = ByteArrayOutputStream()
    scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)
    val bytes = out.toByteArray()
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: scaled
}
