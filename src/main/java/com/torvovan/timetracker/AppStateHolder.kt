package com.torvovan.timetracker

object AppStateHolder {
    private lateinit var state: AppState

    fun getState() : AppState {
        return state
    }

    fun setState(state: AppState) {
        this.state = state
    }
}
