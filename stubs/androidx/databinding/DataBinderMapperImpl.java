// Stands in for the mapper that data binding's compiler generates and DataBindingUtil loads: it
// hands each layout to the app's own mapper, com.iflytek.preeducation.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.iflytek.preeducation");
    }
}
