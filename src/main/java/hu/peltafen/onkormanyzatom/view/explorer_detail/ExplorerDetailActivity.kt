/*
 * Shows the details of one EducationTrail taken from the starting intent. onCreate binds the trail
 * to the layout and then wires the views: the back button closes the screen, and a stored trail
 * image may be loaded with Picasso. Window inset changes pad the scrolling content above the
 * bottom system bar and move the back button below the top one.
 */
package hu.peltafen.onkormanyzatom.view.explorer_detail

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.EducationTrail
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.databinding.ActivityExplorerDetailBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import java.io.File

class ExplorerDetailActivity : BaseActivity<ActivityExplorerDetailBinding>() {

    /**
     * Read on first use; the intent must carry the trail under EDUCATION_TRAIL, or the !! throws.
     */
    private val trail: EducationTrail by lazy {
        intent.getParcelableExtra(EDUCATION_TRAIL)!!
    }

    override fun getLayoutResId(): Int = R.layout.activity_explorer_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.trail = trail
        setupViews()
    }

    private fun sendStat(){
        onDefault { Stat.sendStat(Stat.Type.PLACE, trail.id) }
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            finish()
        }
        // The cached trail image is only shown in the "kornye" build
        when ("iikerulet") {
            "kornye" -> {
                // The file name is the part of the image path after the last slash, e.g.
                // "trails/a.jpg" gives "a.jpg", looked up in the trail image directory.
                val image = File(ImageProvider.getEducationTrailParentDir(this), trail.image.substringAfterLast("/"))
                if (image.exists()) {
                    binding.image.postDelayed({
                        Picasso.get().load(image).into(binding.image as Target)
                    }, 666)
                }
            }
        }
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.scrollContent.updatePadding(
            top = 0,
            bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
        // The margin is changed only when a top inset exists; a top inset of 24 px gives 24 plus
        // the getDp16 value.
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + getDp16(this@ExplorerDetailActivity)
            }
        }
    }

    companion object {
        /**
         * Intent extra key under which callers must put the trail this screen reads.
         */
        const val EDUCATION_TRAIL = "education_trail"
    }
}
