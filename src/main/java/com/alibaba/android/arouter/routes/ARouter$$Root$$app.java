/*
 * Maps each route group name to the class that fills that group, so ARouter can load each group
 * only when it is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route root of module app, in the form arouter-compiler generates. Written by hand: this build
 * runs no annotation processor.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each name must equal the first path segment of its group's routes. For /my/MapActivity,
    // ARouter looks up my here and then calls that class's loadInto.
    routes.put("basic_module", ARouter$$Group$$basic_module.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("vip", ARouter$$Group$$vip.class);
  }
}
