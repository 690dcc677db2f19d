/*
 * Closes the progress dialog once a download has finished.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.view.dialog.hideProgress

internal suspend fun AdventureDetailActivity.onDownloadFinished() {
    hideProgress()
}
