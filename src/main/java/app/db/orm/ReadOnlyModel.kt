/*
 * Abstract base that inherits NoModificationModel's behaviour unchanged.
 */
package app.db.orm

import com.dbflow5.structure.NoModificationModel

abstract class ReadOnlyModel : NoModificationModel()
