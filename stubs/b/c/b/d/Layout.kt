// Bridge: b.c.b.d = androidx.compose.foundation.layout under its shrunk-build names (size aV, padding az, Arrangement f_2, insets, the Row/Column/Box policies aP/I/r and Spacer bh …) and the real names the files import.
package b.c.b.d

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding as layoutPadding

typealias L = ColumnScope
typealias aS = androidx.compose.foundation.layout.RowScope
typealias RowScope = androidx.compose.foundation.layout.RowScope
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

/** WindowInsets, `bq.a` its Companion */
object bq {
    val a: WindowInsets.Companion = WindowInsets
}

fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    Internal.columnMeasurePolicy(arrangement, alignment, composer, changed)

fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    Internal.rowMeasurePolicy(arrangement, alignment, composer, changed)

fun maybeCachedBoxMeasurePolicy(alignment: Alignment?, propagateMinConstraints: Boolean): MeasurePolicy =
    Internal.boxMeasurePolicy(alignment, propagateMinConstraints)
fun Box(modifier: Modifier?, composer: Composer, changed: Int) = Internal.box(modifier, composer, changed)

@JvmName("spacerCompiled")
fun Spacer(modifier: Modifier?, composer: Composer, changed: Int) = Internal.spacer(modifier, composer, changed)

object I { fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = columnMeasurePolicy(arrangement, alignment, composer, changed) }

object aP { fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) = rowMeasurePolicy(arrangement, alignment, composer, changed) }

object r {
    fun a(alignment: Alignment?, propagateMinConstraints: Boolean) = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
    fun a(modifier: Modifier?, composer: Composer, changed: Int) = Box(modifier, composer, changed)
}

object bh { fun a(modifier: Modifier?, composer: Composer, changed: Int) = Spacer(modifier, composer, changed) }

/** ColumnScopeInstance. */
object M {
    val a: ColumnScope = Internal.columnScope()
}

/** RowScopeInstance: `aT.a`, and `aT` itself where the files take it as the scope. */
object aT : RowScope by Internal.rowScope() {
    val a: RowScope = Internal.rowScope()
}

object f_2 {
    /** Arrangement.Vertical, the type the files cast e() and a(space) to: those hand out arrangements that are also a d_2. */
    interface d_2 : Arrangement.Vertical

    /**
     * Wrapping means e() and a(space) never equal the library's own objects, so e() ==
     * Arrangement.Center is false, though two wrappers of equal arrangements compare equal.
     */
    private class ArrangementOf(private val arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement, d_2 {
        override fun equals(other: Any?) = other is ArrangementOf && other.arrangement == arrangement
        override fun hashCode() = arrangement.hashCode()
    }

    private val center = ArrangementOf(Arrangement.Center)

    /** Arrangement.INSTANCE */
    val a: f_2 get() = this
    fun a(): Arrangement.Horizontal = Arrangement.Start
    fun b(): Arrangement.Horizontal = Arrangement.End
    fun c(): Arrangement.Vertical = Arrangement.Top
    fun e(): Arrangement.HorizontalOrVertical = center
    fun a(space: Float): Arrangement.HorizontalOrVertical = ArrangementOf(Arrangement.spacedBy(Dp(space)))
}

object aV {
    fun a(modifier: Modifier?): Modifier = modifier!!.fillMaxWidth()
    fun a(modifier: Modifier?, width: Float): Modifier = modifier!!.width(Dp(width))
    fun a(modifier: Modifier?, width: Dp): Modifier = modifier!!.width(width)
    fun a(modifier: Modifier?, fraction: Float, mask: Int): Modifier = modifier!!.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)
    fun a(modifier: Modifier?, align: Alignment.Horizontal?, unbounded: Boolean, mask: Int): Modifier =
        modifier!!.wrapContentWidth(if (mask and 1 != 0) Alignment.CenterHorizontally else align!!, mask and 2 == 0 && unbounded)
    fun b(modifier: Modifier?, height: Float): Modifier = modifier!!.height(Dp(height))
    fun b(modifier: Modifier?, fraction: Float, mask: Int): Modifier = modifier!!.fillMaxHeight(if (mask and 1 != 0) 1f else fraction)
    fun c(modifier: Modifier?): Modifier = modifier!!.fillMaxSize()
    fun c(modifier: Modifier?, size: Float): Modifier = modifier!!.size(Dp(size))
    fun c(modifier: Modifier?, size: Dp): Modifier = modifier!!.size(size)
    fun c(modifier: Modifier?, fraction: Float, mask: Int): Modifier = modifier!!.fillMaxSize(if (mask and 1 != 0) 1f else fraction)
    fun e(modifier: Modifier?, fraction: Float): Modifier = modifier!!.fillMaxWidth(fraction)
}

private fun dp(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) 0.dp else Dp(value)

object az {
    fun a(modifier: Modifier?, all: Float): Modifier = modifier!!.layoutPadding(Dp(all))
    fun a(modifier: Modifier?, all: Dp): Modifier = modifier!!.layoutPadding(all)
    fun a(modifier: Modifier?, paddingValues: PaddingValues): Modifier = modifier!!.layoutPadding(paddingValues)
    fun a(modifier: Modifier?, horizontal: Float, vertical: Float): Modifier = modifier!!.layoutPadding(Dp(horizontal), Dp(vertical))
    fun a(modifier: Modifier?, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier!!.layoutPadding(dp(horizontal, mask, 1), dp(vertical, mask, 2))
    fun a(modifier: Modifier?, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = modifier!!.layoutPadding(start, top, end, bottom)
    fun a(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier!!.layoutPadding(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8))
}

object br {
    fun a(insets: WindowInsets, composer: Composer, changed: Int): PaddingValues = Internal.asPaddingValues(insets, composer, changed)
}

// WindowInsets.Companion.navigationBars / statusBars: the shrunk build's desktop getters took no composer;
// a desktop window has no system bars, so both are empty insets.
object bC {
    fun b(companion: WindowInsets.Companion): WindowInsets = WindowInsets(0, 0, 0, 0)
    fun c(companion: WindowInsets.Companion): WindowInsets = WindowInsets(0, 0, 0, 0)
}

/** padding(horizontal, vertical) */
fun Modifier.a(horizontal: Dp, vertical: Dp): Modifier = layoutPadding(horizontal, vertical)

/** calculateTopPadding(), unboxed */
fun PaddingValues.a(): Float = calculateTopPadding().value

/** height(height) */
fun Modifier.b(value: Dp): Modifier = height(value)

fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = layoutPadding(start, top, end, bottom)
fun Modifier.padding(paddingValues: PaddingValues): Modifier = layoutPadding(paddingValues)

@Composable
inline fun Column(content: @Composable ColumnScope.() -> Unit) = androidx.compose.foundation.layout.Column(content = content)

@Composable
fun Spacer(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)

/** RowScope.weight in compiled `$default` form, written `scope.a(…)` where the files had `aS.a(scope, …)`: an interface has no companion to hang it on. */
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
    with(this) { modifier.weight(weight, if (mask and 4 != 0) true else fill) }

/** ColumnScope.weight in compiled `$default` form, written `scope.a(…)` where the files had `L.a(scope, …)`. */
fun ColumnScope.a(modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
    with(this) { modifier.weight(weight, if (mask and 4 != 0) true else fill) }
