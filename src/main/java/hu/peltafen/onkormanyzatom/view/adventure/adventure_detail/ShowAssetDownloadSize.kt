/*
 * Opens a connection to the zip URL, reads its reported size and shows it, in SI byte units, as
 * the progress dialog's text on the UI thread.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.util.humanReadableByteCountSI
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.view.dialog.updateProgress
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun showAssetDownloadSize(zipUrl: String) {
    try {
        val connection = URL(zipUrl).openConnection()
        // The finally block disconnects even if reading throws; an unknown length comes back as
        // -1.
        val totalSize = try {
            connection.contentLength.toLong()
        } finally {
            (connection as? HttpURLConnection)?.disconnect()
        }

        onUI {
            updateProgress(totalSize.humanReadableByteCountSI())
        }

    } catch (e: IOException) {
        e.printStackTrace()
    }
}
