/*
 * Checks that FishingWeatherUtil's fishing score works from the weather database. blankj's Utils
 * is first given the Robolectric application, and DBFlow is then set up with the region and
 * weather databases. Two scores are compared that differ only in their condition string and their
 * third argument, and the milder call must score above zero and above the storm. The result must
 * also carry a scoreConfig.
 */
package weather

import android.app.Application
import app.graph.FishingWeatherUtil
import com.blankj.utilcode.util.Utils
import com.dbflow5.config.DatabaseConfig
import com.dbflow5.config.FlowConfig
import com.dbflow5.config.FlowManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import region.RegionDatabase
import weather.query.WeatherDatabase

/** The rules the weather tab's fishing score rests on. */
@RunWith(RobolectricTestRunner::class)
class WeatherJobsTest {

    /**
     * Uses the same database names and open-on-init setting as RegionDatabaseTest. It is called
     * from inside the test, after Utils.init has run.
     */
    private fun initDatabases() {
        FlowManager.init(FlowConfig.builder(RuntimeEnvironment.getApplication())
            .openDatabasesOnInit(true)
            .database(DatabaseConfig.builder(RegionDatabase::class).databaseName("region_20230207").build())
            .database(DatabaseConfig.builder(WeatherDatabase::class).databaseName("weather_20230421").build())
            .build())
    }

    /** The fishing score is weighed from the weather database's scoring tables. */
    @Test
    fun fishingScoreComesFromTheScoringTables() {
        // Utils is given the application before the databases are set up and before the score is
        // computed. This ordering is what makes an application context available to code that
        // reads it through Utils.
        Utils.init(RuntimeEnvironment.getApplication())
        initDatabases()
        val mild = FishingWeatherUtil.calculateFishingScore(20, "CLEAR_DAY", 2, 90f, 101300)
        val storm = FishingWeatherUtil.calculateFishingScore(20, "STORM_RAIN", 40, 90f, 101300)
        assertTrue(mild.totalScore > 0)
        assertTrue(mild.totalScore > storm.totalScore)
        // A non-null scoreConfig shows the result carries the scoring configuration that the score
        // was weighed with.
        assertTrue(mild.scoreConfig != null)
    }
}
