package hu.peltafen.onkormanyzatom.view.adventure.adventures

import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.continueWithError

/** On repository failure, posts the local DB adventures if available, otherwise posts the error in LiveData. */
internal suspend fun fetchAdventuresFailure(model: AdventuresViewModel, error: Throwable) {
    val inDb = AdventuresDBHelper.getAllAdventures()
    // An empty cached list counts as no cache, so the error continues from the current LiveData
    // value.
    if(inDb.isNullOrEmpty()) {
        model.adventures.postValue(model.adventures.value.continueWithError(error))
    } else {
        model.adventures.postValue(ResultInfo.failure(inDb, error))
    }
}
