/*
 * Read-only map of a built campaign's fields, delegating every lookup to the given map.
 */
package com.nordavan.callin.type

public class RACCampaignMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
