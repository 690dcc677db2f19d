/*
 * Lets the user pick a street and then a house number for a notification address. Streets from
 * StreetsDBHelper fill the adapter, and the search view filters it as the query changes. Tapping a
 * row stores it as selectedPlace and puts its name in the query. The next button then switches to
 * house number entry. Once a number is typed, the next button sends a NotificationAddress to the
 * target fragment and goes back.
 */
package hu.peltafen.onkormanyzatom.view.notification_place

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.StreetsDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.model.Street
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.hideKeyboard
import hu.peltafen.onkormanyzatom.util.setAfterTextChangedListener
import hu.peltafen.onkormanyzatom.util.showKeyboard
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationPlaceBinding

class NotificationPlaceFragment :
    BaseFragment<FragmentNotificationPlaceBinding>(),
    OnItemClickListener<Street> {

    /**
     * The fragment that opened this one. It is kept as the target fragment, so it is found again
     * when the activity is recreated.
     */
    val callback: OnItemClickListener<NotificationAddress>
        get() = targetFragment as OnItemClickListener<NotificationAddress>

    /**
     * Lazy, so the adapter is built with this fragment as its click callback.
     */
    val adapter: NotificationPlaceAdapter by lazy { NotificationPlaceAdapter(this) }
    val itemDecoration by lazy { SpaceItemDecoration() }
    /**
     * The house number text, updated on each change of the field. A non-empty value is what lets
     * addAddressNumber send the address.
     */
    var number: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.fragment_notification_place
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Only adjust the margin when the view actually has margin layout params
        (binding.next.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = insets.systemBottom + dp16
            // Setting the params again makes the view lay out with the new margin.
            binding.next.layoutParams = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        // A null result from getStreets becomes an empty list.
        adapter.reload(ArrayList(StreetsDBHelper.getStreets() ?: emptyList()))
        binding.next.setOnClickListener { addAddressNumber() }
        setUpSearch()
        binding.houseNumber.setAfterTextChangedListener {
            number = it.toString()
            // Full alpha marks the next button as ready. Clearing the field does not dim it again.
            if (!it.isNullOrEmpty()) binding.next.alpha = 1f
        }
    }

    /**
     * Runs in two stages. With a street selected, it hides the list, shows the number field, dims
     * the button and opens the keyboard. If a number is already typed, it also builds the address.
     * The street id goes in the first and third fields, the user id in the second, then the street
     * name and the number.
     */
    fun addAddressNumber() {
        if (selectedPlace != null) {
            binding.recyclerView.visibility = View.GONE
            binding.houseContainer.visibility = View.VISIBLE
            binding.next.alpha = 0.5f
            binding.houseNumber.requestFocus()
            showKeyboard(binding.houseNumber)
        }
        if (number.isNotEmpty()) {
            callback.onItemClick(
                NotificationAddress(
                    selectedPlace!!.id.toString(),
                    UserDBHelper.getUserId().toString(),
                    selectedPlace!!.id.toString(),
                    selectedPlace!!.name,
                    number
                )
            )
            // Returns to the previous screen after the address is handed over.
            activity?.onBackPressed()
        }
    }

    /**
     * Set by onItemClick and null until a row is tapped.
     */
    var selectedPlace: Street? = null
    private fun setUpSearch() {

        // Opens the search field straight away instead of showing only its icon.
        binding.searchView.onActionViewExpanded()
        binding.searchView.setOnQueryTextFocusChangeListener { view, b ->
            hideKeyboard(view)

        }
        // The clear button is found by its SearchView id. Emptying the query fires
        // onQueryTextChange with "", which restores the full list.
        val clearButton = binding.searchView.findViewById<ImageView>(R.id.search_close_btn)!!
        clearButton.setOnClickListener {
            val et = binding.searchView.findViewById<EditText>(R.id.search_src_text)!!
            //Clear the text from EditText view
            et.setText("")
            //Clear query
            binding.searchView.setQuery("", false)

        }
        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                adapter.filter(query)
                // Returning false leaves the default handling to SearchView.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.filter(newText)
                return false
            }
        })
    }

    override fun onItemClick(item: Street) {
        selectedPlace = item
        // Submitting the name fires both query callbacks, so the list is filtered to streets
        // containing the selected name.
        binding.searchView.setQuery(item.name, true)
        binding.next.alpha = 1f
    }

    interface Listener : Parcelable {
        fun onSaveSelected(address: NotificationAddress)
    }

    companion object {

        const val TAG = "NotificationPlaceFragment"
        const val DATA = "data"

        fun newInstance(
            callback: OnItemClickListener<NotificationAddress>
        ): NotificationPlaceFragment {
            // The callback is kept as the target fragment with request code 0, so it must be a
            // Fragment or the cast fails.
            return NotificationPlaceFragment().apply { setTargetFragment(callback as Fragment, 0) }
        }
    }
}
