package hu.peltafen.onkormanyzatom.view.gallery_fullscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * The input is the intent for GalleryImageFullscreenActivity. The output is the page shown when it
 * was left, or null when no position came back.
 */
class GalleryImageFullscreenContract : ActivityResultContract<Intent, Int?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Int? =
        if (resultCode == Activity.RESULT_OK && intent?.hasExtra(GalleryImageFullscreenActivity.POSITION_RESULT) == true)
            intent.getIntExtra(GalleryImageFullscreenActivity.POSITION_RESULT, -1)
        else null
}
