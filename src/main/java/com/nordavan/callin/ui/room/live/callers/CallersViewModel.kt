/*
 * Holds a live room's caller state for a Compose UI: the active caller, the queue, a paged
 * overflow list and a combined caller count, each exposed as Compose state. loadData resets paging
 * and fetches the first batch through callers. checkAndLoadNextPageIfRequired then appends later
 * batches, using the cursor the previous response returned. Once updateQueue succeeds with an open
 * queue, two subscriptions keep the state current: queue events replace the queue and active
 * caller wholesale, while overflow events add, remove or reorder single entries. Take-next, kick
 * and move-up calls only report their own Loading and result states.
 */
package com.nordavan.callin.ui.room.live.callers

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.CallerItem
import com.nordavan.callin.type.CallerChangeAction
import com.nordavan.callin.type.KickCallerInput
import com.nordavan.callin.type.MoveCallerUpInput
import com.nordavan.callin.type.UpdateQueueInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.room.callers.CallerUseCases
import com.nordavan.callin.util.Constants.BATCH_FETCH_LIMIT
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CallersViewModel @Inject constructor(
    private val callerUseCases: CallerUseCases
) : BaseViewModel() {
    /**
     * Page counter starting at 1. It only decides whether a next-page fetch is launched and steps
     * back after a failed fetch; the request itself is driven by currentCursor.
     */
    private var page = 1
    /**
     * Server-reported total of overflow callers, moved by one on each JOIN or LEAVE event. It
     * feeds calculateTotalCallersCount and can be larger than the number of overflow items loaded
     * so far.
     */
    private var totalOverflowCount = 0
    /**
     * Cursor returned with the last overflow batch; null asks for the first batch.
     */
    private var currentCursor: String? = null

    /**
     * Cleared once the loaded overflow reaches the server total or a response carries no overflow,
     * which stops further page requests.
     */
    private var hasMore: Boolean = true

    /**
     * Overwritten by each page fetch. loadData cancels it before resetting, so an earlier fetch
     * that is still suspended is cancelled before the list starts over.
     */
    private var dataFetchJob: Job? = null
    /**
     * Null until the first subscription; subscribeIfNotSubscribed treats a null or finished job as
     * not subscribed.
     */
    private var callerQueueChangeJob: Job? = null
    private var callerOverflowChangeJob: Job? = null

    private fun setPage(value: Int) {
        page = value
    }

    private fun incrementPage(){
        setPage(page.inc())
    }
    private fun decrementPage(){
        // Never goes below 1, so a failed first page leaves page at 1.
        if(page>1){
            setPage(page.dec())
        }
    }


    private val _isCallerQueueOpen: MutableState<Boolean> = mutableStateOf(false)
    val isCallerQueueOpen: MutableState<Boolean> = _isCallerQueueOpen

    private val _activeCaller: MutableState<CallerItem?> = mutableStateOf(null)
    val activeCaller: MutableState<CallerItem?> = _activeCaller

    private val _callerQueue: MutableState<List<CallerItem>> = mutableStateOf(listOf())
    val callerQueue: MutableState<List<CallerItem>> = _callerQueue

    private val _updateQueueResponse: MutableState<Resource<Boolean>> = mutableStateOf(Resource.Empty)
    /**
     * Typed as State so outside code cannot assign it; the other public states hand out the
     * MutableState object itself.
     */
    val updateQueueResponse: State<Resource<Boolean>> = _updateQueueResponse.hide()

    private val _callerOverflowResponse: MutableState<Resource<List<CallerItem>>> = mutableStateOf(Resource.Empty)
    val callerOverflowResponse: MutableState<Resource<List<CallerItem>>> = _callerOverflowResponse

    private val _totalCallersCount: MutableIntState = mutableIntStateOf(0)
    val totalCallersCount: MutableIntState = _totalCallersCount

    private val _takeNextCallerResponse: MutableState<Resource<Boolean>> = mutableStateOf(Resource.Empty)
    val takeNextCallerResponse: MutableState<Resource<Boolean>> = _takeNextCallerResponse

    private val _kickCallerResponse: MutableState<Resource<Boolean>> = mutableStateOf(Resource.Empty)
    val kickCallerResponse: MutableState<Resource<Boolean>> = _kickCallerResponse

    private val _moveCallerUpResponse: MutableState<Resource<Boolean>> = mutableStateOf(Resource.Empty)
    val moveCallerUpResponse: MutableState<Resource<Boolean>> = _moveCallerUpResponse

    /**
     * Keeps already loaded items visible while a further page loads. A Success or
     * ErrorLoadingNextPage becomes LoadingNextPage with the same data, and anything else becomes a
     * plain Loading.
     */
    private fun setLoading(){
        val value = callerOverflowResponse.value
        if(value is Resource.Success){
            setCallerOverflowResponse(Resource.LoadingNextPage(value.data))
        }else if(value is Resource.ErrorLoadingNextPage){
            setCallerOverflowResponse(Resource.LoadingNextPage(value.data))
        } else{
            setCallerOverflowResponse(Resource.Loading())
        }
    }

    /**
     * A failure after some pages have loaded keeps those items under ErrorLoadingNextPage; with
     * nothing loaded, the error text itself becomes the state.
     */
    private fun setErrorLoadingNextPage(errorUIText: UIText){
        callerOverflowResponse.value.toData()?.let {
            setCallerOverflowResponse(Resource.ErrorLoadingNextPage(it))
        } ?: run {
            setCallerOverflowResponse(Resource.ErrorUIText(errorUIText))
        }
    }

    private fun setCallerQueueOpen(value: Boolean) {
        _isCallerQueueOpen.value = value
    }

    private fun setActiveCaller(value: CallerItem?) {
        _activeCaller.value = value
    }

    private fun setCallerQueue(value: List<CallerItem>) {
        _callerQueue.value = value
    }

    private fun setCallerOverflowResponse(value: Resource<List<CallerItem>>) {
        _callerOverflowResponse.value = value
    }

    private fun setTakeNextCallerResponse(value: Resource<Boolean>) {
        _takeNextCallerResponse.value = value
    }

    private fun setKickCallerResponse(value: Resource<Boolean>) {
        _kickCallerResponse.value = value
    }

    private fun setMoveCallerUpResponse(value: Resource<Boolean>) {
        _moveCallerUpResponse.value = value
    }

    private fun setUpdateQueueResponse(value: Resource<Boolean>) {
        _updateQueueResponse.value = value
    }

    /**
     * Reorders only the loaded overflow, and an unknown id or missing data leaves the state
     * unchanged. The result is rewrapped as Success, so a pending LoadingNextPage state is
     * replaced.
     */
    fun moveToCallerOverflowTop(callerId: String) {
        callerOverflowResponse.value.toData()?.let {
            val callers = it.toMutableList()
            val index = callers.indexOfFirst { caller -> caller.id == callerId }
            if (index != -1) {
                val caller = callers[index]
                callers.removeAt(index)
                callers.add(0, caller)
                setCallerOverflowResponse(Resource.Success(callers))
            }
        }
    }

    /**
     * A caller leaving the queue is replaced from the head of the overflow. For example, queue
     * [A,B] with overflow [C,D]: removing A gives queue [B,C] and overflow [D]. An id not in the
     * queue is removed from the overflow instead, and nothing changes if it is in neither.
     */
    fun removeCaller(callerId: String) {
        if (removeFromCallerQueue(callerId)) {
            removeFirstFromCallerOverflow()?.let {
                addToCallerQueue(it)
            }
        } else {
            removeFromCallerOverflow(callerId)
        }
    }

    private fun removeFromCallerQueue(callerId: String): Boolean {
        val currentQueue = callerQueue.value.toMutableList()
        val callerIndex = currentQueue.indexOfFirst { it.id == callerId }
        if (callerIndex != -1) {
            currentQueue.removeAt(callerIndex)
            setCallerQueue(currentQueue)
            return true
        }
        return false
    }

    /**
     * Returns null both when nothing is loaded and when the loaded overflow is empty. The state is
     * rewritten only when a caller was actually taken.
     */
    private fun removeFirstFromCallerOverflow(): CallerItem? {
        callerOverflowResponse.value.toData()?.let {
            val currentOverflow = it.toMutableList()
            val firstCaller = currentOverflow.removeFirstOrNull()
            if (firstCaller != null) {
                setCallerOverflowResponse(Resource.Success(currentOverflow))
            }
            return firstCaller
        } ?: run {
            return null
        }
    }

    /**
     * Three outcomes: true when removed, false when the id is not among the loaded items, and null
     * when the overflow has no data at all.
     */
    private fun removeFromCallerOverflow(callerId: String): Boolean? {
        callerOverflowResponse.value.toData()?.let {
            val currentOverflow = it.toMutableList()
            val index = currentOverflow.indexOfFirst { caller -> caller.id == callerId }
            if (index != -1) {
                currentOverflow.removeAt(index)
                setCallerOverflowResponse(Resource.Success(currentOverflow))
                return true
            } else {
                return false
            }
        } ?: run {
            return null
        }
    }

    private fun addToCallerQueue(caller: CallerItem) {
        val currentQueue = callerQueue.value.toMutableList()
        currentQueue.add(caller)
        setCallerQueue(currentQueue)
    }

    /**
     * Does nothing while the overflow has no data, such as before the first page arrives; the new
     * caller then shows only through totalOverflowCount.
     */
    private fun addToCallerOverflow(caller: CallerItem) {
        callerOverflowResponse.value.toData()?.let {
            val currentOverflow = it.toMutableList()
            currentOverflow.add(caller)
            setCallerOverflowResponse(Resource.Success(currentOverflow))
        }
    }

    private fun setTotalCallersCount(value: Int) {
        _totalCallersCount.intValue = value
    }

    // Overflow callers are only counted once the queue holds 5 or more callers
    private fun calculateTotalCallersCount() {
        val queueSize = callerQueue.value.size
        if (queueSize < 5) {
            setTotalCallersCount(queueSize)
        } else {
            setTotalCallersCount(queueSize + totalOverflowCount)
        }
    }

    /**
     * Floors the count at zero, so extra LEAVE events cannot push it negative.
     */
    private fun decrementTotalCallerOverflowCount() {
        if (totalOverflowCount > 0) {
            totalOverflowCount--
        }
    }

    /**
     * Stops both live subscriptions and marks the queue closed. Loaded callers and paging state
     * stay until the next loadData.
     */
    fun onRoomEnd() {
        clearUpdateQueueResponse()
        cancelCallerQueueChangeSubscription()
        cancelCallerOverflowChangeSubscription()
        setCallerQueueOpen(false)
    }

    fun clearUpdateQueueResponse() {
        setUpdateQueueResponse(Resource.Empty)
    }


    fun cancelCallerQueueChangeSubscription() {
        callerQueueChangeJob?.cancel()
    }

    fun cancelCallerOverflowChangeSubscription() {
        callerOverflowChangeJob?.cancel()
    }

    /**
     * Resets cursor, paging and the overflow list before the first fetch, so callers starts from
     * an empty list instead of appending to the previous room's items.
     */
    fun loadData(roomId: String){
        currentCursor = null
        hasMore = true
        setPage(1)
        setCallerOverflowResponse(Resource.Empty)
        dataFetchJob?.cancel()
        dataFetchJob = viewModelScope.launch {
            callers(roomId, currentCursor)
        }
    }

    fun checkAndLoadNextPageIfRequired(position: Int, roomId: String){
        // Loads the next page once the shown position reaches the last item loaded so far, e.g.
        // with 10 loaded, position 9 gives 10 >= 10, so page 2 is requested.
        if(position + 1 >= (callerOverflowResponse.value.toData()?.size ?: 0)){
            // Skips while the overflow state reports loading, so repeated scroll events do not
            // request the same cursor twice.
            if (!callerOverflowResponse.value.isLoading()){
                incrementPage()
                Log.d("CallersViewModel", "NextPage: triggered: $page")
                // hasMore stops fetching after the last batch. page is still stepped up even when
                // no fetch is launched here.
                if(page>1 && hasMore) {
                    dataFetchJob = viewModelScope.launch {
                        callers(roomId, currentCursor)
                    }
                }
            }
        }
    }

    /**
     * Fetches one batch of BATCH_FETCH_LIMIT callers, network first. On success the active caller
     * and queue are replaced outright, while overflow items are appended to those already loaded.
     * On an error the loaded items are kept and page steps back. Any other result type leaves the
     * loading state set by setLoading in place.
     */
    suspend fun callers(roomId: String, cursor: String?) {
        setLoading()
        when (val response = callerUseCases.callersUseCase(roomId, BATCH_FETCH_LIMIT, cursor, FetchPolicy.NetworkFirst)) {
            is Resource.Success -> {
                val callers = response.data
                val activeCaller = callers.activeCaller?.fragments?.callerItem
                val callerQueue = callers.queue?.map { it.fragments.callerItem } ?: emptyList()
                val callerOverflow = callers.overflow
                val all = callerOverflow?.items?.map { it.fragments.callerItem } ?: emptyList()

                // Reads the loaded items from the current state, which setLoading has just turned
                // into LoadingNextPage or Loading.
                val allList = callerOverflowResponse.value.toData()?.toMutableList() ?: mutableListOf()

                currentCursor = callerOverflow?.cursor
                // Compares totalCount with the list size once this page's items are counted in; a
                // missing overflow ends paging.
                hasMore = if (callerOverflow == null || allList.size + all.size >= callerOverflow.totalCount) false else true


                // Taken from the server on every page, which resets any JOIN or LEAVE adjustments
                // made since the previous fetch.
                totalOverflowCount = callerOverflow?.totalCount ?: 0
                setCallerQueueOpen(callers.isOpen)

                allList.addAll(all)
                setCallerOverflowResponse(Resource.Success(allList))
                setActiveCaller(activeCaller)
                setCallerQueue(callerQueue)
                // Runs after setCallerQueue because the count depends on the new queue size.
                calculateTotalCallersCount()
            }
            is Resource.ErrorUIText -> {
                setErrorLoadingNextPage(response.uiText)
                decrementPage()
            }
            else -> {}
        }
    }


    /**
     * Launches the request without waiting for it; the outcome appears only through
     * takeNextCallerResponse, which is set to Loading first and then to the use case's result.
     * kickCaller and moveCallerUp follow the same pattern with their own states.
     */
    fun takeNextCaller(roomId: String) {
        viewModelScope.launch {
            takeNextCallerSuspended(roomId)
        }
    }

    suspend fun takeNextCallerSuspended(roomId: String) {
        setTakeNextCallerResponse(Resource.Loading())
        val response = callerUseCases.takeNextCallerUseCase(roomId)
        setTakeNextCallerResponse(response)
    }

    fun kickCaller(roomId: String, callerId: String) {
        viewModelScope.launch {
            kickCallerSuspended(roomId, callerId)
        }
    }

    suspend fun kickCallerSuspended(roomId: String, callerId: String) {
        setKickCallerResponse(Resource.Loading())
        val response = callerUseCases.kickCallerUseCase(KickCallerInput(roomId, callerId))
        setKickCallerResponse(response)
    }

    fun moveCallerUp(roomId: String, callerId: String) {
        viewModelScope.launch {
            moveCallerUpSuspended(roomId, callerId)
        }
    }

    suspend fun moveCallerUpSuspended(roomId: String, callerId: String) {
        setMoveCallerUpResponse(Resource.Loading())
        val response = callerUseCases.moveCallerUpUseCase(MoveCallerUpInput(roomId, callerId))
        setMoveCallerUpResponse(response)
    }

    fun updateQueue(roomId: String, isOpen: Boolean) {
        viewModelScope.launch {
            updateQueueSuspended(roomId, isOpen)
        }
    }

    /**
     * Subscriptions start only when the update succeeds and opens the queue; closing the queue
     * leaves running subscriptions alone. The response state is set last, after the open flag and
     * the subscriptions.
     */
    suspend fun updateQueueSuspended(roomId: String, isOpen: Boolean) {
        setUpdateQueueResponse(Resource.Loading())
        val response = callerUseCases.updateQueueUseCase.invoke(UpdateQueueInput(roomId,isOpen))
        if (response is Resource.Success) {
            setCallerQueueOpen(isOpen)
            if (isOpen) {
                subscribeToCallerQueueChange(roomId)
                subscribeToCallerOverflowChange(roomId)
            }
        }
        setUpdateQueueResponse(response)
    }

    fun subscribeIfNotSubscribed(
        roomId: String,
        callerSubscriptionType: Utility.CallerSubscriptionType
    ) {
        when (callerSubscriptionType) {
            Utility.CallerSubscriptionType.CALLER_QUEUE_CHANGE -> {
                // A cancelled or completed job counts as not subscribed, so this restarts a
                // subscription after onRoomEnd.
                if (callerQueueChangeJob == null || callerQueueChangeJob?.isActive == false) {
                    subscribeToCallerQueueChange(roomId)
                }
            }

            Utility.CallerSubscriptionType.CALLER_OVERFLOW_CHANGE -> {
                if (callerOverflowChangeJob == null || callerOverflowChangeJob?.isActive == false) {
                    subscribeToCallerOverflowChange(roomId)
                }
            }

            else -> {}
        }
    }

    /**
     * Cancels any earlier queue subscription first, so only one collector writes the queue. Each
     * event replaces the open flag, active caller and queue entirely, then recounts the total.
     */
    private fun subscribeToCallerQueueChange(roomId: String) {
        cancelCallerQueueChangeSubscription()
        callerQueueChangeJob = viewModelScope.launch {
            callerUseCases.callerQueueChangeUseCase(roomId).collect {
                it.data?.callerQueueChange?.let {
                    setCallerQueueOpen(it.isOpen)
                    val activeCaller = it.activeCaller?.fragments?.callerItem
                    setActiveCaller(activeCaller)
                    val callerQueue = it.queue?.map { it.fragments.callerItem } ?: emptyList()
                    setCallerQueue(callerQueue)
                    calculateTotalCallersCount()
                }
            }

        }
    }

    /**
     * Cancels any earlier overflow subscription first. A JOIN appends to the loaded overflow and
     * raises the count. A LEAVE goes through removeCaller, so a freed queue slot is refilled from
     * the overflow, and then lowers the count. MOVE_TOP only reorders and leaves the counts alone.
     */
    private fun subscribeToCallerOverflowChange(roomId: String) {
        cancelCallerOverflowChangeSubscription()
        callerOverflowChangeJob = viewModelScope.launch {
            callerUseCases.callerOverflowChangeUseCase(roomId).collect {
                it.data?.callerOverflowChange?.let {
                    val callerItem = it.caller.fragments.callerItem
                    when (it.action) {
                        CallerChangeAction.JOIN -> {
                            addToCallerOverflow(callerItem)
                            totalOverflowCount++
                            calculateTotalCallersCount()
                        }

                        CallerChangeAction.LEAVE -> {
                            removeCaller(callerItem.id)
                            // Lowered on every LEAVE, whether the leaving caller was in the queue
                            // or in the overflow.
                            decrementTotalCallerOverflowCount()
                            calculateTotalCallersCount()
                        }

                        CallerChangeAction.MOVE_TOP -> {
                            moveToCallerOverflowTop(callerItem.id)
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
