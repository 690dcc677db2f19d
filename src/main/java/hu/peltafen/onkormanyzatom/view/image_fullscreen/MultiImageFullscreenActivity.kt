/*
 * Presents a swipeable gallery of images. The URL list from the intent is handed through
 * MultiImageViewModel.Factory, and the view model's images are submitted to MultiImageAdapter
 * behind the pager. The starting page comes from saved state, otherwise from the intent, otherwise
 * page 0. The current page is written out on state save and returned as POSITION_RESULT when the
 * user goes back, so the caller learns where the user stopped.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityMultiImageFullscreenBinding
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

class MultiImageFullscreenActivity : BaseActivity<ActivityMultiImageFullscreenBinding>() {

    companion object {
        const val IMAGE_URLS = "image_urls"
        const val SELECTED_POSITION = "selected_position"
        const val POSITION_RESULT = "position_result"
    }

    /**
     * Requires the IMAGE_URLS extra, because a missing list yields null and the cast to a non-null
     * List throws.
     */
    fun getUrls(): List<String> = intent.getStringArrayListExtra(IMAGE_URLS) as List<String>

    private val adapter: MultiImageAdapter by lazy { MultiImageAdapter() }

    /**
     * The URLs are only read when the factory has to create the view model. A view model that
     * survives a configuration change keeps its own images.
     */
    private val viewModel: MultiImageViewModel by viewModels { MultiImageViewModel.Factory(getUrls()) }

    override fun getLayoutResId() = R.layout.activity_multi_image_fullscreen

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        super.onCreate(savedInstanceState)
        hideSystemUI()
        // Saved state wins over the intent. For example, rotating the screen while on page 3
        // restores page 3 even if the intent asked for page 1.
        setupViews(savedInstanceState?.getInt(SELECTED_POSITION) ?: intent?.getIntExtra(SELECTED_POSITION, 0) ?: 0)
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Only a non-zero top inset moves the back button. The new margin is the inset plus dp16.
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top +
                        dp16
            }
        }
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives the page that was showing last.
        setResult(Activity.RESULT_OK, Intent().putExtra(POSITION_RESULT, binding.pager.currentItem))
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_POSITION, binding.pager.currentItem)
    }

    private fun setupViews(selectedPosition: Int) {
        binding.back.setOnClickListener { onBackPressed() }

        binding.adapter = adapter
        // Page 0 needs no scroll. For any other page the jump waits for the list-commit callback
        // and then posts to the pager, because before the commit the adapter has no items to jump
        // to. The jump is made without animation.
        if (selectedPosition == 0) {
            adapter.submitList(viewModel.images)
        } else {
            adapter.submitList(viewModel.images) {
                binding.pager.post {
                    binding.pager.setCurrentItem(selectedPosition, false)
                }
            }
        }
    }
}
