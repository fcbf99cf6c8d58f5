/*
 * Integer ids for this module's data binding variable names. DataBinderMapperImpl maps each id
 * back to its name.
 */
package com.elletra.mod_vip;

public class BR {
  public static final int _all = 0;

  public static final int OnPayClick = 1;

  public static final int nickName = 2;

  public static final int onCloseListener = 3;

  public static final int vipPriceBean = 4;
}
