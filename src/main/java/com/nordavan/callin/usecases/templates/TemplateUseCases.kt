/*
 * Bundles the template listing and template deletion use cases into one value.
 */
package com.nordavan.callin.usecases.templates

data class TemplateUseCases(
    val templatesUseCase: TemplatesUseCase,
    val deleteTemplateUseCase: DeleteTemplateUseCase
)
