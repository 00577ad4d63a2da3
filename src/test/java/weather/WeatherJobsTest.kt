package weather

import android.app.Application
import android.os.Looper
import app.graph.FishingWeatherUtil
import app.http.BackendStandIn
import app.weather3.WeatherRepository
import com.blankj.utilcode.util.Utils
import com.dbflow5.config.DatabaseConfig
import com.dbflow5.config.FlowConfig
import com.dbflow5.config.FlowManager
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.init.tasks.BasicNetworkingInitTask
import com.tencent.mmkv.MMKV
import com.blankj.utilcode.util.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import region.RegionDatabase
import subscribe.SubscribeCityManager
import weather.query.WeatherDatabase

/** The weather tab's data paths, each through the app's own code. */
@RunWith(RobolectricTestRunner::class)
class WeatherJobsTest {

    private fun initDatabases() {
        FlowManager.init(FlowConfig.builder(RuntimeEnvironment.getApplication())
            .openDatabasesOnInit(true)
            .database(DatabaseConfig.builder(RegionDatabase::class).databaseName("region_20230207").build())
            .database(DatabaseConfig.builder(WeatherDatabase::class).databaseName("weather_20230421").build())
            .build())
    }

    /** J16: a weather load for Hangzhou goes to the provider stand-in named by init_info and parses its answer. */
    @Test
    fun weatherLoadParsesTheStandInsAnswer() {
        BackendStandIn().use { backend ->
            Utils.init(RuntimeEnvironment.getApplication())
            MMKV.initialize(RuntimeEnvironment.getApplication())
            BasicNetworkingInitTask().run("TASK_NETWORKING")
            initDatabases()
            AppInitConfig.updateApiConfig()
            val deadline = System.currentTimeMillis() + 10_000
            while (!AppInitConfig.loadInitInfo().weather.data_api.contains(":${backend.port}/")) {
                assertTrue("init_info was not updated", System.currentTimeMillis() < deadline)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }

            val holder = WeatherRepository.fetchWeatherViewData("120.16,30.27").blockingFirst()
            val result = holder.resultDataModel!!.result!!
            assertEquals(15, result.daily.temperature.size)
            assertTrue(result.daily.temperature[0].date.startsWith(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))))
            assertTrue(result.daily.temperature[0].max >= result.daily.temperature[0].min)
            assertTrue(holder.weatherViewData!!.hourlyDataList.isNotEmpty())
            assertEquals(15, holder.weatherViewData!!.daysWeatherInfo.xVals.size)
        }
    }

    /** J25: the fishing score is weighed from the weather database's scoring tables. */
    @Test
    fun fishingScoreComesFromTheScoringTables() {
        Utils.init(RuntimeEnvironment.getApplication())
        initDatabases()
        val mild = FishingWeatherUtil.calculateFishingScore(20, "CLEAR_DAY", 2, 90f, 101300)
        val storm = FishingWeatherUtil.calculateFishingScore(20, "STORM_RAIN", 40, 90f, 101300)
        assertTrue(mild.totalScore > 0)
        assertTrue(mild.totalScore > storm.totalScore)
        assertTrue(mild.scoreConfig != null)
    }

    /** J17: the city subscribed for weather reminders is remembered by name. */
    @Test
    fun subscribedCityIsRemembered() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        SubscribeCityManager.currentCity = "杭州市"
        assertTrue(SubscribeCityManager.isSubscribed("杭州市"))
        assertFalse(SubscribeCityManager.isSubscribed("青岛市"))
        SubscribeCityManager.currentCity = ""
        assertFalse(SubscribeCityManager.isSubscribed(""))
    }
}
