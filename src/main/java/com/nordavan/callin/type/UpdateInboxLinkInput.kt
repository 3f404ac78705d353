/*
 * Inbox link update input with one required flag and no Optional fields.
 */
package com.nordavan.callin.type

data class UpdateInboxLinkInput(
  val enabled: Boolean,
)
