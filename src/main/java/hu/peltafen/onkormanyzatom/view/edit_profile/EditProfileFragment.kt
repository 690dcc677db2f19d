/*
 * Lets the user edit their name, phone number and birth date, starting from the record in
 * UserDBHelper.userData and binding it to the layout. The birth date is kept in a local field in
 * epoch seconds, changed through a date picker and shown as text. Saving checks the name, then the
 * phone number, and shows a dialog and stops at the first failure. If both pass, it sets the
 * progress flag and hands the values to the view model. The view model's callback passes any error
 * to resolveNetworkError and, on success, shows a toast and goes back.
 */
package hu.peltafen.onkormanyzatom.view.edit_profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData24
import hu.peltafen.onkormanyzatom.databinding.FragmentEditProfileBinding
import hu.peltafen.onkormanyzatom.util.HUNGARIAN_PHONE_REGEX
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.hideKeyboard
import hu.peltafen.onkormanyzatom.util.toCalendar
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showDatePickerDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import java.util.Calendar

class EditProfileFragment : BaseFragment<FragmentEditProfileBinding>() {
    companion object {
        const val TAG = "EditProfileFragment"

        fun newInstance() = EditProfileFragment()
    }

    /**
     * Read once when the fragment is constructed; edits go into the views and birthDate, not back
     * into this object.
     */
    private val user = UserDBHelper.userData

    override fun getLayoutResId() = R.layout.fragment_edit_profile

    /**
     * Must stay below user, because property initializers run in declaration order; null means no
     * birth date has been set yet.
     */
    private var birthDate = user.birthDate

    private val viewModel: EditProfileViewModel by viewModels()

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Keeps the save button above the system bars: its bottom margin is the bars' bottom inset
        // plus getDp16().
        binding.save.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin =
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + getDp16()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progress = false
        binding.user = user
        setupViews()
    }

    private fun setupViews() {
        // The email field only appears for accounts where isEmailLogin() is true.
        binding.email.visibility = if (user.isEmailLogin()) View.VISIBLE else View.GONE
        binding.birthDate.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showDatePicker()
            }
            // Clearing focus lets the next tap focus the field again, which reopens the picker.
            v.clearFocus()
        }
        binding.save.setOnClickListener {
            checkData()
        }
    }

    private fun showDatePicker() {
        // birthDate is in epoch seconds, the picker works in milliseconds; without a date it opens
        // at today.
        requireContext().showDatePickerDialog(birthDate?.times(1000) ?: System.currentTimeMillis()) {
            // Integer division truncates back to seconds, so 946684800000 ms becomes 946684800.
            birthDate = it / 1000
            refreshBirthDate()
        }
    }

    private fun refreshBirthDate() {
        birthDate?.let { seconds ->
            val cal = seconds.toCalendar()
            val dateString =
                String.format("%4d. %02d. %02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE))
            binding.birthDate.setText(dateString)
        }
    }

    private fun checkData() {
        if (binding.name.text.isEmpty()) {
            requireContext().showMessageDialog(message = R.string.edit_profile_error_name_empty)
            return
        } else if (!binding.phoneNumber.text.isNullOrEmpty() &&
            !HUNGARIAN_PHONE_REGEX.toRegex().matches(binding.phoneNumber.text!!)
        ) {
            requireContext().showMessageDialog(message = R.string.edit_profile_phone_malformed)
            return
        }

        updateProfile()
    }

    private fun updateProfile() {
        binding.progress = true
        // Email is always sent as null and gender as GENDER_UNDEFINED, whatever the stored user
        // holds.
        viewModel.updateUserData(
            name = binding.name.text.toString(),
            birthDate = birthDate,
            email = null,
            gender = UserData24.GENDER_UNDEFINED,
            phoneNumber = binding.phoneNumber.text?.toString()
        ) {
            it.exceptionOrNull()?.let(::resolveNetworkError)
            if (it.isSuccess) {
                Toast.makeText(requireActivity(), R.string.edit_profile_success, Toast.LENGTH_LONG).show()
                onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        // Falls back to a new View when nothing in the layout has focus.
        hideKeyboard(binding.root.findFocus() ?: View(context))
        super.onDestroyView()
    }
}
