/*
 * Binds the pressure model to its table for DBFlow: the static properties name each column for
 * typed queries, getCreationQuery gives the schema and loadFromCursor builds one model per row.
 * WeatherDatabase_Database registers it with the other scoring adapters.
 */
package weather.db;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.DBFlowDatabase;
import com.sollevik.calendar.common.database.weather.table.WeatherTablePressure;

import com.dbflow5.database.DatabaseWrapper;
import app.db.NullSafeCursor;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

/**
 * Maps WeatherTablePressure to the read-only scoring table `pressure`.
 */
public final class PressureAdapter extends ModelAdapter<WeatherTablePressure> {
    public static final Property<Long> idProperty = new Property<>(WeatherTablePressure.class, "id");
    public static final Property<String> pressureProperty = new Property<>(WeatherTablePressure.class, "pressure");
    public static final Property<Integer> scoreProperty = new Property<>(WeatherTablePressure.class, "score");
    /**
     * Holds the three columns in creation-query order; a change must be made here, in
     * getCreationQuery and in loadFromCursor together.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {idProperty,pressureProperty,scoreProperty};

    public PressureAdapter(final DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<WeatherTablePressure> getTable() {
        return WeatherTablePressure.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getName() {
        return "`pressure`";
    }

    @Override
    public final String getCreationQuery() {
        // pressure is stored as TEXT while score is INTEGER; IF NOT EXISTS leaves an existing
        // table unchanged.
        return "CREATE TABLE IF NOT EXISTS `pressure`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pressure` TEXT, `score` INTEGER)";
    }

    @Override
    public final WeatherTablePressure loadFromCursor(final NullSafeCursor cursor, final DatabaseWrapper wrapper) {
        final WeatherTablePressure model = new WeatherTablePressure();
        model.setId(cursor.getLongOrZero("id"));
        model.setPressure(cursor.getStringOrDefault("pressure", ""));
        // score is read with getIntOrZero, the only numeric column besides id.
        model.setScore(cursor.getIntOrZero("score"));
        return model;
    }
}
