package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildRACProduct(block: RACProductBuilder.() -> Unit):
    RACProductMap = RACProductBuilder(customScalarAdapters).apply {
  // Set before the block runs, so the block can still override it.
  __typename = "RACProduct"
  block(this)
}.build()
