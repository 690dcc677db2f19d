/*
 * Defines data binding adapters, plus one binding conversion, that let layout attributes drive
 * views: visibility, image loading, listeners, WebView content, fades and date or time text. Each
 * function is a top-level extension that the data binding library calls whenever its bound
 * expression changes. Most of them ignore a null value and leave the view as it was. The alpha
 * fade keeps its running animator in a view tag so that the next call can cancel it. Timestamps
 * passed as Long are read as seconds and multiplied by 1000 before Calendar uses them.
 */
package hu.peltafen.onkormanyzatom.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.squareup.picasso.Picasso
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A null value leaves visibility untouched, and false gives GONE rather than INVISIBLE, so the
 * view takes no layout space.
 */
@BindingAdapter("bind:visible")
fun View.setVisibleBinding(v: Boolean?) { v?.let { visibility = if(it) View.VISIBLE else View.GONE } }

/**
 * Both "bind:load" overloads pass an empty block to the lambda-taking load, so the binding adds no
 * extra configuration.
 */
@BindingAdapter("bind:load")
fun ImageView.load(url: String?) = load(url) {}

@BindingAdapter("bind:load")
fun ImageView.load(resId: Int?) = load(resId) {}

/**
 * The category drawable is set first and stays as the picture when the card has no image URL;
 * otherwise Picasso loads the URL and replaces it once the load finishes.
 */
@BindingAdapter("bind:loadCityCardImage")
fun ImageView.loadCityCardImage(card: CityCard?) {
    card?.let {
        setImageDrawable(ImageProvider.getCityCardCategoryDrawable(context, it.categoryId))
        if(!it.image.isNullOrEmpty()) {
            Picasso.get()
                .load(it.image)
                .into(this)
        }
    }
}

/**
 * Fades the text out and back in, swapping it at the midpoint, but only when the premium flag is
 * exactly true; a false or null flag sets the text at once.
 */
@BindingAdapter("bind:animateText")
fun TextView.animateText(text: CharSequence?) {
    // Returning on equal text keeps a rebind with an unchanged value from replaying the fade.
    if(this.text.toString() == text.toString()) return

    if(DashboardPreferences.getIsPremiumEnabled(context) == true) {
        // With 150 ms, one repeat and REVERSE, alpha runs 1 to 0 in 150 ms and then 0 to 1 in 150
        // ms, for 300 ms in total.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 150
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { alpha = it.animatedValue as Float }
            addListener(object : Animator.AnimatorListener {
                // The repeat fires when alpha has reached 0, so the new text is set while it is
                // invisible.
                override fun onAnimationRepeat(p0: Animator) { setText(text) }

                override fun onAnimationEnd(p0: Animator) {}

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationStart(p0: Animator) {}
            })
        }.start()
        return
    }

    setText(text)
}

@BindingAdapter("bind:onRefreshListener")
fun SwipeRefreshLayout.setOnRefreshListenerBinding(l: SwipeRefreshLayout.OnRefreshListener?) { l?.let { setOnRefreshListener(it) } }

@BindingAdapter("bind:isRefreshing")
fun SwipeRefreshLayout.setIsRefreshingBinding(b: Boolean?) { b?.let { isRefreshing = it } }

/**
 * The adapter is only reassigned when it is a different object, because setting it again would
 * make RecyclerView drop and rebind all its item views.
 */
@BindingAdapter("bind:adapter")
fun RecyclerView.setAdapterBinding(adapter: RecyclerView.Adapter<*>?) { adapter?.let { if(this.adapter != adapter) this.adapter = adapter } }

@BindingAdapter("bind:adapter")
fun ViewPager2.setAdapterBinding(adapter: RecyclerView.Adapter<*>?) { adapter?.let { this.adapter = adapter } }

@BindingAdapter("bind:srcRes")
fun ImageView.setResourceDrawableBinding(id: Int) = setImageResource(id)

@BindingAdapter("app:onEditorActionListener")
fun EditText.onEditorActionListener(listener: TextView.OnEditorActionListener?) { listener?.let { setOnEditorActionListener(listener) } }

/**
 * A null or 0 id clears the error, since 0 is never a valid string resource.
 */
@BindingAdapter("bind:errorSrc")
fun EditText.setErrorResourceBinding(id: Int?) { error = if(id == null || id == 0) null else context.getString(id) }

