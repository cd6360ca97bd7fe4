package b.c.d
import b.c.f.g.*
import b.c.e.*

import b.c.b.c.m
import androidx.compose.runtime.Composer
import b.c.f.g.ac
import kotlin.jvm.internal.Lambda

internal class en(
    private val a: Boolean,
    private val b: Boolean,
    private val c: m,
    private val d: fJ,
    private val e: ac,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        `$changed`: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping.
        if (`$changed` and 3 == 2 && composer.c()) {
            composer.skipToGroupEnd()
        } else {
            ee.a.a(
                a,
                b,
                c,
                null,
                d,
                e,
                0.0f,
                0.0f,
                composer,
                100663296,
                200,
            )
        }
    }
}
