/*
 * Singleton that holds two composable lambdas and returns them through getters; the first one is
 * PreviewContent, which renders nothing.
 */
package com.torvovan.timetracker.screen.users

import androidx.compose.runtime.Composable

internal object PreviewComposables {
    private val firstContent: @Composable () -> Unit = PreviewContent
    private val secondContent: @Composable () -> Unit = OtherPreviewContent

    /**
     * JvmName pins the JVM method name, so Java callers call getFirstContent.
     */
    @JvmName(name = "getFirstContent")
    fun getFirstContent(): @Composable () -> Unit {
        return firstContent
    }

    @JvmName(name = "getSecondContent")
    fun getSecondContent(): @Composable () -> Unit {
        return secondContent
    }
}
