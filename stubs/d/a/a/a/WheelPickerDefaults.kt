// Replacement for d.a.a.a = dev.darkokoa.datetimewheelpicker.core (not served): WheelPickerDefaults `q` and SelectorProperties.
package d.a.a.a

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class SelectorProperties(
    val enabled: Boolean,
    val shape: Shape,
    val color: @Composable () -> Color,
    val border: @Composable () -> BorderStroke?,
)

object q {
    /** WheelPickerDefaults.selectorProperties(enabled, shape, color, border) in compiled form. */
    fun a(enabled: Boolean, shape: Shape?, color: Long, border: BorderStroke?, composer: Composer, changed: Int, default: Int) =
        SelectorProperties(
            if (default and 1 != 0) true else enabled,
            if (default and 2 != 0) RoundedCornerShape(16.dp) else shape!!,
            if (default and 4 != 0) { { MaterialTheme.colorScheme.surface.copy(alpha = 0.7f) } } else { { Color(color.toULong()) } },
            if (default and 8 != 0) { { BorderStroke(1.dp, MaterialTheme.colorScheme.primary) } } else { { border } },
        )
}
