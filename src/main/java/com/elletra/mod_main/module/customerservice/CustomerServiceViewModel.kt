/*
 * Holds the feedback screen's two network flows. qqIndex loads contact info into qqIndexResult in
 * a coroutine and sets null on any failure. doFeedBack fills the shared parameter map and sets
 * toFeedBack, which switchMap turns into a signed feedback request exposed as feedback.
 */
package com.elletra.mod_main.module.customerservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.elletra.mod_main.bean.QqInfo
import com.elletra.mod_main.http.feedback.FeedbackService
import com.elletra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import kotlinx.coroutines.launch
import java.util.HashMap

class CustomerServiceViewModel : BaseViewModel() {
    private val repository: MineRepository by lazy { MineRepository.getInstance() }
    /**
     * Shared by both requests and cleared at the start of each, so it must stay unchanged between
     * doFeedBack and the switchMap reading it; qqIndex signs it empty.
     */
    private val map = HashMap<String, Any>()
    val qqIndexResult = MutableLiveData<QqInfo>()

    private val toFeedBack = MutableLiveData<Boolean>()
    /**
     * Runs only while feedback has an active observer. Every set of toFeedBack, even a repeated
     * true, starts a new request with the map's current contents.
     */
    var feedback: LiveData<Result<Any>> = Transformations.switchMap(toFeedBack) {
        RetrofitUtils.getService(FeedbackService::class.java).doFeedback(ParamTokenUtil.signToken(map))
    }


    fun doFeedBack(type: Int, content: String, phone: String = "") {
        map.clear()
        map["type"] = type
        map["content"] = content
        map["phone"] = phone
        toFeedBack.value = true

    }

    fun qqIndex() {
        // The loading flag is set before launch and cleared in finally, whether the request
        // succeeds, fails or throws.
        showLoading.postValue(true)
        viewModelScope.launch {
            try {
                map.clear()
                val result = repository.qqIndex(MD5Util.sign(map))
                if (result.isSuccess) {
                    qqIndexResult.value = result.data
                } else {
                    qqIndexResult.value = null
                }
            } catch (e: Exception) {
                qqIndexResult.value = null
            } finally {
                showLoading.postValue(false)
            }
        }
    }

}
