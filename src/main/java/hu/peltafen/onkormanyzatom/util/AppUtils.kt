/*
 * Collects stateless top-level helpers used across the app: showing and hiding the soft keyboard
 * through InputMethodManager, second-based timestamps and date formatters, URL, phone and password
 * patterns, shortcuts for LiveData and data-binding observables, vibration, media-player and
 * memory checks. The functions share no state. The time helpers work in seconds since the epoch,
 * and toCalendar and toDate turn those seconds back into milliseconds.
 */
package hu.peltafen.onkormanyzatom.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.location.Location
import android.media.MediaPlayer
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.VibrationEffect.DEFAULT_AMPLITUDE
import android.os.Vibrator
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

val Location.position
    get() = LatLng(latitude, longitude)

/**
 * Returns null when no InputMethodManager is available; otherwise returns whether the keyboard was
 * hidden for the view's window.
 */
fun hideKeyboard(view: View): Boolean? {
    return ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Gives false when no view has focus, because there is then no window token to hide the keyboard
 * from.
 */
fun Activity.hideKeyboard(): Boolean = currentFocus?.let { hideKeyboard(it) } ?: false

fun Fragment.hideKeyboard(): Boolean = requireActivity().hideKeyboard()

fun showKeyboard(view: View): Boolean? = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
    ?.showSoftInput(view, 0)

/**
 * A getter rather than a stored value, so every access builds a fresh formatter and callers never
 * share one formatter's mutable state.
 */
val dotDateFormat: SimpleDateFormat
    get() = SimpleDateFormat("yyyy.MM.dd")

fun getHyphenDateFormat() = SimpleDateFormat("yyyy-MM-dd")

fun Long.toCalendar(): Calendar = Calendar.getInstance().apply {
    // The receiver is taken as seconds, so 1_700_000_000 becomes 1_700_000_000_000 ms.
    timeInMillis = this@toCalendar * 1000L
}

fun Long.toDate(): Date = this.let { Date(it * 1000L) }

val now get() = System.currentTimeMillis() / 1000L

/**
 * 7 * 24 * 60 * 60 = 604_800 seconds before now.
 */
val weekAgo get() = System.currentTimeMillis() / 1000L - 7 * 24 * 60 * 60

val YOUTUBE_REGEX
    get() = "(?:https*:\\/\\/)?w{0,3}\\.?youtu\\.?be(?:(?:[^' '\\n\\r]+v=)|(?:[^' '\\n\\r&#]*\\/))([^' '\\n\\r&#]+)(?:&[^' '\\n\\r]+)?"

val HUNGARIAN_PHONE_REGEX
    get() = "\\+?\\d{1}6(-?|\\s)([0-9][0]?)(-?|\\/|\\s)\\d{3}(-?|\\/|\\s)\\d{4}"

/**
 * Each lookahead demands one character class somewhere in the string, so "abC1" matches but "abc1"
 * does not.
 */
val PASSWORD_REGEX
    get() = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+\$".toPattern()

fun getIdFromYoutubeUrl(url: String?) = if (url.isNullOrEmpty()) {
    null
} else {
    val groupIndex1 = 1
    val compiledPattern: Pattern = Pattern.compile(YOUTUBE_REGEX)
    val matcher: Matcher = compiledPattern.matcher(url)
    // matches() needs the whole string to fit the pattern; group 1 is the video id captured after
    // "v=" or after the last slash.
    if (matcher.matches()) {
        matcher.group(groupIndex1)
    } else {
        null
    }
}

fun <T> MutableLiveData<List<T>>.addAll(list: List<T>) {
    // A null value counts as empty, and a new list is assigned so observers receive a fresh
    // instance.
    value = (value.orEmpty() + list)
}

/**
 * Lets field() read and field(x) write a binding observable.
 */
operator fun <T> ObservableField<T>.invoke(): T? = get()

operator fun <T> ObservableField<T>.invoke(value: T?) = set(value)

operator fun ObservableInt.invoke(value: Int) = set(value)

operator fun ObservableFloat.invoke(value: Float) = set(value)

fun <T> MutableLiveData<List<T>>.postAdd(list: List<T>) {
    // Appended on the main thread, so two lists posted before it runs both stay (postValue would
    // keep only the last).
    Handler(Looper.getMainLooper()).post { addAll(list) }
}

/**
 * Keeps items whose index lies in first..last inclusive; for example [a, b, c, d][1..2] gives [b,
 * c]. An empty iterable, or one with fewer items than range.first, gives an empty list.
 */
operator fun <T> Iterable<T>.get(range: IntRange) = if (count() != 0 && count() >= range.first) {
    val list: MutableList<T> = ArrayList((range.last - range.first).coerceAtLeast(0))
    forEachIndexed { index, item ->
        if (index in range.first..range.last) {
            list.add(item)
        }
    }
    list
} else {
    emptyList()
}

fun Context.vibrateDevice(milliseconds: Long = 20) {
    val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java)
    if (vibrator?.hasVibrator() == true) {
        // VibrationEffect exists only from API 26; older devices use the deprecated duration
        // overload.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(milliseconds)
        }
    }
}

fun MediaPlayer?.isCurrentlyPlaying(): Boolean =
    this != null && runCatching { isPlaying }.getOrNull() == true

fun Bundle?.isNullOrEmpty(): Boolean = this == null || isEmpty

fun Int.boundTo(range: IntRange) = boundTo(range.first, range.last)

fun Int.boundTo(minInclusive: Int, maxInclusive: Int): Int {
    // boundTo(0, 10) clamps 15 to 10 and -3 to 0, and leaves 7 unchanged.
    return if (minInclusive == maxInclusive) {
        minInclusive
    } else if (minInclusive <= this && this <= maxInclusive) {
        this
    } else {
        if (if (minInclusive < maxInclusive) this >= minInclusive else this < maxInclusive)
            maxInclusive
        else
            minInclusive
    }
}

/**
 * Blocks the calling thread like getDeviceId.
 */
val deviceId: String get() = getDeviceId()

fun isBarthasShitWreck(): Boolean = Build.MANUFACTURER.contains("HUAWEI", ignoreCase = true) &&
    Build.MODEL.contains("CAN-L01", ignoreCase = true)


fun getAvailableMemory(context: Context): ActivityManager.MemoryInfo {
    val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
    val memoryInfo = ActivityManager.MemoryInfo()
    // If there is no ActivityManager, the default MemoryInfo is returned unfilled, so isLowMemory
    // then reports false.
    activityManager?.getMemoryInfo(memoryInfo)
    return memoryInfo
}

fun isLowMemory(context: Context): Boolean = getAvailableMemory(context).lowMemory
