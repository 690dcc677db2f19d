package androidx.databinding;

/**
 * Entry point that DataBindingUtil instantiates. Merges the app's mapper; the app mapper's
 * collectDependencies() brings in the adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new hu.peltafen.onkormanyzatom.DataBinderMapperImpl());
  }
}
