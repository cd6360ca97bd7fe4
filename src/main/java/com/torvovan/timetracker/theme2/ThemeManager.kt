/*
 * Holds the app-wide theme mode and resolves scalable sizes, font sizes and light/dark colours
 * into their current values. setDarkTheme only records the mode. applyAllScales then walks the
 * listed entries of the shared defaultDimensions, defaultFontSizes and defaultColors objects and
 * writes each chosen value into that entry's own mutable field in place. The device class comes
 * from screenWidthDp, and each size falls back from device-specific fields to shared ones. Readers
 * of those objects see new values only after applyAllScales has run.
 */
package com.torvovan.timetracker.theme2
import b.c.f.t.*

import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.Dp
import b.c.f.t.t
import com.torvovan.timetracker.g.WebUtils

object ThemeManager {
    /**
     * Read by applyColors. It starts as light, so colours resolve to their light variants until
     * setDarkTheme(true) is followed by another applyAllScales.
     */
    private var themeMode = ThemeMode.light
    /**
     * These shared instances are mutated in place by applyAllScales, so anyone holding them sees
     * the scaled values without any reassignment.
     */
    val defaultDimensions = ScaledDimensions()
    val defaultFontSizes = ScaledFontSizes()
    val defaultColors = LightDarkColors()
    /**
     * The only input to getDeviceClass here; at its starting value of 1.0, every size resolves
     * along the mobile branch.
     */
    private var screenWidthDp = 1.0

     /**
      * Records the mode only; colours already applied keep their old variant until applyAllScales
      * runs again.
      */
     fun setDarkTheme(newThemeMode :Boolean){
        themeMode = if(newThemeMode) {
            ThemeMode.dark
        }else {
            ThemeMode.light
        }
     }

    /**
     * True only after setDarkTheme(true), and it reports the recorded mode even if applyAllScales
     * has not yet applied it.
     */
    fun isDarkTheme() = themeMode == ThemeMode.dark

    /**
     * scaleDpFloat and scaleSpFloat make the same computeWidth call, so a width percentage and a
     * height percentage of equal value give the same float.
     */
    private fun scaleDpFloat(value: Double?): Float {
        return WebUtils.instance.computeWidth(value)
    }

    private fun scaleSpFloat(value: Double?): Float {
        return WebUtils.instance.computeWidth(value)
    }

  // 4294967296L is the packed "sp" unit type
  private fun scaleSpUnit(value: Double?) = t.a(4294967296L, WebUtils.instance.computeWidth(value))


     /**
      * Uses the same constant and call as scaleSpUnit, so it yields exactly what scaleSpUnit
      * yields for the same input.
      */
     private fun scaleDpUnit(value: Double?) = t.a(4294967296L, WebUtils.instance.computeWidth(value))

    /**
     * Copies one of the two stored variants into the entry's color field. The when covers both
     * enum values, so every call overwrites that field.
     */
    private fun applyColors(appcolor: AppColor) {
        when(themeMode){
            ThemeMode.light -> {
                appcolor.color = appcolor.light
            }
            ThemeMode.dark -> {
                appcolor.color = appcolor.dark
            }
        }
    }

