/*
 * Extension helpers for Android views: Picasso image loading into ImageView and
 * PlaceholderImageView, relative date labels on TextView, lambda adapters for SeekBar, YouTube
 * player and RecyclerView edge-effect callbacks, window inset shortcuts, and small layout, pivot
 * and animation tweaks. The functions are independent of each other and keep no state of their
 * own. The String, drawable and PlaceholderImageView loaders go through the global Picasso
 * instance both to cancel a view's earlier request and to start the new one, so a recycled view
 * ends up with the image of its latest call.
 */
package hu.peltafen.onkormanyzatom.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.ViewDataBinding
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.min

/**
 * Notifies the adapter about a size change from oldSize to newSize:
 * the common range as changed, the rest as inserted or removed.
 */
inline fun RecyclerView.Adapter<*>.notifyReload(oldSize: Int, newSize: Int = itemCount) {
    // Example: oldSize 5 and newSize 3 give sameSize 3, so items 0 to 2 are reported as changed
    // and 2 items starting at index 3 as removed. Equal sizes only report changes, and two zero
    // sizes report nothing.
    val sameSize = min(oldSize, newSize)
    if (sameSize > 0) notifyItemRangeChanged(0, sameSize)
    if (newSize > sameSize) notifyItemRangeInserted(sameSize, newSize - sameSize)
    if (oldSize > sameSize) notifyItemRangeRemoved(sameSize, oldSize - sameSize)
}

/**
 * A null file returns without touching the view, and no earlier request for this view is cancelled
 * here.
 */
fun ImageView.load(file: File?, request: ((RequestCreator) -> Unit)? = null) {
    if (file != null) {
        val creator = Picasso.get().load(file)
        // The request lambda runs before into(), so it can add placeholders, resizing or
        // transformations to the same RequestCreator.
        request?.invoke(creator)
        creator.into(this)
    }
}

fun ImageView.load(uri: Uri?, request: ((RequestCreator) -> Unit)? = null) {
    if (uri != null) {
        val creator = Picasso.get().load(uri)
        request?.invoke(creator)
        creator.into(this)
    }
}

fun ImageView.load(url: String?, request: ((RequestCreator) -> Unit)? = null) {
    // Cancelling before the empty check means a null or empty url still stops any pending load,
    // but the drawable already shown is left in place.
    Picasso.get().cancelRequest(this)
    if (url.isNullOrEmpty()) return
    val creator = Picasso.get().load(url)
    request?.invoke(creator)
    creator.into(this)
}

fun ImageView.load(@DrawableRes res: Int?, request: ((RequestCreator) -> Unit)? = null) {
    Picasso.get().cancelRequest(this)
    if (res != null) {
        val creator = Picasso.get().load(res)
        request?.invoke(creator)
        creator.into(this)
    } else {
        // Unlike the String overload, a null resource clears the image instead of keeping the
        // current one.
        setImageDrawable(null)
    }
}

fun PlaceholderImageView.load(url: String?, request: ((RequestCreator) -> Unit)? = null) {
    // The cast makes Picasso cancel and deliver through the view's Target callbacks rather than as
    // a plain ImageView, and it throws ClassCastException if the view is not a Target.
    Picasso.get().cancelRequest(this as Target)
    if (url.isNullOrEmpty()) return
    // Non-https values are treated as local file paths
    val creator = if (url.startsWith("https")) {
        Picasso.get().load(url)
    } else {
        // Any value not starting with "https" is wrapped in File, so only a local path will load
        // here.
        Picasso.get().load(File(url))
    }
    request?.invoke(creator)
    creator.into(this as Target)
}

fun PlaceholderImageView.load(uri: Uri?, request: ((RequestCreator) -> Unit)? = null) {
    Picasso.get().cancelRequest(this as Target)
    if (uri == null) return
    val creator = Picasso.get().load(uri)
    request?.invoke(creator)
    creator.into(this as Target)
}

