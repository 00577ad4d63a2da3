/*
 * Wraps one row of the pond type list for a sectioned adapter: header rows carry only a group
 * name, item rows only a PondTypeModel, and getItemType turns isHeader into the adapter's header
 * or normal view type.
 */
package section;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.sollevik.calendar.module.fishingpond.module.PondTypeModel;

/**
 * A row of the pond type filter: a group header with its name, or one type of that group.
 */
public class PondTypeSection implements SectionEntity {
    public boolean isHeader;
    public String header;
    public PondTypeModel model;

    public PondTypeSection(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public PondTypeSection(boolean isHeader, PondTypeModel model) {
        this.isHeader = isHeader;
        this.model = model;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        return isHeader ? SectionEntity.HEADER_TYPE : SectionEntity.NORMAL_TYPE;
    }
}