    private fun applyDimension(dimension: Dimension) {
        val scaledValue : Float =
            when (getDeviceClass(screenWidthDp)) {
                DeviceClass.mobile -> {
                    // Priority is mobile width percent, then mobile height percent, then fixed
                    // mobile dp, then the shared fallback. The first non-null field wins even if
                    // later ones are also set.
                    when {
                        dimension.mobileWidthPercent != null -> scaleDpFloat(dimension.mobileWidthPercent)
                        dimension.mobileHeightPercent != null -> scaleSpFloat(dimension.mobileHeightPercent)

                        // Dp(x).value gives x back as a Float, so fixed sizes pass through
                        // unscaled.
                        dimension.mobileDp != null -> Dp(dimension.mobileDp.toFloat()).value
                        else ->
                            when {
                                // In the fallback, a fixed valueDp beats valueWidthPercent. For
                                // example, defaultFontSize (valueDp 15.0, valueWidthPercent 1.0)
                                // with no mobile fields set resolves to 15 dp.
                                dimension.valueDp != null -> Dp(dimension.valueDp.toFloat()).value
                                dimension.mobileWidthPercent != null -> scaleDpFloat(dimension.mobileHeightPercent)
                                else -> scaleDpFloat(dimension.valueWidthPercent)
                            }
                    }
                }

                DeviceClass.tablet -> {
                    when {
                        // Tablet follows the mobile order using tablet fields. After valueDp, its
                        // fallback tries mobileWidthPercent before valueWidthPercent, so a mobile
                        // width percentage also serves tablets that set none of their own.
                        dimension.tabletWidthPercent != null -> scaleDpFloat(dimension.tabletWidthPercent)
                        dimension.tabletHeightPercent != null -> scaleSpFloat(dimension.tabletHeightPercent)
                        dimension.tabletDp != null -> Dp(dimension.tabletDp.toFloat()).value
                        else ->
                            when {
                                dimension.valueDp != null -> Dp(dimension.valueDp.toFloat()).value
                                dimension.mobileWidthPercent != null -> scaleDpFloat(dimension.mobileWidthPercent)
                                else -> scaleDpFloat(dimension.valueWidthPercent)
                            }
                    }
                }

                DeviceClass.tv -> {
                    when {
                        // TV uses the same order with tv fields, and the same mobileWidthPercent
                        // fallback as tablet.
                        dimension.tvWidthPercent != null -> scaleDpFloat(dimension.tvWidthPercent)
                        dimension.tvHeightPercent != null -> scaleSpFloat(dimension.tvHeightPercent)
                        dimension.tvDp != null -> Dp(dimension.tvDp.toFloat()).value
                        else ->
                            when {
                                dimension.valueDp != null -> Dp(dimension.valueDp.toFloat()).value
                                dimension.mobileWidthPercent != null -> scaleDpFloat(dimension.mobileWidthPercent)
                                else -> scaleDpFloat(dimension.valueWidthPercent)
                            }
                    }
                }
            }

        // The result is written back into the passed object, so the caller's own Dimension
        // instance carries it.
        dimension.value = Dp(scaledValue)
    }

    /**
     * Uses the same priority scheme as applyDimension. Fixed sizes go through the one-argument t.a
     * and percentages through scaleSpUnit or scaleDpUnit; the packed result is then unpacked
     * below.
     */
    private fun applyTypography(fontDimension: FontDimension) {
        val scaledValue =
        when (getDeviceClass(screenWidthDp)) {
            DeviceClass.mobile -> {
                when {
                    fontDimension.mobileWidthPercent != null -> scaleSpUnit(fontDimension.mobileWidthPercent)
                    fontDimension.mobileHeightPercent != null -> scaleDpUnit(fontDimension.mobileHeightPercent)
                    fontDimension.mobileSp != null -> t.a(fontDimension.mobileSp)
                    else -> when {
                        fontDimension.valueSp != null -> t.a(fontDimension.valueSp)
                        fontDimension.mobileWidthPercent != null -> scaleSpUnit(fontDimension.mobileHeightPercent)
                        else -> scaleSpUnit(fontDimension.valueWidthPercent)
                    }
                }
            }
            DeviceClass.tablet -> {
                when {
                    fontDimension.tabletWidthPercent != null -> scaleSpUnit(fontDimension.tabletWidthPercent)
                    fontDimension.tabletHeightPercent != null -> scaleDpUnit(fontDimension.tabletHeightPercent)
                    fontDimension.tabletSp != null -> t.a(fontDimension.tabletSp)
                    else ->
                        when {
                            fontDimension.valueSp != null -> t.a(fontDimension.valueSp)
                            fontDimension.mobileWidthPercent != null -> scaleSpUnit(fontDimension.mobileWidthPercent)
                            else -> scaleSpUnit(fontDimension.valueWidthPercent)
                        }
                }
            }
            DeviceClass.tv -> {
                when {
                    fontDimension.tvWidthPercent != null -> scaleSpUnit(fontDimension.tvWidthPercent)
                    fontDimension.tvHeightPercent != null -> scaleDpUnit(fontDimension.tvHeightPercent)
                    fontDimension.tvSp != null -> t.a(fontDimension.tvSp)
                    else ->
                        when {
                            fontDimension.valueSp != null -> t.a(fontDimension.valueSp)
                            fontDimension.mobileWidthPercent != null -> scaleSpUnit(fontDimension.mobileWidthPercent)
                            else -> scaleSpUnit(fontDimension.valueWidthPercent)
                        }
                }
            }
        }

        // toInt() takes the integer form of the packed result, and Float.fromBits reinterprets
        // those bits as a Float before it becomes sp.
        fontDimension.value = Float.fromBits(scaledValue.toInt()).sp // the packed sp value
    }

