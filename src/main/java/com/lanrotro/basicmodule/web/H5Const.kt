/*
 * Holds fixed http addresses for the user agreement, privacy policy and VIP agreement pages; the
 * HUAWEI entries carry the same strings as the general ones.
 */
package com.lanrotro.basicmodule.web

object H5Const {

    const val URL_USER_AGREEMENT = "http://app-host.example/?s=V1.Agreement.User"

    const val URL_PRIVACY_POLICY = "http://app-host.example/?s=V1.Agreement.Privacy"

    const val URL_VIP_AGREEMENT = "http://app-host.example/?s=V1.Agreement.Vip"

    const val URL_USER_AGREEMENT_HUAWEI = "http://app-host.example/?s=V1.Agreement.User"

    const val URL_PRIVACY_POLICY_HUAWEI = "http://app-host.example/?s=V1.Agreement.Privacy"
}
