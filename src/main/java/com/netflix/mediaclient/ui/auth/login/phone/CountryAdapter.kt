/*
 * Binds each PhoneCodeListWrapper to a current_location row, showing the country name with its
 * formatted code and showing the label only on the current-location row; a tap hands that row's
 * PhoneCode to the optional listener.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.CurrentLocationBinding

/**
 * The country list of the country picker: "name (+code)" per row, the current location labelled;
 * a tap reports the row's phone code to the listener.
 */
class CountryAdapter(
    private val listener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    items: MutableList<PhoneCodeListWrapper>
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    /**
     * Holds a copy, so later changes to the caller's list do not reach the adapter until swapData
     * is called.
     */
    private var items: List<PhoneCodeListWrapper> = items.toList()

    class ViewHolder(val binding: CurrentLocationBinding) : RecyclerView.ViewHolder(binding.root)

    fun swapData(newItems: List<PhoneCodeListWrapper>) {
        items = newItems.toList()
        // The whole list is redrawn, since the new rows are not diffed against the old ones.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CurrentLocationBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.current_location, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.text.text = "${item.phoneCode.name} (${item.phoneCode.formattedCountryCode})"
        holder.binding.currentLocationLabel.visibility = if (item.isCurrentLocation) View.VISIBLE else View.GONE
        // With a null listener, taps do nothing.
        holder.binding.root.setOnClickListener { listener?.onCountrySelected(item.phoneCode) }
    }

    override fun getItemCount(): Int = items.size
}