    /**
     * The thresholds are exclusive upper bounds: 499.9 is mobile, 500 and 799.9 are tablet, and
     * 800 or more is tv.
     */
    private fun getDeviceClass(screenWidthDp: Double): DeviceClass = when {
        screenWidthDp < 500 -> DeviceClass.mobile
        screenWidthDp < 800 -> DeviceClass.tablet
        else -> DeviceClass.tv
    }

    /**
     * Must run after setDarkTheme for a mode change to show. Dimensions, fonts and colours are
     * resolved independently, so their order here does not change the results. All twelve
     * ScaledDimensions fields are listed, and a field added there stays unscaled until a call is
     * added here.
     */
    fun applyAllScales(){

        // Apply dimensions
        applyDimension(defaultDimensions.itemMarginLeftRight  )
        applyDimension(defaultDimensions.itemMarginTopBottom)
        applyDimension(defaultDimensions.sectionItemBorderWidth )
        applyDimension(defaultDimensions.sectionItemBorderRadius)
        applyDimension(defaultDimensions.sectionItemWidth)
        applyDimension(defaultDimensions.bottomSheetTopPadding)
        applyDimension(defaultDimensions.sectionHeightSpacer)
        applyDimension(defaultDimensions.paragraphHeightSpacer)
        applyDimension(defaultDimensions.defaultFontSize)
        applyDimension(defaultDimensions.fullscreenButtonSize)
        applyDimension(defaultDimensions.fullscreenButtonInsidePadding)
        applyDimension(defaultDimensions.locationInfoIcon)


        // Only these eight font entries are resolved; any other entry keeps whatever value it
        // already holds.
        applyTypography(defaultFontSizes.h0)
        applyTypography(defaultFontSizes.h1)
        applyTypography(defaultFontSizes.h2)
        applyTypography(defaultFontSizes.h3)
        applyTypography(defaultFontSizes.h4)
        applyTypography(defaultFontSizes.defaultFontSize)
        applyTypography(defaultFontSizes.fullscreenTitle)
        applyTypography(defaultFontSizes.subtext)

        // Thirty colour entries are switched to the current mode's variant. An entry left off this
        // list keeps its previous colour after a mode change.
        applyColors(defaultColors.fontColor  )
        applyColors(defaultColors.grayFontColor )
        applyColors(defaultColors.grayLighterFontColor)
        applyColors(defaultColors.lightBackgroundColor )
        applyColors(defaultColors.reverseFontColor )
        applyColors(defaultColors.brushBackground1Color )
        applyColors(defaultColors.brushBackground2Color )
        applyColors(defaultColors.backgroundColor )
        applyColors(defaultColors.focusBackgroundColor )
        applyColors(defaultColors.sectionItemTextColor )
        applyColors(defaultColors.sectionSelectedItemTextColor )
        applyColors(defaultColors.sectionItemBorderColor  )
        applyColors(defaultColors.buttonBackgroundColor  )
        applyColors(defaultColors.buttonBackgroundRedColor  )
        applyColors(defaultColors.buttonPressedBackgroundColor  )
        applyColors(defaultColors.dialogBackgroundColor  )
        applyColors(defaultColors.buttonPressedBackgroundRedColor )
        applyColors(defaultColors.buttonBackgroundWhiteColor  )
        applyColors(defaultColors.buttonPressedBackgroundWhiteColor  )
        applyColors(defaultColors.buttonBackgroundIndistinctColor  )
        applyColors(defaultColors.buttonPressedBackgroundIndistinctColor  )
        applyColors(defaultColors.rowTabBackgroundColor  )
        applyColors(defaultColors.cardBackground  )
        applyColors(defaultColors.borderGrayColor )
        applyColors(defaultColors.green )
        applyColors(defaultColors.yellow )
        applyColors(defaultColors.orange )
        applyColors(defaultColors.red )
        applyColors(defaultColors.indigo )
        applyColors(defaultColors.blue )
    }
}

/**
 * Selects which AppColor variant applyColors copies into the color field.
 */
enum class ThemeMode { light, dark }

/**
 * Chosen by getDeviceClass from screen width; it decides which device-specific fields
 * applyDimension and applyTypography check first.
 */
enum class DeviceClass { mobile, tablet, tv }
