package com.lanrotro.basicmodule.http

import com.lanrotro.basicmodule.http.error.ResponseThrowable

/**
 * 协程接口的返回体
 */
interface IBaseResponse<T> {

    /**
     * 成功时返回数据，失败时抛出 ResponseThrowable（code = ret，message = msg）
     */
    @Throws(ResponseThrowable::class)
    fun data(): T
}
