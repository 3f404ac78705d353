/*
 * Holds the form state for creating a new room or editing an existing one, and runs the create and
 * update requests. setRoomData or setTemplateData fills the fields, then the UI changes them
 * through the setters, several of which call calculateValuesUpdated to compare the form with the
 * loaded RoomItem. createRoom and updateRoom launch coroutines that upload any chosen media and
 * copy the returned names into the GraphQL input. They then call the room use case and publish
 * Loading and then the result as a Resource on createRoomResponse or updateRoomResponse. Screens
 * reset those flows with clearCreateRoomResponse and clearUpdateRoomResponse after consuming a
 * result.
 */
package com.nordavan.callin.ui.room.create

import android.content.Context
import android.net.ParseException
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.R
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.restapi.api.ApiUtil
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.data.util.UploadResourceType
import com.nordavan.callin.data.util.UploadType
import com.nordavan.callin.fragment.FacebookPageItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.mutation.content.room.UpdateRoomMutation
import com.nordavan.callin.type.CreateRoomInput
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.type.VideoLicenseType
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.ui.base.BaseFormViewModel
import com.nordavan.callin.usecases.room.create.CreateRoomUseCases
import com.nordavan.callin.usecases.upload.UploadMediaUseCase
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.getHoursAndMinutes
import com.nordavan.callin.util.hide
import com.nordavan.callin.util.isLocals
import java.util.Calendar
import java.util.HashSet
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * title, description, setTitle, setDescription, setValuesUpdated and preferences are used here
 * without being declared, so they come from BaseFormViewModel.
 */
