package androidx.databinding;

/**
 * The mapper that the data-binding build generates for the app: the app's own layouts and, through
 * collectDependencies, those of its libraries. DataBindingUtil looks layouts up here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.albevio.compressphoto.DataBinderMapperImpl());
  }
}
