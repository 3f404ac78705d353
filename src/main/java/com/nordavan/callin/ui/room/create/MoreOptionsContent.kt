/*
 * Lays out a license dropdown above a visibility dropdown inside a Column, as the content of an
 * animated block. Every input is fixed at construction, so the displayed selections, the trailing
 * icons and the enabled state change only when a new instance arrives with new values. Each
 * dropdown's open flag is remembered state. The same MutableState is passed to the row-drawing
 * helper, so a row click can store the pick in the view model and also close its own menu. The
 * companion accessors read and write these flags for invoke and for other code in the module.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.exposeddropdownmenu.ExposedDropdownMenu
import com.nordavan.callin.compose.common.textfield.TextFieldColorsInternal
import com.nordavan.callin.compose.common.textfield.TextFieldDefaultsInternal
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.query.content.room.HostPlatformsQuery
import com.nordavan.callin.type.VideoLicenseType
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.capitalize
import com.nordavan.callin.util.isRumble
import com.nordavan.callin.util.isYoutube

/**
 * Content lambda for an AnimatedVisibility block that shows a license dropdown and then a
 * visibility dropdown. The open or closed state of each menu is held here, and picks are handed to
 * viewModel through the menu content classes.
 */
internal class MoreOptionsContent(
    private val videoLicenseType: VideoLicenseType,
    private val userType: Utility.UserType,
    private val connectedPlatforms: List<PlatformAuthItem>,
    private val hostPlatforms: List<HostPlatformsQuery.HostPlatform>,
    private val rumbleVisibility: Visibility,
    private val darkTheme: Boolean,
    private val primaryDestination: Utility.PrimaryDestination,
    private val viewModel: CreateRoomViewModel,
    private val selectedPlatforms: Set<String>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * This runs on every recomposition. The remember calls keep the menu flags and option lists
     * stable across runs, and everything else is recomputed from the constructor values.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            // The flag starts closed. It belongs to this call site, so if the block leaves
            // composition and comes back, the menu is closed again.
            val licenseMenuExpanded = remember { mutableStateOf(false) }
            // UNKNOWN__ is dropped so it is never offered as a choice. Because remember has no
            // key, the list is built once and kept across recompositions.
            val licenseTypes = remember {
                // Enum constants are singletons, so the identity check !== gives the same result
                // as an equality check.
                mutableStateOf(VideoLicenseType.values().filter { it !== VideoLicenseType.UNKNOWN__ })
            }
            // This is the number of offered entries, which is every license value except
            // UNKNOWN__.
            val licenseTypeSize = licenseTypesOf(licenseTypes).size
            // The shown text is the enum name of videoLicenseType with its first letter
            // capitalized, so the selection always reflects the value passed in.
            val licenseType = videoLicenseType.name.capitalize()
            // This is read once here so the dropdown gets a plain Boolean. A write to the flag
            // from a row click or a dismissal causes recomposition, which then reads the new
            // value.
            val licenseMenuExpandedValue = isLicenseMenuExpanded(licenseMenuExpanded)
            // The naming is crossed: prompt holds R.string.license and is used as the label, while
            // licenseTitle holds the select text and becomes the placeholder.
            val licenseTitle = stringResource(R.string.select_a_license)
            val prompt = stringResource(R.string.license)
            // Large theme padding on top separates the field from what sits above it, and the
            // visibility field repeats the same spacing.
            val licenseModifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth()
            // Keying on the state object keeps the same lambda instance across recompositions for
            // as long as that state lives.
            val onLicenseExpandedChange = remember(licenseMenuExpanded) {
                { expanded: Boolean -> setLicenseMenuExpanded(licenseMenuExpanded, expanded) }
            }
            // A dismiss request only closes the menu; the license held in the view model is not
            // changed.
            val onLicenseDismiss = remember(licenseMenuExpanded) {
                { setLicenseMenuExpanded(licenseMenuExpanded, false) }
            }
            // The displayed value comes from the constructor's videoLicenseType, not from the view
            // model, so after a pick the text updates only when this class is rebuilt. The row
            // helper receives licenseMenuExpanded so that a click can close this menu.
            ExposedDropdownMenu(
                value = licenseType,
                expanded = licenseMenuExpandedValue,
                onExpandedChange = onLicenseExpandedChange,
                onDismissRequest = onLicenseDismiss,
                modifier = licenseModifier,
                labelText = prompt,
                labelTrailingIcon = R.drawable.ic_rumble,
                placeholderText = licenseTitle,
                dropdownMenuContent = {
                    LicenseTypeMenuContent(
                        licenseTypes,
                        videoLicenseType,
                        licenseTypeSize,
                        viewModel,
                        licenseMenuExpanded,
                    ).invoke(this)
                },
            )
            // Icons of the selected destinations (YouTube and Rumble) shown in the visibility field
            val destinationItems = if (userType == Utility.UserType.HOST) {
                // For a host, Rumble is always shown whether or not it is selected, and YouTube is
                // shown only when its id is in selectedPlatforms. No other connected platform
                // contributes an icon.
                val shownPlatforms =
                    connectedPlatforms.filter { platform -> platform.isYoutube() || platform.isRumble() }
                        .filter { platform ->
                            selectedPlatforms.contains(platform.id) || platform.isRumble()
                        }
                // Example: connected YouTube (selected), Rumble (not selected) and one other
                // platform give two icons, YouTube and Rumble, in the order of connectedPlatforms.
                shownPlatforms.map { platform -> platform.icon }
            } else {
                // Non-hosts take their platforms from hostPlatforms, and here Rumble must be
                // selected as well. An empty selection gives no icons.
                val shownHostPlatforms =
                    hostPlatforms.filter { platform -> platform.isYoutube() || platform.isRumble() }
                        .filter { platform ->
                            selectedPlatforms.contains(platform.id)
                        }
                // Example: host platforms YouTube and Rumble with only Rumble's id selected give a
                // single Rumble icon.
                shownHostPlatforms.map { platform -> platform.icon }
            }
            // This is a separate remembered flag, so the two menus open and close independently of
            // each other.
            val visibilityMenuExpanded = remember { mutableStateOf(false) }
            // As with licenses, UNKNOWN__ is never offered, and the list is built once.
            val visibilityTypes = remember {
                mutableStateOf(Visibility.values().filter { it !== Visibility.UNKNOWN__ })
            }
            // The count is passed with the list; in the license rows, the matching count decides
            // which row is last and has no divider.
            val visibilityTypeSize = visibilityTypesOf(visibilityTypes).size
            // As with licenseType, the text comes from the constructor value rumbleVisibility, not
            // from the view model.
            val selectedVisibility = rumbleVisibility.name.capitalize()
            val visibilityMenuExpandedValue = isVisibilityMenuExpanded(visibilityMenuExpanded)
            // This one string serves as the label. Unlike the license field, no placeholder is
            // given here.
            val visibilityTitle = stringResource(R.string.visibility)
            // The field background follows the theme, using ocean when dark and ice when light.
            val backgroundColor = if (darkTheme) {
                CallinTheme.colors.ocean
            } else {
                CallinTheme.colors.ice
            }
            // Only the unfocused container colour is overridden; every other colour keeps
            // textFieldColorsInternal's defaults.
            val textFieldColors: TextFieldColorsInternal =
                TextFieldDefaultsInternal.textFieldColorsInternal(unfocusedContainerColor = backgroundColor)
            // The visibility field is disabled only when the primary destination is LOCALS_ONLY.
            val destinationIsSelection = primaryDestination != Utility.PrimaryDestination.LOCALS_ONLY
            val visibilityModifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth()
            val onVisibilityExpandedChange = remember(visibilityMenuExpanded) {
                { expanded: Boolean -> setVisibilityMenuExpanded(visibilityMenuExpanded, expanded) }
            }
            val onVisibilityDismiss = remember(visibilityMenuExpanded) {
                { setVisibilityMenuExpanded(visibilityMenuExpanded, false) }
            }
            // Trailing icons here are the URLs in destinationItems, while the license field uses a
            // single drawable. The enabled flag is computed from primaryDestination only.
            ExposedDropdownMenu(
                value = selectedVisibility,
                expanded = visibilityMenuExpandedValue,
                onExpandedChange = onVisibilityExpandedChange,
                onDismissRequest = onVisibilityDismiss,
                modifier = visibilityModifier,
                enabled = destinationIsSelection,
                labelText = visibilityTitle,
                labelTrailingIconUrls = destinationItems,
                textFieldColors = textFieldColors,
                dropdownMenuContent = {
                    VisibilityMenuContent(
                        visibilityTypes,
                        rumbleVisibility,
                        visibilityTypeSize,
                        viewModel,
                        visibilityMenuExpanded,
                    ).invoke(this)
                },
            )
        }
    }

    /**
     * These are thin accessors over the menu states. The setters are internal, so other classes in
     * the module can open or close a menu.
     */
    companion object {
        /**
         * Reading .value inside invoke subscribes the composition to this flag, so any write to it
         * redraws the block.
         */
        private fun isLicenseMenuExpanded(state: MutableState<Boolean>): Boolean = state.value

        /**
         * Writes the flag directly: true opens the license menu and false closes it. Any holder of
         * the same MutableState sees the change.
         */
        internal fun setLicenseMenuExpanded(state: MutableState<Boolean>, expanded: Boolean) {
            state.value = expanded
        }

        /**
         * Returns the list as stored, which invoke built without UNKNOWN__.
         */
        internal fun licenseTypesOf(state: MutableState<List<VideoLicenseType>>): List<VideoLicenseType> =
            state.value

        /**
         * Same as the license reader; the read ties recomposition to the visibility flag.
         */
        private fun isVisibilityMenuExpanded(state: MutableState<Boolean>): Boolean = state.value

        /**
         * True opens the visibility menu and false closes it. Callers must pass the instance
         * remembered in invoke for the menu to react.
         */
        internal fun setVisibilityMenuExpanded(state: MutableState<Boolean>, expanded: Boolean) {
            state.value = expanded
        }

        /**
         * Returns the stored visibility options, which already exclude UNKNOWN__.
         */
        internal fun visibilityTypesOf(state: MutableState<List<Visibility>>): List<Visibility> =
            state.value
    }
}
