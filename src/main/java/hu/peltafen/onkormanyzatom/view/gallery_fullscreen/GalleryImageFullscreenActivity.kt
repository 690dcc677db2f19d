/*
 * Shows a gallery's images full screen in a swipeable pager and returns the page the user left on.
 * The start page comes from saved state after recreation, otherwise from the launching intent,
 * defaulting to 0. Saving state and going back both read the pager's current item.
 */
package hu.peltafen.onkormanyzatom.view.gallery_fullscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Images
import hu.peltafen.onkormanyzatom.databinding.ActivityGalleryMultiImageFullscreenBinding
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

class GalleryImageFullscreenActivity :
    BaseActivity<ActivityGalleryMultiImageFullscreenBinding>() {

    companion object {
        const val ITEMS = "items"
        const val SELECTED_POSITION = "selected_position"
        const val POSITION_RESULT = "position_result"
    }

    val gallery: Images? by lazy {
        intent.getParcelableExtra(ITEMS)
    }

    private val adapter: GalleryFullscreenAdapter by lazy { GalleryFullscreenAdapter() }

    override fun getLayoutResId() = R.layout.activity_gallery_multi_image_fullscreen

    /**
     * Pushes the back button below the top system bar, e.g. a 24px inset gives a margin of 24 +
     * dp16; a zero inset keeps the layout's own margin.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        if (topInset != 0) {
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = topInset + dp16
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars, which is why the
        // back button needs the inset margin.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        super.onCreate(savedInstanceState)
        hideSystemUI()
        var selectedPosition = 0

        // Saved state takes priority over the intent, so recreation restores the page the user had
        // rather than the one first requested.
        savedInstanceState?.let {
            selectedPosition = it.getInt(SELECTED_POSITION, 0)
        } ?: run {
            intent?.let {
                selectedPosition = it.getIntExtra(SELECTED_POSITION, 0)
            }
        }
        setupViews(selectedPosition)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().putExtra(POSITION_RESULT, binding.pager.currentItem))
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_POSITION, binding.pager.currentItem)
    }

    private fun setupViews(startPosition: Int) {
        binding.back.setOnClickListener { onBackPressed() }
        binding.adapter = adapter
        gallery?.images.let { items ->
            if (startPosition == 0) adapter.submitList(items) else adapter.submitList(items) {
                binding.pager.post {
                    binding.pager.setCurrentItem(startPosition, false)
                }
            }
        }
    }
}
