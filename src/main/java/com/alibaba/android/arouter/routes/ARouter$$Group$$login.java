/*
 * Registers the two login routes. ARouter loads this map only when a path in group login is first
 * requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peldelia.mod_login.ui.LoginByPhoneActivity;
import com.peldelia.mod_login.ui.LoginChoiceActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of group login, in the form arouter-compiler generates. Written by hand: this build runs
 * no annotation processor.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null map means the route declares no parameter types. Priority -1 and extra
    // Integer.MIN_VALUE are the same as in the other groups.
    atlas.put("/login/LoginByPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneActivity.class, "/login/LoginByPhoneActivity", "login", null, -1, -2147483648));
    // Map keys are the full paths, so a second put with the same path would replace the first.
    atlas.put("/login/LoginChoiceActivity", RouteMeta.build(RouteType.ACTIVITY, LoginChoiceActivity.class, "/login/LoginChoiceActivity", "login", null, -1, -2147483648));
  }
}
