package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.util.humanReadableByteCountSI
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.view.dialog.updateProgress
import java.io.IOException
import java.net.URL

internal suspend fun downloadAsset(zipUrl: String) {
    try {
        // Reads only the size header; contentLength is -1 when the server sends no length.
        val totalSize = URL(zipUrl).openConnection().contentLength.toLong()

        onUI {
            updateProgress(totalSize.humanReadableByteCountSI())
        }

    } catch (e: IOException) {
        // Network errors are only logged, and the dialog text stays unchanged.
        e.printStackTrace()
    }
}
