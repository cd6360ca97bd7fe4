// Bridge: com.b.a.a.b = com.github.ajalt.colormath.model (RGB `g_2` from a hex string; needs com.github.ajalt.colormath:colormath-jvm).
package com.b.a.a.b

import com.github.ajalt.colormath.model.RGB

/** RGB, with the Int channel getters and its companion `a` (whose `a(hex)` is `RGB(hex)`) as members, so the one import of `g_2` serves. */
class g_2(private val rgb: RGB) {
    fun c(): Int = rgb.redInt
    fun d(): Int = rgb.greenInt
    fun e(): Int = rgb.blueInt
    fun f(): Int = rgb.alphaInt

    object a {
        fun a(hex: String): g_2 = g_2(RGB(hex))
    }
}
