/*
 * Builds the navigation request from the practice screen to the recitation screen, carrying one
 * NavParams value; the companion factory wraps it in a private NavDirections whose action id and
 * argument Bundle the navigation component reads.
 */
package com.iflytek.preeducation.pages.study.practice

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.study.NavParams

import java.io.Serializable

class PracticeFragmentDirections private constructor() {
  private data class ActionPracticeFragmentToRecitationFragment(
    public val `data`: NavParams
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_practiceFragment_to_recitationFragment

    /**
     * Stores data under the key "data", as Parcelable if NavParams implements it, otherwise as
     * Serializable; the check is on the type, not the instance, so each call takes the same
     * branch.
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
    public fun actionPracticeFragmentToRecitationFragment(`data`: NavParams): NavDirections =
        ActionPracticeFragmentToRecitationFragment(`data`)
  }
}
