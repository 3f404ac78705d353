/*
 * Enum whose single constant, DELETE_TEMPLATE, names the delete action reported back.
 */
package com.nordavan.callin.ui.template

enum class DeleteTemplateActions {
    DELETE_TEMPLATE
}
