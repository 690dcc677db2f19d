/*
 * Replaces the download dialog's message with the processing string resource.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.dialog.setDownloadProgressMessage

internal suspend fun AdventureDetailActivity.onDownloadResponse() {
    setDownloadProgressMessage(getString(R.string.dialog_processing))
}
