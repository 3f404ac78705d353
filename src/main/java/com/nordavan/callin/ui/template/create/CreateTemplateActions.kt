/*
 * Four constants naming success or error outcomes for creating and editing templates.
 */
package com.nordavan.callin.ui.template.create

enum class CreateTemplateActions {
    CREATE_TEMPLATE_SUCCESS, CREATE_TEMPLATE_ERROR, EDIT_TEMPLATE_SUCCESS, EDIT_TEMPLATE_ERROR
}
