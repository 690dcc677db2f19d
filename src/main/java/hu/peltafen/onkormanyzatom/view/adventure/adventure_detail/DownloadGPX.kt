package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import hu.peltafen.onkormanyzatom.util.copyStreamToFile
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.parseGPX
import io.ticofab.androidgpxparser.parser.domain.Gpx
import java.io.File

internal suspend fun downloadGpxAsync(gpxFile: File, url: String, listener: (Gpx) -> Unit) {
    // Download and parse errors are swallowed, so the listener is never called on failure.
    runCatching {
        // An existing file is reused as-is and is not downloaded again.
        if (gpxFile.exists().not()) {
            copyStreamToFile(url, gpxFile)
        }

        // Fall back to parsing straight from the url when the local copy could not be made
        val gpx = if (gpxFile.exists()) {
            parseGPX(gpxFile.absolutePath)
        } else {
            parseGPX(url)
        }
        // The listener always runs on the UI thread.
        onUI {
            listener.invoke(gpx!!)
        }
    }
}