/**
 * Workaround since getYouTubePlayerWhenReady has a YouTubePlayerCallback not a lambda!
 */
fun YouTubePlayerView.getYouTubePlayerWhenReady(callback: (YouTubePlayer) -> Unit) {
    // Wraps the Kotlin lambda in a YouTubePlayerCallback object, which the library's own method
    // requires.
    this.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
            callback(youTubePlayer)
        }
    })
}

fun WebView.loadHtml(html: String?) {
    html?.also {
        // Null base and history URLs are passed, so relative links in the HTML have no base to
        // resolve against; a null html leaves the current page unchanged.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}


/**
 * Picks a label by comparing year and day of year with now. Within the same year and at most 7
 * days back: the same day gives an hour count from clock hours alone (13:59 against 14:01 gives
 * 1), the day before gives "yesterday", and otherwise the day difference (5 days back gives 5).
 * Anything else, including dates in another year even a day away, is written as year, period, full
 * month name in the default locale, day of month and period.
 */
fun TextView.setFlexibleDateText(date: Date?) {
    date ?: return
    val cal = Calendar.getInstance().apply { time = date }

    val now = Calendar.getInstance()
    if (cal.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        && now.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR) <= 7
    ) {
        if (now.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
            val nowHour = now.get(Calendar.HOUR_OF_DAY)
            val calHour = cal.get(Calendar.HOUR_OF_DAY)
            if (nowHour == calHour) setText(R.string.time_less_than_1_hour)
            else setText(context.getString(R.string.time_d_hour, nowHour - calHour))
        } else {
            if ((now.get(Calendar.DAY_OF_YEAR) - 1) == cal.get(Calendar.DAY_OF_YEAR))
                setText(R.string.time_yesterday)
            else setText(context.getString(
                R.string.time_d_day,
                now.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR)
            ))
        }
    } else {
        setText("${cal.get(Calendar.YEAR)}. ${
            cal.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                Locale.getDefault()
            )
        } ${cal.get(Calendar.DAY_OF_MONTH)}.")
    }
}

/**
 * Same labeling rules as the Date overload, with the moment given as epoch milliseconds.
 */
fun TextView.setFlexibleDateText(date: Long?) {
    date ?: return
    val cal = Calendar.getInstance().apply { timeInMillis = date }

    val now = Calendar.getInstance()
    if (cal.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        && now.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR) <= 7
    ) {
        if (now.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
            val nowHour = now.get(Calendar.HOUR_OF_DAY)
            val calHour = cal.get(Calendar.HOUR_OF_DAY)
            if (nowHour == calHour) setText(R.string.time_less_than_1_hour)
            else setText(context.getString(R.string.time_d_hour, nowHour - calHour))
        } else {
            if ((now.get(Calendar.DAY_OF_YEAR) - 1) == cal.get(Calendar.DAY_OF_YEAR))
                setText(R.string.time_yesterday)
            else setText(context.getString(
                R.string.time_d_day,
                now.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR)
            ))
        }
    } else {
        setText("${cal.get(Calendar.YEAR)}. ${
            cal.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                Locale.getDefault()
            )
        } ${cal.get(Calendar.DAY_OF_MONTH)}.")
    }
}

/**
 * Lambda set listener, remove the redundant anonymous object(s)!
 */
fun SeekBar.setOnSeekBarChangeListener(
    onStartTrackingTouch: ((seekBar: SeekBar) -> Unit)? = null,
    onStopTrackingTouch: ((seekBar: SeekBar) -> Unit)? = null,
    onProgressChanged: ((seekBar: SeekBar, progress: Int, fromUser: Boolean) -> Unit)? = null
) {
    // Each callback is optional; an event whose lambda is null is received and ignored.
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            onProgressChanged?.invoke(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            onStartTrackingTouch?.invoke(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            onStopTrackingTouch?.invoke(seekBar)
        }
    })
}

