/*
 * Maps WeatherTableTemperature objects to and from rows of the `temperature` SQLite table for
 * DBFlow's ModelAdapter machinery. The query getters return SQL with positional placeholders, and
 * the bindTo* methods fill those placeholders from a model in the same column order, so a new
 * column must be added to both at matching indexes. After an insert, the generated key comes back
 * through updateAutoIncrement. loadFromCursor rebuilds a model by column name.
 */
package weather.db;

import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.adapter.ObjectType;
import com.dbflow5.config.DBFlowDatabase;
import com.sollevik.calendar.common.database.weather.table.WeatherTableTemperature;

import com.dbflow5.database.DatabaseStatement;
import com.dbflow5.database.DatabaseWrapper;
import app.db.NullSafeCursor;

import com.dbflow5.query.OperatorGroup;
import com.dbflow5.query.SQLite;

import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

import com.dbflow5.StringUtils;

public final class WeatherTemperatureAdapter extends ModelAdapter<WeatherTableTemperature> {
    public static final Property<Long> idProperty = new Property<>(WeatherTableTemperature.class, "id");
    public static final Property<Integer> temperatureProperty = new Property<>(WeatherTableTemperature.class, "temperature");
    public static final Property<Integer> scoreProperty = new Property<>(WeatherTableTemperature.class, "score");
    public static final Property<Integer> extremeProperty = new Property<>(WeatherTableTemperature.class, "extreme");
    public static final Property<String> guideStr1Property = new Property<>(WeatherTableTemperature.class, "guide_str_1");
    public static final Property<String> guideStr5Property = new Property<>(WeatherTableTemperature.class, "guide_str_5");
    /**
     * The order matches the column lists in the insert, save and update SQL and the bind positions
     * below. Keep all of them aligned when adding a column.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {idProperty,temperatureProperty,scoreProperty,extremeProperty,guideStr1Property,guideStr5Property};

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded gives the backtick-quoted form, which is why the case labels carry
        // backticks. A name outside this table's six columns reaches the exception.
        String quotedName = StringUtils.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`score`":{
                return scoreProperty;
            }
            case "`temperature`":{
                return temperatureProperty;
            }
            case "`id`":{
                return idProperty;
            }
            case "`guide_str_1`":{
                return guideStr1Property;
            }
            case "`guide_str_5`":{
                return guideStr5Property;
            }
            case "`extreme`":{
                return extremeProperty;
            }
            default:{
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    public WeatherTemperatureAdapter(final DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<WeatherTableTemperature> getTable() {
        return WeatherTableTemperature.class;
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
        return "`temperature`";
    }

    @Override
    public final String getInsertStatementQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL so SQLite picks the key. For example, a new
        // model with id 0 gets the next rowid, say 12, which is then handed to
        // updateAutoIncrement. A non-zero id is used as given, and the insert fails if that key
        // already exists.
        return "INSERT INTO `temperature`(`id`,`temperature`,`score`,`extreme`,`guide_str_1`,`guide_str_5`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final String getSaveStatementQuery() {
        // INSERT OR REPLACE removes an existing row with the same id before inserting, so one
        // statement serves both new and stored models. An id of 0 still becomes NULL and gets a
        // fresh key.
        return "INSERT OR REPLACE INTO `temperature`(`id`,`temperature`,`score`,`extreme`,`guide_str_1`,`guide_str_5`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The id sits in both SET and WHERE, so the binder supplies it twice, at positions 1 and
        // 7.
        return "UPDATE `temperature` SET `id`=?,`temperature`=?,`score`=?,`extreme`=?,`guide_str_1`=?,`guide_str_5`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `temperature` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `temperature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `temperature` INTEGER, `score` INTEGER, `extreme` INTEGER, `guide_str_1` TEXT, `guide_str_5` TEXT)";
    }

    @Override
    public final void bindToInsertStatement(final DatabaseStatement statement, final WeatherTableTemperature model) {
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getTemperature());
        statement.bindLong(3, model.getScore());
        statement.bindLong(4, model.getExtreme());
        // A null guide string is written as an empty string, not SQL NULL. Because loadFromCursor
        // also falls back to empty, a null and an empty value read back the same.
        if (model.getGuide_str_1() != null) {
            statement.bindString(5, model.getGuide_str_1());
        } else {
            statement.bindString(5, "");
        }
        if (model.getGuide_str_5() != null) {
            statement.bindString(6, model.getGuide_str_5());
        } else {
            statement.bindString(6, "");
        }
    }

    @Override
    public final void bindToUpdateStatement(final DatabaseStatement statement, final WeatherTableTemperature model) {
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getTemperature());
        statement.bindLong(3, model.getScore());
        statement.bindLong(4, model.getExtreme());
        if (model.getGuide_str_1() != null) {
            statement.bindString(5, model.getGuide_str_1());
        } else {
            statement.bindString(5, "");
        }
        if (model.getGuide_str_5() != null) {
            statement.bindString(6, model.getGuide_str_5());
        } else {
            statement.bindString(6, "");
        }
        statement.bindLong(7, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(final DatabaseStatement statement, final WeatherTableTemperature model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void updateAutoIncrement(final WeatherTableTemperature model, final Number id) {
        // The Number is the key SQLite generated for the inserted row, narrowed to long for the
        // model's id.
        model.setId(id.longValue());
    }

    @Override
    public final boolean exists(final WeatherTableTemperature model, final DatabaseWrapper wrapper) {
        // An id of 0 or less means the model has no key yet, so the count query is skipped and
        // false is returned. Otherwise a count filtered by getPrimaryConditionClause decides.
        return model.getId() > 0L && SQLite.selectCountOf().from(WeatherTableTemperature.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(final WeatherTableTemperature model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(model.getId()));
        return clause;
    }

    @Override
    public final WeatherTableTemperature loadFromCursor(final NullSafeCursor cursor, final DatabaseWrapper wrapper) {
        final WeatherTableTemperature model = new WeatherTableTemperature();
        // Reads go by column name, not index, so the order of these calls need not follow the
        // table layout.
        model.setId(cursor.getLongOrZero("id"));
        model.setTemperature(cursor.getIntOrZero("temperature"));
        model.setScore(cursor.getIntOrZero("score"));
        model.setExtreme(cursor.getIntOrZero("extreme"));
        model.setGuide_str_1(cursor.getStringOrDefault("guide_str_1", ""));
        model.setGuide_str_5(cursor.getStringOrDefault("guide_str_5", ""));
        return model;
    }
}
