/*
 * Shows a calendar dialog for picking a birth date and publishes the result as an MM/dd/yyyy
 * string to the birthDateLiveData of a ForgotUserIDViewModel shared with the host activity.
 * Picking a date writes that date. Cancelling, by back press or by the negative button, writes the
 * date captured when the fragment was built. onCreateDialog must run before any listener fires,
 * because it is what sets viewModel.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.kp.mdk.kpconsumerauth.R

class DatePickerDialogFragment : DialogFragment() {
    /**
     * Captured once at construction. The year, month and day below are read from it at that
     * moment, so the dialog opens on that day and cancelling reverts to it.
     */
    internal val c: Calendar = Calendar.getInstance()
    internal val year = c.get(Calendar.YEAR)
    internal val month = c.get(Calendar.MONTH)
    internal val day = c.get(Calendar.DAY_OF_MONTH)
    internal lateinit var viewModel: ForgotUserIDViewModel
    internal lateinit var datePickerDialog: DatePickerDialog
    override fun onCreateDialog(savedInstanceState: Bundle?): DatePickerDialog {
        viewModel = ViewModelProvider(requireActivity()).get(ForgotUserIDViewModel::class.java)
        var style = R.style.kpca_ADA_Calendar_Holo_Light_Theme
        datePickerDialog = DatePickerDialog(requireContext(), style, dateSetListener, year, month, day)
        datePickerDialog.setCanceledOnTouchOutside(false)
        datePickerDialog.setTitle(getString(R.string.kpca_select_date))
        datePickerDialog.setOnCancelListener {
            // Calendar months are zero-based, so month 0 formats as 01 under the MM pattern.
            c.set(year, month, day)
            val formattedDate = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(c.time)
            viewModel.birthDateLiveData.value = formattedDate
        }
        // Replaces the default negative button so that cancelling through it also publishes the
        // start date, just as the cancel listener above does.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.kpca_dialog_cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        c.set(year, month, day)
                        val formattedDate = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(c.time)
                        viewModel.birthDateLiveData.value = formattedDate
                    }
                })
        // Dates after the moment the dialog is built cannot be picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return datePickerDialog
    }

    internal val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        val newDate = Calendar.getInstance()
        newDate.set(year, monthOfYear, dayOfMonth)
        val formattedDate = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(newDate.time)
        viewModel.birthDateLiveData.value = formattedDate
    }

    companion object {
        fun newInstance(): DatePickerDialogFragment {
            return DatePickerDialogFragment()
        }
    }
}
