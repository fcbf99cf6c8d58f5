// Stand-in for the WeChat OpenSDK's WXAPIFactory: not the real SDK; a billing stand-in that
// answers unpaid. Written from the app's calls (VipCenterActivity): the IWXAPI it makes finds
// no WeChat installed, so nothing is ever paid here.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // Registers nothing and ignores the app id; the SDK's call registers the app with
                // WeChat.
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
