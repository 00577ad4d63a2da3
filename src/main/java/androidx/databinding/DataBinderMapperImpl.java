/*
 * The package-private constructor registers the app's mapper by its package name with
 * MergedDataBinderMapper, which then serves layout lookups through it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It adds the app's mapper
 * (com.sollevik.calendar.DataBinderMapperImpl, which adds the mappers of the libraries it depends
 * on) by package name, the way AGP adds a feature module's mapper, so that it is found when the
 * first data-binding layout is bound.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.sollevik.calendar");
  }
}
