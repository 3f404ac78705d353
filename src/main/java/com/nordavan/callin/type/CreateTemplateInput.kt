/*
 * Input for creating a template, where Absent fields are left out of the request, while
 * Present(null) sends an explicit null.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class CreateTemplateInput(
  val title: String,
  val description: String,
  val channelId: Optional<String?> = Optional.Absent,
  val visibility: Optional<Visibility> = Optional.Absent,
  val placeholderVideoId: String,
  val thumbnailId: Optional<String?> = Optional.Absent,
  val licenseType: Optional<VideoLicenseType> = Optional.Absent
)
