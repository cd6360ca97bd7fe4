package com.torvovan.timetracker.screen.gradient

import androidx.compose.runtime.Composable

import b.c.a.R

internal object GradientComposables {
    private val emptyContent: @Composable () -> Unit = EmptyContent
    private val gradientContent: @Composable R.() -> Unit = GradientPreview
    private val previewContent: @Composable R.() -> Unit = AltGradientPreview

    @JvmName(name = "getEmptyContent")
    fun getEmptyContent(): @Composable () -> Unit {
        return emptyContent
    }

    @JvmName(name = "getGradientContent")
    fun getGradientContent(): @Composable R.() -> Unit {
        return gradientContent
    }

    @JvmName(name = "getPreviewContent")
    fun getPreviewContent(): @Composable R.() -> Unit {
        return previewContent
    }
}
