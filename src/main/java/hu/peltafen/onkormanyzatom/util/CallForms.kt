/*
 * Gives util extension properties and functions a second entry point: a getX function named after
 * a property's getter, or a plain function that takes the receiver as its first argument. Each one
 * delegates straight to the original.
 */
package hu.peltafen.onkormanyzatom.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import java.io.File
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

// The other forms in which callers call the util functions and properties: the getter names of
// extension properties, and extensions called with their receiver as the first argument. They live
// apart because on the JVM they share the signatures of the originals.

fun WindowInsetsCompat.getSystemTop(): Int = systemTop
fun WindowInsetsCompat.getSystemBottom(): Int = systemBottom
/**
 * Without the JvmName, this function and WindowInsetsCompat.getSystemTop() would both compile to a
 * static getSystemTop(WindowInsetsCompat) in this file's class. The other ...Of names avoid the
 * same clash.
 */
@JvmName("systemTopOf")
fun getSystemTop(insets: WindowInsetsCompat): Int = insets.systemTop
@JvmName("systemBottomOf")
fun getSystemBottom(insets: WindowInsetsCompat): Int = insets.systemBottom

fun View.getInflater(): LayoutInflater = inflater

fun Context.getDp8(): Int = dp8
@JvmName("dp8Of")
fun getDp8(context: Context): Int = context.dp8
fun Context.getDp16(): Int = dp16
/**
 * The Context and Fragment overloads differ in receiver type, so they need no renaming.
 */
fun Fragment.getDp16(): Int = dp16
@JvmName("dp16Of")
fun getDp16(context: Context): Int = context.dp16

fun View.getGlobalVisibleRect(): Rect = globalVisibleRect

fun Activity.getWindowRootView(): View? = windowRootView

fun RecyclerView.ViewHolder.getContext(): Context = context

fun Location.getLatLng(): LatLng = latLng

fun HttpException.getError() = error
@JvmName("errorOf")
fun getError(t: HttpException) = t.error

fun Fragment.getViewLifecycleScope(): LifecycleCoroutineScope = viewLifecycleScope

/**
 * Delegates to a two-argument getAdventureDir, passing this Context first.
 */
fun Context.getAdventureDir(id: Long): File = getAdventureDir(this, id)

fun onDefault(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = viewModel.onDefault(block)
fun onIO(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = viewModel.onIO(block)
/**
 * Taking LifecycleOwner rather than ViewModel gives a different signature from the onDefault
 * above, so no JvmName is needed.
 */
fun onDefault(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = owner.onDefault(block)

fun getDefaultDisplaySize(windowManager: WindowManager): Point = windowManager.getDefaultDisplaySize()

fun remove(view: View) = view.remove()

/**
 * hideOnZero defaults to true here too, and null alpha or hideOnZero values are passed through as
 * they are.
 */
fun animateAlphaTo(view: View, alpha: Float?, hideOnZero: Boolean? = true) = view.animateAlphaTo(alpha, hideOnZero)
