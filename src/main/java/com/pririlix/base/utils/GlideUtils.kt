/*
 * Lets screens load a remote image into a view with one call; Glide.with(context) ties the request
 * to that context.
 */
package com.pririlix.base.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

object GlideUtils {
    /**
     * Loads the image at url into imageView.
     */
    fun loadUrlImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
