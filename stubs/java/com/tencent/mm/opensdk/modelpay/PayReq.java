// Stand-in for the WeChat OpenSDK's PayReq: not the real SDK; part of a billing stand-in that
// answers unpaid. Only the fields the app sets (VipCenterActivity).
package com.tencent.mm.opensdk.modelpay;

/**
 * Extends nothing here; the SDK's PayReq extends BaseReq.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
