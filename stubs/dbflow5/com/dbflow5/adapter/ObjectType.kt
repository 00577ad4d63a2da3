// Stand-in for DBFlow 5 (com.dbflow5:lib) ObjectType: what kind of object an adapter maps.
package com.dbflow5.adapter

enum class ObjectType {
    /**
     * DBFlow also has View.
     */
    Table
}
