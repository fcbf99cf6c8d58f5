/*
 * Registers the home group's single route, the main activity, which declares no typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elletra.mod_main.module.main.MainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of group home, in the form arouter-compiler generates. Written by hand: this build runs
 * no annotation processor.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's first segment, home, must equal both the group argument and the key in
    // ARouter$$Root$$app, because ARouter finds this group for the path through that key.
    atlas.put("/home/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/MainActivity", "home", null, -1, -2147483648));
  }
}
