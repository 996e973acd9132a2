/*
 * Detects tablet-sized screens from the configuration.
 */
package com.iflytek.preeducation.ext

import android.content.res.Configuration
import android.content.res.Resources

/**
 * A masked size class of LARGE or larger counts as a tablet.
 */
fun Resources.isTablet(): Boolean = (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE)
