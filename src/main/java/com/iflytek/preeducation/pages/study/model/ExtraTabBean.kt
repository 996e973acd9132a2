/*
 * Parcelable tab descriptor carrying only a name, so it can travel in a Bundle.
 */
package com.iflytek.preeducation.pages.study.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtraTabBean(
    val name: String
) : Parcelable
