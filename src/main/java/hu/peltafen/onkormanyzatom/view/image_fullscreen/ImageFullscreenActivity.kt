/*
 * Shows one image full screen, taken from either a URL string or a Uri passed in the launching
 * intent, and loaded with Picasso into the image view. The activity is its own Picasso callback.
 * On a successful load it runs a 200 ms cross-fade that brings the image in while the placeholder
 * and progress bar fade out. The window is allowed to draw past its usual limits, and the back
 * button's top margin is pushed below the system bar inset. When neither extra is present, a
 * message dialog is shown and the activity finishes once it is dismissed.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import android.animation.Animator
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityImageFullscreenBinding
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

import java.io.File

class ImageFullscreenActivity : BaseActivity<ActivityImageFullscreenBinding>(), Callback {

    companion object {
        const val IMAGE_URL = "image_url"
        const val IMAGE_URI = "image_uri"
    }

    /**
     * Read lazily from the intent on first access, and null when the extra is missing. In
     * setupViews a non-empty URL takes precedence over the Uri.
     */
    val imageUrl: String? by lazy { intent.getStringExtra(IMAGE_URL) }
    val imageUri: Uri? by lazy { intent.getParcelableExtra(IMAGE_URI) }

    override fun getLayoutResId() = R.layout.activity_image_fullscreen

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate, so the flag is already set when the base class runs its
        // setup.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        super.onCreate(savedInstanceState)
        hideSystemUI()
        checkImage()
        setupViews()
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        // A zero top inset leaves the margin from the layout untouched. For example, a 24 px
        // status bar plus a dp_16 dimension of 42 px gives a 66 px top margin.
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top!= 0) {
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top +
                        resources.getDimensionPixelSize(R.dimen.dp_16)
            }
        }
    }

    private fun checkImage() {
        // The check does not return early, so setupViews still runs afterwards and simply loads
        // nothing. The activity is closed by the dialog's callback.
        if (imageUrl == null && imageUri == null) {
            showMessageDialog(
                this,
                message = R.string.image_fullscreen_unable_to_load
            ) {
                finish()
            }
        }
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }

        if (!imageUrl.isNullOrEmpty()) {
            // Only strings that start with "https" are treated as network addresses. Any other
            // string, such as "/storage/x.jpg", is loaded as a local File path.
            if (imageUrl!!.startsWith("https")) {
                Picasso.get()
                    .load(imageUrl)
                    .into(binding.image, this)
            } else {
                Picasso.get()
                    .load(File(imageUrl!!))
                    .into(binding.image, this)
            }
        } else if (imageUri != null) {
            Picasso.get()
                .load(imageUri)
                .into(binding.image, this)
        }
    }

    override fun onSuccess() {
        // The animated value runs from 1 to 0 and serves as the alpha of the placeholder and
        // progress bar, while animatedFraction runs from 0 to 1 and serves as the image's alpha.
        // At 100 ms, for example, all three views are at 0.5.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                // Once the fade has finished, both overlay views are made GONE and then handed to
                // remove.
                override fun onAnimationEnd(animator: Animator) {
                    binding.progressBar.visibility = View.GONE
                    binding.progressBar.remove()
                    binding.placeholder.visibility = View.GONE
                    binding.placeholder.remove()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
            addUpdateListener {
                binding.placeholder.alpha = it.animatedValue as Float
                binding.progressBar.alpha = it.animatedValue as Float
                binding.image.alpha = it.animatedFraction
            }
        }.start()
    }

    /**
     * A failed load is ignored, so the placeholder and progress bar stay visible.
     */
    override fun onError(e: Exception?) {}

    /**
     * Both the system back action and the back button finish through finishAfterTransition, which
     * lets any shared-element return transition play.
     */
    override fun onBackPressed() = finishAfterTransition()
}
