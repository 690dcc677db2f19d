/*
 * Animator evaluator for Int pairs, where the left value interpolates between the start pair's two
 * values and the right value between the end pair's two values.
 */
package hu.peltafen.onkormanyzatom.util

import android.animation.TypeEvaluator

import kotlin.math.roundToInt

class IntPairEvaluator : TypeEvaluator<Pair<Int, Int>> {
    override fun evaluate(fraction: Float, startValue: Pair<Int, Int>, endValue: Pair<Int, Int>): Pair<Int, Int> {
        val left = startValue.first + (startValue.second - startValue.first) * fraction
        val right = endValue.first + (endValue.second - endValue.first) * fraction
        // Example: start (0,10), end (20,40), fraction 0.5 gives (5,30).
        return left.roundToInt() to right.roundToInt()
    }
}
