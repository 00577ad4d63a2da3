// Stand-in for DBFlow 5 (com.dbflow5:lib) ChangeAction: what happened to a table or model.
package com.dbflow5.structure

enum class ChangeAction {
    INSERT,
    UPDATE,
    DELETE,
    SAVE,
    CHANGE
}
