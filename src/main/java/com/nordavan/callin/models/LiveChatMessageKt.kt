/*
 * Maps live chat data between the app's LiveChatMessage and the Apollo GraphQL types. Outgoing
 * messages become ChatMessageInput, while pinned canvas items and chat events become
 * LiveChatMessage. An event's payload carries up to three optional fragments: basic, payment and
 * YouTube super chat. Each event reader below takes the first of these that is present, in that
 * order, and reads one flat message from it. Emotes are unwrapped from their nested emotePairItem
 * fragment and converted to Emote or EmotePairInput along the way.
 */
package com.nordavan.callin.models

import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.EmotePairItem
import com.nordavan.callin.fragment.LiveChatEventBasicItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.fragment.LiveChatEventPaymentItem
import com.nordavan.callin.fragment.LiveChatEventYoutubeSuperChatItem
import com.nordavan.callin.type.ChatMessageInput
import com.nordavan.callin.type.EmotePairInput

/**
 * Null senderUrl or emotes become Optional.Absent rather than an explicit null; expireAt is never
 * sent.
 */
fun LiveChatMessage.toChatMessageInput() = ChatMessageInput(
    id = this.id,
    platform = this.platform,
    platformIcon = this.platformIcon,
    senderId = this.senderId,
    senderUrl = Optional.presentIfNotNull(this.senderUrl),
    content = this.content,
    timestamp = this.timestamp,
    emotes = Optional.presentIfNotNull(this.emotes?.map { it.toEmotePairInput() })
)

/**
 * Pinned messages are the only source here that carries an expiry time; event conversions below
 * leave expireAt null.
 */
fun CanvasItem.ChatMessagePinned.toLiveChatMessage() = LiveChatMessage(
    id = this.id,
    platform = this.platform,
    platformIcon = this.platformIcon,
    senderId = this.senderId,
    senderUrl = this.senderUrl,
    content = this.content,
    timestamp = this.timestamp,
    expireAt = this.expireAt,
    emotes = this.emotes?.map { it.fragments.emotePairItem.toEmote() }
)

fun Emote.toEmotePairInput() =
    EmotePairInput(name = this.name, file = this.file)

fun EmotePairItem.toEmote() = Emote(name = this.name, file = this.file)

/**
 * Returns null when none of the three fragments yields a message; a basic fragment wins even when
 * a payment fragment is also present.
 */
fun LiveChatEventItem.toLiveChatMessage(): LiveChatMessage? {
    val liveChatEventBasicItem = this.payload.fragments.liveChatEventBasicItem
    val liveChatEventPayment = this.payload.fragments.liveChatEventPaymentItem
    val liveChatEventYoutubeSuperChatItem =
        this.payload.fragments.liveChatEventYoutubeSuperChatItem

    return when {
        liveChatEventBasicItem != null -> {
            LiveChatMessage(
                id = this.id,
                platform = this.platform,
                platformIcon = this.platformIcon,
                senderId = liveChatEventBasicItem.senderId,
                senderUrl = liveChatEventBasicItem.senderUrl,
                content = liveChatEventBasicItem.content,
                timestamp = this.timestamp,
                expireAt = null,
                emotes = liveChatEventBasicItem.emotes?.map { it.fragments.emotePairItem.toEmote() }
            )

        }

        // A payment fragment counts only when it has content; with paymentContent null, control
        // falls through to the super chat branch, or to null.
        liveChatEventPayment?.paymentContent != null -> {
            LiveChatMessage(
                id = this.id,
                platform = this.platform,
                platformIcon = this.platformIcon,
                senderId = liveChatEventPayment.paymentSenderId,
                senderUrl = liveChatEventPayment.paymentSenderUrl,
                content = liveChatEventPayment.paymentContent!!,
                timestamp = this.timestamp,
                expireAt = null,
                emotes = liveChatEventPayment.paymentEmotes?.map { it.fragments.emotePairItem.toEmote() }
            )
        }

        // Super chats carry no emotes in this mapping, so their emotes are always null.
        liveChatEventYoutubeSuperChatItem != null -> {
            LiveChatMessage(
                id = this.id,
                platform = this.platform,
                platformIcon = this.platformIcon,
                senderId = liveChatEventYoutubeSuperChatItem.senderId,
                senderUrl = liveChatEventYoutubeSuperChatItem.senderUrl,
                content = liveChatEventYoutubeSuperChatItem.content,
                timestamp = this.timestamp,
                expireAt = null,
                emotes = null
            )
        }

        else -> null
    }
}

