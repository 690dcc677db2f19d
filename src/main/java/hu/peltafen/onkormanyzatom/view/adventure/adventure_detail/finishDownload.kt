/*
 * After an archive is unpacked, hides the progress dialog and finds the task's 3D asset in the
 * resource folder for this adventure, point and task. If the asset is found, it offers a dialog
 * that opens it.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.util.get3DAsset
import hu.peltafen.onkormanyzatom.util.getAdventureResourceFolder
import hu.peltafen.onkormanyzatom.view.dialog.hideProgress
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import java.io.File

internal suspend fun AdventureDetailActivity.onUnpacked(
    taskWithAR: Task,
    targetFile: File
) {
    hideProgress()

    // currentPoint must be set before this call, or the !! throws.
    val asset = get3DAsset(
        getAdventureResourceFolder(
            this,
            adventure.id,
            currentPoint!!.id,
            taskWithAR.id
        )
    )

    // A missing asset counts as failure: the downloaded file is deleted and no completion dialog
    // is shown.
    if (asset == null || !asset.exists()) {
        showMessageDialog(this, null, R.string.ar_file_error)
        targetFile.delete()
        return
    }

    showMessageDialog(this, null, R.string.dialog_download_complete, true,
        OpenAssetAction(this, asset)
    )
}
