/*
 * Queue update input; room id and open state are both required.
 */
package com.nordavan.callin.type

data class UpdateQueueInput(
  val roomId: String,
  val isOpen: Boolean,
)
