// Bridge: io.a.a.a = io.github.aakira.napier (Napier logger; needs io.github.aakira:napier-jvm).
package io.a.a.a

import io.github.aakira.napier.Antilog
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

typealias b_2 = DebugAntilog

object d_2 {
    fun a(antilog: Antilog) = Napier.base(antilog)
}
