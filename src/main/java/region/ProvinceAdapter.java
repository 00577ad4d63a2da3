/*
 * Binds the province model to its table for DBFlow: the static properties name each column for
 * typed queries, getCreationQuery gives the table's schema, and loadFromCursor builds one model
 * per result row. RegionDatabase_Database registers it when that database object is constructed.
 */
package region;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.DBFlowDatabase;
import com.sollevik.calendar.common.database.region.table.RegionTableProvince;

import com.dbflow5.database.DatabaseWrapper;
import app.db.NullSafeCursor;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

/**
 * Maps RegionTableProvince to the read-only region table `province`.
 */
public final class ProvinceAdapter extends ModelAdapter<RegionTableProvince> {
    public static final Property<Long> idProperty = new Property<>(RegionTableProvince.class, "id");
    public static final Property<String> codeProperty = new Property<>(RegionTableProvince.class, "code");
    public static final Property<String> nameProperty = new Property<>(RegionTableProvince.class, "name");
    public static final Property<String> shortNameProperty = new Property<>(RegionTableProvince.class, "short_name");
    /**
     * Holds the columns in the same order as the creation query; a new column needs a property
     * here, a column in getCreationQuery and a setter call in loadFromCursor, all three together.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {idProperty,codeProperty,nameProperty,shortNameProperty};

    public ProvinceAdapter(final DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<RegionTableProvince> getTable() {
        return RegionTableProvince.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getName() {
        return "`province`";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves a province table that already exists as it is, so a schema change
        // made here does not reach a table created earlier.
        return "CREATE TABLE IF NOT EXISTS `province`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT, `short_name` TEXT)";
    }

    @Override
    public final RegionTableProvince loadFromCursor(final NullSafeCursor cursor, final DatabaseWrapper wrapper) {
        final RegionTableProvince model = new RegionTableProvince();
        model.setId(cursor.getLongOrZero("id"));
        // Each text column is read with "" passed as its default value.
        model.setCode(cursor.getStringOrDefault("code", ""));
        model.setName(cursor.getStringOrDefault("name", ""));
        model.setShort_name(cursor.getStringOrDefault("short_name", ""));
        return model;
    }
}
