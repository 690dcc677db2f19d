/*
 * Closes the progress dialog when a download fails.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.view.dialog.hideProgress

internal suspend fun AdventureDetailActivity.onDownloadFailed() {
    hideProgress()
}