fun View.addRipple() {
    val outValue = TypedValue()
    // Passing true resolves theme references, so resourceId holds the actual drawable id of the
    // selectable background.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/**
 * Changes transformationMethod with preserving selection (cursor pos)!
 */
inline var EditText.adaptingTransformationMethod: TransformationMethod?
    get() = transformationMethod
    set(method) {
        // The selection is read before the transformation method is swapped and written back after
        // it; -1 means there was no selection, in which case nothing is restored.
        val tempStart = selectionStart
        val tempEnd = selectionEnd
        transformationMethod = method
        if (tempStart != -1) {
            if (tempEnd != -1) setSelection(tempStart, tempEnd)
            else setSelection(tempStart)
        }
    }

/**
 * Swaps EditText.transformationMethod between PasswordTransformationMethod and null!
 */
inline fun EditText.swapPasswordTransformationMethod() {
    // Toggles between plain text (null) and a fresh PasswordTransformationMethod, keeping the
    // cursor through adaptingTransformationMethod.
    adaptingTransformationMethod =
        if (transformationMethod is PasswordTransformationMethod) null
        else PasswordTransformationMethod()
}

/**
 * Sets eye icon based on TransformationMethod!
 */
inline fun ImageView.setEyeIcon(transformationMethod: TransformationMethod?) {
    // ic_eye is shown while the text is masked, ic_eye_2 while it is visible.
    setImageResource(
        if (transformationMethod is PasswordTransformationMethod) R.drawable.ic_eye
        else R.drawable.ic_eye_2
    )
}

fun ImageView.setWeatherSource(src: String?) {
    // The drawable name is built from src, e.g. "10n" looks up ic_weather_10n; getIdentifier
    // returns 0 when no such drawable exists, which falls back to ic_weather_02d.
    val id = context.resources
        .getIdentifier("ic_weather_$src", "drawable", context.packageName)
    setImageResource(if (id == 0) R.drawable.ic_weather_02d else id)
}

inline fun RecyclerView.applyFasterImageLoading(cacheSize: Int = 5) {
    // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, and the
    // cache keeps cacheSize off-screen holders for reuse without rebinding.
    setHasFixedSize(true)
    setItemViewCacheSize(cacheSize)
}

inline fun <reified T : RecyclerView.ViewHolder> RecyclerView.forEachVisibleHolder(action: (T) -> Unit) {
    // Only children currently attached are visited; since T is reified, the cast is checked and
    // throws ClassCastException for a holder of another type.
    for (i in 0 until this.childCount) {
        action(getChildViewHolder(this.getChildAt(i)) as T)
    }
}

fun RecyclerView.setEdgeEffectFactory(producer: (view: RecyclerView, direction: Int) -> EdgeEffect) {
    setEdgeEffectFactory(object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
            producer(view, direction)
    })
}

