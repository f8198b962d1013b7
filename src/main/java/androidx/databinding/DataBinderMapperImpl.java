package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name. The app module's mapper
 * brings in the module mappers it depends on through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixranix.bimatri.DataBinderMapperImpl());
  }
}
