/*
 * Tells DBFlow how to name, create and read the city table; CityRepository filters on these
 * Property constants, so their names must match the creation query's columns. Provinces are linked
 * through the province column, which holds a province code, and districts point back through their
 * own city column.
 */
package region;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.DBFlowDatabase;
import com.sollevik.calendar.common.database.region.table.RegionTableCity;

import com.dbflow5.database.DatabaseWrapper;
import app.db.NullSafeCursor;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

/**
 * Maps RegionTableCity to the read-only region table `city`.
 */
public final class CityAdapter extends ModelAdapter<RegionTableCity> {
    public static final Property<Long> idProperty = new Property<>(RegionTableCity.class, "id");
    public static final Property<String> codeProperty = new Property<>(RegionTableCity.class, "code");
    public static final Property<String> nameProperty = new Property<>(RegionTableCity.class, "name");
    /**
     * Holds the code of the city's province; findByCode matches it to the province table's code
     * column, and getCities(provinceCode) filters on it.
     */
    public static final Property<String> provinceProperty = new Property<>(RegionTableCity.class, "province");
    public static final Property<String> shortNameProperty = new Property<>(RegionTableCity.class, "short_name");
    public static final Property<String> seniverseCodeProperty = new Property<>(RegionTableCity.class, "seniverse_code");
    public static final Property<String> typeProperty = new Property<>(RegionTableCity.class, "type");
    public static final Property<String> locationProperty = new Property<>(RegionTableCity.class, "location");
    /**
     * A non-empty port_id marks a city with a tide port: getCities(), searchCity and isTideCity
     * all test it.
     */
    public static final Property<String> portIdProperty = new Property<>(RegionTableCity.class, "port_id");
    /**
     * pinyin and py are prefix-matched by the search queries of CityRepository.
     */
    public static final Property<String> pinyinProperty = new Property<>(RegionTableCity.class, "pinyin");
    public static final Property<String> pyProperty = new Property<>(RegionTableCity.class, "py");
    public static final Property<String> cityGroupProperty = new Property<>(RegionTableCity.class, "city_group");
    /**
     * Every column, in the order of the creation query.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {idProperty,codeProperty,nameProperty,provinceProperty,shortNameProperty,seniverseCodeProperty,typeProperty,locationProperty,portIdProperty,pinyinProperty,pyProperty,cityGroupProperty};

    public CityAdapter(final DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<RegionTableCity> getTable() {
        return RegionTableCity.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getName() {
        // Quoted with backticks, as in the creation query.
        return "`city`";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table and its rows as they are; codes are TEXT, so a
        // lookup must match the stored code exactly, leading zeros included.
        return "CREATE TABLE IF NOT EXISTS `city`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT, `province` TEXT, `short_name` TEXT, `seniverse_code` TEXT, `type` TEXT, `location` TEXT, `port_id` TEXT, `pinyin` TEXT, `py` TEXT, `city_group` TEXT)";
    }

    @Override
    public final RegionTableCity loadFromCursor(final NullSafeCursor cursor, final DatabaseWrapper wrapper) {
        // Fields are read by column name, so their order here need not follow the table.
        final RegionTableCity model = new RegionTableCity();
        model.setId(cursor.getLongOrZero("id"));
        model.setCode(cursor.getStringOrDefault("code", ""));
        model.setName(cursor.getStringOrDefault("name", ""));
        model.setProvince(cursor.getStringOrDefault("province", ""));
        model.setShort_name(cursor.getStringOrDefault("short_name", ""));
        model.setSeniverse_code(cursor.getStringOrDefault("seniverse_code", ""));
        model.setType(cursor.getStringOrDefault("type", ""));
        model.setLocation(cursor.getStringOrDefault("location", ""));
        model.setPort_id(cursor.getStringOrDefault("port_id", ""));
        model.setPinyin(cursor.getStringOrDefault("pinyin", ""));
        model.setPy(cursor.getStringOrDefault("py", ""));
        model.setCity_group(cursor.getStringOrDefault("city_group", ""));
        return model;
    }
}
