/*
 * Read-only view of a limited campaign's fields that passes every Map call through.
 */
package com.nordavan.callin.type

@Suppress("USELESS_CAST")
class RACLimitedCampaignMap internal constructor(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
