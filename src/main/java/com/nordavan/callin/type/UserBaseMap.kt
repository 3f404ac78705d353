/*
 * Marker interface with no members, implemented by UserMap for UserBase values.
 */
package com.nordavan.callin.type

interface UserBaseMap
