/*
 * Shows today's sunrise, sunset, moonrise and moonset, with progress arcs, countdown text and day
 * length. The two public setters store the chosen data, fill the time labels and restart a
 * coroutine job on the view tree's lifecycle owner. Each job recomputes the arcs and text every
 * time that owner enters RESUMED, not on a timer. Starting a job cancels the previous one of its
 * kind, and detaching cancels both. Every "HH:mm" string is turned into epoch millis on the local
 * calendar.
 */
package com.sollevik.calendar.module.weather.view

import com.blankj.utilcode.util.TimeUtils
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WeatherSunriseSunsetViewLayoutBinding
import com.sollevik.calendar.module.weather.model.DailyDataModel
import com.sollevik.calendar.module.weather.model.MoonModel
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lunar.LunarTideUtils

class SunriseSunsetView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

  private var astroData: DailyDataModel.AstroBean? = null

  private var sunriseJob: Job? = null
  private var moonJob: Job? = null
  private var moonModel: MoonModel? = null

  private val binding: WeatherSunriseSunsetViewLayoutBinding =
    WeatherSunriseSunsetViewLayoutBinding.bind(View.inflate(context, R.layout.weather_sunrise_sunset_view_layout, this))

  @SuppressLint("SetTextI18n")
  fun setSunriseSunsetData(dailyDataModel: DailyDataModel?) {
    // Only index 1 of astro is read, so fewer than two entries leaves the labels untouched. The
    // lifecycle job still restarts and reuses any astroData stored by an earlier call.
    if (dailyDataModel?.astro?.size ?: 0 > 1) {
      dailyDataModel?.astro?.let {
        it[1].apply {
          astroData = this
          if (!TextUtils.isEmpty(sunrise.time)) {
            binding.sunriseTimeView.text = "${sunrise.time}\n日出"
          }
          if (!TextUtils.isEmpty(sunset.time)) {
            binding.sunsetTimeView.text = "${sunset.time}\n日落"
          }
        }
      }
    }

    bindSunRiseSetLifecycle()
  }

  @SuppressLint("SetTextI18n")
  fun setMoonData(dataList: List<MoonModel>) {
    // With no entry dated today, nothing is stored and the moon job is not restarted.
    dataList.find { it.date == LunarTideUtils.todayDate() }?.let {
      binding.moonRiseTimeView.text = "${it.rise}\n月出"
      binding.moonSetTimeView.text = "${it.set}\n月落"
      moonModel = it
      bindMoonRiseSetLifecycle()
    }
  }

  private fun bindSunRiseSetLifecycle() {
    // Cancelling first keeps repeated calls from stacking jobs. With no lifecycle owner, as before
    // attachment, no job starts.
    sunriseJob?.cancel()
    findViewTreeLifecycleOwner()?.apply {
      sunriseJob = lifecycle.coroutineScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
          updateSunsetInfo()
        }
      }
    }
  }

  private fun bindMoonRiseSetLifecycle() {
    moonJob?.cancel()
    findViewTreeLifecycleOwner()?.apply {
      moonJob = lifecycle.coroutineScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

          moonModel?.let {
            var riseTime = it.rise.parseTimeWithDefault()
            // Moonset is taken on the next day; pull it back if that makes the span longer than a day
            var setTime = it.set.parseTimeWithDefault(1)

            // For a rise of 08:00 and a set of 20:00, tomorrow's 20:00 is 36h after the rise, so
            // it moves back to today. For a rise of 22:00 and a set of 10:00, the 12h span stays
            // as it is.
            if (setTime - riseTime > 86400000L) {
              setTime -= 86400000L
            }
            var currentTime = System.currentTimeMillis()

            val ratio = (currentTime - riseTime) * 1.0f / (setTime - riseTime)
            binding.sunriseSunsetView2.setRatio(ratio)

            val span = setTime - currentTime

            // Before the rise the ratio is below 0, and after the set it is above 1. In both cases
            // the countdown is blank.
            val timeStr = if (ratio in 0.0f..1.0f && span > 0) {
              "${TimeUtils.getFitTimeSpan(setTime, currentTime, 3).replace("分钟", "分")}后月落"
            } else {
              ""
            }
            binding.moonRiseSetDescView.text = timeStr
          }
        }
      }
    }
  }

  private fun updateSunsetInfo() {
    astroData?.apply {
      val sunsetTime = sunset.time.parseTimeWithDefault()
      // The parse returns 0 for strings that are not two-part, which skips the countdown label.
      if (sunsetTime > 0) {
        val span = sunsetTime - System.currentTimeMillis()

        val timeStr = if (span > 0) {
          "${TimeUtils.getFitTimeSpan(sunsetTime, System.currentTimeMillis(), 3).replace("分钟", "分")}后日落"
        } else {
          ""
        }

        binding.sunriseSunsetDescView.text = timeStr
      }

      val riseTime = sunrise.time.parseTimeWithDefault()
      val setTime = sunset.time.parseTimeWithDefault()

      // For a rise at 06:00, a set at 18:00 and the time now 12:00, the ratio is 6h/12h = 0.5.
      val ratio = (System.currentTimeMillis() - riseTime) * 1.0f / (setTime - riseTime)
      binding.sunriseSunsetView1.setRatio(ratio)

      binding.dayLengthView.text = "昼长${TimeUtils.getFitTimeSpan(setTime, riseTime, 3)}"
    }
  }

  /**
   * The result is the current date plus addDays, at the given hour and minute with zero seconds.
   * Any split other than two parts gives 0L. Non-numeric parts make toInt throw
   * NumberFormatException.
   */
  private fun parseTimeToMillis(time: String, addDays: Int): Long {
    return time.split(":").run {
      if (size == 2) {
        val calendar = Calendar.getInstance()
        if (addDays > 0) {
          calendar.add(Calendar.DAY_OF_YEAR, addDays)
        }
        calendar.set(Calendar.HOUR_OF_DAY, this[0].toInt())
        calendar.set(Calendar.MINUTE, this[1].toInt())
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.timeInMillis
      } else 0L
    }
  }

  private fun String.parseTimeWithDefault(addDays: Int = 0): Long {
    return parseTimeToMillis(this, addDays)
  }

  /**
   * Cancelling here stops the jobs from writing into a view that is no longer in the window.
   */
  override fun onDetachedFromWindow() {
    sunriseJob?.cancel()
    moonJob?.cancel()
    super.onDetachedFromWindow()
  }
}
