/*
 * Registers the four region table adapters when the database object is built, fixes the schema
 * version at 1 and ties this definition to RegionDatabase.
 */
package region

/**
 * Definition of [RegionDatabase] (what DBFlow's processor generates): its version and tables.
 */
class RegionDatabase_Database : RegionDatabase() {
    init {
        addModelAdapter(ProvinceAdapter(this))
        addModelAdapter(CityAdapter(this))
        addModelAdapter(AreaAdapter(this))
        addModelAdapter(PortAdapter(this))
    }

    override val databaseVersion: Int = 1

    override val associatedDatabaseClassFile: Class<*> = RegionDatabase::class.java
}
