/*
 * A dashboard tile built on CardView that shows either a MenuModule or a Module (moduleV2) as an
 * image with a two-line name, or an empty gradient with a "select function" prompt when neither is
 * set. Its child views are built lazily and attached once by initViews during construction, and
 * the layout depends on BuildConfig.FLAVOR: "dodor" centres the image in a RelativeLayout and
 * attaches no name or indicator. Taps go to ModuleOnClickListener: onTouch tilts and shrinks the
 * card under the finger, and a long click enters select mode with a wiggle and a full-screen touch
 * catcher. While in select mode, a click or any touch on that catcher leaves it again. Assigning
 * module or moduleV2 resets the selection flags and redraws.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.squareup.picasso.Picasso

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Module
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.util.isBarthasShitWreck
import hu.peltafen.onkormanyzatom.util.vibrateDevice
import hu.peltafen.onkormanyzatom.util.addRipple
import hu.peltafen.onkormanyzatom.util.getGlobalVisibleRect
import hu.peltafen.onkormanyzatom.util.isClickInView
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.util.rotate
import hu.peltafen.onkormanyzatom.util.scale

open class ModuleView : CardView, View.OnTouchListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * Reads false whenever isSelectionEnabled is false, even if the stored field is true, so
     * turning selection off hides select mode without clearing the field.
     */
    var isInSelectMode = false
        get() = field && isSelectionEnabled

    /**
     * An unchanged value skips the redraw. Assigning null marks an empty slot and sets the
     * select-mode field; a non-null value clears it. Either way inInitSelectMode is cleared, so
     * onClick stops forwarding every tap to onSelectModuleClick. Example: module = null sets the
     * field to true and drawModule shows the gradient and the prompt.
     */
    open var module: MenuModule? = null
        set(value) {
            if (field == value) return
            field = value
            isInSelectMode = value == null
            inInitSelectMode = false
            drawModule()
        }
    /**
     * Same reset rules as module, but redraws through drawModuleV2; onClick checks moduleV2 before
     * module.
     */
    open var moduleV2: Module? = null
        set(value) {
            if (field == value) return
            field = value
            isInSelectMode = value == null
            inInitSelectMode = false
            drawModuleV2()
        }
    var onModuleClickListener: ModuleOnClickListener? = null

    /**
     * Full-screen catcher added to the activity content by createOverlayView while in select mode,
     * and removed by reverseSelectAnimAnimation.
     */
    protected open var overlayTouchView: View? = null

    /**
     * Starts true, so until module or moduleV2 is assigned, every click goes to
     * onSelectModuleClick whatever the other flags say.
     */
    protected var inInitSelectMode = true

    /**
     * Turning this off hides the select icon and prompt. Turning it back on does not show them;
     * drawModule, drawModuleV2 or doSelectAnimation do that.
     */
    var isSelectionEnabled = true
        set(value) {
            field = value

            if (!value) {
                selectModuleIcon.visibility = GONE
                selectModuleText.visibility = GONE
            }
        }
    /**
     * Both the initial value and any assigned value are ANDed with the premium flag from
     * DashboardPreferences, and only a result equal to true enables the tilt in onTouch.
     */
    protected var isBendingEnabled = DashboardPreferences.getIsPremiumEnabled(context) == true
        set(value) {
            field = value && DashboardPreferences.getIsPremiumEnabled(context) == true
        }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Read from resources on each access; used for margins, the card radius and the prompt's
     * drawable padding.
     */
    protected val dp8: Int
        get() = resources.getDimensionPixelSize(R.dimen.module_item_space)

    /**
     * Cloned from parentConstraint in initViews, given the image constraints, then applied once.
     */
    private val constraintSet: ConstraintSet by lazy {
        ConstraintSet()
    }

    /**
     * Always attached to the card and carries the ripple; outside "dodor" it hosts the image, name
     * and indicator.
     */
    protected open val parentConstraint: ConstraintLayout by lazy {
        ConstraintLayout(context).apply {
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            addRipple()
        }
    }

    /**
     * Attached only under "dodor", where it holds the centred image.
     */
    protected open val parentRelative: RelativeLayout by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            addRipple()
        }
    }

    protected val dpPadding: Int
        get() = resources.getDimensionPixelSize(R.dimen.dp_48)

    /**
     * Both variants use R.id.dashboard_item_image, which setImageConstraints and the name and
     * indicator anchors refer to. The non-"dodor" 0x0 params leave its size entirely to the
     * constraints.
     */
    protected open val imageView: ImageView by lazy {
        when (BuildConfig.FLAVOR) {
            "dodor" -> ImageView(context).apply {
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )

                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                layoutParams = params

                id = R.id.dashboard_item_image
                setImageDrawable(emptyGradient)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            else -> ImageView(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(0, 0)
                id = R.id.dashboard_item_image
                setImageDrawable(emptyGradient)
                scaleType = ImageView.ScaleType.CENTER_CROP
                adjustViewBounds = true
            }
        }
    }

    /**
     * Added directly to the card, above the container, so it shows over the gradient. drawModule
     * and drawModuleV2 toggle it.
     */
    protected open val selectModuleText: TextView by lazy {
        TextView(context).apply {
            visibility = View.VISIBLE
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            layoutParams = params
            setLines(2)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER_VERTICAL
            typeface = ResourcesCompat.getFont(context, R.font.raleway_bold)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setText(R.string.dashboard_select_function)

            compoundDrawablePadding = dp8
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0)
        }
    }

    /**
     * Starts hidden at 70% scale and zero alpha. doSelectAnimation grows it to full size and
     * opacity, and reverseSelectAnimAnimation shrinks it back and hides it.
     */
    protected open val selectModuleIcon: ImageView by lazy {
        ImageView(context).apply {
            val params = FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.select_module_size),
                resources.getDimensionPixelSize(R.dimen.select_module_size)
            )

            params.gravity = Gravity.TOP or Gravity.END
            params.topMargin = dp8
            params.rightMargin = dp8

            resources.getDimensionPixelSize(R.dimen.select_module_icon_padding).let {
                setPadding(it, it, it, it)
            }

            layoutParams = params
            background = ContextCompat.getDrawable(context, R.drawable.gradient_main_reverse_circle)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            visibility = View.GONE
            setImageResource(R.drawable.ic_select_module)

            scaleX = 0.7f
            scaleY = 0.7f
            alpha = 0f
            isFocusable = true
            isClickable = true

            // Forwards only while isInSelectMode reads true, so a stray click after leaving select
            // mode reports nothing.
            setOnClickListener {
                if (isInSelectMode) onModuleClickListener?.onSelectModuleClick(this@ModuleView)
            }
        }
    }

    protected open val primaryColor: Int
        get() = ContextCompat.getColor(
            context,
            R.color.colorPrimary
        )

    protected open val primaryDarkColor: Int
        get() = ContextCompat.getColor(
            context,
            R.color.colorPrimaryDark
        )

    /**
     * A new drawable is built on each access, running from primary to primary dark, top-right to
     * bottom-left. It serves as the empty-slot placeholder.
     */
    protected open val emptyGradient: Drawable
        get() = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(primaryColor, primaryDarkColor)
        ).apply {
            cornerRadius = 0f
        }

    /**
     * Under non-"dodor" flavors it sits below the image through topToBottom. Gravity and text size
     * are each assigned twice, and the later assignments win: centred horizontally at 14sp until
     * drawModuleV2 sets 16.
     */
    protected open val moduleName: TextView by lazy {
        TextView(context).apply {
            id = View.generateViewId()
            visibility = GONE
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            params.apply {
                if (BuildConfig.FLAVOR != "dodor") topToBottom = imageView.id

                topMargin = dp8
                leftMargin = dp8
                rightMargin = dp8
            }
            gravity = Gravity.BOTTOM
            setLines(2)
            textSize =
                resources.getDimensionPixelSize(R.dimen.module_item_text_size).toFloat()

            layoutParams = params
            maxLines = 2
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER_HORIZONTAL
            typeface = ResourcesCompat.getFont(context, R.font.raleway_bold)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            text = ""
        }
    }

    /**
     * A 50x50 pixel tinted dot pinned to the image's top-end corner. It is visible only while
     * moduleV2.badge is true and is attached only outside "dodor".
     */
    protected open val indicator: ImageView by lazy {
        ImageView(context).apply {
            id = View.generateViewId()
            val imageParams =
                ConstraintLayout.LayoutParams(50, 50)
            imageParams.apply {
                topToTop =
                    imageView.id
                endToEnd =
                    imageView.id
            }
            layoutParams = imageParams
            visibility = GONE
            setImageResource(R.drawable.notification_indicator)
            setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.color_indicator
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Half-black layer over the whole card, shown by setEnabled(false). Because it is neither
     * clickable nor focusable, touches still reach the card.
     */
    protected open val disabledOverlay: View by lazy {
        View(context).apply {
            visibility = GONE
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            background = ColorDrawable(ContextCompat.getColor(context, R.color.black_50))
            isFocusable = false
            isClickable = false
        }
    }

    protected open val darkOverlay: ImageView by lazy {
        ImageView(context).apply {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            layoutParams = params
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.grad))
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Order matters: the constraint set is cloned before children are added, the views are added
     * in stacking order (container, prompt, select icon, disabled overlay on top), and the
     * constraints are applied only after imageView is in parentConstraint.
     */
    open fun initViews() {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        setPreventCornerOverlap(true)
        cardElevation = 0f
        constraintSet.clone(parentConstraint)
        addView(parentConstraint)
        radius = dp8.toFloat()

        if (BuildConfig.FLAVOR!= "dodor") parentConstraint.addView(imageView) else {
            addView(parentRelative)
            parentRelative.addView(imageView)
        }

        addView(selectModuleText)
        addView(selectModuleIcon)

        if (BuildConfig.FLAVOR!= "dodor") parentConstraint.addView(moduleName)

        addView(disabledOverlay)

        if (BuildConfig.FLAVOR!= "dodor") parentConstraint.addView(indicator)

        setImageConstraints()
        constraintSet.applyTo(parentConstraint)

        // Applied after applyTo, which writes its own margin values into the params, so the 26dp
        // bottom margin is not reset. Both layout-param types used for the image are
        // MarginLayoutParams.
        imageView.layoutParams.let {
            if (it is MarginLayoutParams) {
                it.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_26)
                imageView.layoutParams = it
            }
        }
        // Registered through super because this class's own setOnTouchListener,
        // setOnClickListener and setOnLongClickListener ignore their arguments; outside code
        // reacts through onModuleClickListener.
        super.setOnTouchListener(this)
        super.setOnClickListener(this)
        super.setOnLongClickListener(this)
    }

    /**
     * Pins the image to all four parent edges, keeps it square and makes its height 49% of the
     * parent. Example: in a 200px-tall tile the image is 98x98 and centred.
     */
    private fun setImageConstraints() {
        constraintSet.apply {
            connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(imageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(imageView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(imageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            setDimensionRatio(imageView.id,"1:1")
            constrainPercentHeight(imageView.id, .49f)
        }
    }

    /**
     * Always returns false, so click and long-click detection still run. UP or CANCEL eases back
     * to flat and full size in 200ms; every other event shrinks the card to 95% and tilts it.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        if (event == null || !isBendingEnabled) return false
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            animate()
                .rotationX(0f)
                .scaleX(1f)
                .rotationY(0f)
                .scaleY(1f)
                .setDuration(200L)
                .start()
            return false
        }

        getGlobalVisibleRect().let {
            // Touch offset from the center, scaled to roughly -5..+5
            val yFactor = ((event.rawX - it.exactCenterX()) * 5) / (it.right - it.exactCenterX())
            val xFactor = ((event.rawY - it.exactCenterY()) * 5) / (it.bottom - it.exactCenterY())

            scale(.95f, .95f)
            // When isBarthasShitWreck() returns true only the shrink happens; otherwise the
            // negated vertical factor and the horizontal factor go to rotate.
            if (!isBarthasShitWreck())
                rotate(-xFactor, yFactor)
        }

        return false
    }

    /**
     * Any click on a moduleV2 tile first clears its badge. The checks then run in order: initial
     * state reports a select click; select mode only leaves that mode; moduleV2 reports
     * MenuModule.ARTICLES plus moduleV2; module reports module with null; an empty tile reports a
     * select click.
     */
    override fun onClick(v: View?) {
        moduleV2?.let { m ->
            //Clear notification indicator
            m.badge = false
            indicator.visibility = if (!m.badge) GONE else View.VISIBLE
        }
        if (inInitSelectMode) onModuleClickListener?.onSelectModuleClick(this)
        else if (isInSelectMode) reverseSelectAnimAnimation()
        else if (moduleV2 != null) onModuleClickListener?.onModuleClick(
            this,
            hu.peltafen.onkormanyzatom.data.model.MenuModule.ARTICLES,
            moduleV2
        )
        else module?.let {
            onModuleClickListener?.onModuleClick(
                this,
                it,
                null
            )
        } ?: onModuleClickListener?.onSelectModuleClick(this)
    }

    /**
     * Returns true to consume the long press so no click follows. If selection is disabled or
     * already active, it returns false.
     */
    override fun onLongClick(v: View?): Boolean {
        return if (isSelectionEnabled && !isInSelectMode) {
            doSelectAnimation()
            true
        } else false
    }

    /**
     * Public way to leave select mode; does nothing when the tile is not in it.
     */
    fun clearSelection() {
        if (!isInSelectMode) return
        reverseSelectAnimAnimation()
    }

    /**
     * Changes only the look (overlay and half alpha). super.setEnabled is not called, so the
     * enabled flag and click delivery stay as they were.
     */
    override fun setEnabled(enabled: Boolean) {
        disabledOverlay.visibility = if (enabled) GONE else View.VISIBLE
        alpha = if (enabled) 1f else .5f
    }

    /**
     * Vibrates, installs the touch catcher, sets the flag, grows the select icon to full over
     * 300ms and fades the image to 0.7.
     */
    protected fun doSelectAnimation() {
       context.vibrateDevice()

        createOverlayView()

        isInSelectMode = true
        selectModuleIcon.visibility = VISIBLE
        selectModuleIcon.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300L)
            .start()
        imageView.animate()
            .alpha(.7f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300L)
            .start()

        // Rotation keyframes in degrees over 300ms: six segments of about 50ms each, ending back
        // at 0.
        val path = ValueAnimator.ofFloat(0f, -2f, 0f, 2f, 0f, -2f, 0f)
        path.duration = 300
        path.addUpdateListener {
            rotation = it.animatedValue as Float
        }
        path.start()
    }

    /**
     * Undoes doSelectAnimation. Callers are the overlay's touch handler, clicks made in select
     * mode and clearSelection.
     */
    protected fun reverseSelectAnimAnimation() {
        overlayTouchView?.remove()
        overlayTouchView = null

        isInSelectMode = false
        imageView.animate()
            .alpha(1f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300L)
            .start()
        val path = ValueAnimator.ofFloat(1f, 0.7f)
        path.apply {
            duration = 300
            path.addUpdateListener {
                selectModuleIcon.scaleX = it.animatedValue as Float
                selectModuleIcon.scaleY = it.animatedValue as Float
                // Alpha follows the fraction while scale follows the value. Example: at the
                // halfway point the icon is at scale 0.85 and alpha 0.5, and it becomes GONE when
                // the animation ends.
                selectModuleIcon.alpha = 1f - it.animatedFraction
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    selectModuleIcon.visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
        }
        path.start()
    }

    /**
     * Needs an Activity context. Otherwise no catcher is added, and select mode ends only through
     * a click or clearSelection.
     */
    protected fun createOverlayView() {
        val activity = context as? Activity ?: return

        activity.window?.decorView?.let { decorView ->
            val parent = decorView.findViewById<ViewGroup>(android.R.id.content) ?: return@let

            // Drops any earlier catcher from this tile so only one is attached at a time.
            overlayTouchView?.remove()

            // Full-screen catcher: any touch leaves select mode, a touch on the select icon also clicks it
            overlayTouchView = object : View(context) {
                override fun onTouchEvent(event: MotionEvent?): Boolean {
                    event ?: return false

                    // Returns true only for touches inside this tile. A touch elsewhere still
                    // leaves select mode but is not consumed, so views below the overlay can
                    // receive it.
                    val consumeEvent = this@ModuleView.isClickInView(event)

                    if (consumeEvent && this@ModuleView.selectModuleIcon.isClickInView(event)) {
                        selectModuleIcon.performClick()
                    }
                    // This removes the overlay from inside its own touch handler, so the catcher
                    // reacts to one touch only.
                    reverseSelectAnimAnimation()

                    return consumeEvent
                }
            }
            parent.addView(
                overlayTouchView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    @Deprecated("use addListener")
    override fun setOnClickListener(l: OnClickListener?) {
    }

    @Deprecated("use addListener")
    override fun setOnLongClickListener(l: OnLongClickListener?) {
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        // disabled
    }

    /**
     * Picasso loads the image into imageView asynchronously, replacing the placeholder. With no
     * module, the gradient, an empty hidden name and the prompt are shown instead.
     */
    protected open fun drawModule() {
        if (module != null) {
            Picasso.get().load(module!!.image).into(imageView)
            moduleName.setText(module!!.text)
            moduleName.visibility = View.VISIBLE

            selectModuleText.visibility = GONE
        } else {
            imageView.setImageDrawable(emptyGradient)
            moduleName.text = ""
            moduleName.visibility = GONE

            selectModuleText.visibility = View.VISIBLE
        }
    }


    /**
     * Works like drawModule, plus a 16sp name and an indicator driven by the badge.
     */
    protected open fun drawModuleV2() {
        if (moduleV2 != null) {
            Picasso.get().load(moduleV2!!.thumbnail).into(imageView)
            moduleName.text = moduleV2!!.getName(context)
            moduleName.textSize = 16f
            moduleName.visibility = View.VISIBLE

            selectModuleText.visibility = GONE
            indicator.visibility = if (!moduleV2!!.badge) GONE else View.VISIBLE

        } else {
            imageView.setImageDrawable(emptyGradient)
            moduleName.text = ""
            moduleName.visibility = GONE

            selectModuleText.visibility = View.VISIBLE
        }

        // Only the "obuda" flavor acts here: tiles named "cityCard" or "cityAdventurer" get half
        // alpha and any other name, including a null moduleV2, gets full alpha. setEnabled also
        // writes alpha, so whichever call runs last wins.
        moduleV2?.name.let {
            when (BuildConfig.FLAVOR) {
                "obuda" -> {
                    if (it == "cityCard" || it == "cityAdventurer") {
                        alpha = .5F
                    } else {
                        alpha = 1F
                    }
                }
            }
        }

    }

    /**
     * onSelectModuleClick has an empty default, so implementers need only onModuleClick. For
     * moduleV2 tiles the module argument is MenuModule.ARTICLES; for MenuModule tiles modulev2 is
     * null.
     */
    interface ModuleOnClickListener {
        fun onSelectModuleClick(view: ModuleView) {}

        fun onModuleClick(view: ModuleView, module: MenuModule, modulev2: Module?)
    }

}