fun View.remove() {
    // The view is hidden first, then detached only if its parent is a ViewGroup.
    visibility = View.GONE
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * Compares the event's x and y, truncated to ints, against the view's global visible rectangle.
 */
fun View.isClickInView(event: MotionEvent) =
    globalVisibleRect.contains(event.x.toInt(), event.y.toInt())

fun View.setElevationDepending(px: Float) {
    // Elevation is applied unless the preference reports false.
    if (DashboardPreferences.getIsPremiumEnabled(context) == false) return
    val elevation = px
    // CardView draws its shadow from cardElevation, so it is set there instead of the generic view
    // elevation.
    if (this is CardView) cardElevation = elevation
    else ViewCompat.setElevation(this, elevation)
}

val RecyclerView.ViewHolder.context get() = itemView.context

/**
 * Both overloads resolve the string through the item view's context.
 */
fun RecyclerView.ViewHolder.getString(resId: Int) = context.getString(resId)
fun RecyclerView.ViewHolder.getString(resId: Int, vararg formatArgs: Any) =
    context.getString(resId, *formatArgs)

/**
 * A resource id of 0 maps to null, which the Drawable overload reads as keep the current drawable.
 */
private fun TextView.drawableOrNull(@DrawableRes res: Int) =
    if (res == 0) null else ContextCompat.getDrawable(this.context, res)

fun TextView.updateCompoundDrawables(
    @DrawableRes left: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes right: Int = 0,
    @DrawableRes bottom: Int = 0
) {
    // Omitted sides default to 0 and so keep their existing drawable; e.g. passing only left
    // replaces the left icon and leaves the other three. A side cannot be cleared through this
    // overload.
    updateCompoundDrawables(
        drawableOrNull(left),
        drawableOrNull(top),
        drawableOrNull(right),
        drawableOrNull(bottom)
    )
}

fun TextView.updateCompoundDrawables(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null
) {
    // compoundDrawables is ordered left, top, right, bottom, and each null argument falls back to
    // the entry at the same index.
    val arr = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(
        left ?: arr[0],
        top ?: arr[1],
        right ?: arr[2],
        bottom ?: arr[3]
    )
}

/**
 * Shortcuts returning the system-bar and keyboard insets from a WindowInsetsCompat.
 */
val WindowInsetsCompat.systemBars: Insets get() = getInsets(WindowInsetsCompat.Type.systemBars())
val WindowInsetsCompat.ime: Insets get() = getInsets(WindowInsetsCompat.Type.ime())

val WindowInsetsCompat.systemTop get() = systemBars.top
val WindowInsetsCompat.systemBottom get() = systemBars.bottom

val WindowInsetsCompat.imeBottom get() = ime.bottom

val View.inflater: LayoutInflater get() = LayoutInflater.from(context)

fun TextView.setTextColorResource(@ColorRes resId: Int) {
    setTextColor(ContextCompat.getColor(context, resId))
}

fun TextView.setCompoundDrawableTint(@ColorInt color: Int) {
    // A single-color ColorStateList applies the same tint in every view state.
    TextViewCompat.setCompoundDrawableTintList(
        this,
        ColorStateList.valueOf(color)
    )
}

fun TextView.setCompoundDrawableTintResource(@ColorRes id: Int) {
    setCompoundDrawableTint(ContextCompat.getColor(context, id))
}

fun View.shake() {
    // The view starts 15 px to the left and springs back to 0; the low damping ratio of 0.2 lets
    // it overshoot and oscillate several times before settling.
    translationX = -15f
    SpringAnimation(this, DynamicAnimation.TRANSLATION_X, 0f).also {
        it.spring = SpringForce(0f).apply {
            stiffness = SpringForce.STIFFNESS_MEDIUM
            dampingRatio = .2f
        }
    }.start()
}

inline fun View.updateMargins(block: (ViewGroup.MarginLayoutParams) -> Unit) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
        block(params)
        // Reassigning layoutParams makes the view request a new layout; if the params are not
        // margin params, block is never called.
        layoutParams = params
    }
}

inline fun ViewDataBinding.set(variableId: Int, value: Any?) = setVariable(variableId, value)

/**
 * getDimensionPixelSize rounds the dimension to whole pixels for the current density.
 */
val Context.dp8 get() = resources.getDimensionPixelSize(R.dimen.dp_8)
val Context.dp16 get() = resources.getDimensionPixelSize(R.dimen.dp_16)

val Fragment.dp16 get() = resources.getDimensionPixelSize(R.dimen.dp_16)
val Fragment.dp64 get() = resources.getDimensionPixelSize(R.dimen.dp_64)

/**
 * Returns null when the fragment has no view yet or no longer has one.
 */
fun <T : View> Fragment.findViewById(@IdRes id: Int) = view?.findViewById<T>(id)

/**
 * A new Rect is allocated on every read and filled with the view's visible area in global
 * coordinates.
 */
val View.globalVisibleRect get() = Rect().also { getGlobalVisibleRect(it) }

