/*
 * Tells DBFlow how to name, create and read the port table, one RegionTablePort per row with every
 * text column copied into the model. The Property constants give the column names that query
 * builders use, and getCreationQuery gives the schema.
 */
package region;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.DBFlowDatabase;
import com.sollevik.calendar.common.database.region.table.RegionTablePort;

import com.dbflow5.database.DatabaseWrapper;
import app.db.NullSafeCursor;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

/**
 * Maps RegionTablePort to the read-only region table `port`.
 */
public final class PortAdapter extends ModelAdapter<RegionTablePort> {
    /**
     * The only numeric column; the rest are Property<String>.
     */
    public static final Property<Long> idProperty = new Property<>(RegionTablePort.class, "id");
    public static final Property<String> portIdProperty = new Property<>(RegionTablePort.class, "port_id");
    public static final Property<String> portNameProperty = new Property<>(RegionTablePort.class, "port_name");
    public static final Property<String> cityIdProperty = new Property<>(RegionTablePort.class, "city_id");
    public static final Property<String> statusProperty = new Property<>(RegionTablePort.class, "status");
    public static final Property<String> nmdisCodeProperty = new Property<>(RegionTablePort.class, "nmdis_code");
    public static final Property<String> locationProperty = new Property<>(RegionTablePort.class, "location");
    /**
     * create_time is stored as TEXT, so it is read as a string like the other columns.
     */
    public static final Property<String> createTimeProperty = new Property<>(RegionTablePort.class, "create_time");
    /**
     * Lists every column in the order of the creation query, for queries that select them all.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {idProperty,portIdProperty,portNameProperty,cityIdProperty,statusProperty,nmdisCodeProperty,locationProperty,createTimeProperty};

    public PortAdapter(final DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<RegionTablePort> getTable() {
        return RegionTablePort.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getName() {
        // Backticks quote the name the same way the creation query does.
        return "`port`";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched; only id is INTEGER, and every other
        // column, create_time included, is TEXT.
        return "CREATE TABLE IF NOT EXISTS `port`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `port_id` TEXT, `port_name` TEXT, `city_id` TEXT, `status` TEXT, `nmdis_code` TEXT, `location` TEXT, `create_time` TEXT)";
    }

    @Override
    public final RegionTablePort loadFromCursor(final NullSafeCursor cursor, final DatabaseWrapper wrapper) {
        // Each field comes from its column by name, so the model is built from this one row alone.
        final RegionTablePort model = new RegionTablePort();
        model.setId(cursor.getLongOrZero("id"));
        model.setPort_id(cursor.getStringOrDefault("port_id", ""));
        model.setPort_name(cursor.getStringOrDefault("port_name", ""));
        model.setCity_id(cursor.getStringOrDefault("city_id", ""));
        model.setStatus(cursor.getStringOrDefault("status", ""));
        model.setNmdis_code(cursor.getStringOrDefault("nmdis_code", ""));
        model.setLocation(cursor.getStringOrDefault("location", ""));
        model.setCreate_time(cursor.getStringOrDefault("create_time", ""));
        return model;
    }
}
