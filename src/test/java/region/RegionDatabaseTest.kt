/*
 * Sets DBFlow up with the region and weather databases under fixed file names and opens both on
 * init. It then queries CityRepository for provinces, a city's districts, a lookup by district
 * code, the tide-city check and a short-letter city search. The expected values are exact, so a
 * change to the bundled region data or to the repository queries shows up here.
 */
package region

import android.app.Application
import com.dbflow5.config.DatabaseConfig
import com.dbflow5.config.FlowConfig
import com.dbflow5.config.FlowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import weather.query.WeatherDatabase

/** The region database opens as App.initDatabase sets it up and answers the select-city queries. */
@RunWith(RobolectricTestRunner::class)
class RegionDatabaseTest {

    @Test
    fun regionDatabaseAnswersCityQueries() {
        // openDatabasesOnInit(true) opens both databases inside init, so a failure to open fails
        // here rather than at the first query. The WeatherDatabase is registered too, so init runs
        // with the same pair of databases the comment above names.
        FlowManager.init(FlowConfig.builder(RuntimeEnvironment.getApplication())
            .openDatabasesOnInit(true)
            .database(DatabaseConfig.builder(RegionDatabase::class).databaseName("region_20230207").build())
            .database(DatabaseConfig.builder(WeatherDatabase::class).databaseName("weather_20230421").build())
            .build())

        assertTrue(CityRepository.getProvinceList().any { it.code == "33" && it.name == "浙江省" })
        // Compares whole ordered lists. An extra district, a missing one or a different order
        // under 3301 fails the test.
        assertEquals(listOf("330102", "330106", "330108"), CityRepository.getAreas("3301").map { it.code })
        // For district 330106 the result gives the city code 3301. Its address joins province,
        // city and district with no separator between them.
        val result = CityRepository.findResultByCode("330106")
        assertEquals("3301", result.city_code)
        assertEquals("浙江省杭州市西湖区", result.address)
        assertTrue(CityRepository.isTideCity("3702"))
        // The two-letter query must match exactly one city, because the whole result list is
        // compared.
        assertEquals(listOf("青岛市"), CityRepository.searchCity("qd").map { it.name })
    }
}
