/*
 * Marker interface letting billing map types fill a campaign's billing field.
 */
package com.nordavan.callin.type

interface RACCampaignBillingUnionMap
