package com.torvovan.timetracker.screen.gradient

import androidx.compose.runtime.Composable

import b.c.a.R

internal object TimerComposables {
    private val emptyContent: @Composable () -> Unit = EmptyContent
    private val playIcon: @Composable R.() -> Unit = GradientPlayIcon
    private val pauseIcon: @Composable R.() -> Unit = GradientPauseIcon

    @JvmName(name = "getEmptyContent")
    fun getEmptyContent(): @Composable () -> Unit {
        return emptyContent
    }

    @JvmName(name = "getPlayIcon")
    fun getPlayIcon(): @Composable R.() -> Unit {
        return playIcon
    }

    @JvmName(name = "getPauseIcon")
    fun getPauseIcon(): @Composable R.() -> Unit {
        return pauseIcon
    }
}
