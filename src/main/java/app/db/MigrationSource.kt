package app.db

import java.io.IOException

/**
 * Supplies migration names and file contents; only listing declares IOException, reading declares
 * no checked exception.
 */
interface MigrationSource {
    /**
     * Lists the migrations found at the given path
     * @param dbMigrationPath String path to the migration files
     * @return List<String> migration names
     */
    @Throws(IOException::class)
    fun listMigrations(dbMigrationPath: String): List<String>

    /**
     * Reads a migration file and handles it via a lambda
     * @param path String path of the migration file
     * @param lineHandler (String) -> Unit handler for the file's contents
     */
    fun readMigrationFile(path: String, lineHandler: (String) -> Unit)
}
