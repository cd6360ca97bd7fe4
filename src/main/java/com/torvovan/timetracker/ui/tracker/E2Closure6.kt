package com.torvovan.timetracker.ui.tracker
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.aV
import b.c.b.h.h
import b.c.c.cW
import b.c.e.d.v
import b.c.f.n_2
import b.c.f.t.f_2
import com.torvovan.timetracker.theme2.AppColor
import com.torvovan.timetracker.ui.ConfirmDialogContent
import java.util.concurrent.atomic.AtomicReference

internal class E2Closure6(
    private val modifier: n_2,
    private val isExpanded: Boolean,
    private val backgroundColor: Long,
    private val hasTopSpacing: Boolean,
    private val content: (b.c.e.q, Int) -> Unit,
    private val title: String?,
    private val subtitle: String?,
    private val onClick: () -> Unit,
    private val titleColorRef: AtomicReference<AppColor>,
    private val subtitleColorRef: AtomicReference<AppColor>,
    private val onSubmit: () -> Unit
) : Function2<b.c.e.q, Int, Unit> {
    override fun invoke(composer: b.c.e.q, changed: Int) {
        if ((changed and 3) == 2 && composer.c()) {
            composer.m()
        } else {
            val shape = h.a(f_2.c(16.0f))
            cW.a(
                modifier.a(if (isExpanded) aV.c(n_2.b_4, 0.0f, 1) else aV.a(n_2.b_4, f_2.c(300.0f))),
                shape,
                backgroundColor,
                0L,
                null,
                0.0f,
                v.a(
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
