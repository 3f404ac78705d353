/*
 * Registers LongAdapter for the Timestamp scalar, so Timestamp values are read and written as
 * Long.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter

val __CustomScalarAdapters: CustomScalarAdapters = CustomScalarAdapters.Builder()
  .add(Timestamp.type, LongAdapter)
  .build()
