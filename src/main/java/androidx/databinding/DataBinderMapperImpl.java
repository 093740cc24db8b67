package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name; it hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ro.solvodor.mandarinmobiledelivery.DataBinderMapperImpl());
    }
}
