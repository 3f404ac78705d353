/*
 * Describes a live chat event: its id, platform name and icon, a Timestamp, and a polymorphic
 * payload. The payload is a ChatEventPayload field whose concrete type decides which
 * event-specific selection set applies. Each branch reuses the __root of the matching event
 * object, so changing the payment fields there changes what every chat event selection reads for
 * payments.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.ChatEventPayload
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Timestamp

object LiveChatEventItemSelections {
  /**
   * __typename is selected so the response names its concrete type. Each CompiledFragment applies
   * only when that name is in its possibleTypes. For example, a ChatEventFollow payload gets
   * followSenderId and followSenderUrl and none of the basic or payment fields. Each possibleTypes
   * list holds one name, equal to its typeCondition.
   */
  private val __payload: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "ChatEventBasic",
      possibleTypes = listOf("ChatEventBasic")
    ).selections(LiveChatEventBasicItemSelections.__root).build(), 
    CompiledFragment.Builder(
      typeCondition = "ChatEventFollow",
      possibleTypes = listOf("ChatEventFollow")
    ).selections(LiveChatEventFollowItemSelections.__root).build(), 
    CompiledFragment.Builder(
      typeCondition = "ChatEventPayment",
      possibleTypes = listOf("ChatEventPayment")
    ).selections(LiveChatEventPaymentItemSelections.__root).build(), 
    CompiledFragment.Builder(
      typeCondition = "ChatEventYoutubeSuperChat",
      possibleTypes = listOf("ChatEventYoutubeSuperChat")
    ).selections(LiveChatEventYoutubeSuperChatItemSelections.__root).build(), 
    CompiledFragment.Builder(
      typeCondition = "ChatEventYoutubeNewMember",
      possibleTypes = listOf("ChatEventYoutubeNewMember")
    ).selections(LiveChatEventYoutubeNewMemberItemSelections.__root).build()
  )

  /**
   * payload is a required object field, so every event must carry one, and its content is read
   * only through the typed branches in __payload.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "payload",
      type = ChatEventPayload.type.notNull()
    ).selections(__payload).build(), 
    CompiledField.Builder(
      name = "platform",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "platformIcon",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "timestamp",
      type = Timestamp.type.notNull()
    ).build()
  )
}
