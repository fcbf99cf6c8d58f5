/*
 * Adds the channel, the version code, a timestamp in seconds and a sign derived from that
 * timestamp to request parameters.
 */
package com.lanrotro.basicmodule.utils

import com.lanrotro.log.KLog

object ParamUtil {
    fun sign(params: HashMap<String, Any>?): HashMap<String, Any> {
        // A non-null map is filled in place, so the caller's own map gains the added keys too.
        val tempParams: HashMap<String, Any> = params ?: hashMapOf()
        val timeStr = (System.currentTimeMillis() / 1000).toString()
        tempParams["ext"] = ChannelHelper.getChannel()
        tempParams["versioncode"] = VersionUtils.getVersionCode()
        tempParams["timestamp"] = timeStr
        val sign = MD5Util.getMd5(timeStr + "YOUR_SIGN_SALT")
        tempParams["sign"] = sign
        // Names only: the values carry tokens and account ids.
        KLog.e(tempParams.keys)
        return tempParams
    }
}