@BindingAdapter("bind:afterTextChanged")
fun EditText.setAfterTextChangedListener(listener: ((Editable?) -> Unit)?) {
    listener?.let {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { it.invoke(s) }
            override fun beforeTextChanged(p: CharSequence?, s: Int, c: Int, a: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }
}

/**
 * The target alpha is animated over 300 ms from whatever alpha the view has now; for example, 0.4
 * to 1 fades in from partly visible.
 */
@BindingAdapter("bind:animateAlpha", "bind:hideOnZero", requireAll = false)
fun View.animateAlphaTo(alpha: Float?, hideOnZero: Boolean? = true) {
    // When the view already has the target alpha, nothing runs and its visibility stays as it is.
    if(alpha == null || this.alpha == alpha) return
    // A missing "bind:hideOnZero" attribute counts as true.
    val shouldHideOnZero = hideOnZero ?: true

    clearAnimation()
    // A fade still running is stopped, so that its end does not undo this one.
    (getTag(R.id.alpha_animator) as? Animator)?.cancel()
    ValueAnimator.ofFloat(this.alpha, alpha).apply {
        // Storing the animator in the tag lets the next call find and cancel it.
        this@animateAlphaTo.setTag(R.id.alpha_animator, this)
        duration = 300
        // Fading in to 1 makes the view VISIBLE at the start, so a view that an earlier fade set
        // to GONE can be seen as it fades in.
        if(alpha == 1f) { addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {}

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationStart(p0: Animator) { visibility = View.VISIBLE }
        }) }
        // Fading out to 0 sets GONE only at the end, so the fade stays visible until it finishes.
        if(alpha == 0f && shouldHideOnZero) { addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) { visibility = View.GONE }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationStart(p0: Animator) {}
        }) }

        addUpdateListener{ this@animateAlphaTo.alpha = (it.animatedValue as Float) }
    }.start()
}

@BindingAdapter("bind:itemDecoration")
fun RecyclerView.setItemDecorationBinding(decoration: RecyclerView.ItemDecoration?) {
    // The decoration is removed before it is added, so rebinding the same instance does not apply
    // it twice.
    decoration?.let { removeItemDecoration(it); addItemDecoration(it) }
}

@BindingAdapter("bind:transformationMethod")
fun EditText.setTransformationMethodBinding(method: TransformationMethod?) { adaptingTransformationMethod = method }

/**
 * A null lambda passes null, which clears any focus listener set before; the editor action binding
 * below does the same.
 */
@BindingAdapter("bind:onFocusChanged")
fun View.setOnFocusChangedListener(l: ((View, Boolean) -> Unit)?) { setOnFocusChangeListener(l?.let { View.OnFocusChangeListener(l) }) }

@BindingAdapter("bind:onEditorActionListener")
fun EditText.setOnEditorActionListenerBinding(l: ((TextView?, Int?, KeyEvent?) -> Boolean)?) { setOnEditorActionListener(l?.let { TextView.OnEditorActionListener(it) }) }

@BindingAdapter("bind:backgroundColor")
fun WebView.setBackgroundColorBinding(color: Int?) { color?.let { setBackgroundColor(it) } }

@BindingAdapter("bind:loadHtml")
fun WebView.loadHtmlBinding(html: String?) {
    // Null or empty HTML leaves the current page loaded.
    if(html.isNullOrEmpty()) return

    loadHtml(html)
}

@BindingAdapter("bind:loadHtmlWith")
fun WebView.loadHtmlWithBinding(html: String?) {
    if(html.isNullOrEmpty()) return

    // Each newline becomes <br/>, so plain-text line breaks still show in HTML.
    loadHtml(html.replace("\n", "<br/>"))
}

@BindingAdapter("bind:loadUrl")
fun WebView.loadUrlBinding(url: String?) { url?.let { settings.javaScriptEnabled = true; loadUrl(it) } }

@BindingAdapter("bind:onItemSelectedListener")
fun AdapterView<*>.setOnItemSelectedListenerBinding(listener: AdapterView.OnItemSelectedListener) { onItemSelectedListener = listener }

/**
 * Converts every Long bound to a String attribute into text as "year. month-name day.
 * hour:minute"; only the minute is zero-padded, so 9 hours 5 minutes reads "9:05".
 */
