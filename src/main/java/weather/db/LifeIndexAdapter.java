/*
 * Binds the life index model to its table for DBFlow: the static properties name each column for
 * typed queries, getCreationQuery gives the schema and loadFromCursor builds one model per row.
 * WeatherDatabase_Database registers it with the other scoring adapters.
 */
package weather.db;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.DBFlowDatabase;
import com.sollevik.calendar.common.database.weather.table.WeatherTableLifeIndex;

import com.dbflow5.database.DatabaseWrapper;
import app.db.NullSafeCursor;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

/**
 * Maps WeatherTableLifeIndex to the read-only scoring table `life_index`.
 */
public final class LifeIndexAdapter extends ModelAdapter<WeatherTableLifeIndex> {
    public static final Property<Long> idProperty = new Property<>(WeatherTableLifeIndex.class, "id");
    public static final Property<String> typeProperty = new Property<>(WeatherTableLifeIndex.class, "type");
    public static final Property<String> levelProperty = new Property<>(WeatherTableLifeIndex.class, "level");
    public static final Property<String> titleProperty = new Property<>(WeatherTableLifeIndex.class, "title");
    /**
     * Columns with underscores map to camelCase property names, sub_title to subTitleProperty and
     * bg_img to bgImgProperty, while the model's setters keep the underscores.
     */
    public static final Property<String> subTitleProperty = new Property<>(WeatherTableLifeIndex.class, "sub_title");
    public static final Property<String> descProperty = new Property<>(WeatherTableLifeIndex.class, "desc");
    public static final Property<String> iconProperty = new Property<>(WeatherTableLifeIndex.class, "icon");
    public static final Property<String> bgImgProperty = new Property<>(WeatherTableLifeIndex.class, "bg_img");
    /**
     * Eight columns in creation-query order; a column change must be made here, in
     * getCreationQuery and in loadFromCursor together.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {idProperty,typeProperty,levelProperty,titleProperty,subTitleProperty,descProperty,iconProperty,bgImgProperty};

    public LifeIndexAdapter(final DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<WeatherTableLifeIndex> getTable() {
        return WeatherTableLifeIndex.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getName() {
        return "`life_index`";
    }

    @Override
    public final String getCreationQuery() {
        // desc is a SQL keyword, so the backticks around the column names are needed for that
        // column to parse; IF NOT EXISTS leaves a table already present unchanged.
        return "CREATE TABLE IF NOT EXISTS `life_index`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `level` TEXT, `title` TEXT, `sub_title` TEXT, `desc` TEXT, `icon` TEXT, `bg_img` TEXT)";
    }

    @Override
    public final WeatherTableLifeIndex loadFromCursor(final NullSafeCursor cursor, final DatabaseWrapper wrapper) {
        final WeatherTableLifeIndex model = new WeatherTableLifeIndex();
        model.setId(cursor.getLongOrZero("id"));
        // All seven columns besides id are text and are read with "" passed as the default value.
        model.setType(cursor.getStringOrDefault("type", ""));
        model.setLevel(cursor.getStringOrDefault("level", ""));
        model.setTitle(cursor.getStringOrDefault("title", ""));
        model.setSub_title(cursor.getStringOrDefault("sub_title", ""));
        model.setDesc(cursor.getStringOrDefault("desc", ""));
        model.setIcon(cursor.getStringOrDefault("icon", ""));
        model.setBg_img(cursor.getStringOrDefault("bg_img", ""));
        return model;
    }
}
