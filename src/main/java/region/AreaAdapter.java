/*
 * Tells the DBFlow query layer how to name, create and read the district table: the Property
 * constants name its columns, getCreationQuery gives its schema, and loadFromCursor builds one
 * RegionTableArea per row. CityRepository builds its district queries from these constants, so
 * each name must match a column of the creation query.
 */
package region;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.DBFlowDatabase;
import com.sollevik.calendar.common.database.region.table.RegionTableArea;

import com.dbflow5.database.DatabaseWrapper;
import app.db.NullSafeCursor;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

/**
 * Maps RegionTableArea to the read-only region table `area`.
 */
public final class AreaAdapter extends ModelAdapter<RegionTableArea> {
    public static final Property<Long> idProperty = new Property<>(RegionTableArea.class, "id");
    public static final Property<String> codeProperty = new Property<>(RegionTableArea.class, "code");
    public static final Property<String> nameProperty = new Property<>(RegionTableArea.class, "name");
    public static final Property<String> shortNameProperty = new Property<>(RegionTableArea.class, "short_name");
    /**
     * Holds the code of the district's city; CityRepository looks that code up in the city table's
     * code column.
     */
    public static final Property<String> cityProperty = new Property<>(RegionTableArea.class, "city");
    public static final Property<String> provinceProperty = new Property<>(RegionTableArea.class, "province");
    public static final Property<String> locationProperty = new Property<>(RegionTableArea.class, "location");
    /**
     * Lists every column in the order of the creation query.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {idProperty,codeProperty,nameProperty,shortNameProperty,cityProperty,provinceProperty,locationProperty};

    public AreaAdapter(final DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<RegionTableArea> getTable() {
        return RegionTableArea.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getName() {
        // Backticks quote the table name the same way the creation query does.
        return "`area`";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table and its rows untouched; every column but id is
        // TEXT, so codes compare as strings.
        return "CREATE TABLE IF NOT EXISTS `area`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT, `short_name` TEXT, `city` TEXT, `province` TEXT, `location` TEXT)";
    }

    @Override
    public final RegionTableArea loadFromCursor(final NullSafeCursor cursor, final DatabaseWrapper wrapper) {
        // Each field is read by its column name, so the order of the columns in a query does not
        // matter.
        final RegionTableArea model = new RegionTableArea();
        model.setId(cursor.getLongOrZero("id"));
        model.setCode(cursor.getStringOrDefault("code", ""));
        model.setName(cursor.getStringOrDefault("name", ""));
        model.setShort_name(cursor.getStringOrDefault("short_name", ""));
        model.setCity(cursor.getStringOrDefault("city", ""));
        model.setProvince(cursor.getStringOrDefault("province", ""));
        model.setLocation(cursor.getStringOrDefault("location", ""));
        return model;
    }
}
