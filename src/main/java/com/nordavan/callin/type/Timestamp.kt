/*
 * Declares the Timestamp custom scalar, whose values map to Kotlin Long.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarType

public class Timestamp {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Timestamp", "kotlin.Long")
  }
}
