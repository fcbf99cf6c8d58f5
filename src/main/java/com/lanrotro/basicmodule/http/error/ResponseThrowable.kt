package com.lanrotro.basicmodule.http.error

/**
 * 请求错误：code 为服务器的 ret（401 = 登录失效），网络、HTTP、解析错误为 -1
 */
class ResponseThrowable(val code: Int, message: String?) : Exception(message)
