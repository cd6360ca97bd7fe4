/*
 * A function that ignores its argument and always returns null.
 */
package com.torvovan.timetracker.screen.bulkentry

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
