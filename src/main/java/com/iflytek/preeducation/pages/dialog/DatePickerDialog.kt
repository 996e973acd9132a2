/*
 * Shows a date picker in a dialog and passes the user's choice back through a callback. launch
 * puts an optional title into the arguments, sets displayCallback and shows the dialog;
 * onViewCreated then reads the title and wires the picker's events. Choosing forwards the picker's
 * two flags to displayCallback and dismisses, while closing only dismisses.
 */
package com.iflytek.preeducation.pages.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.pages.R
import eeui.android.iflytekHyapp.component.picker.DatePickEvent
import eeui.android.iflytekHyapp.component.picker.DatePickerView

class DatePickerDialog : BaseDialogFragment() {
    var displayCallback: ((first: Int, second: Int) -> Unit)? = null

    /**
     * Reports the dialog as not cancelable; the only dismiss calls here come from the picker's
     * onChoose and onClose events.
     */
    override fun isCancelable(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_datepicker_dialog_layout, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        // A null or empty title leaves the picker's own title as it is, so launch's default of an
        // empty string changes nothing.
        if (title != null && title.isNotEmpty()) {
            requireView().findViewById<DatePickerView>(R.id.date_picker_view).setTitle(title)
        }
        requireView().findViewById<DatePickerView>(R.id.date_picker_view)
            .setEvent(object : DatePickEvent {
                override fun onChoose(timesFlag: Int, dateFlag: Int) {
                    displayCallback?.invoke(timesFlag, dateFlag)
                    // dismissAllowingStateLoss lets the dialog close even if the host's state has
                    // already been saved.
                    dismissAllowingStateLoss()
                }

                override fun onClose() {
                    dismissAllowingStateLoss()
                }

            })


    }

    companion object {
        fun launch(
            fm: FragmentManager, title: String? = "", block: ((Int,Int) -> Unit)? = null
        ): DatePickerDialog {
            return DatePickerDialog().apply {
                val bundle = Bundle()
                bundle.putString("title", title)
                arguments = bundle

                displayCallback = block
                show(fm, "DatePickerDialog")
            }
        }
    }
}
