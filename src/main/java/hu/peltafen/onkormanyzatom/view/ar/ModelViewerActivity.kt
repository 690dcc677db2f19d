package hu.peltafen.onkormanyzatom.view.ar

import android.os.Bundle
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityModelViewerBinding
import hu.peltafen.onkormanyzatom.util.humanReadableByteCountSI
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import java.io.File

/**
 * Shows a downloaded .glb model, given by its path in the "resource" extra. The 3D renderer is not
 * available here, so the model is shown by its file name and size.
 */
class ModelViewerActivity : BaseActivity<ActivityModelViewerBinding>() {

    companion object {
        const val RESOURCE = "resource"
    }

    private val model: File? by lazy { intent.getStringExtra(RESOURCE)?.let { File(it) } }

    override fun getLayoutResId(): Int = R.layout.activity_model_viewer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener { onBackPressed() }
        val label = TextView(this).apply {
            gravity = Gravity.CENTER
            text = model?.let { "${it.name}\n${it.length().humanReadableByteCountSI()}" }
        }
        (binding.root as RelativeLayout).addView(
            label,
            0,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        )
    }
}
