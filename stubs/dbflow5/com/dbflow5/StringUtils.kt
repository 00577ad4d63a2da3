// Stand-in for DBFlow 5 (com.dbflow5:lib) StringUtils: SQL name quoting.
@file:JvmName("StringUtils")

package com.dbflow5

/** Wraps a name in backticks unless it already is. */
fun String?.quoteIfNeeded(): String? =
    if (this == null || (startsWith("`") && endsWith("`"))) this else "`${replace(".", "`.`")}`"
