package com.lanrotro.basicmodule.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotro.basicmodule.http.IBaseResponse
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * des:基类ViewModel
 */
open class BaseViewModel : ViewModel() {
    val TAG: String = this::class.java.simpleName

    /** 显示加载框 */
    val showLoading = MutableLiveData<Boolean>()

    /** 显示吐司 */
    val showMsg = MutableLiveData<String>()

    /**
     * 使用协程请求数据
     * @param block 请求数据的实体
     * @param success 请求数据成功的回调
     * @param error 请求数据失败的回调
     * @param complete 请求数据完成的回调
     * @param isShowDialog 是否显示加载框
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = { showMsg.value = it.message },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ) {
        // Set at once on the calling thread, which must be the main thread for .value.
        if (isShowDialog) showLoading.value = true
        viewModelScope.launch {
            try {
                // Every failure reaches error: a ResponseThrowable as it is, other exceptions
                // (network, HTTP, JSON) as ResponseThrowable(-1, message). Cancellation is passed
                // on.
                success(block().data())
            } catch (e: ResponseThrowable) {
                error(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error(ResponseThrowable(-1, e.message))
            } finally {
                // Loading is hidden before complete runs. This also happens when viewModelScope is
                // cancelled on clear.
                if (isShowDialog) showLoading.value = false
                complete()
            }
        }
    }
}
