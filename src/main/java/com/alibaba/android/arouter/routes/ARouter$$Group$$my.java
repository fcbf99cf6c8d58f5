/*
 * Registers the four routes of group my: the notice list, which the main page opens by path, and
 * the notice detail, which takes two int parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elletra.mod_main.module.customerservice.CustomerServiceActivity;
import com.elletra.mod_main.module.map.MapActivity;
import com.elletra.mod_main.module.notice.MyNoticeActivity;
import com.elletra.mod_main.module.notice.MyNoticeDetailActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of group my, in the form arouter-compiler generates. Written by hand: this build runs no
 * annotation processor.
 */
public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key repeats the path argument, and ARouter looks the route up by this key after it
    // loads the group.
    atlas.put("/my/CustomerServiceActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerServiceActivity.class, "/my/CustomerServiceActivity", "my", null, -1, -2147483648));
    atlas.put("/my/MapActivity", RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/my/MapActivity", "my", null, -1, -2147483648));
    atlas.put("/my/MyNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, MyNoticeActivity.class, "/my/MyNoticeActivity", "my", null, -1, -2147483648));
    // KEY_NOTICE_ID and KEY_NOTICE_POSITION are declared as TypeKind.INT. With a URI such as
    // ?KEY_NOTICE_ID=5, the value therefore arrives as the int 5, not the string "5".
    atlas.put("/my/MyNoticeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyNoticeDetailActivity.class, "/my/MyNoticeDetailActivity", "my", new java.util.HashMap<String, Integer>(){{put("KEY_NOTICE_ID", TypeKind.INT.ordinal()); put("KEY_NOTICE_POSITION", TypeKind.INT.ordinal()); }}, -1, -2147483648));
  }
}
