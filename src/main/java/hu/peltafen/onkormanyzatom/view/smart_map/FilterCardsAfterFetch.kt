package hu.peltafen.onkormanyzatom.view.smart_map

import kotlinx.coroutines.CoroutineScope

// Coroutine block that re-filters the cards once fetching has finished
internal fun SmartMapViewModel.filterCardsAfterFetch(): suspend CoroutineScope.() -> Unit = { filterCards() }
