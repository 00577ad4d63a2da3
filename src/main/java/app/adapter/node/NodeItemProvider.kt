/*
 * Base item provider for ItemModel rows whose getAdapter returns the host adapter only when it is
 * a BaseNodeAdapter, and null otherwise.
 */
package app.adapter.node

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import model.ItemModel

abstract class NodeItemProvider : BaseItemProvider<ItemModel>() {
    override fun getAdapter(): BaseNodeAdapter? {
        return super.getAdapter() as? BaseNodeAdapter
    }
}
