/*
 * A dialog fragment whose dialog is always a CustomDimDialog built from the fragment's context.
 */
package com.iflytek.library_common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment

open class CustomDimFragment : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
            = CustomDimDialog(context!!)
}
