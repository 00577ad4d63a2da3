// Stand-in for DBFlow 5 (com.dbflow5:lib) NoModificationModel: a model that is only read; the
// project's ModelLookup is DBFlow's ReadOnlyModel (exists is named isTable there).
package com.dbflow5.structure

import app.db.orm.ModelLookup
import com.dbflow5.adapter.ModelAdapter
import com.dbflow5.config.FlowManager
import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.query.SQLite

abstract class NoModificationModel : ModelLookup {

    @Suppress("UNCHECKED_CAST")
    private val modelAdapter: ModelAdapter<NoModificationModel>
        get() = FlowManager.getModelAdapter(javaClass) as ModelAdapter<NoModificationModel>

    override fun isTable(wrapper: DatabaseWrapper): Boolean = modelAdapter.exists(this, wrapper)

    @Suppress("UNCHECKED_CAST")
    override fun <T> load(wrapper: DatabaseWrapper): T? = SQLite.select().from(javaClass)
        .where(modelAdapter.getPrimaryConditionClause(this)).querySingle(wrapper) as T?
}
