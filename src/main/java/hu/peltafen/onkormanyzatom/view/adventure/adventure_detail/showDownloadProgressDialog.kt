package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.view.dialog.showDownloadProgress

internal suspend fun showDownloadProgressDialog(activity: AdventureDetailActivity) {
    showDownloadProgress(activity) {
        // Cancelling the dialog cancels the pending download and clears its reference.
        activity.downloadRequest?.cancel()
        activity.downloadRequest = null
    }
}
