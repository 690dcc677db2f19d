package hu.peltafen.onkormanyzatom.view.adventure.adventures

import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.continueWith

/** Persists [adventures] in the local DB and posts them in the LiveData. */
internal suspend fun fetchAdventuresSuccess(model: AdventuresViewModel, adventures: List<Adventure>) {
    // Written before posting, so the failure path can later fall back to this cached list.
    AdventuresDBHelper.addAdventures(adventures)
    model.adventures.postValue(model.adventures.value.continueWith(adventures))
}
