package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own, which brings in the SDK's and the adapters'
 * through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app's mapper is added here; the SDK's mapper and the adapters' mapper come in
    // through its collectDependencies.
    addMapper(new ru.landalix.android.DataBinderMapperImpl());
  }
}
