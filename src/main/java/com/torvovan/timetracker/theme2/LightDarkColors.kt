/*
 * Gathers the theme's named colors, each an AppColor pair with a light and a dark value, into one
 * data class whose fields all have defaults. The defaults come from four sources: Color.b() and
 * Color.e(), hex strings passed through WebUtils.decodeLong, Long literals through o.a, and fields
 * of SystemColors, which is called afresh in each default that uses it. Several pairs hold the
 * same value on both sides, such as the red button colors and sectionItemTextColor, so they do not
 * change between light and dark.
 */
package com.torvovan.timetracker.theme2
import b.c.f.g.*

import androidx.compose.ui.graphics.Color
import b.c.f.g.o
import com.torvovan.timetracker.g.WebUtils

/**
 * Two defaults read earlier parameters: buttonBackgroundIndistinctColor takes
 * buttonBackgroundWhiteColor.light and grayFontColor.light, and
 * buttonPressedBackgroundIndistinctColor takes buttonPressedBackgroundWhiteColor.light, so these
 * fields must stay declared after their sources. Passing a new buttonBackgroundWhiteColor to the
 * constructor also changes the indistinct light default. copy() does not do this, because it keeps
 * the current indistinct values. brushBackground1Color and brushBackground2Color repeat literals
 * used in ColorPresets, such as the light scheme's primary and surface, as separate copies.
 */
data class LightDarkColors(
    val fontColor:AppColor = AppColor(light = Color.b(), dark = Color.e()),
    val grayFontColor:AppColor = AppColor(light = WebUtils.decodeLong("#222222"), dark = WebUtils.decodeLong("#f8f8f8")),
    val grayLighterFontColor:AppColor = AppColor(light = SystemColors().gray1.light, dark = SystemColors().gray1.dark),
    val lightBackgroundColor: AppColor = AppColor(light = SystemColors().gray5.light, dark = SystemColors().gray5.dark),
    val reverseFontColor: AppColor = AppColor(light = Color.e(), dark = Color.b()),
    val brushBackground1Color: AppColor = AppColor(light = o.a(4294571510L), dark = o.a(4280032286L)),
    val brushBackground2Color: AppColor = AppColor(light = o.a(4291089407L), dark = o.a(4279976369L)),
    val backgroundColor: AppColor = AppColor(light = Color.e(), dark = Color.b()),
    val focusBackgroundColor: AppColor = AppColor(light = Color.d(), dark = o.a(4294571510L)),
    val sectionItemBorderColor: AppColor = AppColor(light = Color.b(), dark = Color.e()),
    val borderGrayColor: AppColor = AppColor(light = SystemColors().gray5.copy().light, dark = SystemColors().gray5.copy().dark),
    val sectionItemTextColor: AppColor = AppColor(light = WebUtils.decodeLong("#FF00FF"), dark = WebUtils.decodeLong("#FF00FF")),
    val sectionSelectedItemTextColor: AppColor = AppColor(light = WebUtils.decodeLong("#FFFFFF"), dark = WebUtils.decodeLong("#FFFFFF")),
    val buttonBackgroundColor: AppColor = AppColor(light = WebUtils.decodeLong("#007AFF"), dark = WebUtils.decodeLong("#504fc7")),
    val buttonPressedBackgroundColor: AppColor = AppColor(light = WebUtils.decodeLong("#72b5fc"), dark = WebUtils.decodeLong("#9389ff")),
    val buttonBackgroundRedColor: AppColor = AppColor(light = WebUtils.decodeLong("#FF3B30"), dark = WebUtils.decodeLong("#FF3B30")),
    val buttonPressedBackgroundRedColor: AppColor = AppColor(light = WebUtils.decodeLong("#ff7e63"), dark = WebUtils.decodeLong("#ff7e63")),
    val buttonBackgroundWhiteColor: AppColor = AppColor(light = Color.e(), dark = Color.e()),
    val buttonPressedBackgroundWhiteColor: AppColor = AppColor(light = SystemColors().gray5.copy().light, dark = SystemColors().gray5.copy().light),
    val buttonBackgroundIndistinctColor: AppColor = AppColor(light = buttonBackgroundWhiteColor.light, dark = grayFontColor.light),
    val buttonPressedBackgroundIndistinctColor: AppColor = AppColor(light = buttonPressedBackgroundWhiteColor.light, dark = SystemColors().gray5.dark),
    val dialogBackgroundColor: AppColor = AppColor(light = SystemColors().gray5.light, dark = SystemColors().gray5.dark),
    val rowTabBackgroundColor: AppColor = AppColor(light = SystemColors().gray6.light, dark = SystemColors().gray6.dark),
    val cardBackground: AppColor= AppColor(light = WebUtils.decodeLong("#FCFCFC"), dark = WebUtils.decodeLong("#1c2030")),
    val green: AppColor = AppColor(light = SystemColors().green.light, dark = SystemColors().green.dark),
    val yellow: AppColor = AppColor(light = SystemColors().yellow.light, dark = SystemColors().yellow.dark),
    val orange: AppColor = AppColor(light = SystemColors().orange.light, dark = SystemColors().orange.dark),
    val red: AppColor = AppColor(light = SystemColors().red.light, dark = SystemColors().red.dark),
    val indigo: AppColor = AppColor(light = SystemColors().indigo.light, dark = SystemColors().indigo.dark),
    val blue: AppColor = AppColor(light = SystemColors().blue.light, dark = SystemColors().blue.dark)
)
