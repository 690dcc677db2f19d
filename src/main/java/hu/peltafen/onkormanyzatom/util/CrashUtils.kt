/*
 * Sets Crashlytics custom keys from Pair values, either directly on a FirebaseCrashlytics instance
 * or inside a KeyValueBuilder block. The runtime type of each value picks the matching typed
 * overload.
 */
package hu.peltafen.onkormanyzatom.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.KeyValueBuilder

fun FirebaseCrashlytics.setCustomKey(pair: Pair<String, Any>) {
    // Values of any other type, for example a Short or a List, match no branch and are silently
    // skipped.
    when (val value = pair.second) {
        is String -> setCustomKey(pair.first, value)
        is Boolean -> setCustomKey(pair.first, value)
        is Int -> setCustomKey(pair.first, value)
        is Double -> setCustomKey(pair.first, value)
        is Float -> setCustomKey(pair.first, value)
        is Long -> setCustomKey(pair.first, value)
    }
}

fun FirebaseCrashlytics.setCustomKeys(vararg pairs: Pair<String, Any>) {
    pairs.forEach { setCustomKey(it) }
}

fun KeyValueBuilder.key(pair: Pair<String, Any>) {
    when (val value = pair.second) {
        is String -> key(pair.first, value)
        is Boolean -> key(pair.first, value)
        is Int -> key(pair.first, value)
        is Double -> key(pair.first, value)
        is Float -> key(pair.first, value)
        is Long -> key(pair.first, value)
    }
}
