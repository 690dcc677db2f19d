/*
 * Runs a device benchmark in a full-screen, non-cancellable dialog and records whether premium
 * features are enabled. onPostCreate wires the next button and starts the benchmark. After a
 * two-second delay, the display size goes to the imported benchmark function, whose result reaches
 * onBenchmarkResponse. That handler saves the premium flag in DashboardPreferences, animates the
 * title and message, and cross-fades the animation views to reveal the next button, which
 * dismisses the dialog.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.DisplayMetrics
import android.util.Size
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.DialogBenchmarkBinding
import hu.peltafen.onkormanyzatom.util.BenchmarkResult
import hu.peltafen.onkormanyzatom.util.animateText
import hu.peltafen.onkormanyzatom.util.isHighPerformingDevice
import hu.peltafen.onkormanyzatom.util.startBenchmark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BenchmarkDialog(
    context: Context
) : BaseBindingDialog<DialogBenchmarkBinding>(context) {

    override fun getLayoutResId(): Int = R.layout.dialog_benchmark

    override fun onPostCreate() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        setupViews()
        startBenchmark()
    }

    private fun setupViews() {
        binding.next.setOnClickListener {
            dismiss()
        }
    }

    private fun startBenchmark() {
        // Null when the window, its window manager or its display is missing; the benchmark then
        // runs with its default size.
        val size = window?.windowManager?.defaultDisplay?.let {
            DisplayMetrics().apply {
                it.getMetrics(this)
            }.let {
                Size(it.widthPixels, it.heightPixels)
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            size?.let {
                // The member startBenchmark takes no parameters, so calls with arguments resolve
                // to the imported util function.
                startBenchmark(
                    it.width,
                    it.height,
                    result = ::onBenchmarkResponse
                )
            } ?: run {
                startBenchmark(result = ::onBenchmarkResponse)
            }
        }
    }

    private fun onBenchmarkResponse(result: BenchmarkResult) {
        // Premium needs both the benchmark verdict and isHighPerformingDevice; when
        // result.isPremium is false, the device check is not run.
        val isPremium = if (result.isPremium) {
            isHighPerformingDevice(context)
        } else {
            false
        }

        DashboardPreferences.setIsPremiumEnabled(context, isPremium)

        if (isPremium) {
            binding.title.animateText(text = context.getString(R.string.benchmark_premium_enabled))
            binding.message.animateText(text = context.getString(R.string.benchmark_premium_message))
        } else {
            binding.title.animateText(text = context.getString(R.string.benchmark_premium_disabled))
            binding.message.animateText(text = context.getString(R.string.benchmark_premium_disabled_message))
        }

        // Over 300 ms the value falls from 1 to 0. At 0.4 the benchmark animation has alpha 0.4
        // and the next button 0.6; the premium animation fades in the same way, but only when
        // premium.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                // Playback of the premium animation starts together with the fade; otherwise it is
                // cleared.
                override fun onAnimationStart(animation: Animator) {
                    if (isPremium) {
                        binding.premiumAnimation.playAnimation()
                    } else {
                        binding.premiumAnimation.clearAnimation()
                    }
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding.benchmarkAnimation.clearAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.benchmarkAnimation.alpha = value
                if (isPremium) {
                    binding.premiumAnimation.alpha = 1 - value
                }
                binding.next.alpha = 1 - value
            }
            start()
        }
    }

    override fun dismiss() {
        // Runs for the next button and for any other dismiss call, stopping the premium animation
        // before the dialog closes.
        binding.premiumAnimation.clearAnimation()
        super.dismiss()
    }
}
