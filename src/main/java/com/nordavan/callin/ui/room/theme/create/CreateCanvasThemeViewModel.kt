/*
 * Keeps the edit state of a canvas theme form as Compose state and sends create or update requests
 * for it. setCanvasThemeData loads a stored theme into the fields and keeps it as the baseline,
 * and most field setters then recompute themeValuesUpdated against that baseline.
 * createCanvasTheme and updateCanvasTheme run in viewModelScope: they publish Loading on their
 * response flow, upload a background image through uploadMedia when one is needed, and then
 * publish the use case result. The request inputs come from the caller, not from the form state
 * held here. The clear functions set a response back to Empty so the screen can handle each result
 * once.
 */
package com.nordavan.callin.ui.room.theme.create

import android.content.Context
import android.net.ParseException
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.restapi.api.ApiUtil
import com.nordavan.callin.data.util.UploadResourceType
import com.nordavan.callin.data.util.UploadType
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.models.CanvasThemeData
import com.nordavan.callin.type.CanvasFont
import com.nordavan.callin.type.CreateCanvasThemeInput
import com.nordavan.callin.type.UpdateCanvasThemeInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.canvas.theme.CanvasThemeUseCases
import com.nordavan.callin.usecases.upload.UploadMediaUseCase
import com.nordavan.callin.util.hexToColor
import com.nordavan.callin.util.hide
import com.nordavan.callin.util.isValidColorHex
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CreateCanvasThemeViewModel @Inject constructor(
    private val canvasThemeUseCases: CanvasThemeUseCases,
    private val uploadMediaUseCase: UploadMediaUseCase
) : BaseViewModel() {

    /**
     * The baseline for change detection; while it is null, calculateThemeValuesUpdated reports
     * false whatever the fields hold.
     */
    private var _currentCanvasThemeItem: CanvasThemeData? = null
    val currentCanvasThemeItem: CanvasThemeData?
        get() = _currentCanvasThemeItem

    private fun setCurrentCanvasThemeItem(canvasThemeData: CanvasThemeData?) {
        this._currentCanvasThemeItem = canvasThemeData
    }

    private val _imageUri = mutableStateOf<Uri?>(null)
    /**
     * Each public value is typed as read-only State, so screens observe it and change it only
     * through the setters.
     */
    val imageUri: State<Uri?> = _imageUri.hide()

    private val _themeName = mutableStateOf(TextFieldValue(""))
    val themeName: State<TextFieldValue> = _themeName.hide()

    private val _colorHex = mutableStateOf(TextFieldValue(""))
    val colorHex: State<TextFieldValue> = _colorHex.hide()

    private val _currentFont = mutableStateOf<CanvasFont?>(null)
    val currentFont: State<CanvasFont?> = _currentFont.hide()

    /**
     * Derived from colorHex: it holds the parsed color while the hex text is valid and null
     * otherwise.
     */
    private val _selectedColor = mutableStateOf<Color?>(null)
    val selectedColor: State<Color?> = _selectedColor.hide()

    private val _showLiveChat = mutableStateOf(false)
    val showLiveChat: State<Boolean> = _showLiveChat.hide()

    private val _showDonationBanner = mutableStateOf(false)
    val showDonationBanner: State<Boolean> = _showDonationBanner.hide()

    /**
     * Names and mute indicators start shown, while live chat, donation banners and saved start
     * off.
     */
    private val _showName = mutableStateOf(true)
    val showName: State<Boolean> = _showName.hide()

    private val _showMuteIndicator = mutableStateOf(true)
    val showMuteIndicator: State<Boolean> = _showMuteIndicator.hide()

    private val _isSaved = mutableStateOf(false)
    val isSaved: State<Boolean> = _isSaved.hide()

    /**
     * Goes Empty, then Loading, then the use case result, and back to Empty through
     * clearCreateCanvasThemeResponse.
     */
    private val _createCanvasThemeResponse =
        MutableStateFlow<Resource<CanvasThemeItem>>(Resource.Empty)
    val createCanvasThemeResponse: StateFlow<Resource<CanvasThemeItem>> =
        _createCanvasThemeResponse.hide()

    private val _updateCanvasThemeResponse =
        MutableStateFlow<Resource<CanvasThemeItem>>(Resource.Empty)
    val updateCanvasThemeResponse: StateFlow<Resource<CanvasThemeItem>> =
        _updateCanvasThemeResponse.hide()

    /**
     * Set when the background image is picked or removed; while true, the theme counts as changed
     * even if every other field matches the baseline.
     */
    private val _imageUpdated = mutableStateOf(false)
    val imageUpdated: State<Boolean> = _imageUpdated.hide()

    private val _imagePickError = mutableStateOf<String?>(null)
    val imagePickError: State<String?> = _imagePickError.hide()

    private val _themeValuesUpdated = mutableStateOf(false)
    val themeValuesUpdated: State<Boolean> = _themeValuesUpdated.hide()

    private fun setCreateCanvasThemeResponse(response: Resource<CanvasThemeItem>) {
        _createCanvasThemeResponse.value = response
    }

    private fun setUpdateCanvasThemeResponse(response: Resource<CanvasThemeItem>) {
        _updateCanvasThemeResponse.value = response
    }

    private fun setSelectedColor(color: Color?) {
        _selectedColor.value = color
    }

    private fun setThemeValuesUpdated(updated: Boolean) {
        _themeValuesUpdated.value = updated
    }

    // Compares the edited values with the loaded theme to tell whether anything changed.
    private fun calculateThemeValuesUpdated() {
        val current = currentCanvasThemeItem ?: run {
            setThemeValuesUpdated(false)
            return
        }

        // The font is matched by enum name against the stored string, and the color by the
        // normalised hex text, so a stored color without a leading '#' already differs once it is
        // loaded.
        if (themeName.value.text == current.name
            && currentFont.value?.name == current.font
            && colorHex.value.text == current.color
            && showMuteIndicator.value == current.shouldShowMuteIndicators
            && showName.value == current.shouldShowNames
            && showLiveChat.value == current.shouldShowLiveChat
            && showDonationBanner.value == current.shouldShowDonationBanners
            && isSaved.value == current.isSaved
            && imageUpdated.value == false
        ) {
            setThemeValuesUpdated(false)
            return
        }

        setThemeValuesUpdated(true)
    }

    fun setImageUri(uri: Uri?) {
        _imageUri.value = uri
    }

    fun setThemeName(value: TextFieldValue) {
        _themeName.value = value
        calculateThemeValuesUpdated()
    }

    fun setColorHex(value: TextFieldValue) {
        // Text longer than seven characters is dropped and the field keeps its last value, but
        // change detection still runs. The length check comes before the prefix, so "1234567"
        // becomes "#1234567". "FF0000" becomes "#FF0000", and blank input becomes "#".
        if (value.text.length <= 7) {
            val adjustedText = if (value.text.isBlank() || value.text.first() != '#') {
                "#${value.text}"
            } else {
                value.text
            }
            // The text may have been rewritten, so the cursor is put at its end; for "#FF0000"
            // that is TextRange(7).
            _colorHex.value = TextFieldValue(adjustedText, TextRange(adjustedText.length))
            if (adjustedText.isValidColorHex()) {
                setSelectedColor(adjustedText.hexToColor())
            } else {
                setSelectedColor(null)
            }
        }
        calculateThemeValuesUpdated()
    }

    fun setCurrentFont(newFont: CanvasFont?) {
        _currentFont.value = newFont
        calculateThemeValuesUpdated()
    }

    fun setShowLiveChat(value: Boolean) {
        _showLiveChat.value = value
        calculateThemeValuesUpdated()
    }

    fun setShowDonationBanner(value: Boolean) {
        _showDonationBanner.value = value
        calculateThemeValuesUpdated()
    }

    fun setShowName(value: Boolean) {
        _showName.value = value
        calculateThemeValuesUpdated()
    }

    fun setShowMuteIndicator(value: Boolean) {
        _showMuteIndicator.value = value
        calculateThemeValuesUpdated()
    }

    fun setIsSaved(value: Boolean) {
        _isSaved.value = value
        calculateThemeValuesUpdated()
    }

    fun setImageUpdated(isUpdated: Boolean) {
        _imageUpdated.value = isUpdated
        calculateThemeValuesUpdated()
    }

    fun setImagePickError(errorMessage: String?) {
        _imagePickError.value = errorMessage
    }

    /**
     * The baseline is set first, so each setter below compares against the new theme and not the
     * old one. Passing null clears the baseline but leaves the fields and imageUri as they were.
     */
    fun setCanvasThemeData(canvasThemeData: CanvasThemeData?) {
        setCurrentCanvasThemeItem(canvasThemeData)
        canvasThemeData?.let {
            setThemeName(TextFieldValue(it.name))
            setColorHex(TextFieldValue(it.color))
            // Enum valueOf throws IllegalArgumentException when the stored font string matches no
            // CanvasFont constant.
            setCurrentFont(CanvasFont.valueOf(it.font))
            setShowName(it.shouldShowNames)
            setShowLiveChat(it.shouldShowLiveChat)
            setShowDonationBanner(it.shouldShowDonationBanners)
            setShowMuteIndicator(it.shouldShowMuteIndicators)
            setIsSaved(it.isSaved)
            // The stored image is only shown and does not set imageUpdated, so a loaded theme does
            // not count as changed because of it.
            it.backgroundImgUrl?.let { url ->
                try {
                    setImageUri(Uri.parse(url))
                } catch (ex: ParseException) {
                    Log.d("CreateCanvasThemeViewModel", ex.toString())
                }
            }
        }
    }

    fun clearCreateCanvasThemeResponse() {
        setCreateCanvasThemeResponse(Resource.Empty)
    }

    fun clearUpdateCanvasThemeResponse() {
        setUpdateCanvasThemeResponse(Resource.Empty)
    }

    fun createCanvasTheme(
        context: Context,
        imageUri: Uri?,
        input: CreateCanvasThemeInput
    ) {
        viewModelScope.launch {
            createCanvasThemeSuspended(
                context = context,
                imageUri = imageUri,
                input = input
            )
        }
    }

    /**
     * Suspends until the request ends, so a caller can await it directly; createCanvasTheme only
     * wraps it in a launch.
     */
    suspend fun createCanvasThemeSuspended(
        context: Context,
        imageUri: Uri?,
        input: CreateCanvasThemeInput
    ) {
        setCreateCanvasThemeResponse(Resource.Loading())

        val createCanvasThemeInput = if (imageUri == null) {
            input
        } else {
            // If the upload returns null, presentIfNotNull leaves backgroundImgId absent and the
            // theme is created with no background.
            val imgUrl = uploadMedia(
                context,
                imageUri,
                UploadType.IMAGE,
                UploadResourceType.BG
            )

            input.copy(backgroundImgId = Optional.presentIfNotNull(imgUrl))
        }

        // The use case result, success or failure, goes unchanged to the flow and replaces
        // Loading.
        val response = canvasThemeUseCases.createCanvasThemeUseCase(createCanvasThemeInput)
        setCreateCanvasThemeResponse(response)
    }

    fun updateCanvasTheme(
        context: Context,
        canvasThemeId: String,
        imageUri: Uri?,
        imageUpdated: Boolean,
        input: UpdateCanvasThemeInput
    ) {
        // The work is tied to the ViewModel's scope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            updateCanvasThemeSuspended(
                context = context,
                canvasThemeId = canvasThemeId,
                imageUri = imageUri,
                imageUpdated = imageUpdated,
                input = input
            )
        }
    }

    suspend fun updateCanvasThemeSuspended(
        context: Context,
        canvasThemeId: String,
        imageUri: Uri?,
        imageUpdated: Boolean,
        input: UpdateCanvasThemeInput
    ) {
        setUpdateCanvasThemeResponse(Resource.Loading())

        // A removed image is sent as an explicit null, a new one is uploaded first.
        val updateCanvasThemeInput = if (imageUpdated) {
            // When imageUpdated is false, the input is sent as given whatever imageUri holds, and
            // the stored background is not touched.
            if (imageUri == null) {
                input.copy(
                    backgroundImgId = Optional.present(null)
                )
            } else {
                val imgUrl = uploadMedia(
                    context,
                    imageUri,
                    UploadType.IMAGE,
                    UploadResourceType.BG
                )

                // If the upload yields null, the field is left absent and the stored background
                // is kept.
                input.copy(
                    backgroundImgId = Optional.presentIfNotNull(imgUrl)
                )
            }
        } else {
            input
        }

        // Called whatever the upload result, so a failed upload still sends the rest of the
        // update.
        val response =
            canvasThemeUseCases.updateCanvasThemeUseCase(canvasThemeId, updateCanvasThemeInput)
        setUpdateCanvasThemeResponse(response)
    }

    /**
     * Returns the value from uploadMediaUseCase, or null before any upload when the URI gives no
     * input stream or no auth token is stored.
     */
    private suspend fun uploadMedia(
        context: Context,
        uri: Uri,
        uploadType: UploadType,
        uploadResourceType: UploadResourceType
    ): String? {
        val inputStream = ApiUtil.convertUriToInputStream(context, uri)
        // first() takes the token value the preferences flow holds now, instead of waiting for a
        // later change.
        val authToken = preferences.authToken.first()

        // Both values must be present; if either is null the image is skipped and the caller falls
        // back as its comments describe.
        return if (inputStream != null && authToken != null) {
            uploadMediaUseCase(authToken, inputStream, uploadType, uploadResourceType)
        } else {
            null
        }
    }
}