/**
 * Default arguments keep the current pivot, so either axis can be set alone.
 */
fun View.setPivot(x: Float = pivotX, y: Float = pivotY) {
    pivotX = x
    pivotY = y
}

inline fun View.withPivot(
    x: Float = pivotX,
    y: Float = pivotY,
    reset: Boolean = true,
    action: View.() -> Unit
) {
    setPivot(x, y)
    action()
    // The else belongs to the SDK check: with reset true, Android P and later call resetPivot,
    // older versions set the pivot to the center of the global visible rect; with reset false the
    // pivot stays where action left it.
    if (reset) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) resetPivot()
    else {
        val rect = globalVisibleRect
        setPivot(rect.exactCenterX(), rect.exactCenterY())
    }
}

fun View.rotate(x: Float, y: Float) {
    rotationX = x
    rotationY = y
}

fun View.scale(x: Float, y: Float) {
    scaleX = x
    scaleY = y
}

/**
 * The !! throws NullPointerException when no view with that id exists under the binding root.
 */
fun <T : View> ViewDataBinding.findViewById(@IdRes id: Int): T = root.findViewById<T>(id)!!

/**
 * peekDecorView returns null before the window's decor exists, so this yields null then, and also
 * when the content container has no first child.
 */
val Window.rootView: View?
    get() = (peekDecorView()?.findViewById<View>(android.R.id.content) as? ViewGroup)
        ?.getChildAt(0)

val Activity.windowRootView get() = window.rootView
/**
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
val Fragment.windowRootView get() = requireActivity().windowRootView

fun RecyclerView.clearItemDecorations() {
    // The count is read once, and index 0 is removed each time because the remaining decorations
    // shift down after every removal.
    for (i in 0 until itemDecorationCount) removeItemDecorationAt(0)
}

/**
 * Removes all item decorations and adds the given one!
 */
fun RecyclerView.setAsOnlyItemDecoration(decoration: RecyclerView.ItemDecoration) {
    clearItemDecorations()
    addItemDecoration(decoration)
}

/**
 * Animates from the current laid-out height to the target; each frame writes the value into
 * layoutParams and reassigns them so a new layout runs. A view without layout params throws
 * NullPointerException on the first frame. The animator is returned so the caller can cancel it or
 * add listeners.
 */
fun View.animateHeight(height: Int, duration: Long = 300): Animator {
    clearAnimation()
    val animator = ValueAnimator.ofInt(this.height, height)
    animator.duration = duration
    animator.addUpdateListener {
        layoutParams = (layoutParams
                ?: throw NullPointerException()).apply { this.height = it.animatedValue as Int }
    }
    animator.start()
    return animator
}

/**
 * Runs only when the top margin differs from the target and the params are RelativeLayout params;
 * otherwise nothing animates and null is returned. Example: topMargin 0 to 48 over the default 300
 * ms.
 */
fun View.animateMargin(topMargin: Int, duration: Long = 300): Animator? {
    if ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin != topMargin
        && layoutParams is RelativeLayout.LayoutParams
    ) {
        clearAnimation()
        val animator = ValueAnimator.ofInt(
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            topMargin
        )
        animator.duration = duration
        // The params object is captured once; each frame changes its topMargin and reassigns
        // layoutParams to trigger layout.
        val params = layoutParams as RelativeLayout.LayoutParams
        animator.addUpdateListener {
            layoutParams = (layoutParams
                ?: throw NullPointerException()).apply { params.topMargin = it.animatedValue as Int }
        }
        animator.start()
        return animator
    }
    return null
}

/**
 * The receiver is cast to Activity, so any other Context throws ClassCastException; the width is
 * in pixels from the window manager's default display.
 */
fun Context.getScreenWidth(): Int {
    return DisplayMetrics().apply {
        (this@getScreenWidth as Activity).windowManager.defaultDisplay.getMetrics(this)
    }.widthPixels
}
