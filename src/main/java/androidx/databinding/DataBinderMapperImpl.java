package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name. The app module's mapper
 * brings in the module mappers it depends on through collectDependencies; the older generation's mapper comes
 * after it, so a layout name that both generations use binds to the app module's class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixranix.bimatri.DataBinderMapperImpl());
    addMapper(new com.calnevia.indosat.care.DataBinderMapperImpl());
  }
}
