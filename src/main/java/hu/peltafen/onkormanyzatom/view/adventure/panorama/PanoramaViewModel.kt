/*
 * Downloads an image over a URL connection on a background dispatcher and hands the decoded
 * bitmap, or null, back to a listener on the UI thread.
 */
package hu.peltafen.onkormanyzatom.view.adventure.panorama

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import java.net.URL

class PanoramaViewModel : ViewModel() {
    fun getBitmapFromURL(url: String, listener: (Bitmap?) -> Unit) {
        onDefault {
            runCatching {
                try {
                    val connection = URL(url).openConnection()
                    connection.doInput = true
                    connection.connect()
                    val input = connection.getInputStream()
                    // decodeStream returns null for data it cannot decode, so the listener can get
                    // null even without an exception.
                    val myBitmap = BitmapFactory.decodeStream(input)
                    input.close()
                    onUI { listener(myBitmap) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onUI { listener(null) }
                }
            }
        }
    }
}
