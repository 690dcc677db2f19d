/*
 * A no-argument action that starts ModelViewerActivity with the asset's absolute path under
 * "resource", the key that activity reads back as RESOURCE.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.app.Activity
import android.content.Intent
import hu.peltafen.onkormanyzatom.view.ar.ModelViewerActivity
import java.io.File

/**
 * Opens the downloaded 3D asset in the model viewer.
 */
class OpenAssetAction(private val activity: Activity, private val asset: File) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, ModelViewerActivity::class.java)
                .putExtra("resource", asset.absolutePath)
        )
    }
}
