/*
 * Binds the view the holder already has rather than inflating one, then hands the row's model and
 * the activity given at construction to the card view.
 */
package pond

import android.app.Activity
import com.drake.brv.BindingAdapter
import com.sollevik.calendar.common.model.WebActivityCardModel
import com.sollevik.calendar.databinding.FishingpondListItemAdLayoutBinding

/**
 * Fills the activity-card row of the pond list from its WebActivityCardModel.
 */
class AdItemBinder(private val activity: Activity) {

    fun bind(holder: BindingAdapter.BindingViewHolder) {
        val binding = FishingpondListItemAdLayoutBinding.bind(holder.itemView)
        binding.adCard.bindModel(activity, holder.getModel<WebActivityCardModel>())
    }
}
