/*
 * Groups the pin, unpin and live chat event use cases so they can be injected as one holder.
 */
package com.nordavan.callin.usecases.room.chats

data class ChatUseCases(
    val pinChatMessageUseCase: PinChatMessageUseCase,
    val unpinChatMessageUseCase: UnpinChatMessageUseCase,
    val chatEventUseCase: ChatEventUseCase
)
