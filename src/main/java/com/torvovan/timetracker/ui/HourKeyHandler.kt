/*
 * Returns true for any event once the string read from the shared hour holder is longer than two
 * characters; it never changes that value.
 */
package com.torvovan.timetracker.ui
import b.c.b.i.b.d
import b.c.f.i.a.*
import b.c.e.*

import b.c.b.i.b.l
import b.c.e.aB
import java.util.concurrent.atomic.AtomicReference

internal class HourKeyHandler(
    private val hour: AtomicReference<out aB?>
) : (b.c.f.i.a.c_2) -> Boolean {

    override fun invoke(event: b.c.f.i.a.c_2): Boolean {
        return (hour.get()!!.b() as l).d().length > 2
    }
}
