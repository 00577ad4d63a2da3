/*
 * Read-only lookups on the region database, all built from the adapters' Property constants and
 * run on the database from getDatabase. Districts point to their city through area.city, and
 * cities to their province through city.province, so findCity and findByCode climb from a district
 * code to its city and province. Lookups that must not return null fall back to an empty
 * RegionTableCity or SelectCityResult.
 */
package region

import com.dbflow5.config.FlowManager
import com.dbflow5.query.OperatorGroup
import com.dbflow5.query.SQLite
import com.sollevik.calendar.common.database.region.table.RegionTableArea
import com.sollevik.calendar.common.database.region.table.RegionTableCity
import com.sollevik.calendar.common.database.region.table.RegionTableProvince
import com.sollevik.calendar.module.select_city.model.CityItemModel
import com.sollevik.calendar.module.select_city.model.SelectCityResult

/**
 * Queries of the region database: provinces (2-digit codes), cities (4-digit codes), districts
 * (6-digit codes) and the coastal cities that have a tide port (a non-empty port_id).
 */
object CityRepository {

    @JvmStatic
    fun getDatabase(): RegionDatabase = FlowManager.getDatabase(RegionDatabase::class.java)

    @JvmStatic
    fun getProvinceList(): MutableList<RegionTableProvince> =
        SQLite.select().from(RegionTableProvince::class).queryList(getDatabase())

    /**
     * The cities that have a tide port.
     */
    @JvmStatic
    fun getCities(): MutableList<RegionTableCity> =
        SQLite.select().from(RegionTableCity::class)
            .where(CityAdapter.portIdProperty.notEq(""))
            .queryList(getDatabase())

    /**
     * provinceCode is compared as text with the city's province column, so it must match exactly.
     */
    @JvmStatic
    fun getCities(provinceCode: String): MutableList<RegionTableCity> =
        SQLite.select().from(RegionTableCity::class)
            .where(CityAdapter.provinceProperty.eq(provinceCode))
            .queryList(getDatabase())

    @JvmStatic
    fun getAllCities(): MutableList<RegionTableCity> =
        SQLite.select().from(RegionTableCity::class).queryList(getDatabase())

    /**
     * An empty city when none has that name.
     */
    @JvmStatic
    fun getCity(name: String): RegionTableCity =
        SQLite.select().from(RegionTableCity::class)
            .where(CityAdapter.nameProperty.eq(name))
            .querySingle(getDatabase()) ?: RegionTableCity()

    @JvmStatic
    fun getCityByShortName(shortName: String): RegionTableCity =
        SQLite.select().from(RegionTableCity::class)
            .where(CityAdapter.shortNameProperty.eq(shortName))
            .querySingle(getDatabase()) ?: RegionTableCity()

    /**
     * The city of a city code, or of a district code; an empty city when neither is known.
     */
    @JvmStatic
    fun findCity(code: String): RegionTableCity =
        queryCity(code) ?: queryArea(code)?.let { queryCity(it.city) } ?: RegionTableCity()

    /**
     * Districts are linked by a city column that holds their city's code, matched exactly as text.
     */
    @JvmStatic
    fun getAreas(cityCode: String): MutableList<RegionTableArea> =
        SQLite.select().from(RegionTableArea::class)
            .where(AreaAdapter.cityProperty.eq(cityCode))
            .queryList(getDatabase())

    /**
     * Cities and districts whose name, short name or pinyin starts with the key.
     */
    @JvmStatic
    fun searchCities(key: String): MutableList<CityItemModel> {
        // Each pattern is the key followed by %, a prefix match: an empty key matches every row,
        // and % or _ in the key act as wildcards. Cities match on name, pinyin and py, and
        // districts on name and short_name.
        val cities = SQLite.select().from(RegionTableCity::class)
            .where(OperatorGroup.clause().and(CityAdapter.nameProperty.like("$key%"))
                .or(CityAdapter.pinyinProperty.like("$key%"))
                .or(CityAdapter.pyProperty.like("$key%")))
            .queryList(getDatabase())
            .map { CityItemModel(it.code, it.name, it.location) }
        // A district's label is its city's name followed by its own, with no prefix when the city
        // is not found; each district costs one more query.
        val areas = SQLite.select().from(RegionTableArea::class)
            .where(OperatorGroup.clause().and(AreaAdapter.nameProperty.like("$key%"))
                .or(AreaAdapter.shortNameProperty.like("$key%")))
            .queryList(getDatabase())
            .map { CityItemModel(it.code, queryCity(it.city)?.name.orEmpty() + it.name, it.location) }
        return (cities + areas).toMutableList()
    }

    /**
     * Tide cities whose name, short name or pinyin starts with the key.
     */
    @JvmStatic
    fun searchCity(key: String): MutableList<RegionTableCity> =
        SQLite.select().from(RegionTableCity::class)
            .where(CityAdapter.portIdProperty.notEq(""))
            .and(OperatorGroup.clause().and(CityAdapter.nameProperty.like("$key%"))
                .or(CityAdapter.shortNameProperty.like("$key%"))
                .or(CityAdapter.pinyinProperty.like("$key%"))
                .or(CityAdapter.pyProperty.like("$key%")))
            .queryList(getDatabase())

    /**
     * The selection result of a district or city code; null when the code is not known.
     */
    @JvmStatic
    fun findByCode(code: String): SelectCityResult? {
        // The code is first tried as a district; when it is one, its city code is used, otherwise
        // the code itself is taken as a city code.
        val area = queryArea(code)
        val city = queryCity(area?.city ?: code) ?: return null
        val province = SQLite.select().from(RegionTableProvince::class)
            .where(ProvinceAdapter.codeProperty.eq(city.province))
            .querySingle(getDatabase())
        // For a district code the result carries the district's code, name and location, and
        // simple_address is the district name; for a city code the area fields are empty and the
        // city's location and name are used. address joins the province, city and district names
        // with no separator.
        return SelectCityResult(
            province_code = city.province,
            city_code = city.code,
            city_name = city.name,
            area_code = area?.code.orEmpty(),
            area_name = area?.name.orEmpty(),
            address = province?.name.orEmpty() + city.name + area?.name.orEmpty(),
            lon_lat = area?.location ?: city.location,
            simple_address = area?.name ?: city.name
        )
    }

    /**
     * An unknown code gives a default SelectCityResult instead of null.
     */
    @JvmStatic
    fun findResultByCode(code: String): SelectCityResult = findByCode(code) ?: SelectCityResult()

    /**
     * Only city codes count: a district code finds no city row and gives false.
     */
    @JvmStatic
    fun isValidCityCode(code: String?): Boolean = !code.isNullOrEmpty() && queryCity(code) != null

    /**
     * An unknown code gives a null port_id, which counts as empty, so the result is false.
     */
    @JvmStatic
    fun isTideCity(code: String?): Boolean = !code.isNullOrEmpty() && !queryCity(code)?.port_id.isNullOrEmpty()

    private fun queryCity(code: String): RegionTableCity? =
        SQLite.select().from(RegionTableCity::class)
            .where(CityAdapter.codeProperty.eq(code))
            .querySingle(getDatabase())

    private fun queryArea(code: String): RegionTableArea? =
        SQLite.select().from(RegionTableArea::class)
            .where(AreaAdapter.codeProperty.eq(code))
            .querySingle(getDatabase())
}
