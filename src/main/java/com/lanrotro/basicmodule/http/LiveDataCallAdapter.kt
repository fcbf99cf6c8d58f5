/*
 * LiveDataCallAdapterFactory creates one adapter per endpoint with the Result type Retrofit should
 * convert to; each adapt call wraps a single Call in its own LiveData, so every call of the
 * service method gives an independent request.
 */
package com.lanrotro.basicmodule.http

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 把 Call 包成 LiveData：第一次变为活跃（有活跃的观察者）时发起请求，只请求一次。
 * 成功时 postValue 返回体；网络失败或 HTTP 错误时 postValue Result(-1, 错误信息, null)。
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<Result<R>, LiveData<Result<R>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Result<R>>): LiveData<Result<R>> {
        return object : LiveData<Result<R>>() {
            /**
             * compareAndSet lets only the first onActive enqueue, even if the observer toggles
             * active or threads race; a Retrofit Call cannot be enqueued twice anyway.
             */
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<Result<R>> {
                        override fun onResponse(call: Call<Result<R>>, response: Response<Result<R>>) {
                            if (response.isSuccessful) {
                                // postValue works from any thread, so the thread Retrofit calls
                                // back on does not matter; a successful response without a body
                                // posts null.
                                postValue(response.body())
                            } else {
                                postValue(Result(-1, "HTTP ${response.code()} ${response.message()}", null))
                            }
                        }

                        override fun onFailure(call: Call<Result<R>>, t: Throwable) {
                            postValue(Result(-1, t.message, null))
                        }
                    })
                }
            }
        }
    }
}
