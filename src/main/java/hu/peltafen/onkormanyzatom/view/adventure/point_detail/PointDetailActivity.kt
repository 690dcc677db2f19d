/*
 * Shows the detail screen for one point of an adventure. It reads the adventure and point ids from
 * the launching intent, passes them to the view model factory, binds the point to the layout and
 * places the detail fragment as the first screen. Window insets keep the back button and the
 * bottom edge clear of the system bars. When a quiz fragment comes on top, the background fades
 * from white to the gradient, and fades back for any other fragment. Pressing back during the quiz
 * asks for confirmation first.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.databinding.ActivityAdventurePointDetailBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity

class PointDetailActivity : BaseActivity<ActivityAdventurePointDetailBinding>() {

    companion object {
        const val ADVENTURE_ID = "adventure_id"
        const val ADVENTURE_POINT_ID = "adventure_point_id"
    }

    /**
     * Falls back to -1 when the extra is missing. The value is read lazily, so the intent is only
     * touched on first use, which happens inside the view model factory.
     */
    private val adventureId: Long by lazy {
        intent.getLongExtra(ADVENTURE_ID, -1)
    }

    private val pointId: Long by lazy {
        intent.getLongExtra(ADVENTURE_POINT_ID, -1)
    }

    /**
     * The factory receives both ids. The first access to the view model therefore forces both lazy
     * reads.
     */
    private val viewModel: PointViewModel by viewModels {
        PointViewModel.Factory(adventureId, pointId)
    }

    override fun getLayoutResId(): Int = R.layout.activity_adventure_point_detail

    override val fragmentContainerId get() = R.id.fragment_container

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Only margin-aware layout params are updated
        (binding.back.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The status bar height plus 16dp keeps the back button below the system bar. The
            // params are assigned back so the view picks up the new margin.
            it.topMargin = getSystemTop(insets) + getDp16()
            binding.back.layoutParams = it
        }
        binding.root.updatePadding(bottom = getSystemBottom(insets))
    }

    /**
     * Throws if the view model has no adventure, whereas point is allowed to be null.
     */
    private val adventure: Adventure
        get() = viewModel.adventure!!

    private val point: Point?
        get() = viewModel.point

    /**
     * Stays -1 until the image container has been measured in setupViews.
     */
    private var imgHeight = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.point = point
        setupViews()
        addDetailFragment()
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.imageContainer.apply {
            // If the container is already laid out with no pending layout, its height is read at
            // once. Otherwise a one-shot listener records the height after the next layout pass.
            // It removes itself so later layout changes do not overwrite the value.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                imgHeight = height
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        imgHeight = view.height
                    }
                })
            }
        }

        // The header only becomes clickable when the point has a non-empty headline image.
        point?.let { p ->
            if (!p.headlineImage.isNullOrEmpty()) {
                binding.imageContainer.setOnClickListener {
                    openImage(p.headlineImage)
                }
            }
        }
    }

    private fun showImage(show: Boolean = true) {
        binding.imageContainer.clearAnimation()
        if (((binding.imageContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) != imgHeight) {
            // Animates the top margin from its current value to 0 when showing, or to -imgHeight
            // when hiding, which slides the image up by its own height. For example, with
            // imgHeight 400 and margin 0, hiding animates 0 → -400 over 300 ms.
            ValueAnimator.ofInt(
                (binding.imageContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                if (show) 0 else -imgHeight
            )
                .also {
                    it.duration = 300
                    // Each frame writes the value into the margin and reassigns the params so the
                    // layout updates.
                    it.addUpdateListener { animator ->
                        (binding.imageContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                            params.topMargin = animator.animatedValue as Int
                            binding.imageContainer.layoutParams = params
                        }
                    }
                    it.start()
                }
        }
    }

    private fun openImage(url: String?) {
        // A null or empty url returns without starting anything.
        if (url.isNullOrEmpty()) {
            return
        }
        Intent(this, ImageFullscreenActivity::class.java).apply {
            putExtra("image_url", url)
        }.let {
            startActivity(it)
        }
    }

    private fun addDetailFragment() {
        replaceFragment(PointDetailFragment.newInstance(), "PointDetailFragment", false)
    }

    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        super.onNewFragmentOnTop(fragment)

        // For the quiz, the background fades from white to the gradient over 300 ms. After the
        // same delay, the transition drawable is replaced by the plain gradient resource.
        if (fragment is PointQuizFragment) {
            val transition = TransitionDrawable(
                arrayOf(
                    ColorDrawable(ContextCompat.getColor(this, R.color.white)),
                    ContextCompat.getDrawable(this, R.drawable.gradient_main_bg)
                )
            )

            binding.root.background = transition
            transition.startTransition(300)
            Handler().postDelayed({ binding.root.setBackgroundResource(R.drawable.gradient_main_bg) }, 300)
        } else {
            val transition = TransitionDrawable(
                arrayOf(
                    ContextCompat.getDrawable(this, R.drawable.gradient_main_bg),
                    ColorDrawable(ContextCompat.getColor(this, R.color.white))
                )
            )

            binding.root.background = transition
            transition.startTransition(300)
            Handler().postDelayed({ binding.root.setBackgroundResource(R.color.white) }, 300)
        }
    }

    override fun onBackPressed() {
        // During the quiz, back opens a confirmation dialog. Only a NEGATIVE reaction sets
        // RESULT_CANCELED and performs the back navigation, so any other reaction keeps the user
        // in the quiz.
        if (currentFragment is PointQuizFragment) {
            showActionDialog(
                this,
                R.string.questionnare_exit_title,
                R.string.questionnare_exit_warning,
                R.string.questionnare_exit_continue_action,
                R.string.questionnare_exit_exit_action
            ) {
                if (it == DialogReaction.NEGATIVE) {
                    setResult(Activity.RESULT_CANCELED)
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }
}
