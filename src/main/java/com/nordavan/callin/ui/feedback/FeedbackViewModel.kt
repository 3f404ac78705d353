/*
 * Holds the feedback screen's state and decides when to show a review prompt automatically. The
 * screen observes three values: the description text, the pop-up mode and the submission result.
 * Prompt timing depends on a stored last-prompt time. Showing any pop-up saves the current time,
 * and opting out saves -1. A check opens the prompt only when the stored value is non-null, not -1
 * and more than a day old. Checks run once after a 10-second timer started at construction, and
 * from a collector that reacts only to a stored 0.
 */
package com.nordavan.callin.ui.feedback

import android.os.CountDownTimer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.feedback.GiveFeedbackUseCase
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FeedbackViewModel @Inject constructor(
    private val giveFeedbackUseCase: GiveFeedbackUseCase
) : BaseViewModel() {
    /**
     * Set through setUserInRoom and read only when the timer finishes, so changes after that point
     * have no effect.
     */
    private var isUserInRoom: Boolean = false

    private val _showReviewPopUp = mutableStateOf(ShowReviewPopUp.NO)
    val showReviewPopUp = _showReviewPopUp.hide()

    private val _description = mutableStateOf(TextFieldValue())
    val description = _description.hide()

    private val _feedbackResponse = MutableStateFlow<Resource<Boolean>>(Resource.Empty)
    val feedbackResponse: StateFlow<Resource<Boolean>> = _feedbackResponse.hide()

    private fun saveLastReviewPromptTime(time: Long) {
        viewModelScope.launch {
            preferences.saveLastReviewPromptTime(time)
        }
    }

    internal fun checkLastReviewPromptTime(lastPromptTime: Long?) {
        // For example, a prompt shown 25 hours ago gives 90000000 ms, which is above 86400000 (24
        // hours), so the pop-up opens. Null, -1 or anything within a day leaves the state
        // unchanged.
        if (lastPromptTime != null && lastPromptTime != -1L && System.currentTimeMillis() - lastPromptTime
            > 86400000L
        ) {
            setShowReviewPopUp(ShowReviewPopUp.AUTO_PROMPT)
        }
    }

    init {
        startFeedbackPromptTimer()
    }

    private fun startFeedbackPromptTimer() {
        // Finishes once, 10 seconds after construction, and ignores the ticks.
        val timer = object : CountDownTimer(10000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (!isUserInRoom) {
                    viewModelScope.launch {
                        // first() reads the value stored at that moment and stops, rather than
                        // collecting later updates.
                        val lastReviewPromptTime = preferences.lastReviewPromptTime.first()
                        checkLastReviewPromptTime(lastReviewPromptTime)
                    }
                }
            }
        }
        timer.start()
    }

    private fun setFeedbackResponse(value: Resource<Boolean>) {
        _feedbackResponse.value = value
    }

    fun setDescription(value: TextFieldValue) {
        _description.value = value
    }

    fun setShowReviewPopUp(value: ShowReviewPopUp) {
        _showReviewPopUp.value = value
        // Saving the time restarts the 24-hour window, so later checks stay quiet for a day; NO
        // saves nothing.
        if (value != ShowReviewPopUp.NO) {
            saveLastReviewPromptTime(System.currentTimeMillis())
        }
    }

    fun saveNeverShowReviewPromptAgain() {
        saveLastReviewPromptTime(-1L)
    }

    fun startObservingLastReviewPromptTime() {
        viewModelScope.launch {
            preferences.lastReviewPromptTime.collect {
                // A stored 0 passes the day check and opens AUTO_PROMPT, which saves the current
                // time. The collector then sees a nonzero value and does not prompt again.
                if (it != null) {
                    if (it.toInt() == 0) { // if 0, no prompt has been shown yet
                        checkLastReviewPromptTime(it)
                    }
                }
            }
        }
    }

    fun setUserInRoom(value: Boolean) {
        isUserInRoom = value
    }

    fun clearData() {
        setFeedbackResponse(Resource.Empty)
        setDescription(TextFieldValue())
    }

    fun giveFeedback(feedback: String, rating: Int?) {
        viewModelScope.launch {
            giveFeedbackSuspended(
                feedback = feedback,
                rating = rating,
                device = "android",
                version = "1.4 (48)"
            )
        }
    }

    suspend fun giveFeedbackSuspended(feedback: String, rating: Int?, device: String, version: String) {
        // Loading is published before the call, so observers can show progress until the use
        // case's Resource replaces it.
        setFeedbackResponse(Resource.Loading())
        setFeedbackResponse(
            giveFeedbackUseCase.invoke(
                feedback = feedback,
                rating = rating,
                device = device,
                version = version
            )
        )
    }
}
