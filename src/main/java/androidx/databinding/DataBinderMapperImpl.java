package androidx.databinding;

/**
 * The app's binder mapper, as the data binding compiler would write it: DataBindingUtil finds
 * every layout's binding through the app module's mapper (which adds the libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixvadex.barista.DataBinderMapperImpl());
    }
}
