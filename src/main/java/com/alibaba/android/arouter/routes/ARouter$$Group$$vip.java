/*
 * Registers the vip group's one route, the vip center activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elletra.mod_vip.ui.VipCenterActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of group vip, in the form arouter-compiler generates. Written by hand: this build runs
 * no annotation processor.
 */
public class ARouter$$Group$$vip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter types, priority -1 and extra Integer.MIN_VALUE. A navigation to
    // /vip/VipCenterActivity loads this group, which is found under the key vip in
    // ARouter$$Root$$app.
    atlas.put("/vip/VipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/vip/VipCenterActivity", "vip", null, -1, -2147483648));
  }
}
