/*
 * Registers the one route of the basic_module group, an H5Activity page that takes two string
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanrotro.basicmodule.web.H5Activity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of group basic_module, in the form arouter-compiler generates. Written by hand: this
 * build runs no annotation processor.
 */
public class ARouter$$Group$$basic_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The HashMap gives ARouter the type of each parameter, url and title as TypeKind.STRING
    // ordinals, so values taken from a URI reach the intent as strings. The -1 and -2147483648
    // (Integer.MIN_VALUE) fill the priority and extra slots.
    atlas.put("/basic_module/H5Activity", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class, "/basic_module/H5Activity", "basic_module", new java.util.HashMap<String, Integer>(){{put("url", TypeKind.STRING.ordinal()); put("title", TypeKind.STRING.ordinal()); }}, -1, -2147483648));
  }
}
