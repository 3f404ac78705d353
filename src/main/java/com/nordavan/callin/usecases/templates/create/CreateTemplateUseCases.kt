/*
 * Bundles the create and update template use cases into one value.
 */
package com.nordavan.callin.usecases.templates.create

data class CreateTemplateUseCases(
    val createTemplateUseCase: CreateTemplateUseCase,
    val updateTemplateUseCase: UpdateTemplateUseCase
)
