/*
 * Builds a file map in a builder scope by tagging the typename, running the block and wrapping the
 * fields.
 */
@file:JvmName("VideoFileKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildVideoFile(block: VideoFileBuilder.() -> Unit): VideoFileMap {
  val builder = VideoFileBuilder(customScalarAdapters)
  builder.__typename = VideoFile.type.name
  builder.block()
  return builder.build()
}
