/*
 * Runs an adventure's detail screen: a main fragment area plus a bottom task panel whose height,
 * selected icon colour and indicator position change as the user moves between a point's tasks.
 * Tapping a point goes through onItemClick, which stores it as currentPoint and calls calcHeight
 * to measure the point detail fragment before the panel opens. The task buttons then go through
 * switchTask, which picks a height from taskHeights, recolours the icon, moves the indicator and
 * swaps the fragment. Completion callbacks write progress to AdventureProgressionDBHelper, mirror
 * it on the in-memory Point and view model, and update button alpha. Downloads run as coroutines
 * on the IO dispatcher under a job that onDestroy cancels.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.app.Activity
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.AdventureProgressionDBHelper
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.databinding.ActivityAdventureDetailBinding
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.util.animateHeight
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.ArTaskFragment
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.AudioTaskFragment
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PanoramaTaskFragment
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointDetailFragment
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointQuizFragment
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.QrTaskFragment
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.VideoTaskFragment
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewFragmentLifecycleCallback
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.ResponseBody
import retrofit2.Call

class AdventureDetailActivity : BaseActivity<ActivityAdventureDetailBinding>(), CoroutineScope {

    companion object {
        /**
         * Intent extra key for the Adventure parcelable; getDefaultViewModelProviderFactory throws
         * if the extra is absent.
         */
        const val ADVENTURE = "adventure"
    }

    /**
     * Parent of every coroutine started from this scope; as a SupervisorJob, one failing child
     * does not cancel its siblings, and onDestroy cancels them all.
     */
    private val job = SupervisorJob()
    private val viewModel: AdventureViewModel by viewModels()
    /**
     * Reading this creates the view model on first use, so it depends on the ADVENTURE extra being
     * present.
     */
    val adventure: Adventure get() = viewModel.adventure
    /**
     * Icon currently tinted as selected; setTaskColors fades it back to white when another icon is
     * chosen.
     */
    var currentIcon: ImageView? = null
    /**
     * Height of imageContainer, -1 until its first layout; showImage moves the image up by this
     * amount to hide it.
     */
    private var imgHeight: Int = -1

    /**
     * Panel heights in pixels by slot: 0 is the measured point detail, 1 is AR and panorama, 2 is
     * audio and a finished QR or quiz, 3 is an unfinished QR, 4 is video and 5 is an open quiz.
     * Slots 1 to 4 add the fragment container's vertical margins to a fixed dimension, so with 16
     * px margins and dp_300 at 900 px, slot 1 is 932.
     */
    val taskHeights: IntArray = IntArray(6)
    /**
     * Point whose tasks the panel shows; task switches and completion callbacks read it and skip
     * tasks the point does not have.
     */
    var currentPoint: Point? = null
    var downloadRequest: Call<ResponseBody>? = null

    /**
     * Joining job with Dispatchers.IO keeps download3DAsync's work off the main thread and ties
     * its lifetime to this activity.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    override fun getLayoutResId() = R.layout.activity_adventure_detail
    override val fragmentContainerId get() = R.id.fragment_container

    /**
     * The back button sits dp16 below the top system inset; insetView takes the bottom inset as
     * its height only when that inset is non-zero, and otherwise keeps its layout height.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {

        binding.back.updateLayoutParams<MarginLayoutParams> {
            topMargin = insets.getSystemTop() + dp16
        }

        val bottom = insets.getSystemBottom()
        if (insets.getSystemBottom() != 0)
            binding.insetView.updateLayoutParams {
                height = bottom
            }

        binding.back.updateLayoutParams<MarginLayoutParams> {
            topMargin = insets.getSystemTop() + dp16
        }
    }

    /**
     * The viewModels delegate uses this factory; checkNotNull throws IllegalStateException when
     * the activity was started without the ADVENTURE extra.
     */
    override fun getDefaultViewModelProviderFactory(): AdventureViewModel.Factory {
        val extra = checkNotNull(intent.getParcelableExtra<Adventure>((ADVENTURE)))
        return AdventureViewModel.Factory(extra)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing true makes the callback also see fragments nested inside other fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            MapViewFragmentLifecycleCallback,
            true
        )
        // setupViews reads adventure, which creates the view model, before the binding receives
        // the same adventure.
        setupViews()
        binding.adventure = adventure
        addDetailFragment()
        setStaticHeights()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Slots 1 to 4 need only layout params and resources, so they are ready at once; slot 5 stays
     * 0 until the root's first layout, where a 2000 px root gives 1800.
     */
    private fun setStaticHeights() {
        val lp = binding.taskFragmentsContainer.layoutParams as? MarginLayoutParams
        taskHeights[1] = (lp?.topMargin ?: 0) + (lp?.bottomMargin
            ?: 0) + resources.getDimensionPixelSize(R.dimen.dp_300)
        taskHeights[2] = (lp?.topMargin ?: 0) + (lp?.bottomMargin
            ?: 0) + resources.getDimensionPixelSize(R.dimen.dp_200)
        taskHeights[3] = (lp?.topMargin ?: 0) + (lp?.bottomMargin
            ?: 0) + resources.getDimensionPixelSize(R.dimen.dp_470)
        taskHeights[4] = (lp?.topMargin ?: 0) + (lp?.bottomMargin
            ?: 0) + resources.getDimensionPixelSize(R.dimen.dp_320)
        binding.root.doOnLayout {
            taskHeights[5] = binding.root.height - 200
        }
    }

    /**
     * Measures a fragment before showing it: the panel is made invisible at full root height so
     * the fragment can lay out without being clipped, and 100 ms later its view height plus the
     * container margins goes into slot 0.
     */
    fun calcHeight(fragment: Fragment, tag: String) {
        setConstraintTo(R.id.btn1)
        setTaskColors(binding.btn1)
        binding.taskContainer.visibility = View.INVISIBLE
        binding.taskContainer.updateLayoutParams {
            height = binding.root.height
        }
        replaceTaskFragment(fragment, tag)

        binding.root.postDelayed(100) {
            // Falls back to 800 px when the fragment or its view is not there by the time the
            // delayed block runs.
            val fragmentH = (supportFragmentManager.findFragmentByTag(tag))?.view?.height ?: 800
            val lp = binding.taskFragmentsContainer.layoutParams as? MarginLayoutParams
            taskHeights[0] = (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0) + fragmentH
            // The hidden panel is collapsed to zero before it becomes visible, and
            // ShowTaskPanelRunnable is posted 100 ms after that.
            binding.taskContainer.updateLayoutParams {
                height = 0
            }
            binding.taskContainer.visibility = View.VISIBLE
            binding.root.postDelayed(ShowTaskPanelRunnable(this), 100)
        }
    }


    /**
     * The detail fragment forms the base of the screen and is not put on the back stack.
     */
    private fun addDetailFragment() {
        supportFragmentManager.commit {
            add(R.id.fragment_container, AdventureDetailFragment.newInstance(), "AdventureDetailFragment")
            disallowAddToBackStack()
        }
    }

    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        super.onNewFragmentOnTop(fragment)
        // When the points list comes on top, the background cross-fades from white to the gradient
        // over 300 ms, and the TransitionDrawable is then replaced by the plain resource.
        if (fragment is AdventurePointsFragment) {
            val extractImgColors = TransitionDrawable(
                arrayOf(
                    ColorDrawable(ContextCompat.getColor(this, R.color.white)),
                    ContextCompat.getDrawable(this, R.drawable.gradient_main_bg)
                )
            )

            binding.root.background = extractImgColors
            extractImgColors.startTransition(300)

            // Use a delay of "duration of animation" for setting the background drawable
            Handler().postDelayed({
                binding.root.setBackgroundResource(R.drawable.gradient_main_bg)
            }, 300)
        }

    }

    /**
     * Wires the shadow and close button to closeTaskContainer, back to finish, and each task
     * button to switchTask with its task type.
     */
    private fun setupViews() {
        binding.fragmentContainerShadow.setOnClickListener { closeTaskContainer() }

        binding.navigationButtonContainer.layoutTransition.enableTransitionType(4)

        binding.back.setOnClickListener { finish() }

        binding.imageContainer.doOnLayout {
            imgHeight = it.height
        }
        // The image opens full screen only when the adventure has a non-empty headline image URL.
        if (!adventure.headlineImage.isNullOrEmpty()) {
            binding.imageContainer.setOnClickListener { openImage(adventure.headlineImage) }
        }

        binding.btn1.setOnClickListener { switchTask(Task.TYPE_INFO) }
        binding.btn2.setOnClickListener { switchTask(Task.TYPE_AR) }
        binding.btn3.setOnClickListener { switchTask(Task.TYPE_AUDIO) }
        binding.btn4.setOnClickListener { switchTask(Task.TYPE_QR) }
        binding.btn5.setOnClickListener { switchTask(Task.TYPE_YOUTUBE) }
        binding.btn7.setOnClickListener { switchTask(Task.TYPE_PANORAMA) }
        binding.btn6.setOnClickListener { switchTask(Task.TYPE_QUIZ) }

        binding.close.setOnClickListener { closeTaskContainer() }

        // Splits the root width evenly into six, so a 1080 px root gives btn1 to btn6 180 px each.
        binding.root.doOnLayout {
            val itemWidth = it.width / 6
            binding.btn1.updateLayoutParams { width = itemWidth }
            binding.btn2.updateLayoutParams { width = itemWidth }
            binding.btn3.updateLayoutParams { width = itemWidth }
            binding.btn4.updateLayoutParams { width = itemWidth }
            binding.btn5.updateLayoutParams { width = itemWidth }
            binding.btn6.updateLayoutParams { width = itemWidth }
        }
    }

    /**
     * A button is shown only when the current point has that task; btn6 needs a non-empty quiz.
     */
    fun setUpTaskButtons() {
        if (currentPoint == null) return
        binding.btn2.isVisible = currentPoint?.tasks?.ar != null
        binding.btn3.isVisible = currentPoint?.tasks?.audio != null
        binding.btn4.isVisible = currentPoint?.tasks?.qr != null
        binding.btn5.isVisible = currentPoint?.tasks?.youtube != null
        binding.btn7.isVisible = currentPoint?.tasks?.panorama != null
        binding.btn6.isVisible = !currentPoint?.quiz.isNullOrEmpty()

        // 350 ms later, finished tasks get full alpha and unfinished ones half. currentPoint is
        // read at that moment, and isQuizEnabled sets btn6's alpha as a side effect.
        binding.root.postDelayed(350) {
            currentPoint?.tasks?.ar?.let { binding.btn2.alpha = if (it.completed) 1f else 0.5f }
            currentPoint?.tasks?.audio?.let { binding.btn3.alpha = if (it.completed) 1f else 0.5f }
            currentPoint?.tasks?.qr?.let { binding.btn4.alpha = if (it.completed) 1f else 0.5f }
            currentPoint?.tasks?.youtube?.let { binding.btn5.alpha = if (it.completed) 1f else 0.5f }
            currentPoint?.tasks?.panorama?.let { binding.btn7.alpha = if (it.completed) 1f else 0.5f }

            isQuizEnabled()
        }
    }

    /**
     * Animates imageContainer's top margin over 300 ms from its current value to -imgHeight when
     * hiding or to 0 when showing; when the margin already equals imgHeight, nothing animates.
     */
    fun showImage(show: Boolean = true) {
        binding.imageContainer.clearAnimation()
        val topMargin =
            (binding.imageContainer.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        if (topMargin != imgHeight) {
            ValueAnimator.ofInt(topMargin, if (!show) -imgHeight else 0).apply {
                duration = 300
                addUpdateListener { animator ->
                    (binding.imageContainer.layoutParams as? MarginLayoutParams)?.let {
                        it.topMargin = animator.animatedValue as Int
                        binding.imageContainer.layoutParams = it
                    }
                }
                start()
            }
        }
    }

    private fun openImage(url: String?){
        if (!url.isNullOrEmpty())
            startActivity(Intent(this, ImageFullscreenActivity::class.java).putExtra("image_url", url))
    }

    /**
     * currentPoint is stored here and in the view model. For a point that is already completed,
     * its tasks are flagged completed in memory only, so the buttons show full alpha and the quiz
     * unlocks. The panel then opens on the point's detail through calcHeight.
     */
    fun onItemClick(item: Point) {
        currentPoint = item
        viewModel.currentPoint = currentPoint

        if (item.completed) {
            item.tasks?.ar?.completed = true
            item.tasks?.audio?.completed = true
            item.tasks?.qr?.completed = true
            item.tasks?.youtube?.completed = true
            item.tasks?.panorama?.completed = true
        }

        calcHeight(PointDetailFragment.newInstance(item, adventure.id), "PointDetailFragment")
    }

    /**
     * Hides the dim layer, fades the buttons out and animates the panel to zero height; the loaded
     * task fragment stays in its container.
     */
    fun closeTaskContainer() {
        binding.fragmentContainerShadow.isVisible = false
        binding.navigationButtonContainer.animateAlphaTo(0f, true)
        binding.taskContainer.animateHeight(0)
    }

    fun openTaskContainer(height: Int = 1100) {
        binding.taskContainer.animateHeight(height)
    }

    /**
     * Each branch recolours its button, moves the indicator, sets the panel height from
     * taskHeights and swaps in the task's fragment; a branch whose task the point lacks does
     * nothing.
     */
    private fun switchTask(i: Int) {
        val point = currentPoint ?: return
        when (i) {
            Task.TYPE_INFO -> {
                setTaskColors(binding.btn1)
                setConstraintTo(R.id.btn1, taskHeights[0])

                replaceTaskFragment(
                    PointDetailFragment.newInstance(
                        point,
                        adventure.id
                    ), "PointDetailFragment"
                )
            }
            Task.TYPE_YOUTUBE -> {
                // Opening the video, audio or AR task marks it completed right away, before its
                // fragment is shown.
                point.tasks?.youtube?.let {
                    onVideoComplete()
                    setTaskColors(binding.btn5)

                    setConstraintTo(R.id.btn5, taskHeights[4])
                    replaceTaskFragment(
                        VideoTaskFragment.newInstance(it),
                        "VideoTaskFragment"
                    )
                }
            }
            Task.TYPE_AUDIO -> {
                point.tasks?.audio?.let {
                    onAudioComplete()
                    setTaskColors(binding.btn3)

                    setConstraintTo(R.id.btn3, taskHeights[2])
                    replaceTaskFragment(
                        AudioTaskFragment.newInstance(
                            it,
                            adventure.id,
                            point.id
                        ), "AudioTaskFragment"
                    )
                }
            }
            Task.TYPE_AR -> {
                point.tasks?.ar?.let {
                    onArComplete()

                    setTaskColors(binding.btn2)

                    setConstraintTo(R.id.btn2, taskHeights[1])
                    replaceTaskFragment(
                        ArTaskFragment.newInstance(
                            it,
                            adventure.id,
                            point.id
                        ), "ArTaskFragment"
                    )
                }
            }
            Task.TYPE_QUIZ -> {
                // The quiz container gets slot 5 minus its own margins, so with slot 5 at 1800 and
                // 16 px margins it is 1768 px tall.
                binding.taskFragmentsContainer.updateLayoutParams {
                    val lp = binding.taskFragmentsContainer.layoutParams as? MarginLayoutParams
                    height = taskHeights[5] - (lp?.bottomMargin ?: 0) - (lp?.topMargin ?: 0)
                }
                setTaskColors(binding.btn6)
                // Only an unlocked quiz on a point not yet completed gets the tall slot-5 panel;
                // otherwise the panel uses slot 2.
                setConstraintTo(
                    R.id.btn6,
                    if (!AdventureProgressionDBHelper.getPointCompleted(point.id) && isQuizEnabled()) taskHeights[5] else taskHeights[2]
                )
                replaceTaskFragment(
                    PointQuizFragment.newInstance(
                        adventure.id,
                        point.id,
                        isQuizEnabled()
                    ), "PointQuizFragment"
                )
            }
            Task.TYPE_QR -> {
                point.tasks?.qr?.let {
                    setTaskColors(binding.btn4)

                    // An unfinished QR task uses the taller slot 3; onQRComplete later shrinks the
                    // panel to slot 2.
                    setConstraintTo(R.id.btn4, if (it.completed) taskHeights[2] else taskHeights[3])
                    replaceTaskFragment(QrTaskFragment.newInstance(it), "QrTaskFragment")
                }
            }
            Task.TYPE_PANORAMA -> {
                point.tasks?.panorama?.let {
                    setTaskColors(binding.btn7)

                    setConstraintTo(R.id.btn7, taskHeights[1])
                    replaceTaskFragment(
                        PanoramaTaskFragment.newInstance(it),
                        "PanoramaTaskFragment"
                    )
                }
            }

        }
    }

    /**
     * On failure, the dialog's action reloads a fresh QrTaskFragment so the user can scan again.
     */
    fun onQRResult(isSuccess: Boolean) {
        if (isSuccess) {
            onQRComplete()

            showMessageDialog(
                this@AdventureDetailActivity,
                getString(R.string.adventure_point_qr_success_title),
                getString(R.string.adventure_point_qr_success),
                action = {}
            )
        } else
            showMessageDialog(
                this,
                message = getString(R.string.adventure_point_qr_fail),
                action = {
                    currentPoint?.tasks?.qr?.let {
                        replaceTaskFragment(QrTaskFragment.newInstance(it), "QrTaskFragment")
                    }
                })
    }


    /**
     * Every task fragment goes into task_fragments_container; unless addToBackStack is true, the
     * back button does not step through task fragments.
     */
    fun replaceTaskFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = false) {
        supportFragmentManager.commit {
            addTransactionExtras(fragment, this)
            replace(R.id.task_fragments_container, fragment, tag)
            if (addToBackStack) this.addToBackStack(tag)
            else disallowAddToBackStack()
        }
    }

    /**
     * Over 300 ms the previous icon fades from primary to white and the new one from white to
     * primary. currentIcon is replaced as soon as the fades start.
     */
    fun setTaskColors(selectedIcon: ImageView) {
        val notSelected = ContextCompat.getColor(this, R.color.white)
        val selected = ContextCompat.getColor(this, R.color.colorPrimary)

        val previousIcon = currentIcon
        currentIcon = selectedIcon
        // On the first selection there is no previous icon, so only the new one animates.
        previousIcon?.let { icon ->
            ValueAnimator.ofObject(ArgbEvaluator(), selected, notSelected).apply {
                duration = 300
                addUpdateListener {
                    icon.setColorFilter(
                        it.animatedValue as Int,
                        PorterDuff.Mode.SRC_IN
                    )
                }
                start()
            }
        }
        ValueAnimator.ofObject(ArgbEvaluator(), notSelected, selected)
            .apply {
                duration = 300
                addUpdateListener {
                    selectedIcon.setColorFilter(
                        it.animatedValue as Int,
                        PorterDuff.Mode.SRC_IN
                    )
                }
                start()
            }
    }

    /**
     * Opens the panel to the given height, then pins the indicator's start and end to the chosen
     * button so it sits centred under it; every other constraint in the cloned set stays as it
     * was.
     */
    fun setConstraintTo(id: Int, height: Int = 1000) {
        openTaskContainer(height)
        val set = ConstraintSet()
        set.clone(binding.navigationButtonContainer)

        set.connect(R.id.indicator, ConstraintSet.START, id, ConstraintSet.START, 0)
        set.connect(R.id.indicator, ConstraintSet.END, id, ConstraintSet.END, 0)

        set.applyTo(binding.navigationButtonContainer)
    }

    /**
     * Saves completion by task id, mirrors it on the in-memory task and shows btn2 at full alpha;
     * the other task callbacks follow the same pattern. The alpha changes even when the point has
     * no AR task.
     */
    fun onArComplete() {
        currentPoint?.tasks?.ar?.let {
            AdventureProgressionDBHelper.setTaskCompleted(it.id, true)
            currentPoint?.tasks?.ar?.completed = true
        }
        binding.btn2.alpha = 1f
    }

    fun onAudioComplete() {
        currentPoint?.tasks?.audio?.let {
            AdventureProgressionDBHelper.setTaskCompleted(it.id, true)
            currentPoint?.tasks?.audio?.completed = true
        }
        binding.btn3.alpha = 1f
    }

    /**
     * Besides recording completion, this shrinks the panel to the slot-2 height and keeps the
     * indicator under btn4.
     */
    fun onQRComplete() {
        currentPoint?.tasks?.qr?.let {
            AdventureProgressionDBHelper.setTaskCompleted(it.id, true)
            currentPoint?.tasks?.qr?.completed = true
            setConstraintTo(R.id.btn4, taskHeights[2])
        }
        binding.btn4.alpha = 1f
    }

    fun onVideoComplete() {
        currentPoint?.tasks?.youtube?.let {
            AdventureProgressionDBHelper.setTaskCompleted(it.id, true)
            currentPoint?.tasks?.youtube?.completed = true
        }
        binding.btn5.alpha = 1f
    }

    fun onPanoramaComplete() {
        currentPoint?.tasks?.panorama?.let {
            AdventureProgressionDBHelper.setTaskCompleted(it.id, true)
            currentPoint?.tasks?.panorama?.completed = true
        }
        binding.btn7.alpha = 1f
    }

    /**
     * The quiz marks the whole point completed, both in the database and in the view model.
     */
    fun onQuizComplete() {
        val point = currentPoint
        if (point?.quiz != null) {
            AdventureProgressionDBHelper.setPointCompleted(point.id, true)
            setConstraintTo(R.id.btn6, taskHeights[2])

            viewModel.setPointCompleted(point.id)
        }
        binding.btn6.alpha = 1f

        // When every point in listPoints is completed, the adventure is marked completed; an empty
        // list also passes this check. The dialog's action finishes the activity with RESULT_OK.
        if (viewModel.listPoints.all { it.completed }) {
            AdventureProgressionDBHelper.setAdventureCompleted(adventure.id, true)

            viewModel.setAdventureCompleted(adventure.id)

            showMessageDialog(
                this,
                title = R.string.adventure_completed_title,
                message = R.string.adventure_completed_msg,
                action = {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            )
        }
    }

    /**
     * With no current point the quiz counts as enabled. Missing tasks do not block it. btn6's
     * alpha is set to match the result.
     */
    fun isQuizEnabled(): Boolean {
        val point = currentPoint ?: return true
        binding.btn6.alpha = .5f
        // A task that exists but is unfinished blocks the quiz. A missing task compares as null
        // rather than false, so a point whose only task is a finished QR returns true.
        if (point.tasks?.ar?.completed == false ||
            point.tasks?.audio?.completed == false ||
            point.tasks?.qr?.completed == false ||
            point.tasks?.youtube?.completed == false ||
            point.tasks?.panorama?.completed == false
        ) return false

        binding.btn6.alpha = 1f
        return true
    }

    /**
     * Runs download3DTask in this scope on the IO dispatcher; job.cancel in onDestroy cancels it
     * if it is still running.
     */
    fun download3DAsync(task: Task): Deferred<Unit> = async {
        download3DTask(task, this@AdventureDetailActivity)
    }
}
