// Stand-in for BRV (com.github.liangjingkanji:BRV), which is not served: the library's
// data-binding mapper, as data binding generates it for a library without data-binding layouts of its own.
package com.drake.brv;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
