/*
 * Builds a timer card surface, skipping when the flags allow. Otherwise it hands cW.a a modifier
 * chosen by isExpanded, a shape built from 16.0f, backgroundColor and a ConfirmDialogContent body.
 * That body receives hasTopSpacing, content, title, subtitle, both click handlers and both color
 * references.
 */
package com.torvovan.timetracker.ui.tracker
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.aV
import b.c.b.h.h
import b.c.c.cW
import b.c.e.d.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.torvovan.timetracker.theme2.AppColor
import com.torvovan.timetracker.ui.ConfirmDialogContent
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.runtime.Composer

/**
 * content arrives in ConfirmDialogContent as body, and the two AtomicReference objects arrive as
 * titleColor and subtitleColor. onClick maps to onTitleClick and onSubmit to onSubtitleClick.
 */
internal class TimerCardSurface(
    private val modifier: Modifier,
    private val isExpanded: Boolean,
    private val backgroundColor: Long,
    private val hasTopSpacing: Boolean,
    private val content: (Composer, Int) -> Unit,
    private val title: String?,
    private val subtitle: String?,
    private val onClick: () -> Unit,
    private val titleColorRef: AtomicReference<AppColor>,
    private val subtitleColorRef: AtomicReference<AppColor>,
    private val onSubmit: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when changed masks to 2 and the composer is skipping. For
        // example, changed = 2 may skip, while 3 always rebuilds.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val shape = h.a(Dp.c(16.0f))
            // The caller's modifier is always kept, and only the appended element depends on
            // isExpanded: aV.c(Modifier, 0.0f, 1) when true, or aV.a built from 300.0f when false.
            cW.a(
                modifier.a(if (isExpanded) aV.c(Modifier, 0.0f, 1) else aV.a(Modifier, Dp.c(300.0f))),
                shape,
                backgroundColor,
                0L,
                null,
                0.0f,
                rememberComposableLambda(
                    176751765,
                    true,
                    ConfirmDialogContent(
                        hasTopSpacing = hasTopSpacing,
                        body = content,
                        title = title,
                        subtitle = subtitle,
                        onTitleClick = onClick,
                        titleColor = titleColorRef,
                        subtitleColor = subtitleColorRef,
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
}
