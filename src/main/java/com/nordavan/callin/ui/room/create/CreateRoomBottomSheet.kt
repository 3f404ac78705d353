/*
 * Shows a bottom sheet for starting, premiering, scheduling or editing a stream room, and reports
 * the outcome to the caller as a fragment result. A caller opens it through showBottomSheet with a
 * request key and a StreamAction. onCreate seeds the fragment-scoped CreateRoomViewModel from
 * either the live room (edit) or a template, and asks the activity-scoped view models to load
 * platform data. onCreateView hosts a Compose tree: CreateRoomLayout picks the user type and
 * reacts to the create and update responses, and createRoomContent draws the form, whose buttons
 * hand the collected values to the create or update action. Every way out goes through setResult,
 * which posts a CreateRoomActions value under the request key and then dismisses the sheet.
 */
package com.nordavan.callin.ui.room.create

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.mutation.content.room.UpdateRoomMutation
import com.nordavan.callin.ui.auth.AddNewDestinationBottomSheet
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Constants.MAX_ROOM_DESCRIPTION_LENGTH
import com.nordavan.callin.util.Constants.MAX_ROOM_TITLE_LENGTH
import com.nordavan.callin.util.Utility.StreamAction
import com.nordavan.callin.util.Utility.UserType
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isRumble
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.common.GenericPlatformItem
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.datepicker.DatePickerDialog
import com.nordavan.callin.compose.common.images.GlideImagePicker
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.common.timepicker.TimePickerDialog
import com.nordavan.callin.compose.common.video.VideoPicker
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.fragment.FacebookPageItem
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.query.content.room.HostPlatformsQuery
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.util.Utility
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateRoomBottomSheet : Hilt_CreateRoomBottomSheet() {

    /**
     * Scoped to this fragment, so the form state survives a configuration change but is dropped
     * when the sheet closes.
     */
    private val viewModel: CreateRoomViewModel by viewModels()
    /**
     * Activity-scoped, so the room it holds is shared with other screens of the same activity. It
     * is internal so that code in the same module that is handed this sheet can reach it.
     */
    internal val liveRoomViewModel: LiveRoomViewModel by activityViewModels()
    /**
     * Activity-scoped holder of the user's connected platforms, custom RTMP targets, Rumble
     * channels and Facebook pages.
     */
    private val connectPlatformsViewModel: ConnectPlatformsViewModel by activityViewModels()

    companion object {
        // Argument key for the StreamAction that decides which form is shown.
        const val STREAM_ACTION = "stream_action"
        // Argument key for an optional TemplateData that pre-fills a new room.
        const val TEMPLATE_DATA = "template_data"

        // Result-bundle key for the CreateRoomActions value sent to the caller.
        const val CREATE_ROOM_ACTION = "create_room_action"
        // Result-bundle key for an optional UIText error; its value is null unless creating or
        // updating failed.
        const val ERROR = "error"

        // Builds the sheet with its arguments but does not show it; use showBottomSheet unless the
        // caller shows it itself.
        fun newInstance(
            requestKey: String,
            streamAction: StreamAction,
            templateData: TemplateData? = null
        ): CreateRoomBottomSheet {
            // The literal "request_key" here must match the key setResult reads back, or no result
            // is ever posted. A null templateData is stored as a null entry, so later reads simply
            // yield null.
            val args = bundleOf(
                "request_key" to requestKey,
                STREAM_ACTION to streamAction,
                TEMPLATE_DATA to templateData
            )

            // Arguments are set before the fragment is attached, so onCreate and onCreateView can
            // read them.
            return CreateRoomBottomSheet().apply {
                arguments = args
            }
        }

        // Creates, shows and returns the sheet, so the caller can keep a reference to it. The
        // caller should listen for a fragment result under the same requestKey.
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            streamAction: StreamAction,
            templateData: TemplateData? = null,
            tag: String = "CreateRoomBottomSheet"
        ): CreateRoomBottomSheet {
            val newInstance = newInstance(
                requestKey,
                streamAction,
                templateData
            )

            // show commits a fragment transaction on the given manager, so the sheet appears
            // asynchronously and not within this call.
            newInstance.show(fragmentManager, tag)

            return newInstance
        }
    }

    /**
     * Seeds the view models once per fragment instance, before any composition reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument reads as null and falls into the non-edit branch, which matches
        // onCreateView's STREAM_NOW default.
        val streamAction: StreamAction? = arguments?.getParcelable(STREAM_ACTION)
        // Edit copies the current live room into the form instead of loading a template or the
        // user's own platforms.
        if (streamAction == StreamAction.STREAM_EDIT) {
            // Only copies while the view model has no room yet. Because the view model outlives a
            // recreated fragment, this stops a rotation from overwriting edits the user already
            // made. If the live room holds no data, nothing is set.
            liveRoomViewModel.liveRoomResponse.value.toData()?.takeIf { viewModel.currentRoomItem == null }?.let { room ->
                viewModel.setRoomData(roomItem = room)
                // Moderators pick among the host's platforms, so those are fetched for the room's
                // id. CreateRoomLayout also requests them once the collected user type turns
                // MODERATOR.
                if (liveRoomViewModel.userType.value == UserType.MODERATOR) {
                    liveRoomViewModel.hostPlatforms(room.id)
                }
            }
        } else {
            // Without a template, the form keeps the view model's own defaults.
            arguments?.getParcelable<TemplateData>(TEMPLATE_DATA)?.let { templateData ->
                val rumbleChannel = connectPlatformsViewModel.rumbleChannelList.value.find { channel ->
                    channel.id == templateData.channelId
                }

                // The channel is looked up in the list already in memory, before the refresh below
                // runs. So if the list is still empty, rumbleChannel is null and the template's
                // channel is not preselected.
                viewModel.setTemplateData(templateData, rumbleChannel)
            }

            // Starts refreshing the user's platforms and Rumble channels for the destination list;
            // results arrive later through the view model's state.
            connectPlatformsViewModel.apply {
                platforms()
                rumbleChannels()
            }
        }
    }

    /**
     * Returns a view whose content is the Compose form instead of an inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded; only the compose view below is returned.
        super.onCreateView(inflater, container, savedInstanceState)

        // getBottomSheetComposeView comes from the base class and hosts the composable lambda
        // given here.
        return getBottomSheetComposeView {
            // Defaults to STREAM_NOW when the argument is missing, so the form always has an
            // action.
            val streamAction =
                arguments?.getParcelable<StreamAction>(STREAM_ACTION) ?: StreamAction.STREAM_NOW
            // Only the template's id reaches the UI; its other fields were already pushed into the
            // view model in onCreate.
            val templateId = arguments?.getParcelable<TemplateData>(TEMPLATE_DATA)?.id

            // The three callbacks are wrapper objects that hold this sheet and forward to it, so
            // the composable never captures the fragment's own lambdas.
            CreateRoomLayout(
                createRoomModel = viewModel,
                connectPlatformsModel = connectPlatformsViewModel,
                action = streamAction,
                templateId = templateId,
                launchImagePicker = CreateRoomBottomSheetOnCreateViewGifPicker(this),
                showAddNewDestinationSheet = CreateRoomBottomSheetOnCreateViewAddDestination(this),
                showInfoSheet = CreateRoomBottomSheetOnCreateViewInfoSheet(this)
            )
        }
    }

    /**
     * Reads all state, turns create and update responses into results, and frames the form in a
     * titled bottom sheet layout.
     */
    @Composable
    private fun CreateRoomLayout(
        createRoomModel: CreateRoomViewModel,
        connectPlatformsModel: ConnectPlatformsViewModel,
        action: StreamAction,
        templateId: String?,
        launchImagePicker: () -> Unit,
        showAddNewDestinationSheet: () -> Unit,
        showInfoSheet: (title: String, msg: String) -> Unit,
    ) {

        val context = LocalContext.current
        val isDarkTheme = isSystemInDarkTheme()
        // Only editing can make the user a moderator. Until the live room's user type is first
        // collected, editing assumes MODERATOR, while every create flow is fixed to HOST.
        val userType = if (action == StreamAction.STREAM_EDIT) {
            liveRoomViewModel.userType.collectAsStateLifecycleAware(initial = UserType.MODERATOR).value
        } else {
            UserType.HOST
        }
        // These reads of State values subscribe this composable, so any change to them recomposes
        // the sheet.
        val primaryDestination = createRoomModel.primaryDestination.value
        val selectedPlatforms = createRoomModel.selectedPlatforms.value
        val connectedPlatforms = connectPlatformsModel.connectedPlatforms.value
        val connectedCustomRtmps = connectPlatformsModel.connectedCustomRtmps.value
        val rumbleChannels = connectPlatformsModel.rumbleChannelList.value
        val facebookPages = connectPlatformsModel.facebookPageList.value
        val hostPlatforms = liveRoomViewModel.hostPlatforms.value
        val streamSetting = createRoomModel.streamVisibilitySetting.value
        // Builds the icon row shown above the destinations. For a host: connected platforms that
        // are selected, plus any Rumble platform whether or not it is selected, followed by
        // selected custom RTMPs. For example, with Rumble and one selected custom RTMP, the list
        // holds those two icons.
        val allDestinationsIcons: List<String> = if (userType == UserType.HOST) {
            connectedPlatforms.filter { selectedPlatforms.contains(it.id) || it.isRumble() }
                .map { it.icon } + connectedCustomRtmps.filter { selectedPlatforms.contains(it.id) }
                .map { it.icon }
        } else {
            // Moderators only see the host's platforms that are in the selection.
            hostPlatforms.filter { selectedPlatforms.contains(it.id) }.map { it.icon }
        }
        // Both responses are collected only while the lifecycle is active, starting from Empty, so
        // nothing is handled before the first real emission.
        val createRoomResponse =
            createRoomModel.createRoomResponse.collectAsStateLifecycleAware(initial = Resource.Empty).value
        val updateRoomResponse =
            createRoomModel.updateRoomResponse.collectAsStateLifecycleAware(initial = Resource.Empty).value

        // Moderators see the host's platforms, so load them once the user type is known
        LaunchedEffect(key1 = userType) {
            // Keyed on userType, so a change from the initial MODERATOR value to the real one runs
            // this again, and does nothing for a host.
            if (userType == UserType.MODERATOR) {
                liveRoomViewModel.liveRoomResponse.value.toData()?.let { room ->
                    liveRoomViewModel.hostPlatforms(room.id)
                }
            }
        }

        // Runs during composition on each recomposition. Clearing the response afterwards is what
        // stops a later recomposition from posting the result twice.
        createRoomResponse.let { response ->
            if (response is Resource.Success) {
                // The cast assumes a create success always carries a RoomItem; any other payload
                // throws here.
                val room = response.data as RoomItem
                // The new room is stored in the shared live-room model before the result is sent,
                // so whoever reacts to the result can already read it.
                liveRoomViewModel.setLiveRoomResponse(Resource.Success(room))
                if (room.isPremiere) {
                    setResult(CreateRoomActions.PREMIERE_VIDEO_SUCCESS)
                } else {
                    setResult(CreateRoomActions.CREATE_ROOM_SUCCESS)
                }
                // Only Success and ErrorUIText are handled and cleared; other states, such as
                // loading, are left for the button's spinner.
                createRoomModel.clearCreateRoomResponse()
            } else if (response is Resource.ErrorUIText) {
                setResult(CreateRoomActions.CREATE_ROOM_ERROR, errorUIText = response.uiText)
                createRoomModel.clearCreateRoomResponse()
            }
        }

        // Same pattern as for create, applied to the edit response.
        updateRoomResponse.let { response ->
            if (response is Resource.Success) {
                // An edit success must carry the mutation's UpdateRoom payload, which is merged
                // into the shared live room.
                val room = response.data as UpdateRoomMutation.UpdateRoom
                liveRoomViewModel.updateLiveRoomResponse(room)
                setResult(CreateRoomActions.EDIT_ROOM_SUCCESS)
                // Cleared after setResult, so the already dismissed sheet will not handle the same
                // response again.
                createRoomModel.clearUpdateRoomResponse()
            } else if (response is Resource.ErrorUIText) {
                setResult(CreateRoomActions.EDIT_ROOM_ERROR, errorUIText = response.uiText)
                createRoomModel.clearUpdateRoomResponse()
            }
        }

        // Only hosts and moderators may create or edit, so anyone else is sent away at once.
        LaunchedEffect(key1 = userType) {
            // Runs once per distinct userType, so the check is repeated when the collected type
            // replaces the initial one.
            DismissUnlessHostOrModerator(userType, this@CreateRoomBottomSheet).invoke(this)
        }

        // Dragging or tapping outside reports DISMISS through onDismissRequest. A cancel also
        // reports it, through onCancel below.
        BottomSheetLayout(
            onDismissRequest = {
                setResult(CreateRoomActions.DISMISS)
            },
            title = stringResource(
                id = when (action) {
                    // Used as an expression, so the when must cover every StreamAction; adding a
                    // value to that type needs a new title here.
                    StreamAction.STREAM_NOW -> R.string.stream_now
                    StreamAction.STREAM_PREMIERE -> R.string.premiere_video
                    StreamAction.STREAM_SCHEDULE -> R.string.schedule_a_stream
                    StreamAction.STREAM_EDIT -> R.string.stream_settings
                }
            ),
        ) {
            // Passes the read state down explicitly, so createRoomContent recomposes from these
            // arguments plus the view model State it reads itself.
            createRoomContent(
                isEdit = action == StreamAction.STREAM_EDIT,
                userType = userType,
                createRoomModel = createRoomModel,
                action = action,
                launchImagePicker = launchImagePicker,
                templateId = templateId,
                isDarkMode = isDarkTheme,
                allDestinationsIcons = allDestinationsIcons,
                streamSetting = streamSetting,
                primaryDestination = primaryDestination,
                selectedPlatforms = selectedPlatforms,
                connectedPlatforms = connectedPlatforms,
                connectedCustomRtmps = connectedCustomRtmps,
                rumbleChannels = rumbleChannels,
                facebookPages = facebookPages,
                hostPlatformData = hostPlatforms,
                showAddNewDestinationSheet = showAddNewDestinationSheet,
                updateRoomResponse = updateRoomResponse,
                createRoomResponse = createRoomResponse,
                showInfoSheet = showInfoSheet,
                fm = childFragmentManager,
                context = context
            )
        }
    }

    /**
     * The form: thumbnail, title, description, schedule, videos, destinations, the license and
     * visibility options, and the create or save button.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ColumnScope.createRoomContent(
        isEdit: Boolean,
        userType: UserType,
        createRoomModel: CreateRoomViewModel,
        action: StreamAction,
        launchImagePicker: () -> Unit,
        templateId: String?,
        isDarkMode: Boolean,
        allDestinationsIcons: List<String>,
        streamSetting: StreamVisibilitySetting,
        primaryDestination: Utility.PrimaryDestination,
        selectedPlatforms: Set<String>,
        connectedPlatforms: List<PlatformAuthItem>,
        connectedCustomRtmps: List<CustomRtmpItem>,
        rumbleChannels: List<RumbleChannelItem>,
        facebookPages: List<FacebookPageItem>,
        hostPlatformData: List<HostPlatformsQuery.HostPlatform>,
        showAddNewDestinationSheet: () -> Unit,
        updateRoomResponse: Resource<*>,
        createRoomResponse: Resource<*>,
        showInfoSheet: (String, String) -> Unit,
        fm: FragmentManager,
        context: Context,
    ) = Column(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState())
            .padding(horizontal = CallinTheme.dimensions.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each by-delegated State read subscribes the Column, so typing, picking media or changing
        // a selection recomposes the form.
        val title by createRoomModel.title
        val description by createRoomModel.description
        val showDescriptionLengthError by createRoomModel.showDescriptionLengthError
        val isDescriptionFocusedOnce by createRoomModel.isDescriptionFocusedOnce
        val valuesUpdated by createRoomModel.valuesUpdated
        val imageUri by createRoomModel.imageUri
        val videoUri by createRoomModel.videoUri
        val preRecordedVideoUri by createRoomModel.preRecordedVideoUri
        val imageUpdated by createRoomModel.imageUpdated
        val videoUpdated by createRoomModel.videoUpdated
        val imagePickError by createRoomModel.imagePickError
        val videoPickError by createRoomModel.videoPickError
        val preRecordedVideoPickError by createRoomModel.preRecordedVideoPickError
        val rumbleChannel by createRoomModel.rumbleChannel
        val facebookPage by createRoomModel.facebookPage
        val videoLicenseType by createRoomModel.videoLicenseType
        val rumbleVisibility by createRoomModel.rumbleVisibility
        val scheduleAtCalendar by createRoomModel.scheduleAtCalendar

        // THUMBNAIL
        GlideImagePicker(
            imageModel = imageUri,
            onClick = ImagePickerClickAction(launchImagePicker),
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            error = imagePickError,
            onImageRemove = ClearImageAction(createRoomModel),
            addContentDescription = stringResource(R.string.add_thumbnail),
            editContentDescription = stringResource(R.string.edit_thumbnail)
        )

        // TITLE
        TextField(
            value = title,
            onValueChange = TitleChangeAction(createRoomModel),
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            labelText = stringResource(R.string.stream_name),
            placeholderText = stringResource(R.string.stream_name_hint),
            showCounter = true,
            minCharacters = 5,
            maxCharacters = MAX_ROOM_TITLE_LENGTH,
            onFocusChange = TitleFocusChangeAction(createRoomModel, title),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )

        // DESCRIPTION
        TextField(
            value = description,
            onValueChange = DescriptionChangeAction(createRoomModel, isDescriptionFocusedOnce),
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            labelText = stringResource(R.string.stream_description),
            placeholderText = stringResource(R.string.stream_description_hint),
            errorText = if (showDescriptionLengthError) {
                // The 5 passed into the message matches the field's minCharacters.
                stringResource(R.string.stream_description_min_length_error, 5)
            } else {
                null
            },
            showCounter = true,
            minCharacters = 5,
            maxCharacters = MAX_ROOM_DESCRIPTION_LENGTH,
            onFocusChange = DescriptionFocusChangeAction(
                createRoomModel, description, isDescriptionFocusedOnce
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            singleLine = false,
            maxLines = 6,
            minLines = 3
        )

        // SCHEDULE
        if (action == StreamAction.STREAM_SCHEDULE) {
            // These three are remembered only in this composition, so a closed schedule section or
            // a recreated sheet forgets an unfinished pick. Only scheduleAtCalendar in the view
            // model keeps the result.
            val showDatePicker = remember { mutableStateOf(false) }
            val showTimePicker = remember { mutableStateOf(false) }
            // Holds the chosen day between the date and time dialogs; it is null until a date is
            // confirmed.
            val selectedDateTime = remember { mutableStateOf<Calendar?>(null) }
            // Formats the saved schedule with a medium date and a short time in the default locale
            // and time zone; with none saved, a prompt is shown instead.
            val scheduleText = scheduleAtCalendar?.let {
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it.time)
            } ?: stringResource(R.string.select_date)
            Text(
                text = stringResource(R.string.schedule),
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.smallBold
            )
            GenericPlatformItem(
                text = scheduleText,
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                icon = R.drawable.ic_calendar,
                endLayoutComposable = scheduleAtCalendar?.let {
                    {
                        // This clear button exists only while a schedule is set, because the let
                        // yields a null slot otherwise.
                        IconButtonGeneric(
                            icon = R.drawable.ic_cancel,
                            contentDescription = stringResource(R.string.cancel),
                            onClick = ClearScheduleAction(createRoomModel)
                        )
                    }
                },
                onClick = ShowDatePickerAction(showDatePicker)
            )
            // Dates before the view model's todayCalendar cannot be chosen, as decided by
            // CreateRoomDateSelectableDates.
            if (showDatePicker.value) {
                // The date state is remembered only while the dialog is shown, so reopening it
                // starts with no selection.
                val datePickerState = rememberDatePickerState(
                    selectableDates = CreateRoomDateSelectableDates(createRoomModel.todayCalendar)
                )
                DatePickerDialog(
                    state = datePickerState,
                    onDismissRequest = DismissDatePickerAction(showDatePicker),
                    onConfirm = {
                        // The picker reports a UTC midnight; its day is kept in the local calendar.
                        datePickerState.selectedDateMillis?.let { millis ->
                            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            // Reading the fields in UTC gives the day that was tapped. Reading the
                            // same millis in a zone behind UTC would give the day before.
                            utc.timeInMillis = millis
                            // Only year, month and day are replaced on a local calendar; the hour
                            // and minute carried over from now are overwritten by the time picker.
                            selectedDateTime.value = Calendar.getInstance().apply {
                                set(utc[Calendar.YEAR], utc[Calendar.MONTH], utc[Calendar.DAY_OF_MONTH])
                            }
                        }
                        SwitchToTimePickerAction(showDatePicker, showTimePicker).invoke()
                    },
                    onCancel = CancelDatePickerAction(showDatePicker),
                    enableConfirm = datePickerState.selectedDateMillis != null
                )
            }
            // Opened only by confirming the date dialog, so selectedDateTime is normally set here.
            if (showTimePicker.value) {
                val timePickerState = rememberTimePickerState()
                // Works on a clone so the stored day is not changed while the user turns the
                // dials. It is recomputed on each recomposition from the current hour and minute.
                val picked = selectedDateTime.value?.let {
                    (it.clone() as Calendar).apply {
                        set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                        set(Calendar.MINUTE, timePickerState.minute)
                        set(Calendar.SECOND, 0)
                    }
                }
                // Checks bounds in order: nothing picked means no error; earlier than the current
                // moment gives the minimum error; later than maxSelectableCalendar gives the
                // maximum error.
                val timeError = when {
                    picked == null -> null
                    // Compared with the device's current time at each recomposition, so a time
                    // that was valid can turn invalid if the dialog stays open.
                    picked.before(Calendar.getInstance()) -> stringResource(R.string.select_min_time_error)
                    picked.after(createRoomModel.maxSelectableCalendar) -> stringResource(R.string.select_max_time_error)
                    else -> null
                }
                // Confirm is enabled only for a picked time with no error, so the view model only
                // ever receives a time within bounds.
                TimePickerDialog(
                    state = timePickerState,
                    onDismissRequest = DismissTimePickerAction(showTimePicker),
                    onConfirm = {
                        selectedDateTime.value = picked
                        ConfirmScheduleTimeAction(
                            createRoomModel, selectedDateTime, showTimePicker
                        ).invoke()
                    },
                    onCancel = CancelTimePickerAction(showTimePicker),
                    enableConfirm = picked != null && timeError == null,
                    errorText = timeError
                )
            }
        }

        // PRE-RECORDED VIDEO
        if (action == StreamAction.STREAM_PREMIERE) {
            // A premiere streams a pre-recorded video, so it asks for that file instead of a
            // placeholder video.
            Text(
                text = stringResource(R.string.premiere_video),
                modifier = Modifier.padding(top = 40.dp),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.smallBold
            )
            // The create button below stays disabled until this video is set and has no pick
            // error.
            VideoPicker(
                videoUri = preRecordedVideoUri,
                onVideoSelect = PreRecordedVideoPickedAction(createRoomModel),
                onVideoRemove = ClearPreRecordedVideoAction(createRoomModel),
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingSmall)
                    .fillMaxWidth(),
                error = preRecordedVideoPickError,
                addContentDescription = stringResource(R.string.add_pre_recorded_video)
            )
        } else if (!isEdit || userType == UserType.HOST) {
            // PLACEHOLDER VIDEO: a template brings its own, so only its note is shown then.
            Text(
                text = stringResource(R.string.placeholder_video),
                modifier = Modifier.padding(top = 40.dp),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.smallBold
            )
            // Without a template, the user can pick or remove a placeholder video. With one, an
            // info row explains the template's video instead.
            if (templateId == null) {
                VideoPicker(
                    videoUri = videoUri,
                    onVideoSelect = VideoPickedAction(createRoomModel),
                    onVideoRemove = ClearVideoAction(createRoomModel),
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingSmall)
                        .fillMaxWidth(),
                    error = videoPickError,
                    addContentDescription = stringResource(R.string.add_placeholder_video),
                    editContentDescription = stringResource(R.string.edit_placeholder_video)
                )
            } else {
                // The strings are resolved here because the click action runs outside composition
                // and cannot call stringResource.
                val placeholderVideoTitle = stringResource(R.string.placeholder_video)
                val placeholderVideoDesc = stringResource(R.string.placeholder_video_with_template_info_desc)
                GenericPlatformItem(
                    text = placeholderVideoDesc,
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                    icon = R.drawable.ic_info,
                    onClick = ShowPlaceholderInfoAction(showInfoSheet, placeholderVideoTitle, placeholderVideoDesc)
                )
            }
        }

        // DESTINATIONS
        DestinationsRow(allDestinationsIcons)
        // Each selection callback is a wrapper object that forwards the change to the view model.
        // The primary-destination callback also receives connectedPlatforms.
        Destinations(
            userType = userType,
            isEditMode = isEdit,
            streamAction = action,
            streamVisibilitySetting = streamSetting,
            primaryDestination = primaryDestination,
            connectedPlatforms = connectedPlatforms,
            connectedCustomRtmps = connectedCustomRtmps,
            selectedPlatforms = selectedPlatforms,
            rumbleChannelList = rumbleChannels,
            rumbleChannel = rumbleChannel,
            facebookPageList = facebookPages,
            facebookPage = facebookPage,
            hostPlatforms = hostPlatformData,
            onSelectPrimaryDestination = PrimaryDestinationSelected(createRoomModel, connectedPlatforms),
            onAddToSelectedPlatforms = AddSelectedPlatform(createRoomModel),
            onRemoveFromSelectedPlatforms = RemoveSelectedPlatform(createRoomModel),
            onSelectRumbleChannel = RumbleChannelSelected(createRoomModel),
            onSelectFacebookPage = FacebookPageSelected(createRoomModel),
            showAddNewDestinationSheet = showAddNewDestinationSheet,
            onUpdateStreamVisibilitySetting = StreamVisibilitySelected(createRoomModel),
        )

        // MORE OPTIONS: license and visibility
        val showMoreOptions = remember { mutableStateOf(false) }
        // Collapsed by default, and the remembered flag resets whenever this composition is
        // recreated.
        GenericPlatformItem(
            text = stringResource(R.string.more),
            modifier = Modifier.padding(top = 40.dp),
            icon = if (showMoreOptions.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down,
            onClick = ToggleMoreOptionsAction(showMoreOptions)
        )
        // The license and visibility options stay composed out while hidden and animate in when
        // shown.
        AnimatedVisibility(
            visible = showMoreOptions.value,
            content = MoreOptionsContent(
                videoLicenseType, userType, connectedPlatforms, hostPlatformData, rumbleVisibility,
                isDarkMode, primaryDestination, createRoomModel, selectedPlatforms
            )
        )

        // The title must hold 5 to 100 characters and the description no length error; a
        // premiere needs its video and a scheduled stream its time.
        val formValid = title.text.trim().length in 5..100 && !showDescriptionLengthError &&
            imagePickError == null
        // Edit shows a save button that runs the update; every other action shows a create button.
        if (isEdit) {
            // Saving is enabled only after a value has changed. It also needs a valid form and no
            // placeholder video error.
            Button(
                text = stringResource(R.string.save),
                onClick = UpdateRoomAction(
                    this@CreateRoomBottomSheet, createRoomModel, context, imageUri, videoUri,
                    imageUpdated, videoUpdated, title, description, selectedPlatforms, userType,
                    rumbleChannel, connectedPlatforms, facebookPage
                ),
                modifier = Modifier
                    .padding(vertical = 40.dp)
                    .fillMaxWidth(),
                loading = updateRoomResponse.isLoading(),
                enabled = valuesUpdated && formValid && videoPickError == null
            )
        } else {
            // The label follows the action: premiere, schedule, or go live for STREAM_NOW.
            Button(
                text = stringResource(
                    when (action) {
                        StreamAction.STREAM_PREMIERE -> R.string.premiere_video
                        StreamAction.STREAM_SCHEDULE -> R.string.schedule
                        else -> R.string.go_live
                    }
                ),
                onClick = CreateRoomAction(
                    createRoomModel, context, imageUri, templateId, videoUri, action,
                    preRecordedVideoUri, title, description, selectedPlatforms, connectedPlatforms,
                    rumbleChannel, scheduleAtCalendar, videoLicenseType, facebookPage,
                    rumbleVisibility, primaryDestination, streamSetting
                ),
                modifier = Modifier
                    .padding(vertical = 40.dp)
                    .fillMaxWidth(),
                loading = createRoomResponse.isLoading(),
                enabled = formValid && videoPickError == null &&
                    (action != StreamAction.STREAM_PREMIERE ||
                        (preRecordedVideoUri != null && preRecordedVideoPickError == null)) &&
                    (action != StreamAction.STREAM_SCHEDULE || scheduleAtCalendar != null)
            )
        }
    }

    /**
     * Opens the add-destination sheet as a child of this sheet with an empty request key, so this
     * sheet listens for no result from it.
     */
    internal fun showAddNewDestinationSheet() {
        AddNewDestinationBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager, requestKey = "", true
        )
    }

    /**
     * A good pick stores the image, marks it changed so saving can upload it, and clears any
     * earlier error.
     */
    override fun onImagePickerSuccess(uri: Uri) {
        super.onImagePickerSuccess(uri)
        viewModel.setImageUri(uri)
        viewModel.setImageUpdated(true)
        viewModel.setImagePickError(null)
    }

    /**
     * A failed pick still stores the given uri, possibly null, and marks the image changed. The
     * recorded error makes formValid false, which disables the create and save buttons until a
     * good image is picked or the image is removed.
     */
    override fun onImagePickerError(uri: Uri?, error: String) {
        super.onImagePickerError(uri, error)
        viewModel.setImageUri(uri)
        viewModel.setImageUpdated(true)
        viewModel.setImagePickError(error)
    }

    /**
     * Cancel covers back presses and outside taps that close the dialog. The caller gets DISMISS
     * here as well as from the layout's own dismiss request.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(CreateRoomActions.DISMISS)
    }

    /**
     * Posts the action and optional error under the caller's request key, then always closes the
     * sheet, so each path that reports a result also ends the sheet.
     */
    internal fun setResult(action: CreateRoomActions, errorUIText: UIText? = null) {
        // Without a request key nothing is posted, but the sheet is still dismissed below.
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf(
                    CREATE_ROOM_ACTION to action,
                    ERROR to errorUIText
                )
            )
        }

        // dismiss does not call onCancel, so a create or edit result is not followed by an extra
        // DISMISS from that path.
        dismiss()
    }
}
