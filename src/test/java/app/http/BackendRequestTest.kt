/*
 * Each test gets a fresh backend from BackendStandIn.withAppNetworking, closed afterwards, and
 * sends real drake Net requests to it, checking the JSON replies. The get and post helpers block
 * on a request and parse its body as a JSON object. login drives the SMS-code login flow and
 * returns a token for the tests that need a user.
 */
package app.http

import com.drake.net.Get
import com.drake.net.NetConfig
import com.drake.net.Post
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sollevik.calendar.common.init.tasks.BasicNetworkingInitTask
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One request per endpoint family, sent through the app's networking set-up (BasicNetworkingInitTask,
 * ApiConfig's base URL, drake Net) to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRequestTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn.withAppNetworking()
    }

    @After
    fun stop() = backend.close()

    /**
     * runBlocking waits for the request; a body that is not a JSON object makes parsing throw and
     * fails the test.
     */
    private fun get(path: String, vararg params: Pair<String, String>): JsonObject = runBlocking {
        coroutineScope { Get<String>(path) { params.forEach { param(it.first, it.second) } }.await() }
    }.let { JsonParser.parseString(it).asJsonObject }

    private fun post(path: String, vararg params: Pair<String, String>): JsonObject = runBlocking {
        coroutineScope { Post<String>(path) { params.forEach { param(it.first, it.second) } }.await() }
    }.let { JsonParser.parseString(it).asJsonObject }

    /**
     * Checks that sendcode answers code 1 and that a wrong code gives a negative code, then logs
     * in with the code the backend holds for that number and returns the token.
     */
    private fun login(mobile: String = "13800138000"): String {
        assertEquals(1, get("v1/common/sendcode", "mobile" to mobile, "type" to "quick_login")["code"].asInt)
        val wrong = get("v1/oauth/mobile", "mobile" to mobile, "code" to "x")
        assertTrue(wrong["code"].asInt < 0)
        val user = get("v1/oauth/mobile", "mobile" to mobile, "code" to backend.smsCode(mobile))["data"].asJsonObject
        return user["token"].asString
    }

    @Test
    fun baseUrlIsTheStandIn() {
        assertEquals(backend.url, ApiConfig.getBaseUrl(1))
        assertEquals(backend.url, NetConfig.host)
        // Type 3 gives an empty string while type 1 gives the backend URL.
        assertEquals("", ApiConfig.getBaseUrl(3))
    }

    @Test
    fun accountLoginAndProfile() {
        val token = login()
        assertEquals(1, get("v1/user/modifyNickname", "token" to token, "nickname" to "钓鱼人")["code"].asInt)
        val info = get("v1/user/info", "token" to token)["data"].asJsonObject
        assertEquals("钓鱼人", info["nickname"].asString)
        // Without a token the info request answers with a negative code.
        assertTrue(get("v1/user/info")["code"].asInt < 0)
    }

    @Test
    fun todoSaveListDelete() {
        val token = login()
        val saved = post("/v1/todo/saveTodo", "token" to token, "type" to "2", "title" to "结婚纪念日",
            "year" to "2015", "month" to "5", "day" to "20", "remind" to "[\"1d\"]")
        val id = saved["data"].asJsonObject["id"].asString
        val list = get("/v1/todo/list", "token" to token, "type" to "2")["data"].asJsonObject["list"].asJsonArray
        assertEquals("结婚纪念日", list[0].asJsonObject["todos"].asJsonArray[0].asJsonObject["title"].asString)
        assertEquals(1, post("/v1/todo/del", "token" to token, "id" to id, "type" to "2")["code"].asInt)
        // After deletion, asking for the same id answers with a negative code.
        assertTrue(post("/v1/todo/show", "token" to token, "id" to id)["code"].asInt < 0)
    }

    @Test
    fun weatherFromInitInfoTemplate() {
        val weather = get("v1/init/info")["data"].asJsonObject["weather"].asJsonObject
        // real_data_api is a URL template whose LONLAT part is replaced by longitude and latitude,
        // comma-separated.
        val url = weather["real_data_api"].asString.replace("LONLAT", "121.47,31.23")
        val realtime = JsonParser.parseString(runBlocking { coroutineScope { Get<String>(url).await() } }).asJsonObject
        val temp = realtime["result"].asJsonObject["realtime"].asJsonObject["temperature"].asDouble
        // The check is a range, -40 to 45, not an exact value.
        assertTrue(temp in -40.0..45.0)
    }

    @Test
    fun tidesForACoastalCity() {
        val ports = get("v1/weather/tideAndWave", "city_id" to "310100")["data"].asJsonArray[0].asJsonObject["ports"].asJsonArray
        assertTrue(ports.size() > 0)
        // The first tide series of the first port has 24 x values.
        assertEquals(24, ports[0].asJsonObject["tides"].asJsonObject["data"].asJsonArray[0].asJsonObject["xVals"].asJsonArray.size())
    }

    @Test
    fun pondSearchAndFavourite() {
        val token = login()
        val ponds = get("v1/pond/list", "pond_city" to "110100", "keyword" to "西山", "page" to "0")["data"].asJsonObject
        assertEquals(1, ponds["total"].asInt)
        val id = ponds["ponds"].asJsonArray[0].asJsonObject["pond_id"].asString
        get("v1/pond/favorite", "token" to token, "pond_id" to id)
        // Favouriting the one search result makes the favourites list hold exactly one pond.
        assertEquals(1, get("v1/pond/favorites", "token" to token)["data"].asJsonObject["ponds"].asJsonArray.size())
    }

    @Test
    fun meditationMerit() {
        get("v1/meditation/addMerit", "type" to "wooden_fish", "score" to "12")
        val conf = get("/v1/meditation/confWoodenFish")["data"].asJsonObject
        // Merit of 12 added without a token reads back as today_merit 12 on the backend started
        // for this test.
        assertEquals(12, conf["today_merit"].asInt)
    }

    @Test
    fun feedsQuotesAndPages() {
        val tabs = get("/v1/home/index")["data"].asJsonObject["feed_tabs"].asJsonArray
        assertTrue(tabs.size() > 0)
        // Page 0 of the daily quotes holds 10 entries; the html explain page is fetched as text
        // and must echo the requested date.
        assertEquals(10, get("/v1/home/dailyquote", "page" to "0")["data"].asJsonObject["list"].asJsonArray.size())
        val html = runBlocking { coroutineScope { Get<String>("html/tool/explain") { param("date", "20250101"); param("type", "yiji") }.await() } }
        assertTrue(html.contains("20250101"))
    }
}
