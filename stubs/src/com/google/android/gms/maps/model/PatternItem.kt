// Stand-in for Google Maps' stroke pattern items PatternItem, Dash and Gap (Maps SDK is not served
// here).
package com.google.android.gms.maps.model

open class PatternItem internal constructor(val length: Float)

class Dash(length: Float) : PatternItem(length)

class Gap(length: Float) : PatternItem(length)
