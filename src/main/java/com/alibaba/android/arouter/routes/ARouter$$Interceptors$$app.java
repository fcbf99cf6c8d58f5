/*
 * Registers LoginIntercptor as the app's only ARouter interceptor, which runs before routed
 * navigations reach their target.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.peldelia.mod_login.intercptor.LoginIntercptor;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Override;
import java.util.Map;

/**
 * Interceptors of module app, in the form arouter-compiler generates. Written by hand: this build
 * runs no annotation processor.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Key 1 is the priority. Interceptors run in ascending priority, and ARouter rejects two
    // interceptors with the same priority.
    interceptors.put(1, LoginIntercptor.class);
  }
}
