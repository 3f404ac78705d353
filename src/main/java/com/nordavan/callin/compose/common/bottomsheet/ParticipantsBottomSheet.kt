/*
 * Shows a sheet listing call participants in four groups: hosts, speakers, moderators and
 * listeners. A search field narrows every group at once by a case-insensitive substring match.
 * onCreateView passes BottomSheetParticipantsList to getBottomSheetComposeView. That composable
 * keeps the query and four filtered lists as remembered state, recomputes the lists from the query
 * on each recomposition, and feeds them to a LazyColumn that leaves out empty groups. The
 * companion object creates the sheet with a request key in its arguments and shows it through a
 * FragmentManager.
 */
package com.nordavan.callin.compose.common.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.annotation.DrawableRes
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.theme.CallinTheme
import dagger.hilt.android.AndroidEntryPoint

//region PARTICIPANTS LIST
@AndroidEntryPoint
class ParticipantsBottomSheet : Hilt_ParticipantsBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is not used; the view returned is the one built by
        // getBottomSheetComposeView around the participants list.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            BottomSheetParticipantsList()
        }
    }

    @Composable
    fun BottomSheetParticipantsList() {
        // dismiss() is passed as a callback so BottomSheetLayout can close this sheet.
        BottomSheetLayout({ dismiss() }, false) {
            // remember keeps the query across recompositions, so each keystroke written by
            // onValueChange below recomposes this block with the new text.
            val searchQuery = remember { mutableStateOf("") }
            // These four source lists are rebuilt on every recomposition from fixed literals;
            // filtering always starts from them, never from a previous result.
            val hosts = listOf("Host 1")
            val speakers = listOf("Speaker 1")
            val moderators = listOf("Moderator 1", "Moderator 2")
            val listeners = listOf("Listener 1", "Listener 2", "Listener 3")

            // The initial value is used only on the first composition; after that the assignments
            // below overwrite each list from the current query.
            val searchedHosts = remember { mutableStateOf(hosts) }
            val searchedSpeakers = remember { mutableStateOf(speakers) }
            val searchedModerators = remember { mutableStateOf(moderators) }
            val searchedListeners = remember { mutableStateOf(listeners) }

            // An empty query restores every full list. Otherwise each group keeps only the names
            // that contain the query, ignoring case. For example, "ener" keeps all three listeners
            // and empties the other groups, and "1" keeps Host 1, Speaker 1, Moderator 1 and
            // Listener 1.
            if(searchQuery.value.isEmpty()) {
                searchedHosts.value = hosts
                searchedSpeakers.value = speakers
                searchedModerators.value = moderators
                searchedListeners.value = listeners
            } else {
                searchedHosts.value = hosts.filter { it.contains(searchQuery.value, true) }
                searchedSpeakers.value = speakers.filter { it.contains(searchQuery.value, true) }
                searchedModerators.value = moderators.filter { it.contains(searchQuery.value, true) }
                searchedListeners.value = listeners.filter { it.contains(searchQuery.value, true) }
            }

            // Holds four 10 dp spacers, each tagged with a layoutId through CustomSpacer; this
            // call passes no ConstraintSet to position them.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge, vertical = CallinTheme.dimensions.paddingDefault),
                ) {
                CustomSpacer(layoutId = "host", height = Dp(10f))
                CustomSpacer(layoutId = "speaker", height = Dp(10f))
                CustomSpacer(layoutId = "moderator", height = Dp(10f))
                CustomSpacer(layoutId = "listener", height = Dp(10f))
            }

            Separator()

            // TODO store in viewmodel.
            TextField(
                value = searchQuery.value,
                onValueChange = { searchQuery.value = it },
                modifier = Modifier
                    .fillMaxWidth(),
                textStyle = CallinTheme.typography.small,
                placeholder = {
                    Text(
                        text = "Search",
                        style = CallinTheme.typography.small,
                        color = CallinTheme.colors.ocean
                    )
                },
                leadingIcon = {
                              Icon(
                                  painter = painterResource(id = R.drawable.ic_search),
                                  contentDescription = "Search participants",
                                  tint = CallinTheme.colors.onBackground,
                              )
                },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = CallinTheme.colors.onBackground,
                    unfocusedTextColor = CallinTheme.colors.onBackground,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedLeadingIconColor = CallinTheme.colors.ocean,
                    unfocusedLeadingIconColor = CallinTheme.colors.ocean,
                    focusedPlaceholderColor = CallinTheme.colors.ocean,
                    unfocusedPlaceholderColor = CallinTheme.colors.ocean,
                )
            )

            Separator()

            // Fixed at 500 dp, so the list scrolls inside that height however many rows the groups
            // produce.
            LazyColumn(modifier = Modifier.height(500.dp)) {
                // The header and rows for a group are emitted only when its filtered list has
                // entries, so a search that matches nothing in a group also hides that group's
                // title.
                if (searchedHosts.value.isNotEmpty()) {
                    item {
                        Title(text = "Hosts", textColor = CallinTheme.colors.orchid)
                    }

                    // The rows are identified by position because no key is given; each name
                    // becomes one row with the host icon.
                    items(searchedHosts.value) {
                        ParticipantBlurb(text = it, drawableId = R.drawable.ic_performer)
                    }
                }

                if (searchedSpeakers.value.isNotEmpty()) {
                    item {
                        Title(text = "Speakers", textColor = CallinTheme.colors.ocean)
                    }

                    items(searchedSpeakers.value) {
                        ParticipantBlurb(text = it, drawableId = R.drawable.ic_mic)
                    }
                }

                if (searchedModerators.value.isNotEmpty()) {
                    item {
                        Title(text = "Moderators", textColor = CallinTheme.colors.pumpkin)
                    }

                    items(searchedModerators.value) {
                        ParticipantBlurb(text = it, drawableId = R.drawable.ic_promote_moderator)
                    }
                }

                // Unlike the other groups, the listener title keeps the default text colour and
                // draws a separator under the heading within the same item.
                if(searchedListeners.value.isNotEmpty()) {
                    item {
                        Title(text = "Listeners")
                        Separator()
                    }

                    items(searchedListeners.value) {
                        // No drawableId is passed, so listener rows show only the name.
                        ParticipantBlurb(text = it)
                    }
                }
            }
        }
    }

    /**
     * The colour defaults to onBackground; the group headers pass their own theme colour, and only
     * the listener heading relies on this default.
     */
    @Composable
    private fun Title(text: String, textColor: Color = CallinTheme.colors.onBackground) {
        Text(
            text = text,
            modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingSmall),
            color = textColor,
            style = CallinTheme.typography.smallBold
        )
    }

    /**
     * The icon is drawn at 24 dp only when drawableId is non-null. The icon and text are spaced by
     * paddingSmall and centred vertically in the row.
     */
    @Composable
    private fun ParticipantBlurb(text: String, @DrawableRes drawableId: Int? = null) {
        Row(
            modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingSmall),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawableId?.let {
                IconWithResource(icon = it, modifier = Modifier.size(24.dp), tint = CallinTheme.colors.onBackground)
            }
            Text(text = text, color = CallinTheme.colors.onBackground, style = CallinTheme.typography.small)
        }
    }

    /**
     * The layoutId modifier lets the surrounding ConstraintLayout match this spacer to a reference
     * of the same id.
     */
    @Composable
    private fun CustomSpacer(layoutId: String, height: Dp) {
        Spacer(modifier = Modifier.layoutId(layoutId).height(height))
    }

    companion object {
        /**
         * The request key is stored under "request_key" in the fragment arguments, which the
         * framework keeps when the fragment is recreated.
         */
        fun newInstance(requestKey: String): ParticipantsBottomSheet {
            val bundle = bundleOf("request_key" to requestKey)
            val sheet = ParticipantsBottomSheet()
            sheet.arguments = bundle
            return sheet
        }

        /**
         * Builds the sheet through newInstance and shows it under the given tag, which defaults to
         * the class name. It returns the sheet so the caller can keep a reference.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "ParticipantsBottomSheet"
        ): ParticipantsBottomSheet {
            val sheet = newInstance(requestKey)
            sheet.show(fragmentManager, tag)
            return sheet
        }
    }
}
//endregion