class CreateRoomViewModel @Inject constructor(
    private val createRoomUseCases: CreateRoomUseCases,
    private val uploadMediaUseCase: UploadMediaUseCase
) : BaseFormViewModel() {

    /**
     * The room being edited, or null when a new room is being created; in that case
     * calculateValuesUpdated always reports no changes. It is a plain field, not Compose state, so
     * setting it does not recompose anything by itself.
     */
    private var _currentRoomItem: RoomItem? = null
    val currentRoomItem get() = _currentRoomItem

    /**
     * This can hold a file the user picked or a remote thumbnail string parsed in setRoomData or
     * setTemplateData.
     */
    private val _imageUri = mutableStateOf<Uri?>(null)
    val imageUri = _imageUri.hide()

    private val _videoUri = mutableStateOf<Uri?>(null)
    val videoUri = _videoUri.hide()

    private val _preRecordedVideoUri = mutableStateOf<Uri?>(null)
    val preRecordedVideoUri = _preRecordedVideoUri.hide()

    /**
     * True once the user changes the thumbnail; a loaded thumbnail does not set it, so opening a
     * room does not count as an edit.
     */
    private val _imageUpdated = mutableStateOf(false)
    val imageUpdated = _imageUpdated.hide()

    private val _imagePickError = mutableStateOf<String?>(null)
    val imagePickError = _imagePickError.hide()

    private val _videoUpdated = mutableStateOf(false)
    val videoUpdated = _videoUpdated.hide()

    private val _videoPickError = mutableStateOf<String?>(null)
    val videoPickError = _videoPickError.hide()

    private val _preRecordedVideoPickError = mutableStateOf<String?>(null)
    val preRecordedVideoPickError = _preRecordedVideoPickError.hide()

    private val _rumbleChannel = mutableStateOf<RumbleChannelItem?>(null)
    val rumbleChannel = _rumbleChannel.hide()

    private val _facebookPage = mutableStateOf<FacebookPageItem?>(null)
    val facebookPage = _facebookPage.hide()

    private val _videoLicenseType = mutableStateOf(VideoLicenseType.RUMBLE)
    val videoLicenseType = _videoLicenseType.hide()

    private val _rumbleVisibility = mutableStateOf(Visibility.public_)
    val rumbleVisibility = _rumbleVisibility.hide()

    private val _scheduleAtCalendar = mutableStateOf<Calendar?>(null)
    val scheduleAtCalendar = _scheduleAtCalendar.hide()

    /**
     * Holds platform ids and may hold the literal "LOCALS" that setPrimaryDestination adds when it
     * gets no Locals id.
     */
    private val _selectedPlatforms = mutableStateOf<Set<String>>(hashSetOf())
    val selectedPlatforms = _selectedPlatforms.hide()

    private val _primaryDestination = mutableStateOf(Utility.PrimaryDestination.RUMBLE)
    val primaryDestination = _primaryDestination.hide()

    private val _streamVisibilitySetting = mutableStateOf(StreamVisibilitySetting.ALL)
    val streamVisibilitySetting = _streamVisibilitySetting.hide()

    /**
     * Resource.Empty means idle; createRoomSuspended sets Loading first and then the use case
     * result.
     */
    private val _createRoomResponse = MutableStateFlow<Resource<RoomItem>>(Resource.Empty)
    val createRoomResponse = _createRoomResponse.hide()
    private fun setCreateRoomResponse(value: Resource<RoomItem>) {
        _createRoomResponse.value = value
    }

    private val _updateRoomResponse =
        MutableStateFlow<Resource<UpdateRoomMutation.UpdateRoom>>(Resource.Empty)
    val updateRoomResponse = _updateRoomResponse.hide()
    private fun setUpdateRoomResponse(value: Resource<UpdateRoomMutation.UpdateRoom>) {
        _updateRoomResponse.value = value
    }

    /**
     * currentCalendar, maxSelectableCalendar and todayCalendar all start at construction time and
     * are shifted in init.
     */
    val currentCalendar: Calendar = Calendar.getInstance()
    val maxSelectableCalendar: Calendar = Calendar.getInstance()
    val todayCalendar: Calendar = Calendar.getInstance()
    /**
     * The offset is in milliseconds and includes daylight saving at construction time, e.g.
     * 19_800_000 for UTC+5:30, which becomes 19800 seconds for getHoursAndMinutes below; a zero
     * offset gets a space instead of a sign.
     */
    val timezoneOffSet = currentCalendar.timeZone.getOffset(currentCalendar.timeInMillis)

    // Label with GMT offset, display name and readable zone id of the local time zone
    val timeZoneString = String.format(
        "Time zone (GMT%s%s) %s %s",
        if (timezoneOffSet > 0) "+" else if (timezoneOffSet < 0) "-" else " ",
        abs(timezoneOffSet.toLong() / 1000).getHoursAndMinutes(),
        currentCalendar.timeZone.displayName,
        currentCalendar.timeZone.id.replace("/", " - ").replace("_", " ")
    )

    /**
     * Runs after the property initializers above, so timezoneOffSet and timeZoneString see the
     * unshifted time. Created at 14:20, currentCalendar becomes 14:23, maxSelectableCalendar
     * becomes 14:20 the next day, and todayCalendar becomes 00:00:00.000 today.
     */
    init {
        maxSelectableCalendar.add(Calendar.DAY_OF_YEAR, 1)
        currentCalendar.add(Calendar.MINUTE, 3)
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        todayCalendar.set(Calendar.MINUTE, 0)
        todayCalendar.set(Calendar.SECOND, 0)
        todayCalendar.set(Calendar.MILLISECOND, 0)
    }

    /**
     * Callers pass a fresh copy rather than mutating the current set, so the previous state value
     * is never changed in place.
     */
    private fun setSelectedPlatforms(value: HashSet<String>) {
        _selectedPlatforms.value = value
    }

    private fun setCurrentRoomItem(value: RoomItem?) {
        _currentRoomItem = value
    }

    /**
     * The first differing field sets true and the rest are skipped. Only title, description, the
     * two media flags, platforms, Rumble channel and Facebook page are compared, so changing only
     * the schedule, visibility, license type or primary destination leaves the flag false.
     */
    override fun calculateValuesUpdated() {
        val cachedCurrentRoomItem =
            currentRoomItem ?: return setValuesUpdated(false)
        when {
            title.value.text != cachedCurrentRoomItem.title -> setValuesUpdated(true)
            description.value.text != cachedCurrentRoomItem.description -> setValuesUpdated(true)
            imageUpdated.value -> setValuesUpdated(true)
            videoUpdated.value -> setValuesUpdated(true)
            // Set equality ignores order, so {"a","b"} matches platforms [b, a]; a "LOCALS"
            // placeholder counts as a difference when the room holds a real Locals id.
            selectedPlatforms.value != cachedCurrentRoomItem.platforms.map { it.fragments.platformStreamItem.id }
                .toHashSet() -> setValuesUpdated(true)
            rumbleChannel.value != cachedCurrentRoomItem.rumbleChannel?.fragments?.rumbleChannelItem -> setValuesUpdated(
                true
            )
            facebookPage.value != cachedCurrentRoomItem.facebookPage?.fragments?.facebookPageItem -> setValuesUpdated(
                true
            )
            else -> setValuesUpdated(false)
        }
    }

    fun clearCreateRoomResponse() = setCreateRoomResponse(Resource.Empty)

    fun clearUpdateRoomResponse() = setUpdateRoomResponse(Resource.Empty)

    fun setRoomData(roomItem: RoomItem?) {
        setCurrentRoomItem(roomItem)
        // The room is stored first so that setters calling calculateValuesUpdated compare against
        // it rather than the previous room.
        roomItem?.let { updatedRoomItem ->
            setTitle(TextFieldValue(updatedRoomItem.title))
            setDescription(TextFieldValue(updatedRoomItem.description), false)
            setRumbleChannel(updatedRoomItem.rumbleChannel?.fragments?.rumbleChannelItem)
            setFacebookPage(updatedRoomItem.facebookPage?.fragments?.facebookPageItem)
            // Media URIs are set without their updated flags, so loaded media is not treated as a
            // change; a parse failure is only logged and leaves the field as it was.
            updatedRoomItem.thumbnail?.let {
                try {
                    setImageUri(it.toUri())
                } catch (e: ParseException) {
                    Log.d("CreateRoomViewModel", e.toString())
                }
            }
            updatedRoomItem.placeholderVideo?.let {
                try {
                    setVideoUri(it.toUri())
                } catch (e: ParseException) {
                    Log.d("CreateRoomViewModel", e.toString())
                }
            }
            val platformStreams =
                updatedRoomItem.platforms.map { it.fragments.platformStreamItem }
            // localsOnly wins over platform contents; otherwise any Locals platform gives
            // RUMBLE_AND_LOCALS. Passing null adds the "LOCALS" placeholder, which the next call
            // overwrites with the room's real platform ids, so this order must stay.
            setPrimaryDestination(
                when {
                    updatedRoomItem.localsOnly -> Utility.PrimaryDestination.LOCALS_ONLY
                    platformStreams.any { it.isLocals() } -> Utility.PrimaryDestination.RUMBLE_AND_LOCALS
                    else -> Utility.PrimaryDestination.RUMBLE
                },
                null
            )
            setSelectedPlatforms(platformStreams.map { it.id }.toHashSet())
        }
    }

    /**
     * Fills the form from a template without touching currentRoomItem, so change detection still
     * compares against whatever room was loaded before, or reports false if none was loaded.
     */
    fun setTemplateData(templateData: TemplateData, rumbleChannelItem: RumbleChannelItem?) {
        setTitle(TextFieldValue(templateData.title))
        setDescription(TextFieldValue(templateData.description), false)
        setRumbleChannel(rumbleChannelItem)
        try {
            setImageUri(templateData.thumbnail.toUri())
        } catch (e: ParseException) {
            Log.d("CreateRoomViewModel", e.toString())
        }
        templateData.videoUrl720?.let {
            try {
                setVideoUri(it.toUri())
            } catch (e: ParseException) {
                Log.d("CreateRoomViewModel", e.toString())
            }
        }
    }

    fun setImageUri(uri: Uri?) {
        _imageUri.value = uri
    }

    fun setVideoUri(uri: Uri?) {
        _videoUri.value = uri
    }

    fun setPreRecordedVideoUri(uri: Uri?) {
        _preRecordedVideoUri.value = uri
    }

    fun setRumbleChannel(value: RumbleChannelItem?) {
        _rumbleChannel.value = value
        calculateValuesUpdated()
    }

    fun setFacebookPage(value: FacebookPageItem?) {
        _facebookPage.value = value
        calculateValuesUpdated()
    }

    fun setVideoLicenseType(value: VideoLicenseType) {
        _videoLicenseType.value = value
    }

    fun setRumbleVisibility(value: Visibility) {
        _rumbleVisibility.value = value
    }

    /**
     * LOCALS_ONLY forces private visibility and leaves only the Locals id selected.
     * RUMBLE_AND_LOCALS keeps the current selection and adds the Locals id. RUMBLE keeps the
     * current selection unchanged, including a Locals id if one is there. For example, {"x"} with
     * RUMBLE_AND_LOCALS and no id becomes {"x","LOCALS"}.
     */
    fun setPrimaryDestination(value: Utility.PrimaryDestination, localsId: String? = null) {
        _primaryDestination.value = value
        if (value == Utility.PrimaryDestination.LOCALS_ONLY) {
            setRumbleVisibility(Visibility.private_)
            clearSelectedPlatforms()
            addToSelectedPlatforms(localsId ?: "LOCALS")
        } else {
            setRumbleVisibility(Visibility.public_)
            if (value == Utility.PrimaryDestination.RUMBLE_AND_LOCALS) {
                addToSelectedPlatforms(localsId ?: "LOCALS")
            }
        }
    }

    fun setStreamVisibilitySetting(value: StreamVisibilitySetting) {
        _streamVisibilitySetting.value = value
    }

    fun setImageUpdated(value: Boolean) {
        _imageUpdated.value = value
        calculateValuesUpdated()
    }

    fun setImagePickError(value: String?) {
        _imagePickError.value = value
    }

    fun setVideoUpdated(value: Boolean) {
        _videoUpdated.value = value
        calculateValuesUpdated()
    }

    fun setVideoPickError(value: String?) {
        _videoPickError.value = value
    }

    fun setPreRecordedVideoPickError(value: String?) {
        _preRecordedVideoPickError.value = value
    }

    fun setScheduleAtCalendar(value: Calendar?) {
        _scheduleAtCalendar.value = value
    }

    /**
     * Adding an id that is already present leaves the set equal, so the state value does not
     * change, but the updated flag is still recalculated.
     */
    fun addToSelectedPlatforms(value: String) {
        val updatedSelectedPlatforms = selectedPlatforms.value.toHashSet()
        updatedSelectedPlatforms.add(value)
        setSelectedPlatforms(updatedSelectedPlatforms)
        calculateValuesUpdated()
    }

    fun removeFromSelectedPlatforms(value: String) {
        val updatedSelectedPlatforms = selectedPlatforms.value.toHashSet()
        updatedSelectedPlatforms.remove(value)
        setSelectedPlatforms(updatedSelectedPlatforms)
        calculateValuesUpdated()
    }

    /**
     * This does not recalculate the updated flag itself; setPrimaryDestination adds an id right
     * after, and that add recalculates it.
     */
    fun clearSelectedPlatforms() {
        setSelectedPlatforms(hashSetOf())
    }

    fun createRoom(
        context: Context,
        imageUri: Uri?,
        videoUri: Uri?,
        premiereVideoUri: Uri?,
        input: CreateRoomInput,
    ) {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared; the
        // outcome is only visible through createRoomResponse.
        viewModelScope.launch {
            createRoomSuspended(
                context,
                imageUri,
                videoUri,
                premiereVideoUri,
                input,
            )
        }
    }

    /**
     * Uploads run one after another: image, then placeholder video, then premiere video. A failed
     * image or placeholder upload gives presentIfNotNull(null), which is Absent, so that id is
     * left out and creation goes on. A failed premiere upload stops everything with an error.
     */
    suspend fun createRoomSuspended(
        context: Context,
        imageUri: Uri?,
        videoUri: Uri?,
        premiereVideoUri: Uri?,
        input: CreateRoomInput,
    ) {
        setCreateRoomResponse(Resource.Loading())
        var updatedCreateRoomInput = input
        imageUri?.let {
            updatedCreateRoomInput = updatedCreateRoomInput.copy(
                thumbnailId = Optional.presentIfNotNull(
                    uploadMedia(context, it, UploadType.IMAGE, UploadResourceType.THUMBNAIL)
                )
            )
        }
        videoUri?.let {
            updatedCreateRoomInput = updatedCreateRoomInput.copy(
                placeholderVideoId = Optional.presentIfNotNull(
                    uploadMedia(context, it, UploadType.VIDEO, UploadResourceType.PLACEHOLDER)
                )
            )
        }
        premiereVideoUri?.let {
            val premiereVideoFileName =
                uploadMedia(context, it, UploadType.VIDEO, UploadResourceType.PREMIERE)
            // The premiere video is the only upload whose failure prevents the room from being
            // created.
            if (premiereVideoFileName == null) {
                setCreateRoomResponse(
                    Resource.ErrorUIText(
                        UIText.StringResource(R.string.upload_media_error)
                    )
                )
                return
            }
            updatedCreateRoomInput = updatedCreateRoomInput.copy(
                premiereVideoId = Optional.present(
                    premiereVideoFileName
                )
            )
        }
        // Whatever the use case returns, success or error, replaces the Loading state.
        setCreateRoomResponse(createRoomUseCases.createRoomUseCase(updatedCreateRoomInput))
    }

    fun updateRoom(
        context: Context,
        roomId: String,
        imageUri: Uri?,
        videoUri: Uri?,
        imageUpdated: Boolean,
        videoUpdated: Boolean,
        input: UpdateRoomInput,
    ) {
        // Like createRoom, this fires and forgets; callers observe updateRoomResponse for the
        // outcome.
        viewModelScope.launch {
            updateRoomSuspended(
                context,
                roomId,
                imageUri,
                videoUri,
                imageUpdated,
                videoUpdated,
                input,
            )
        }
    }

    /**
     * Media fields change only when their flag is true. With the flag set and a null URI,
     * Optional.present(null) sends an explicit null for that field. With the flag set and a failed
     * upload, the field becomes Absent and is left out of the input. With the flag false, the
     * input passed in is used as it is.
     */
    suspend fun updateRoomSuspended(
        context: Context,
        roomId: String,
        imageUri: Uri?,
        videoUri: Uri?,
        imageUpdated: Boolean,
        videoUpdated: Boolean,
        input: UpdateRoomInput,
    ) {
        setUpdateRoomResponse(Resource.Loading())
        var updatedUpdateRoomInput = input
        if (imageUpdated) {
            // If the image was removed, imageUri is null and the elvis branch sends an explicit
            // null; if an image was chosen, it is uploaded and its name is used.
            updatedUpdateRoomInput = imageUri?.let {
                updatedUpdateRoomInput.copy(
                    thumbnailId = Optional.presentIfNotNull(
                        uploadMedia(
                            context,
                            it,
                            UploadType.IMAGE,
                            UploadResourceType.THUMBNAIL
                        )
                    )
                )
            } ?: updatedUpdateRoomInput.copy(
                thumbnailId = Optional.present(null)
            )
        }
        if (videoUpdated) {
            // This follows the same rule as the thumbnail: a removed video sends an explicit null,
            // and a chosen one is uploaded.
            updatedUpdateRoomInput = videoUri?.let {
                updatedUpdateRoomInput.copy(
                    placeholderVideoId = Optional.presentIfNotNull(
                        uploadMedia(
                            context,
                            it,
                            UploadType.VIDEO,
                            UploadResourceType.PLACEHOLDER
                        )
                    )
                )
            } ?: updatedUpdateRoomInput.copy(
                placeholderVideoId = Optional.present(null)
            )
        }

        // The use case result replaces Loading directly, with no extra mapping.
        setUpdateRoomResponse(
            createRoomUseCases.updateRoomUseCase(
                roomId,
                updatedUpdateRoomInput
            )
        )
    }

    // Returns the uploaded media's name, or null when the stream or auth token is missing
    private suspend fun uploadMedia(
        context: Context,
        uri: Uri,
        uploadType: UploadType,
        uploadResourceType: UploadResourceType,
    ): String? {
        // The stream is opened before the token is read; the first value emitted by
        // preferences.authToken is awaited, so a null stream or a null token makes the upload
        // return null and is never reported as a separate error.
        val inputStream = ApiUtil.convertUriToInputStream(context, uri)
        val authToken = preferences.authToken.first()
        if (inputStream != null && authToken != null) {
            return uploadMediaUseCase(authToken, inputStream, uploadType, uploadResourceType)
        }
        return null
    }
}
