/*
 * Registers the seven weather scoring adapters when the database object is built, so each scoring
 * model class has its table mapping, and fixes the schema version at 1;
 * associatedDatabaseClassFile ties this definition to WeatherDatabase.
 */
package weather.query

import weather.db.DressingColorAdapter
import weather.db.LifeIndexAdapter
import weather.db.PressureAdapter
import weather.db.SkyconAdapter
import weather.db.WeatherTemperatureAdapter
import weather.db.WindDirectionAdapter
import weather.db.WindSpeedAdapter

/**
 * Definition of [WeatherDatabase] (what DBFlow's processor generates): its version and the
 * scoring tables WeatherQuery reads.
 */
class WeatherDatabase_Database : WeatherDatabase() {
    init {
        addModelAdapter(WeatherTemperatureAdapter(this))
        addModelAdapter(SkyconAdapter(this))
        addModelAdapter(WindSpeedAdapter(this))
        addModelAdapter(WindDirectionAdapter(this))
        addModelAdapter(PressureAdapter(this))
        addModelAdapter(LifeIndexAdapter(this))
        addModelAdapter(DressingColorAdapter(this))
    }

    override val databaseVersion: Int = 1

    override val associatedDatabaseClassFile: Class<*> = WeatherDatabase::class.java
}
