/*
 * Registers the vip module's data-binding mapper, so merged lookups also cover its layouts.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elletra.mod_vip.DataBinderMapperImpl());
  }
}
