/*
 * Binds the skycon model to its table for DBFlow: the static properties name each column for typed
 * queries, getCreationQuery gives the schema and loadFromCursor builds one model per row.
 * WeatherDatabase_Database registers it with the other scoring adapters.
 */
package weather.db;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.DBFlowDatabase;
import com.sollevik.calendar.common.database.weather.table.WeatherTableSkycon;

import com.dbflow5.database.DatabaseWrapper;
import app.db.NullSafeCursor;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

/**
 * Maps WeatherTableSkycon to the read-only scoring table `skycon`.
 */
public final class SkyconAdapter extends ModelAdapter<WeatherTableSkycon> {
    public static final Property<Long> idProperty = new Property<>(WeatherTableSkycon.class, "id");
    public static final Property<String> skyconProperty = new Property<>(WeatherTableSkycon.class, "skycon");
    public static final Property<Integer> scoreProperty = new Property<>(WeatherTableSkycon.class, "score");
    public static final Property<Integer> extremeProperty = new Property<>(WeatherTableSkycon.class, "extreme");
    /**
     * guide_str_2 and guide_str_4 map to guideStr2Property and guideStr4Property, while the
     * model's setters keep the underscores.
     */
    public static final Property<String> guideStr2Property = new Property<>(WeatherTableSkycon.class, "guide_str_2");
    public static final Property<String> guideStr4Property = new Property<>(WeatherTableSkycon.class, "guide_str_4");
    /**
     * Holds the six columns in creation-query order; a change must be made here, in
     * getCreationQuery and in loadFromCursor together.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {idProperty,skyconProperty,scoreProperty,extremeProperty,guideStr2Property,guideStr4Property};

    public SkyconAdapter(final DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<WeatherTableSkycon> getTable() {
        return WeatherTableSkycon.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getName() {
        return "`skycon`";
    }

    @Override
    public final String getCreationQuery() {
        // score and extreme are INTEGER columns and the rest besides id are TEXT; IF NOT EXISTS
        // leaves an existing table unchanged.
        return "CREATE TABLE IF NOT EXISTS `skycon`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `skycon` TEXT, `score` INTEGER, `extreme` INTEGER, `guide_str_2` TEXT, `guide_str_4` TEXT)";
    }

    @Override
    public final WeatherTableSkycon loadFromCursor(final NullSafeCursor cursor, final DatabaseWrapper wrapper) {
        final WeatherTableSkycon model = new WeatherTableSkycon();
        model.setId(cursor.getLongOrZero("id"));
        model.setSkycon(cursor.getStringOrDefault("skycon", ""));
        // The two integer columns go through getIntOrZero, and the text columns through
        // getStringOrDefault with "" as the default.
        model.setScore(cursor.getIntOrZero("score"));
        model.setExtreme(cursor.getIntOrZero("extreme"));
        model.setGuide_str_2(cursor.getStringOrDefault("guide_str_2", ""));
        model.setGuide_str_4(cursor.getStringOrDefault("guide_str_4", ""));
        return model;
    }
}
