/*
 * Registers one delegate mapper at construction; MergedDataBinderMapper then answers every layout
 * lookup through that delegate.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads at start; it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.ui.DataBinderMapperImpl());
    }
}