fun LiveChatEventItem.getContent(): String? {

    val liveChatEventBasicItem = this.payload.fragments.liveChatEventBasicItem
    val liveChatEventPayment = this.payload.fragments.liveChatEventPaymentItem
    val liveChatEventYoutubeSuperChatItem =
        this.payload.fragments.liveChatEventYoutubeSuperChatItem

    // Uses the same precedence and the same content test on payments as toLiveChatMessage, so it
    // returns that message's content without building the message.
    return when {
        liveChatEventBasicItem != null -> {
            liveChatEventBasicItem.content
        }

        liveChatEventPayment?.paymentContent != null -> {
            liveChatEventPayment.paymentContent
        }

        liveChatEventYoutubeSuperChatItem != null -> {
            liveChatEventYoutubeSuperChatItem.content
        }

        else -> null
    }
}

fun LiveChatEventItem.getSenderId(): String? {

    val liveChatEventBasicItem = this.payload.fragments.liveChatEventBasicItem
    val liveChatEventPayment = this.payload.fragments.liveChatEventPaymentItem
    val liveChatEventYoutubeSuperChatItem =
        this.payload.fragments.liveChatEventYoutubeSuperChatItem

    return when {
        liveChatEventBasicItem != null -> {
            liveChatEventBasicItem.senderId
        }

        // This tests only that the payment fragment exists, not its content. For example, a
        // payment with null content plus a super chat yields paymentSenderId here, while
        // toLiveChatMessage takes the super chat's sender.
        liveChatEventPayment != null -> {
            liveChatEventPayment.paymentSenderId
        }

        liveChatEventYoutubeSuperChatItem != null -> {
            liveChatEventYoutubeSuperChatItem.senderId
        }

        else -> null
    }
}

/**
 * Basic messages carry no amount, so they yield null here.
 */
fun LiveChatEventItem.getAmount(): Double? {

    val liveChatEventPayment = this.payload.fragments.liveChatEventPaymentItem
    val liveChatEventYoutubeSuperChatItem =
        this.payload.fragments.liveChatEventYoutubeSuperChatItem

    return when {
        // A present payment fragment returns its paymentAmount as it is, even when null, without
        // falling through to the super chat.
        liveChatEventPayment != null -> {
            liveChatEventPayment.paymentAmount
        }

        liveChatEventYoutubeSuperChatItem != null -> {
            liveChatEventYoutubeSuperChatItem.amount
        }

        else -> null
    }
}

/**
 * Returns the raw EmotePairItem fragments rather than Emote; super chats and events with neither
 * fragment give an empty list.
 */
fun LiveChatEventItem.getEmotes(): List<EmotePairItem> {
    val liveChatEventBasicItem = this.payload.fragments.liveChatEventBasicItem
    val liveChatEventPayment = this.payload.fragments.liveChatEventPaymentItem

    // A branch whose emote list is null yields null, which the trailing elvis turns into an empty
    // list, so callers never get null.
    return when {
        liveChatEventBasicItem != null -> {
            liveChatEventBasicItem.emotes?.map { it.fragments.emotePairItem }
        }

        liveChatEventPayment != null -> {
            liveChatEventPayment.paymentEmotes?.map { it.fragments.emotePairItem }
        }

        else -> emptyList()
    } ?: emptyList()
}
