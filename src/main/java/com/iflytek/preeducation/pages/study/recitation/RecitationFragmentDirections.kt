/*
 * Builds the navigation request from the recitation screen to the study result screen with a
 * single NavParams argument; the companion factory returns a private NavDirections that supplies
 * the action id and the argument Bundle.
 */
package com.iflytek.preeducation.pages.study.recitation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.study.NavParams

import java.io.Serializable

class RecitationFragmentDirections private constructor() {
  private data class ActionRecitationFragmentToStudyResult(
    public val `data`: NavParams
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_recitationFragment_to_studyResult

    /**
     * Chooses Parcelable before Serializable by testing the NavParams class, so the branch is
     * fixed for the type; if NavParams is neither, building the arguments throws
     * UnsupportedOperationException.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NavParams::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavParams::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException("${NavParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionRecitationFragmentToStudyResult(`data`: NavParams): NavDirections =
        ActionRecitationFragmentToStudyResult(`data`)
  }
}
