/*
 * Declares the ChatEventPayload union and lists its member object types, with UnknownType as one
 * of the members.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.UnionType

public class ChatEventPayload {
  public companion object {
    /**
     * The spread operator passes the array as the vararg list of member types.
     */
    public val type: UnionType = UnionType("ChatEventPayload", *arrayOf(
      ChatEventBasic.type,
      ChatEventPayment.type,
      ChatEventFollow.type,
      ChatEventYoutubeSuperChat.type,
      ChatEventYoutubeNewMember.type,
      UnknownType.type
    ))
  }
}
