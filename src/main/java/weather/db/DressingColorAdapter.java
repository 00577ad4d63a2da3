/*
 * Binds the dressing color model to its table for DBFlow: the static properties name each column
 * for typed queries, getCreationQuery gives the schema and loadFromCursor builds one model per
 * row. WeatherDatabase_Database registers it with the other scoring adapters.
 */
package weather.db;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.DBFlowDatabase;
import com.sollevik.calendar.common.database.weather.table.WeatherTableDressingColor;

import com.dbflow5.database.DatabaseWrapper;
import app.db.NullSafeCursor;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

/**
 * Maps WeatherTableDressingColor to the read-only scoring table `dressing_color`.
 */
public final class DressingColorAdapter extends ModelAdapter<WeatherTableDressingColor> {
    public static final Property<Long> idProperty = new Property<>(WeatherTableDressingColor.class, "id");
    public static final Property<String> zhiProperty = new Property<>(WeatherTableDressingColor.class, "zhi");
    public static final Property<String> typeProperty = new Property<>(WeatherTableDressingColor.class, "type");
    public static final Property<String> colorProperty = new Property<>(WeatherTableDressingColor.class, "color");
    /**
     * Holds the columns in the creation query's order; adding a column means a property here, a
     * column in getCreationQuery and a setter call in loadFromCursor.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {idProperty,zhiProperty,typeProperty,colorProperty};

    public DressingColorAdapter(final DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<WeatherTableDressingColor> getTable() {
        return WeatherTableDressingColor.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getName() {
        return "`dressing_color`";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS keeps an existing table untouched, so schema edits here apply only where
        // the table is first created.
        return "CREATE TABLE IF NOT EXISTS `dressing_color`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `zhi` TEXT, `type` TEXT, `color` TEXT)";
    }

    @Override
    public final WeatherTableDressingColor loadFromCursor(final NullSafeCursor cursor, final DatabaseWrapper wrapper) {
        final WeatherTableDressingColor model = new WeatherTableDressingColor();
        model.setId(cursor.getLongOrZero("id"));
        // Each text column is read with "" passed as its default value.
        model.setZhi(cursor.getStringOrDefault("zhi", ""));
        model.setType(cursor.getStringOrDefault("type", ""));
        model.setColor(cursor.getStringOrDefault("color", ""));
        return model;
    }
}
