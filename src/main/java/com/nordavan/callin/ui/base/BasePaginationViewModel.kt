/*
 * Holds cursor paging state for subclasses: the next cursor, whether more pages exist and the
 * running fetch job.
 */
package com.nordavan.callin.ui.base

import com.nordavan.callin.data.util.UIText
import kotlinx.coroutines.Job

abstract class BasePaginationViewModel : BaseViewModel() {

    protected var hasMore = true
    protected var currentCursor: String? = null
    protected var dataFetchJob: Job? = null

    abstract fun setLoading()

    abstract fun loadInitialPage()

    abstract fun loadNextPage()

    abstract fun setErrorLoadingNextPage(errorUIText: UIText?)

    /**
     * Returns to first-page state and cancels any fetch still running.
     */
    protected fun resetData() {
        currentCursor = null
        hasMore = true
        dataFetchJob?.cancel()
    }
}
