/*
 * Bundles the inbox query and update use cases so both can be passed around as one value.
 */
package com.nordavan.callin.usecases.library

data class InboxUseCases(
    val inboxUseCase: InboxUseCase,
    val updateInboxUseCase: UpdateInboxUseCase
)
