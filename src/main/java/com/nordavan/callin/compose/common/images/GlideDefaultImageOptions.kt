/*
 * Returns a new, unmodified Glide RequestOptions each time it is invoked as a composable.
 */
package com.nordavan.callin.compose.common.images

import androidx.compose.runtime.Composable
import com.bumptech.glide.request.RequestOptions

internal object GlideDefaultImageOptions {
    @Composable
    operator fun invoke(): RequestOptions = RequestOptions()
}
