/*
 * Binds the row through its generated binding class and sets only the name text from the holder's
 * SelectedAddressModel; nothing else in the row changes here.
 */
package address

import com.drake.brv.BindingAdapter
import com.sollevik.calendar.databinding.FishingSpotAddressItemEditBinding
import com.sollevik.calendar.module.weather.model.SelectedAddressModel

/**
 * Fills a fishing-spot row in edit mode: the spot's name beside its delete button.
 */
class EditItemBinder {

    fun bind(holder: BindingAdapter.BindingViewHolder) {
        val binding = FishingSpotAddressItemEditBinding.bind(holder.itemView)
        binding.tvAddressName.text = holder.getModel<SelectedAddressModel>().name
    }
}
