/*
 * Builds a timer bar surface as a composable that receives a DismissController. It hands cW.a a
 * modifier, a shape built from 10.0f, backgroundColor, and an AnimatedConfirmDialogContent body
 * holding the text, click handlers and color references. isFullWidth decides the outer modifier
 * and is also passed as the content's fillWidth, so both follow one flag.
 */
package com.torvovan.timetracker.ui.tracker
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.h.h
import b.c.c.cW
import b.c.e.d.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.torvovan.timetracker.theme2.AppColor
import com.torvovan.timetracker.ui.DismissController
import com.torvovan.timetracker.ui.AnimatedConfirmDialogContent
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.runtime.Composer

internal class TimerBarSurface(
    private val isFullWidth: Boolean,
    private val backgroundColor: Long,
    private val content: (Composer, Int) -> Unit,
    private val title: String?,
    private val subtitle: String?,
    private val onClick: () -> Unit,
    private val titleColorRef: AtomicReference<AppColor>,
    private val subtitleColorRef: AtomicReference<AppColor>,
    private val onSubmit: () -> Unit
) : Function3<DismissController, Composer, Int, Unit> {
    override fun invoke(controller: DismissController, composer: Composer, changed: Int) {
        val shape = h.a(Dp.c(10.0f))
        // With isFullWidth true, the chain ends in aV.c(Modifier, 0.0f, 1); otherwise az.a built
        // from 20.0f is appended. onClick becomes onTitleClick and onSubmit becomes
        // onSubtitleClick. The AtomicReference objects themselves are passed, not their current
        // values.
        cW.a(
            aV.a(Modifier, 0.0f, 1)
                .a(if (isFullWidth) aV.c(Modifier, 0.0f, 1) else az.a(Modifier, Dp.c(20.0f))),
            shape,
            backgroundColor,
            0L,
            null,
            0.0f,
            rememberComposableLambda(
                -347268943,
                true,
                AnimatedConfirmDialogContent(
                    fillWidth = isFullWidth,
                    content = content,
                    title = title,
                    subtitle = subtitle,
                    onTitleClick = onClick,
                    titleColorRef = titleColorRef,
                    subtitleColorRef = subtitleColorRef,
                    onSubtitleClick = onSubmit
                ),
                composer,
                54
            ),
            composer,
            1572864,
            56
        )
    }
}
