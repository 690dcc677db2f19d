/*
 * Builds the media browser item and the session metadata that describe the single radio stream,
 * and picks that stream's URL. Both builders derive the same android.resource URI for the logo
 * drawable and share RadioService.RADIO_MEDIA_ID and the radio_title string, so a client sees one
 * matching entry.
 */
package hu.peltafen.onkormanyzatom.data.radio

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper

fun createRadioMediaItem(context: Context): MediaBrowserCompat.MediaItem {
    val resource = R.drawable.logo_radio
    // Resource name lookups can throw for an unknown id; runCatching turns any such failure into a
    // null icon instead of an exception.
    val icon: Uri? = runCatching {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.resources.getResourcePackageName(resource))
            .appendPath(context.resources.getResourceTypeName(resource))
            .appendPath(context.resources.getResourceEntryName(resource))
            .build()
    }.getOrNull()

    val item = MediaDescriptionCompat.Builder()
        .setMediaId(RadioService.RADIO_MEDIA_ID)
        .setTitle(context.getString(R.string.radio_title))
        .setIconUri(icon)
        .build()

    // FLAG_PLAYABLE marks the entry as playable rather than browsable, so a client starts it
    // directly instead of listing children.
    return MediaBrowserCompat.MediaItem(item, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
}

fun createRadioMetaData(context: Context): MediaMetadataCompat {
    val resource = R.drawable.logo_radio
    val icon: Uri? = runCatching {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.resources.getResourcePackageName(resource))
            .appendPath(context.resources.getResourceTypeName(resource))
            .appendPath(context.resources.getResourceEntryName(resource))
            .build()
    }.getOrNull()

    val meta = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, RadioService.RADIO_MEDIA_ID)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, context.getString(R.string.radio_title))
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, context.getString(R.string.radio_title))

    // The art key is written only when the URI was built, so a failed lookup leaves the metadata
    // without art rather than holding a bad value.
    if (icon != null) {
        meta.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, icon.toString())
    }
    return meta.build()
}

fun getRadioUrl(): String {
    return if (BuildConfig.FLAVOR == "oroszlany") {
        if (BuildConfig.DEBUG) "https://stream1.radio1.hu/mid.mp3" else "http://203.0.113.10:8800/stream"
    } else {
        // Other flavors read the URL from stored config; a missing radio section or a missing URL
        // gives an empty string, which callers receive as is.
        ConfigDBHelper.getConfigData().radio?.url ?: ""
    }
}
