/*
 * Reads and writes WeatherTableWindSpeed objects in the `wind_speed` SQLite table via DBFlow's
 * ModelAdapter. The table holds an autoincrement id, integer level, score and extreme, and three
 * text columns. SQL strings come from the query getters. bindToInsertStatement and
 * bindToUpdateStatement copy model fields into their placeholders in column-list order, and
 * loadFromCursor builds a fresh model from a result row by column name. A new model keeps id 0
 * until an insert returns the generated key through updateAutoIncrement.
 */
package weather.db;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.adapter.ObjectType;
import com.dbflow5.config.DBFlowDatabase;
import com.sollevik.calendar.common.database.weather.table.WeatherTableWindSpeed;

import com.dbflow5.database.DatabaseStatement;
import com.dbflow5.database.DatabaseWrapper;
import app.db.NullSafeCursor;

import com.dbflow5.query.OperatorGroup;
import com.dbflow5.query.SQLite;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

import com.dbflow5.StringUtils;

public final class WindSpeedAdapter extends ModelAdapter<WeatherTableWindSpeed> {
    public static final Property<Long> idProperty = new Property<>(WeatherTableWindSpeed.class, "id");
    public static final Property<Integer> windLevelProperty = new Property<>(WeatherTableWindSpeed.class, "wind_level");
    public static final Property<String> windSpeedLowProperty = new Property<>(WeatherTableWindSpeed.class, "wind_speed_low");
    public static final Property<String> windSpeedHighProperty = new Property<>(WeatherTableWindSpeed.class, "wind_speed_high");
    public static final Property<Integer> scoreProperty = new Property<>(WeatherTableWindSpeed.class, "score");
    public static final Property<Integer> extremeProperty = new Property<>(WeatherTableWindSpeed.class, "extreme");
    public static final Property<String> guideStr3Property = new Property<>(WeatherTableWindSpeed.class, "guide_str_3");
    /**
     * There are seven entries in the same order as the SQL column lists, so entry n is bind
     * position n.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {idProperty,windLevelProperty,windSpeedLowProperty,windSpeedHighProperty,scoreProperty,extremeProperty,guideStr3Property};

    @Override
    public final Property getProperty(String columnName) {
        // After quoting, the switch looks for one of the seven backtick-quoted names. Any other
        // input, including a column from a different table, throws IllegalArgumentException.
        String quotedName = StringUtils.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`wind_speed_high`":{
                return windSpeedHighProperty;
            }
            case "`score`":{
                return scoreProperty;
            }
            case "`wind_speed_low`":{
                return windSpeedLowProperty;
            }
            case "`wind_level`":{
                return windLevelProperty;
            }
            case "`id`":{
                return idProperty;
            }
            case "`guide_str_3`":{
                return guideStr3Property;
            }
            case "`extreme`":{
                return extremeProperty;
            }
            default:{
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    public WindSpeedAdapter(final DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<WeatherTableWindSpeed> getTable() {
        return WeatherTableWindSpeed.class;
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
        return "`wind_speed`";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Seven values are bound, with the id passed through nullif. An id of 0 is stored as NULL,
        // which SQLite replaces with a new key, while any other id is inserted as is.
        return "INSERT INTO `wind_speed`(`id`,`wind_level`,`wind_speed_low`,`wind_speed_high`,`score`,`extreme`,`guide_str_3`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final String getSaveStatementQuery() {
        // Unlike the plain insert, a clash on id replaces the stored row, so this statement writes
        // a model whether or not its id is already present.
        return "INSERT OR REPLACE INTO `wind_speed`(`id`,`wind_level`,`wind_speed_low`,`wind_speed_high`,`score`,`extreme`,`guide_str_3`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are eight placeholders: seven SET values, then the id again for the WHERE clause.
        return "UPDATE `wind_speed` SET `id`=?,`wind_level`=?,`wind_speed_low`=?,`wind_speed_high`=?,`score`=?,`extreme`=?,`guide_str_3`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `wind_speed` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // The column types match the binders: INTEGER columns are bound with bindLong, and TEXT
        // columns with bindString.
        return "CREATE TABLE IF NOT EXISTS `wind_speed`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `wind_level` INTEGER, `wind_speed_low` TEXT, `wind_speed_high` TEXT, `score` INTEGER, `extreme` INTEGER, `guide_str_3` TEXT)";
    }

    @Override
    public final void bindToInsertStatement(final DatabaseStatement statement, final WeatherTableWindSpeed model) {
        statement.bindLong(1, model.getId());
        // Integer and text columns interleave here, following the column list: 2 is wind_level, 3
        // and 4 are the speed strings, 5 is score, 6 is extreme and 7 is guide_str_3.
        statement.bindLong(2, model.getWind_level());
        // Null speed and guide strings are written as empty text. For example, a model saved with
        // wind_speed_low null is later loaded with wind_speed_low equal to empty.
        if (model.getWind_speed_low() != null) {
            statement.bindString(3, model.getWind_speed_low());
        } else {
            statement.bindString(3, "");
        }
        if (model.getWind_speed_high() != null) {
            statement.bindString(4, model.getWind_speed_high());
        } else {
            statement.bindString(4, "");
        }
        statement.bindLong(5, model.getScore());
        statement.bindLong(6, model.getExtreme());
        if (model.getGuide_str_3() != null) {
            statement.bindString(7, model.getGuide_str_3());
        } else {
            statement.bindString(7, "");
        }
    }

    @Override
    public final void bindToUpdateStatement(final DatabaseStatement statement, final WeatherTableWindSpeed model) {
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getWind_level());
        if (model.getWind_speed_low() != null) {
            statement.bindString(3, model.getWind_speed_low());
        } else {
            statement.bindString(3, "");
        }
        if (model.getWind_speed_high() != null) {
            statement.bindString(4, model.getWind_speed_high());
        } else {
            statement.bindString(4, "");
        }
        statement.bindLong(5, model.getScore());
        statement.bindLong(6, model.getExtreme());
        if (model.getGuide_str_3() != null) {
            statement.bindString(7, model.getGuide_str_3());
        } else {
            statement.bindString(7, "");
        }
        // Position 8 matches WHERE `id`=? and repeats the id bound at position 1.
        statement.bindLong(8, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(final DatabaseStatement statement, final WeatherTableWindSpeed model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void updateAutoIncrement(final WeatherTableWindSpeed model, final Number id) {
        model.setId(id.longValue());
    }

    @Override
    public final boolean exists(final WeatherTableWindSpeed model, final DatabaseWrapper wrapper) {
        // The && keeps the count query from running for an unsaved model whose id is 0 or
        // negative, and such a model is reported as not existing.
        return model.getId() > 0L && SQLite.selectCountOf().from(WeatherTableWindSpeed.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(final WeatherTableWindSpeed model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The id column alone identifies a row, so the clause holds one equality, which exists
        // above relies on.
        clause.and(idProperty.eq(model.getId()));
        return clause;
    }

    @Override
    public final WeatherTableWindSpeed loadFromCursor(final NullSafeCursor cursor, final DatabaseWrapper wrapper) {
        final WeatherTableWindSpeed model = new WeatherTableWindSpeed();
        // Values are looked up by column name, so these calls work whatever the column position in
        // the result. String columns default to empty to mirror the binders.
        model.setId(cursor.getLongOrZero("id"));
        model.setWind_level(cursor.getIntOrZero("wind_level"));
        model.setWind_speed_low(cursor.getStringOrDefault("wind_speed_low", ""));
        model.setWind_speed_high(cursor.getStringOrDefault("wind_speed_high", ""));
        model.setScore(cursor.getIntOrZero("score"));
        model.setExtreme(cursor.getIntOrZero("extreme"));
        model.setGuide_str_3(cursor.getStringOrDefault("guide_str_3", ""));
        return model;
    }
}
