/*
 * For each service method it returns null for non-LiveData return types so Retrofit tries other
 * factories, and otherwise hands the inner Result type to a LiveDataCallAdapter. RetrofitUtils
 * adds it only to the LiveData instance.
 */
package com.lanrotro.basicmodule.http

import androidx.lifecycle.LiveData
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 让 Retrofit 接口直接返回 LiveData<Result<T>>。其它返回类型交给别的 CallAdapter。
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        require(returnType is ParameterizedType) { "LiveData return type must be parameterized as LiveData<Result<T>>" }
        val observableType = getParameterUpperBound(0, returnType)
        // 失败时要给出 Result(-1, msg, null)，所以只支持 Result
        require(getRawType(observableType) == Result::class.java) { "LiveData type must be Result<T>" }
        // The type argument is erased at runtime; observableType is what Retrofit converts the
        // body to.
        return LiveDataCallAdapter<Any>(observableType)
    }
}
