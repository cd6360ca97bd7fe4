/*
 * Keeps one global AppService; call setState before getState, or the lateinit read throws.
 */
package com.torvovan.timetracker

object AppStateHolder {
    private lateinit var state: AppService

    fun getState() : AppService {
        return state
    }

    fun setState(state: AppService) {
        this.state = state
    }
}
