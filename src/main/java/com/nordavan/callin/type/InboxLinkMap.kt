/*
 * Wraps a field map as an InboxLinkMap, forwarding every Map call to it.
 */
package com.nordavan.callin.type

public class InboxLinkMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
