package b.c.d
import b.c.f.g.*
import b.c.f.s.c.*
import b.c.e.*

import b.c.b.c.m
import b.c.e.d.v
import androidx.compose.runtime.Composer
import b.c.f.g.ac
import b.c.f.s.c.E
import b.c.f.s.c.L
import kotlin.jvm.internal.Lambda

internal class em(
    private val a: E,
    private val b: Boolean,
    private val c: Boolean,
    private val d: L,
    private val e: m,
    private val f: Boolean,
    private val g: Function2<Composer, Int, Unit>,
    private val h: Function2<Composer, Int, Unit>,
    private val i: Function2<Composer, Int, Unit>,
    private val j: Function2<Composer, Int, Unit>,
    private val k: Function2<Composer, Int, Unit>,
    private val l: Function2<Composer, Int, Unit>,
    private val m: Function2<Composer, Int, Unit>,
    private val n: fJ,
    private val o: ac,
) : Lambda<Unit>(3), Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        `$changed`: Int,
    ) {
        var `$changed` = `$changed`
        // Record whether the content lambda changed since the last composition.
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (composer.changedInstance(content)) 4 else 2
        }
        if (`$changed` and 19 == 18 && composer.c()) {
            composer.skipToGroupEnd()
        } else {
            ee.a.a(
                a.b(),
                content,
                b,
                c,
                d,
                e,
                f,
                g,
                h,
                i,
                j,
                k,
                l,
                m,
                n,
                null,
                v.a(
                    255570733,
                    true,
                    en(
                        b,
                        f,
                        e,
                        n,
                        o,
                    ),
                    composer,
                    54,
                ) as Function2<Composer, Int, Unit>,
                composer,
                (`$changed` shl 3).and(112),
                14155776,
                32768,
            )
        }
    }
}
