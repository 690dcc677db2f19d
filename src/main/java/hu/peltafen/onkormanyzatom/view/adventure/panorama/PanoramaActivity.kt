/*
 * Shows a panorama image downloaded from the URL passed in the launching intent. onCreate asks
 * PanoramaViewModel to fetch and decode the image in the background. Its callback either loads the
 * bitmap into the VrPanoramaView or shows the error message, and hides the progress view in both
 * cases. Window inset changes move the back button below the system bars.
 */
package hu.peltafen.onkormanyzatom.view.adventure.panorama

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityPanoramaBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import java.io.InputStream

class PanoramaActivity : BaseActivity<ActivityPanoramaBinding>() {
    companion object {
        const val IMAGE_URL = "image_url"
    }

    private val viewModel: PanoramaViewModel by viewModels()

    /**
     * Read lazily on first access, so the intent is only touched once onCreate uses it; null when
     * the extra is missing.
     */
    private val imageUrl by lazy {
        intent.getStringExtra(IMAGE_URL)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_panorama
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Only adjusts when there is a top inset: a 24 px status bar gives a top margin of 24 plus
        // the getDp16 value.
        if (insets.getSystemTop() != 0)
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + getDp16()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check here is what keeps the !! inside loadWithURL from throwing.
        imageUrl?.let { loadWithURL() }
        binding.back.setOnClickListener { onBackPressed() }
        binding.panoramaView.apply {
            setInfoButtonEnabled(false)
            setFullscreenButtonEnabled(false)
            setStereoModeButtonEnabled(false)
        }
    }

    private fun loadPhotoSphere() {
        val options = VrPanoramaView.Options()
        val inputStream: InputStream
        try {
            inputStream = assets.open("panorama.jpg")
            options.inputType = VrPanoramaView.Options.TYPE_MONO
            binding.panoramaView.loadImageFromBitmap(BitmapFactory.decodeStream(inputStream), options)
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadWithURL() {
        val options = VrPanoramaView.Options()
        // The view model delivers the result through onUI, so the views are updated directly. A
        // null bitmap means the download or decode failed.
        viewModel.getBitmapFromURL(imageUrl!!) { image ->
            image?.let { binding.panoramaView.loadImageFromBitmap(it, options) }
                ?: run { binding.errorMessage.visibility = View.VISIBLE }
            binding.progress.visibility = View.GONE
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
