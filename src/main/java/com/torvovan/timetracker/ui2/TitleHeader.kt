/*
 * Draws a vertically centred row holding a bold title at the theme's h2 size, run inside the given
 * composer.
 */
package com.torvovan.timetracker.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.common.AppIcon
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.timer.textField

// The title text, after a back arrow when onBack is set
object TitleHeader {
    fun showTitle(text: String?, onBack: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The back arrow appears only when onBack is non-null, so null gives a bare title. A
            // null text shows as empty.
            if (onBack != null) {
                AppIcon(Icons.AutoMirrored.Filled.ArrowBack, "Back", onClick = onBack)
            }
            textField(text ?: "", fontSize = ThemeManager.defaultFontSizes.h2.value, bold = true)
        }
    }
}
