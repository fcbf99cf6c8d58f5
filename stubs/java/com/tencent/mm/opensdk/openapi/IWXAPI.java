// Stand-in for the WeChat OpenSDK's IWXAPI: not the real SDK; a billing stand-in that answers
// unpaid. Only the members the app calls (VipCenterActivity); WXAPIFactory's instance reports
// WeChat as not installed and sends no request.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * Takes only PayReq; the SDK's sendReq takes any BaseReq.
     */
    boolean sendReq(PayReq req);
}
