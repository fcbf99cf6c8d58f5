package com.lanrotro.basicmodule.http

/**
 * LiveData 接口的返回体：ret == 200 为成功。请求失败时 LiveDataCallAdapter 给出 ret = -1、msg = 错误信息、data = null。
 */
data class Result<T>(val ret: Int, val msg: String?, val data: T?)
