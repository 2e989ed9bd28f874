/*
 * Its constructor registers one mapper, the app's own DataBinderMapperImpl, and
 * MergedDataBinderMapper answers every layout lookup from the mappers it holds.
 */
package androidx.databinding;

/**
 * The application's merged data-binding mapper, which DataBindingUtil instantiates by name; it
 * delegates to the app mapper, which adds the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fentazo.auctions.DataBinderMapperImpl());
    }
}
