/*
 * Shows the download progress dialog; cancelling it cancels downloadRequest and clears it.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.view.dialog.showDownloadProgress

internal suspend fun AdventureDetailActivity.showDownloadStarted() {
    showDownloadProgress(this) {
        downloadRequest?.cancel()
        downloadRequest = null
    }
}
