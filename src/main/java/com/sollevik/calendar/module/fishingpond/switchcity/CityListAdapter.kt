/*
 * Backs the city picker: setItems swaps in a new list, getView draws each city with its letter
 * shown only where it differs from the row above, and taps go to the pick listener.
 * getPositionForSection turns a character code into the first row of that letter, e.g. 66
 * ('B'.code) finds the first city whose letters start with B, skipping null or empty ones.
 */
package com.sollevik.calendar.module.fishingpond.switchcity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.sollevik.calendar.databinding.SwitchCityItemBinding

/**
 * The A–Z city list of the pond city picker. The list must be sorted by section letter; the
 * first city of each section shows the letter above its name.
 */
class CityListAdapter(private val context: Context, items: List<CitySortModel>) : BaseAdapter() {

    interface CityPickListener {
        fun onItemClick(view: View?, item: Any)
    }

    private var items: List<CitySortModel> = items
    private var pickListener: CityPickListener? = null

    fun setPickListener(listener: CityPickListener?) {
        pickListener = listener
    }

    fun setItems(list: List<CitySortModel>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Position of the first city whose section letter has the character code [section], or -1.
     */
    fun getPositionForSection(section: Int): Int =
        items.indexOfFirst { !it.sortLetters.isNullOrEmpty() && it.sortLetters[0].code == section }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): CitySortModel = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            SwitchCityItemBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            SwitchCityItemBinding.bind(convertView)
        }
        val city = getItem(position)
        // For letters A, A, B, rows 0 and 2 show a header and row 1 does not; the whole
        // sortLetters string is compared.
        val firstOfSection = position == 0 || getItem(position - 1).sortLetters != city.sortLetters
        // Visibility is set both ways because a recycled row may still show its last header.
        binding.catalog.visibility = if (firstOfSection) View.VISIBLE else View.GONE
        binding.catalog.text = city.sortLetters
        binding.title.text = city.name
        // The tapped CitySortModel itself is what the listener gets.
        binding.root.setOnClickListener { pickListener?.onItemClick(it, city) }
        return binding.root
    }
}
