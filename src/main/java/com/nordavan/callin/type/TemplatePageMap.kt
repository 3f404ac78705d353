/*
 * Presents a TemplatePage field map as a PageInfoMap by delegating Map lookups.
 */
package com.nordavan.callin.type

public class TemplatePageMap(
  __fields: Map<String, Any?>,
) : PageInfoMap, Map<String, Any?> by __fields
