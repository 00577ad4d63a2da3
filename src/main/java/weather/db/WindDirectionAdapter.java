/*
 * Persists WeatherTableWindDirection objects in the `wind_direction` SQLite table through DBFlow's
 * ModelAdapter contract, as four text columns, an integer score and an autoincrement id. The query
 * getters supply insert, save, update and delete SQL, the bindTo* methods fill their placeholders
 * by position from a model, and loadFromCursor does the reverse by column name. exists and the
 * delete binder both identify a row by id alone, the same key that getPrimaryConditionClause
 * builds. Null strings are stored as empty text.
 */
package weather.db;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.adapter.ObjectType;
import com.dbflow5.config.DBFlowDatabase;
import com.sollevik.calendar.common.database.weather.table.WeatherTableWindDirection;

import com.dbflow5.database.DatabaseStatement;
import com.dbflow5.database.DatabaseWrapper;
import app.db.NullSafeCursor;

import com.dbflow5.query.OperatorGroup;
import com.dbflow5.query.SQLite;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

import com.dbflow5.StringUtils;

public final class WindDirectionAdapter extends ModelAdapter<WeatherTableWindDirection> {
    public static final Property<Long> idProperty = new Property<>(WeatherTableWindDirection.class, "id");
    public static final Property<String> windDirectionLowProperty = new Property<>(WeatherTableWindDirection.class, "wind_direction_low");
    public static final Property<String> windDirectionHighProperty = new Property<>(WeatherTableWindDirection.class, "wind_direction_high");
    public static final Property<String> windCenterDirectionProperty = new Property<>(WeatherTableWindDirection.class, "wind_center_direction");
    public static final Property<String> windDirectionNameProperty = new Property<>(WeatherTableWindDirection.class, "wind_direction_name");
    public static final Property<Integer> scoreProperty = new Property<>(WeatherTableWindDirection.class, "score");
    /**
     * The declared order is the column order of every insert, save and update statement here. Bind
     * index n corresponds to entry n of this array, counting from 1.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {idProperty,windDirectionLowProperty,windDirectionHighProperty,windCenterDirectionProperty,windDirectionNameProperty,scoreProperty};

    @Override
    public final Property getProperty(String columnName) {
        // The name is compared in backtick-quoted form. An unknown name, or a column of another
        // table, throws rather than returning null, so a caller learns of a wrong name at once.
        String quotedName = StringUtils.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`score`":{
                return scoreProperty;
            }
            case "`wind_direction_high`":{
                return windDirectionHighProperty;
            }
            case "`wind_direction_name`":{
                return windDirectionNameProperty;
            }
            case "`id`":{
                return idProperty;
            }
            case "`wind_center_direction`":{
                return windCenterDirectionProperty;
            }
            case "`wind_direction_low`":{
                return windDirectionLowProperty;
            }
            default:{
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    public WindDirectionAdapter(final DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<WeatherTableWindDirection> getTable() {
        return WeatherTableWindDirection.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final ObjectType getType() {
        return ObjectType.Table;
    }

    @Override
    public final String getName() {
        return "`wind_direction`";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Binding 0 as the id makes nullif yield NULL, and SQLite assigns the key. For example,
        // inserting a fresh model whose id is 0 into a table whose largest id so far is 7 produces
        // id 8.
        return "INSERT INTO `wind_direction`(`id`,`wind_direction_low`,`wind_direction_high`,`wind_center_direction`,`wind_direction_name`,`score`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final String getSaveStatementQuery() {
        // The REPLACE conflict rule deletes a row already holding the bound id and inserts the new
        // values in its place. A model with a stored id therefore overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `wind_direction`(`id`,`wind_direction_low`,`wind_direction_high`,`wind_center_direction`,`wind_direction_name`,`score`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are seven placeholders: six SET values, then the WHERE id. Because the same id
        // fills both, the row keeps its key.
        return "UPDATE `wind_direction` SET `id`=?,`wind_direction_low`=?,`wind_direction_high`=?,`wind_center_direction`=?,`wind_direction_name`=?,`score`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `wind_direction` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op when the table is already present. The direction and
        // name columns are TEXT, so the model's values for them are bound and read as strings.
        return "CREATE TABLE IF NOT EXISTS `wind_direction`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `wind_direction_low` TEXT, `wind_direction_high` TEXT, `wind_center_direction` TEXT, `wind_direction_name` TEXT, `score` INTEGER)";
    }

    @Override
    public final void bindToInsertStatement(final DatabaseStatement statement, final WeatherTableWindDirection model) {
        statement.bindLong(1, model.getId());
        // Each of the four strings is checked for null and bound as an empty string instead, so
        // the TEXT columns never receive SQL NULL from this binder.
        if (model.getWind_direction_low() != null) {
            statement.bindString(2, model.getWind_direction_low());
        } else {
            statement.bindString(2, "");
        }
        if (model.getWind_direction_high() != null) {
            statement.bindString(3, model.getWind_direction_high());
        } else {
            statement.bindString(3, "");
        }
        if (model.getWind_center_direction() != null) {
            statement.bindString(4, model.getWind_center_direction());
        } else {
            statement.bindString(4, "");
        }
        if (model.getWind_direction_name() != null) {
            statement.bindString(5, model.getWind_direction_name());
        } else {
            statement.bindString(5, "");
        }
        statement.bindLong(6, model.getScore());
    }

    @Override
    public final void bindToUpdateStatement(final DatabaseStatement statement, final WeatherTableWindDirection model) {
        statement.bindLong(1, model.getId());
        if (model.getWind_direction_low() != null) {
            statement.bindString(2, model.getWind_direction_low());
        } else {
            statement.bindString(2, "");
        }
        if (model.getWind_direction_high() != null) {
            statement.bindString(3, model.getWind_direction_high());
        } else {
            statement.bindString(3, "");
        }
        if (model.getWind_center_direction() != null) {
            statement.bindString(4, model.getWind_center_direction());
        } else {
            statement.bindString(4, "");
        }
        if (model.getWind_direction_name() != null) {
            statement.bindString(5, model.getWind_direction_name());
        } else {
            statement.bindString(5, "");
        }
        statement.bindLong(6, model.getScore());
        // Position 7 is the WHERE placeholder and receives the same id as position 1.
        statement.bindLong(7, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(final DatabaseStatement statement, final WeatherTableWindDirection model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void updateAutoIncrement(final WeatherTableWindDirection model, final Number id) {
        // Takes the key SQLite generated after an insert with a NULL id and stores it on the model
        // as a long, so later updates and deletes target that row.
        model.setId(id.longValue());
    }

    @Override
    public final boolean exists(final WeatherTableWindDirection model, final DatabaseWrapper wrapper) {
        // A model with id 0 or below is reported absent without touching the database. A positive
        // id leads to a count query on that id.
        return model.getId() > 0L && SQLite.selectCountOf().from(WeatherTableWindDirection.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(final WeatherTableWindDirection model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(model.getId()));
        return clause;
    }

    @Override
    public final WeatherTableWindDirection loadFromCursor(final NullSafeCursor cursor, final DatabaseWrapper wrapper) {
        final WeatherTableWindDirection model = new WeatherTableWindDirection();
        model.setId(cursor.getLongOrZero("id"));
        // Each text column falls back to an empty string, the same value the binders store for
        // null, so nulls do not survive a save and load.
        model.setWind_direction_low(cursor.getStringOrDefault("wind_direction_low", ""));
        model.setWind_direction_high(cursor.getStringOrDefault("wind_direction_high", ""));
        model.setWind_center_direction(cursor.getStringOrDefault("wind_center_direction", ""));
        model.setWind_direction_name(cursor.getStringOrDefault("wind_direction_name", ""));
        model.setScore(cursor.getIntOrZero("score"));
        return model;
    }
}
