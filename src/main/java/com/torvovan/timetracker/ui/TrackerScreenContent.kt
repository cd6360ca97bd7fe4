package com.torvovan.timetracker.ui
import b.c.b.d.a
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.bN
import b.c.b.d.I
import b.c.b.d.aP
import b.c.b.d.aS
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.bh
import b.c.b.d.f_2
import b.c.b.d.r
import b.c.e.cf
import b.c.e.n
import b.c.f.b_2
import b.c.f.g.m
import b.c.f.i_2
import b.c.f.m.p
import b.c.f.n_2
import com.torvovan.timetracker.theme2.AppColor
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.timer.renderButton
import java.util.concurrent.atomic.AtomicReference

internal class TrackerScreenContent(
    private val fillWidth: Boolean,
    private val content: (b.c.e.q, Int) -> Unit,
    private val title: String?,
    private val subtitle: String?,
    private val onTitleClick: () -> Unit,
    private val titleColorRef: AtomicReference<AppColor>,
    private val subtitleColorRef: AtomicReference<AppColor>,
    private val onSubtitleClick: () -> Unit
) : (b.c.e.q, Int) -> Unit {
    override fun invoke(composer: b.c.e.q, changed: Int) {
        if ((changed and 3) == 2 && composer.c()) {
            composer.m()
        } else {
            val colArrangement = f_2.a(b.c.f.t.f_2.c(16.0F))
            val colHorizontal = b_2.a_2.n()
            val colModifier = az.a(n_2.b_4, b.c.f.t.f_2.c(16.0F))
            val fillMaxWidth = fillWidth
            val colContent = content
            val titleColor = titleColorRef
            val subtitleColor = subtitleColorRef

            // Outer node
            val outerPolicy = I.a(colArrangement, colHorizontal, composer, 54)
            val outerKeyHash = n.c(composer, 0)
            val outerLocals = composer.s()
            val outerModifier = i_2.a(composer, colModifier)
            val outerFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(outerFactory)
            } else {
                composer.o()
            }
            cf.a(composer, outerPolicy, p.a_2.d())
            cf.a(composer, outerLocals, p.a_2.c())
            val outerSetKeyHash = p.a_2.e()
            if (composer.b() || composer.r() != outerKeyHash) {
                composer.a(outerKeyHash as Any)
                composer.a(outerKeyHash, outerSetKeyHash)
            }
            cf.a(composer, outerModifier, p.a_2.b())

            composer.b(-1408722616)
            val contentModifier = if (fillMaxWidth) {
                bN.a(aV.c(n_2.b_4, 0.0F, 1), bN.a(0, composer, 0, 1), false, null, false, 14)
            } else {
                n_2.b_4
            }
            composer.h()

            // Content node
            val contentPolicy = I.a(f_2.c(), b_2.a_2.m(), composer, 0)
            val contentKeyHash = n.c(composer, 0)
            val contentLocals = composer.s()
            val contentNodeModifier = i_2.a(composer, contentModifier)
            val contentFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(contentFactory)
            } else {
                composer.o()
            }
            cf.a(composer, contentPolicy, p.a_2.d())
            cf.a(composer, contentLocals, p.a_2.c())
            val contentSetKeyHash = p.a_2.e()
            if (composer.b() || composer.r() != contentKeyHash) {
                composer.a(contentKeyHash as Any)
                composer.a(contentKeyHash, contentSetKeyHash)
            }
            cf.a(composer, contentNodeModifier, p.a_2.b())

            colContent.invoke(composer, 0)

            // Footer node
            val rowModifier = aV.a(n_2.b_4, 0.0F, 1)
            val footerPolicy = I.a(f_2.e(), b_2.a_2.n(), composer, 54)
            val footerKeyHash = n.c(composer, 0)
            val footerLocals = composer.s()
            val footerModifier = i_2.a(composer, rowModifier)
            val footerFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(footerFactory)
            } else {
                composer.o()
            }
            cf.a(composer, footerPolicy, p.a_2.d())
            cf.a(composer, footerLocals, p.a_2.c())
            val footerSetKeyHash = p.a_2.e()
            if (composer.b() || composer.r() != footerKeyHash) {
                composer.a(footerKeyHash as Any)
                composer.a(footerKeyHash, footerSetKeyHash)
            }
            cf.a(composer, footerModifier, p.a_2.b())

            // Button row node
            val buttonsPolicy = aP.a(f_2.a(), b_2.a_2.j(), composer, 0)
            val buttonsKeyHash = n.c(composer, 0)
            val buttonsLocals = composer.s()
            val buttonsModifier = i_2.a(composer, n_2.b_4)
            val buttonsFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(buttonsFactory)
            } else {
                composer.o()
            }
            cf.a(composer, buttonsPolicy, p.a_2.d())
            cf.a(composer, buttonsLocals, p.a_2.c())
            val buttonsSetKeyHash = p.a_2.e()
            if (composer.b() || composer.r() != buttonsKeyHash) {
                composer.a(buttonsKeyHash as Any)
                composer.a(buttonsKeyHash, buttonsSetKeyHash)
            }
            cf.a(composer, buttonsModifier, p.a_2.b())
            val rowScope: aS = aT

            composer.b(-204598917)
            if (title != null) {
                val weightModifier = rowScope.a(n_2.b_4, 1.0F, false, 2, null)
                val boxPolicy = r.a(b_2.a_2.a(), false)
                val boxKeyHash = n.c(composer, 0)
                val boxLocals = composer.s()
                val boxModifier = i_2.a(composer, weightModifier)
                val boxFactory = p.a_2.a()
                if (composer.a() !is b.c.e.f_2) {
                    n.a()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(boxFactory)
                } else {
                    composer.o()
                }
                cf.a(composer, boxPolicy, p.a_2.d())
                cf.a(composer, boxLocals, p.a_2.c())
                val boxSetKeyHash = p.a_2.e()
                if (composer.b() || composer.r() != boxKeyHash) {
                    composer.a(boxKeyHash as Any)
                    composer.a(boxKeyHash, boxSetKeyHash)
                }
                cf.a(composer, boxModifier, p.a_2.b())

                val textColor = m.b()
                val titleTextStyle = ThemeManager.defaultTypography.buttonBackgroundWhiteColor.color.value.toLong()
                val subtitleTextStyle = ThemeManager.defaultTypography.buttonPressedBackgroundWhiteColor.color.value.toLong()
                val subtitleModifier = aV.a(n_2.b_4, 0.0F, 1)

                // Reuse the remembered click handler unless the callback changed
                composer.b(-1259334461)
                val clickChanged = composer.b(onTitleClick as Any)
                val cachedClick = composer.r()
                val titleClick: () -> Unit
                if (!clickChanged && cachedClick !== b.c.e.q.a_2.a()) {
                    @Suppress("UNCHECKED_CAST")
                    titleClick = cachedClick as () -> Unit
                } else {
                    val newClick: () -> Unit = { onTitleClick.invoke() }
                    composer.a(newClick as Any)
                    titleClick = newClick
                }
                composer.h()

                renderButton(
                    title,
                    textColor,
                    titleTextStyle,
                    subtitleTextStyle,
                    false,
                    titleClick,
                    subtitleModifier,
                    null,
                    0L,
                    null,
                    composer,
                    1572912,
                    912
                )
                composer.p()
            }
            composer.h()

            composer.b(-204568263)
            if (title != null && subtitle != null) {
                val dividerModifier = aV.a(n_2.b_4, b.c.f.t.f_2.c(20.0F))
                bh.a(dividerModifier, composer, 6)
            }
            composer.h()

            composer.b(-204561695)
            if (subtitle != null) {
                val weightModifier = rowScope.a(n_2.b_4, 1.0F, false, 2, null)
                val boxPolicy = r.a(b_2.a_2.a(), false)
                val boxKeyHash = n.c(composer, 0)
                val boxLocals = composer.s()
                val boxModifier = i_2.a(composer, weightModifier)
                val boxFactory = p.a_2.a()
                if (composer.a() !is b.c.e.f_2) {
                    n.a()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(boxFactory)
                } else {
                    composer.o()
                }
                cf.a(composer, boxPolicy, p.a_2.d())
                cf.a(composer, boxLocals, p.a_2.c())
                val boxSetKeyHash = p.a_2.e()
                if (composer.b() || composer.r() != boxKeyHash) {
                    composer.a(boxKeyHash as Any)
                    composer.a(boxKeyHash, boxSetKeyHash)
                }
                cf.a(composer, boxModifier, p.a_2.b())

                val textColor = m.e()
                val titleTextStyle = titleColor.get().color.value.toLong()
                val subtitleTextStyle = subtitleColor.get().color.value.toLong()
                val subtitleModifier = aV.a(n_2.b_4, 0.0F, 1)

                // Reuse the remembered click handler unless the callback changed
                composer.b(-1259298045)
                val clickChanged = composer.b(onSubtitleClick as Any)
                val cachedClick = composer.r()
                val subtitleClick: () -> Unit
                if (!clickChanged && cachedClick !== b.c.e.q.a_2.a()) {
                    @Suppress("UNCHECKED_CAST")
                    subtitleClick = cachedClick as () -> Unit
                } else {
                    val newClick: () -> Unit = { onSubtitleClick.invoke() }
                    composer.a(newClick as Any)
                    subtitleClick = newClick
                }
                composer.h()

                renderButton(
                    subtitle,
                    textColor,
                    titleTextStyle,
                    subtitleTextStyle,
                    false,
                    subtitleClick,
                    subtitleModifier,
                    null,
                    0L,
                    null,
                    composer,
                    1572912,
                    912
                )
                composer.p()
            }
            composer.h()
            composer.p()

            val spacerModifier = aV.b(n_2.b_4, b.c.f.t.f_2.c(10.0F))
            bh.a(spacerModifier, composer, 6)

            composer.p()
            composer.p()
            composer.p()
        }
    }
}
