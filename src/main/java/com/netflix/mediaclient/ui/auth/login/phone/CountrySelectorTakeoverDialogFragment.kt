/*
 * A full-screen dialog that lists countries with their phone codes and can be searched by name.
 * Picking a country hands its PhoneCode to the activity-scoped SdkAuthViewModel and closes the
 * dialog. onCreateView wires the listener, gets the view model, observes its countries, asks it to
 * fetch the login config, and then sets up the toolbar search. allCountries is the unfiltered list
 * that both the observer and the search filter use. newInstance stores an optional
 * current-location id, and the list entry whose code matches it is flagged.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.msl.client.j.AuthFailureError
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding

class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {
    private var viewModel: SdkAuthViewModel? = null

    private var adapter: CountryAdapter? = null

    private var onCountrySelectedListener: OnCountrySelectedListener? = null

    /**
     * It is cleared and refilled on every countries emission. Search results are filtered from it,
     * and it is shown again when the query is emptied.
     */
    private val allCountries: MutableList<PhoneCodeListWrapper> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCountrySelectorTakeoverBinding.inflate(inflater, container)
        val batchRecycleView = binding.recyclerView
        batchRecycleView.setHasFixedSize(true)
        // This is null when newInstance was given no id.
        val currentLocationCountryId = arguments?.getString(ARG_CURRENT_LOCATION_ID)
        onCountrySelectedListener = object : OnCountrySelectedListener {
            override fun onCountrySelected(phoneCode: PhoneCode) {
                Log.debug(TAG, "onCountrySelected: $phoneCode")
                viewModel?.handleCountryCodeSelected(phoneCode)
                this@CountrySelectorTakeoverDialogFragment.dismiss()
            }
        }
        // The view model is taken from the activity scope, so the selection reaches other screens
        // that share it. If there is no activity, viewModel stays null and no countries load.
        activity?.let {
            viewModel = ViewModelProvider(it, SdkAuthViewModelFactory())
                    .get(SdkAuthViewModel::class.java)
        }
        viewModel?.countries?.observe(viewLifecycleOwner) { countries ->
            allCountries.clear()
            // Each country is built into a PhoneCode from its code, prefix and name value. Its
            // wrapper is flagged when the code equals the current-location id, ignoring case.
            countries.map { country ->
                AuthFailureError.ifAllNotNull(country.code, country.phoneCodePrefix, country.name?.value) { id, code, name ->
                    allCountries.add(
                        PhoneCodeListWrapper(
                            PhoneCode(id, code, name),
                            country.code.equals(currentLocationCountryId, true)
                        )
                    )
                }
            }
            // A new adapter over the full list is built on every emission.
            adapter = CountryAdapter(
                onCountrySelectedListener,
                allCountries
            )
            batchRecycleView.adapter = adapter

        }
        // This is called after the observer is attached, so the fetched countries reach it.
        viewModel?.fetchLoginConfig()
        initToolBar(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart because the dialog window exists by then. MATCH_PARENT in
        // both directions makes the dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun initToolBar(binding: DialogCountrySelectorTakeoverBinding) {
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener {
                dismiss()
        }
        toolbar.inflateMenu(R.menu.toolbar_search_menu)
        val searchItem = toolbar.menu?.findItem(R.id.search)
        val searchView = searchItem?.actionView as SearchView?
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                // A non-empty query keeps the names that start with it, ignoring case. For
                // example, "un" matches "United Kingdom" but not "Tunisia". A null or empty query
                // shows allCountries again. Returning false leaves the default SearchView handling
                // in place.
                if (!TextUtils.isEmpty(s)) {
                    val filteredList: MutableList<PhoneCodeListWrapper> = ArrayList()
                    for (item in allCountries) {
                        if (item.phoneCode.name.startsWith(s as String, true)) {
                            filteredList.add(item)
                        }
                    }
                    adapter?.swapData(filteredList)
                } else {
                    adapter?.swapData(allCountries)
                }
                return false
            }
        })
        searchView?.queryHint = getString(R.string.search)
        // The search field opens expanded and takes focus as soon as the toolbar is built.
        searchView?.isIconified = false
        searchView?.requestFocusFromTouch()
        // Returning true replaces SearchView's default close handling with collapsing the menu
        // item.
        searchView?.setOnCloseListener {
            searchItem?.collapseActionView()
            true
        }
    }

    interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    companion object {
        const val TAG = "CountrySelectorTakeoverDialogFragment"
        const val ARG_CURRENT_LOCATION_ID = "currentLocationId"

        @JvmStatic
        fun newInstance(currentLocationCountryId: String? = null): CountrySelectorTakeoverDialogFragment {
            val fragment = CountrySelectorTakeoverDialogFragment()
            // STYLE_NO_FRAME removes the default dialog frame, which together with onStart gives a
            // full-screen takeover.
            fragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog)
            val args = Bundle()
            args.putString(ARG_CURRENT_LOCATION_ID, currentLocationCountryId)
            fragment.arguments = args
            return fragment
        }
    }
}
