/*
 * Holds the ad configuration list in a process-wide object and decides whether a given ad slot may
 * be shown.
 */
package com.norsanor.commonmodule.network.ad

import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.sp.user.SpUser

object AdManager {

    var mAdList = arrayListOf<AdBean>()


    var switchMask : Int = 0


    const val AD_POS_1 = 1
    const val AD_POS_2 = 2



    /**
     * Returns true when any entry whose number equals adPos has show == 1 and the stored user has
     * user_type 0; an empty list or no match gives false. Example: an entry with number 2 and show
     * 1 still gives false for AD_POS_2 when user_type is 1.
     */
    fun isShow(adPos: Int) : Boolean{
        for (adBean in mAdList) {
            if (adBean.number == adPos) {
                if (adBean.show == 1 && SpUser.userInfo.user_type == 0) return true
            }
        }
        return  false
    }
}
