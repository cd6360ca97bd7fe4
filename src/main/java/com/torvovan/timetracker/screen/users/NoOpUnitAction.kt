/*
 * Provides one shared callback with no arguments that does nothing when called.
 */
package com.torvovan.timetracker.screen.users

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() {
        // no action
    }
}
