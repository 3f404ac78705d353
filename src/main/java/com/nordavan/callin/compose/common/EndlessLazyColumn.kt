/*
 * Renders a lazy vertical list that asks its caller for more data once the end is scrolled into
 * view. The keyless overload forwards to the keyed one. The keyed one derives a reached-bottom
 * flag from the list state, calls loadMore from an effect when not loading, and appends a loading
 * row while loading is true.
 */
package com.nordavan.callin.compose.common

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun <T> EndlessLazyColumn(
    items: List<T>,
    itemContent: @Composable (index: Int, item: T) -> Unit,
    loadMore: () -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    loading: Boolean = false,
    loadingItem: @Composable () -> Unit = {}
) {
    EndlessLazyColumn(
        items = items,
        itemKey = null,
        itemContent = itemContent,
        loadMore = loadMore,
        modifier = modifier,
        state = state,
        loading = loading,
        loadingItem = loadingItem
    )
}

@Composable
fun <T> EndlessLazyColumn(
    items: List<T>,
    itemKey: ((T) -> Any)?,
    itemContent: @Composable (index: Int, item: T) -> Unit,
    loadMore: () -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    loading: Boolean = false,
    loadingItem: @Composable () -> Unit = {}
) {

    val atBottom by remember { derivedStateOf { state.reachedBottom() } }
    val layoutInfo by remember { derivedStateOf { state.layoutInfo } }
    val totalItemsCount = layoutInfo.totalItemsCount

    // Keyed on the item count as well, so if new items arrive while the end is still visible, the
    // effect reruns and can request another page; loading is read only when the effect starts.
    LaunchedEffect(atBottom, totalItemsCount) {
        if (atBottom && !loading) {
            loadMore()
        }
    }

    LazyColumn(
        modifier = modifier,
        state = state
    ) {
        // A null itemKey passes a null key, so rows are keyed by position.
        itemsIndexed(items, key = itemKey?.let { { _, item -> it(item) } }) { index, item ->
            itemContent(index, item)
        }
        if (loading) {
            item {
                loadingItem()
            }
        }
    }
}

// True when the last visible item is the last item minus buffer, ignoring the case where it is the first item.
private fun LazyListState.reachedBottom(buffer: Int = 1): Boolean {
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
    // With buffer 1 and 10 items, a last visible index of 9 gives true. An empty viewport makes
    // the right side null, so false, and a lone visible index 0 is also false. A shown loading row
    // counts toward totalItemsCount.
    return (lastVisibleItem == null || lastVisibleItem.index != 0) && lastVisibleItem?.index == layoutInfo.totalItemsCount - buffer
}
