/*
 * Binds the pond detail's top row from a PondDetailTopModel and uses that model as the row's
 * memory: loaded weather and the toggled favourite flag are written back into it, so a later
 * rebind shows them without another request. The first bind that finds no temperature but a
 * location starts RealTimeWeatherLoader, whose callback fills temp, weather and weatherDes and has
 * the adapter rebind the row. Tapping the star calls the favourite or unfavourite endpoint and
 * flips the flag only when the server answers with a positive code.
 */
package com.sollevik.calendar.module.fishingpond.detail.provider

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.graph.FishingWeatherUtil
import app.graph.WeatherTextUtil
import app.http.ErrorMessages
import app.http.HttpRequestBuilder
import app.http.RxTransformers
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.FishingpondDetailItemNameBinding
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.lib.network.ApiPlatform
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper
import com.sollevik.calendar.module.fishingpond.detail.adapter.WeatherClickListener
import com.sollevik.calendar.module.fishingpond.detail.model.PondDetailTopModel
import com.sollevik.calendar.module.fishingpond.main.RealTimeWeatherLoader
import com.sollevik.calendar.module.user.login.UserInfoHelper
import lifecycle.AutoDisposeScope
import ui.view.ClickUtils
import ui.view.DimensionUtils

/**
 * The top row of the pond detail: name (targetModel.title), address (targetModel.desc), fish
 * (targetModel.text), labels (sub_data), the favourite star and the weather now at the pond. The
 * weather is loaded once per model, at weatherConfBean.lonlat; tapping it goes to [listener].
 */
class RealWeatherItemProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: WeatherClickListener
) : BaseItemProvider<ItemWrapper<Any>>() {
    override val itemViewType: Int = ItemWrapper.TYPE_REAL_WEATHER
    override val layoutId: Int = R.layout.fishingpond_detail_item_name

    override fun convert(helper: BaseViewHolder, item: ItemWrapper<Any>) {
        // The wrapper's data must be a PondDetailTopModel, or this cast throws.
        val model = item.data as PondDetailTopModel
        val binding = FishingpondDetailItemNameBinding.bind(helper.itemView)
        binding.tvPondName.text = model.targetModel?.title
        binding.tvPondDesc.text = model.targetModel?.desc
        binding.fishDes.text = model.targetModel?.text

        // Labels are cleared first because a recycled row still holds its earlier model's labels;
        // without this they would pile up on every bind.
        binding.llTopLables.removeAllViews()
        model.sub_data?.forEach { label ->
            binding.llTopLables.addView(TextView(context).apply {
                text = label.name
                setPadding(0, 0, DimensionUtils.dpToPxInt(8f), 0)
            })
        }

        showFavorite(binding, model)
        // The toggle runs only when checkLoggedIn returns true.
        ClickUtils.setDebouncedClickDefault(binding.ivFavorite) {
            if (UserInfoHelper.checkLoggedIn()) toggleFavorite(binding, model)
        }

        // "--" is also the marker set below while loading, so a loading row and one with no data
        // look alike.
        binding.temp.text = model.temp ?: "--"
        binding.tempSignal.text = "℃"
        // Null parts are dropped before joining: weather "A" with a null weatherDes gives "A", and
        // both null give an empty string.
        binding.weatherDes.text = listOfNotNull(model.weather, model.weatherDes).joinToString(" ")
        ClickUtils.setDebouncedClickDefault(binding.weatherContainer) { listener.onWeatherClick(model) }

        val lonLat = model.weatherConfBean?.lonlat
        // If the response is null or lacks realtime, temp stays "--" and never becomes null again,
        // so this model does not retry.
        if (model.temp == null && !lonLat.isNullOrEmpty()) {
            // Marked first so that rebinding while the request runs does not start another one.
            model.temp = "--"
            RealTimeWeatherLoader.load(lonLat, lifecycleOwner) { weather ->
                val realtime = weather?.result?.realtime ?: return@load
                // toInt truncates toward zero: 23.8 shows as 23 and -0.6 as 0, and the same whole
                // number feeds the score.
                val temp = realtime.temperature.toInt()
                model.temp = temp.toString()
                model.weather = WeatherTextUtil.getSkyconText(realtime.skycon)
                // weatherDes becomes the name of the score band, or null when the score has no
                // scoreConfig.
                model.weatherDes = FishingWeatherUtil.calculateFishingScore(
                    temp, realtime.skycon, realtime.wind.speed.toInt(), realtime.wind.direction, realtime.pressure.toInt()
                ).scoreConfig?.name
                // This rebind finds temp set, so no second request starts.
                getAdapter()?.notifyItemChanged(helper.bindingAdapterPosition.coerceAtLeast(0))
            }
        }
    }

    /**
     * Only a value of 1 counts as favourited; 0 or anything else shows the empty star.
     */
    private fun showFavorite(binding: FishingpondDetailItemNameBinding, model: PondDetailTopModel) {
        binding.ivFavorite.setImageResource(
            if (model.favorite == 1) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
        )
    }

    private fun toggleFavorite(binding: FishingpondDetailItemNameBinding, model: PondDetailTopModel) {
        // The endpoint follows the current flag, so each tap asks for the opposite state.
        val path = if (model.favorite == 1) "v1/pond/unfavorite" else "v1/pond/favorite"
        HttpRequestBuilder.create(path).setType(ApiPlatform.APP)
            .addParam("pond_id", model.targetModel?.target_val ?: "")
            .setMethod(HttpMethod.GET)
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .to(AutoDisposeScope.bindLifecycle(lifecycleOwner))
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<HttpResult>(context) {
                override fun onFailure(e: Throwable) {
                    // On failure only a toast shows; the flag and star stay unchanged.
                    ToastUtils.showShort(ErrorMessages.getErrorMessage(e))
                }

                override fun onSuccess(t: HttpResult) {
                    ToastUtils.showShort(t.message)
                    if (t.code > 0) {
                        // The flag is flipped locally to match the server, so the row needs no
                        // reload and a later rebind shows the same star.
                        model.favorite = if (model.favorite == 1) 0 else 1
                        showFavorite(binding, model)
                    }
                }
            })
    }
}
