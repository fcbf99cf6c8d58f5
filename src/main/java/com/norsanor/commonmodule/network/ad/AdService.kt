package com.norsanor.commonmodule.network.ad

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.http.Result
import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.bean.MaskSwitch
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 广告接口，返回 LiveData（RetrofitUtils.getService）
 */
interface AdService {

    /**
     * 广告位列表
     */
    @POST("/?s=V1.Ad.AdList")
    fun adShow(@Body map: HashMap<String, Any>): LiveData<Result<List<AdBean>>>

    /**
     * 遮罩开关
     */
    @POST("/?s=V1.Ad.MaskSwitch")
    fun maskSwitch(@Body map: HashMap<String, Any>): LiveData<Result<MaskSwitch>>
}
