/*
 * Wraps the component list's navigation action ids in NavDirections objects that can be handed to
 * NavController.navigate. None of the component actions carry arguments, so
 * ActionOnlyNavDirections supplies just the id and an empty argument bundle. The login action is
 * forwarded to the graph-wide directions. The private constructor leaves the companion object as
 * the only way to reach these factories.
 */
package com.nordavan.callin.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.R

class ComponentsListFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new object that holds only the action id. Like the raw ids, it must be
     * navigated from the components list destination.
     */
    fun actionComponentsListFragmentToBottomSheetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentsListFragment_to_bottomSheetFragment)

    fun actionComponentsListFragmentToTextFieldFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentsListFragment_to_textFieldFragment)

    fun actionComponentsListFragmentToTagFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentsListFragment_to_tagFragment)

    fun actionComponentsListFragmentToTabLayoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentsListFragment_to_tabLayoutFragment)

    fun actionComponentsListFragmentToToggleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentsListFragment_to_toggleFragment)

    fun actionComponentsListFragmentToSnackbarFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentsListFragment_to_snackbarFragment)

    fun actionComponentsListFragmentToSliderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentsListFragment_to_sliderFragment)

    fun actionComponentsListFragmentToLinkFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentsListFragment_to_linkFragment)

    fun actionComponentsListFragmentToCheckboxFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentsListFragment_to_checkboxFragment)

    fun actionComponentsListFragmentToButtonFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentsListFragment_to_buttonFragment)

    /**
     * Forwards to MainNavGraphDirections so the global login action can also be reached through
     * this class; both flags default to false.
     */
    fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom,
        userKickedFromRoom)
  }
}