@BindingConversion
fun convertLongToDisplayDate(ts: Long): String = Calendar.getInstance().apply {
    timeInMillis = ts * 1000
}.let {
    "${it.get(Calendar.YEAR)}. ${it.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())} ${it.get(Calendar.DAY_OF_MONTH)}. ${it.get(Calendar.HOUR_OF_DAY)}:${String.format("%02d", it.get(Calendar.MINUTE))}"
}

@BindingAdapter("bind:flexibleDateText")
fun TextView.setFlexibleDateTextBinding(date: Date?) = setFlexibleDateText(date)

@BindingAdapter("bind:flexibleDateText")
fun TextView.setFlexibleDateTextBinding(date: Long?) = setFlexibleDateText(date)

/**
 * A null date leaves the text unchanged; the month name follows the device locale.
 */
@BindingAdapter("bind:dateText")
fun TextView.setDateText(date: Date?) { Calendar.getInstance().apply { date?.let { time = it } }.run {
    date?.let { text = "${get(Calendar.YEAR)}. ${getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())} ${get(Calendar.DAY_OF_MONTH)}." }
} }

/**
 * The value is read as seconds, so 1 becomes Date(1000).
 */
@BindingAdapter("bind:dateText")
fun TextView.setDateText(date: Long) = Calendar.getInstance().apply { time = Date(date.times(1000)) }.let {
    text = "${it.get(Calendar.YEAR)}. ${it.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())} ${it.get(Calendar.DAY_OF_MONTH)}."
}

/**
 * Hour and minute come from the device's default time zone and are zero-padded, so 7 hours 3
 * minutes reads "07:03".
 */
@BindingAdapter("bind:timeText")
fun TextView.setTimeText(time: Date?) { time?.let {
    val cal = Calendar.getInstance()
    cal.time = it
    val hour = cal.get(Calendar.HOUR_OF_DAY)
    val minute = cal.get(Calendar.MINUTE)
    text = String.format("%02d:%02d", hour, minute)
} }

/**
 * Same format as the Date version, after the seconds are turned into milliseconds.
 */
@BindingAdapter("bind:timeText")
fun TextView.setTimeText(date: Long?) { date?.let {
    val cal = Calendar.getInstance()
    cal.time = Date(it * 1000)
    val hour = cal.get(Calendar.HOUR_OF_DAY)
    val minute = cal.get(Calendar.MINUTE)
    text = String.format("%02d:%02d", hour, minute)
} }

@BindingAdapter("bind:scrollListener")
fun RecyclerView.addOnScrollListenerBinding(l: RecyclerView.OnScrollListener) { addOnScrollListener(l) }

@BindingAdapter("bind:onPageChangeCallback")
fun ViewPager2.registerOnPageChangeCallbackBinding(l: ViewPager2.OnPageChangeCallback?) { l?.let { registerOnPageChangeCallback(it) } }

/**
 * Any attribute left out, or bound to null, becomes 0, which sets no drawable on that side.
 */
@BindingAdapter("bind:drawableStart", "bind:drawableTop", "bind:drawableEnd", "bind:drawableBottom", requireAll = false)
fun TextView.setDrawableEndBinding(start: Int? = 0, top: Int? = 0, end: Int? = 0, bottom: Int? = 0) = setCompoundDrawablesRelativeWithIntrinsicBounds(start ?: 0, top ?: 0, end ?: 0, bottom ?: 0)

@BindingAdapter("android:src")
fun ImageView.setResourceBinding(d: Int?) { d?.let { setImageResource(it) } }

@BindingAdapter("bind:weatherSrc")
fun ImageView.setWeatherSourceBinding(src: String?) = setWeatherSource(src)

/**
 * A null id, or a null drawable from ImageProvider, leaves the current image in place.
 */
@BindingAdapter("bind:cityCardCategoryImage")
fun ImageView.loadCityCardTypeImage(id: Long?) {
    id?.let {
        ImageProvider.getCityCardCategoryDrawable(context, it)
        ?.let {
            setImageDrawable(it)
        }
    }
}

@BindingAdapter("bind:textColorRes")
fun TextView.setTextColorResBinding(id: Int?) { id?.let { setTextColorResource(it) } }

@BindingAdapter("bind:onCheckChanged")
fun CompoundButton.setOnCheckChangedListenerBinding(l: CompoundButton.OnCheckedChangeListener) { setOnCheckedChangeListener(l) }

@BindingAdapter("bind:elevationDepending")
fun View.setElevationDependingBinding(px: Float) = setElevationDepending(px)
