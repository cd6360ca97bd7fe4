/*
 * Keeps three composable lambdas in fields: the empty content and the gradient play and pause
 * icons. Each getter hands out the same instance on every call.
 */
package com.torvovan.timetracker.screen.gradient

import androidx.compose.runtime.Composable

import androidx.compose.animation.AnimatedVisibilityScope

internal object TimerComposables {
    private val emptyContent: @Composable () -> Unit = EmptyContent
    /**
     * Play and pause need an AnimatedVisibilityScope receiver, so they run only inside
     * animated-visibility content.
     */
    private val playIcon: @Composable AnimatedVisibilityScope.() -> Unit = GradientPlayIcon
    private val pauseIcon: @Composable AnimatedVisibilityScope.() -> Unit = GradientPauseIcon

    @JvmName(name = "getEmptyContent")
    fun getEmptyContent(): @Composable () -> Unit {
        return emptyContent
    }

    @JvmName(name = "getPlayIcon")
    fun getPlayIcon(): @Composable AnimatedVisibilityScope.() -> Unit {
        return playIcon
    }

    @JvmName(name = "getPauseIcon")
    fun getPauseIcon(): @Composable AnimatedVisibilityScope.() -> Unit {
        return pauseIcon
    }
}
