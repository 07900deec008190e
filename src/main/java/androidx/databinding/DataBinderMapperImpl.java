package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads by this name; the data-binding build step would
 * generate it. It merges the app's mapper, which in turn adds the base adapters' one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Adding the app's mapper here is what lets DataBindingUtil resolve the app's own layouts.
   */
  DataBinderMapperImpl() {
    addMapper(new com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.DataBinderMapperImpl());
  }
}
