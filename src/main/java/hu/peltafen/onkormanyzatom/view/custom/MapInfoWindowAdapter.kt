/*
 * Supplies Google Maps with one reusable info window view that shows a marker's title next to an
 * icon. The view is either passed in or inflated from a layout by the secondary constructor. Each
 * getInfoWindow call writes the marker's title into that same view and returns it. Assigning icon
 * swaps the image on the view in place.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import hu.peltafen.onkormanyzatom.R

class MapInfoWindowAdapter(
    private val infoView: View,
    @IdRes private val textResId: Int = R.id.text,
    @IdRes private val iconResId: Int = R.id.icon,
    @DrawableRes icon: Int = R.drawable.ic_info
) : GoogleMap.InfoWindowAdapter {

    @DrawableRes
    var icon: Int = icon
        set(value) {
            field = value
            getIconView().setImageResource(field)
        }

    constructor(
        context: Context,
        @DrawableRes icon: Int = R.drawable.ic_info
    ) : this(
        LayoutInflater.from(context).inflate(R.layout.layout_map_info_window, null, false),
        icon = icon
    )

    /**
     * Both lookups use !!, so a layout without the configured ids throws a NullPointerException on
     * first use.
     */
    private fun getTextView() = infoView.findViewById<TextView>(textResId)!!

    private fun getIconView() = infoView.findViewById<ImageView>(iconResId)!!

    override fun getInfoContents(marker: Marker): Nothing? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {

        getTextView().text = marker.title ?: ""

        return infoView
    }

}
