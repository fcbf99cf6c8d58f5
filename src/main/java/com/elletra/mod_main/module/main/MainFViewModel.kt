/*
 * Backs the main screen's notice, trial VIP and friend features by sending signed requests through
 * MineRepository and publishing the outcomes in LiveData fields. Each request method starts a
 * coroutine in viewModelScope, so unfinished work is cancelled when the ViewModel is cleared.
 * Every method clears the one shared parameter map and fills in its own keys. The map is then
 * signed and passed to the repository. Successful data is posted to a LiveData, and a failed
 * result or a thrown exception usually becomes a toast.
 */
package com.elletra.mod_main.module.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.bean.VipTestSwitchBean
import com.elletra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.ParamUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import kotlinx.coroutines.launch

class MainFViewModel : BaseViewModel() {
    /**
     * The repository instance is fetched only when the first request uses it.
     */
    private val repository by lazy {
        MineRepository.getInstance()
    }
    /**
     * Every request method reuses this map, so each one clears it first; otherwise keys from an
     * earlier call, such as id or mobile, would be signed into an unrelated request.
     */
    private val map = HashMap<String, Any>()

    val inviteResult = MutableLiveData<Boolean>()
    val friendListResult = MutableLiveData<List<FriendInfo>>()
    val deleteFriendResult = MutableLiveData<Boolean>()
    val noticeResult = MutableLiveData<Int>()
    val testVipSwitch = MutableLiveData<VipTestSwitchBean>()
    val getTestVip = MutableLiveData<Boolean>()

    /**
     * 获取通知
     */
    fun checkNotice() {
        viewModelScope.launch {
            try {
                map.clear()
                val result = repository.checkNotice(ParamTokenUtil.signToken(map))
                if (result.isSuccess) {
                    // postValue may be called from any thread, but if several values are posted
                    // before the main thread handles them, observers see only the last one.
                    noticeResult.postValue(result.data)
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                // If the exception has no message, toString on null gives the text "null", and
                // that text is what the toast shows.
                ToastUtil.showToast(e.message.toString())
            }
        }
    }

    /**
     * 体验VIP开关
     */
    fun testVipSwitch() {
        viewModelScope.launch {
            try {
                map.clear()
                // This request is signed with ParamUtil.sign instead of signToken. A non-success
                // result shows no toast here, so only exceptions reach the user.
                val result = repository.testVipSwitch(ParamUtil.sign(map))
                if (result.isSuccess) {
                    testVipSwitch.postValue(result.data)
                }
            } catch (e: Exception) {
                ToastUtil.showToast(e.message.toString())
            }
        }
    }

    /**
     * 领取体验VIP
     */
    fun getTestVip() {
        viewModelScope.launch {
            try {
                map.clear()
                val result = repository.getTestVip(ParamTokenUtil.signToken(map))
                if (result.isSuccess) {
                    getTestVip.postValue(true)
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                ToastUtil.showToast(e.message.toString())
            }
        }
    }

    /**
     * 设备绑定
     */
    fun bindUMeng(device_token: String) {
        viewModelScope.launch {
            try {
                map.clear()
                // The device token is the only parameter sent, and no LiveData is updated by this
                // method.
                map["device_token"] = device_token
                val result = repository.bindUMeng(ParamTokenUtil.signToken(map))
                if (result.isSuccess) {
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 删除好友
     */
    fun deleteFriend(id: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["id"] = id
                val result = repository.deleteFriend(ParamTokenUtil.signToken(map))
                if (result.isSuccess) {
                    deleteFriendResult.postValue(true)
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                ToastUtil.showToast(e.message.toString())
            }
        }
    }

    /**
     * 修改好友昵称
     */
    fun modifyNickName(nickName: String, id: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["id"] = id
                map["nickname"] = nickName
                val result = repository.modifyNickName(ParamTokenUtil.signToken(map))
                if (result.isSuccess) {
                    deleteFriendResult.postValue(true)
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                ToastUtil.showToast(e.message.toString())
            }
        }
    }

    /**
     * 邀请好友
     */
    fun inviteFriend(phone: String) {
        viewModelScope.launch {
            try {
                map.clear()
                map["mobile"] = phone
                val result = repository.inviteFriend(ParamTokenUtil.signToken(map))
                if (result.isSuccess) {
                    // A successful response still carries a Boolean, and observers receive that
                    // value. A failed response only shows a toast and leaves inviteResult
                    // unchanged.
                    if (result.data) {
                        inviteResult.postValue(true)
                    } else {
                        inviteResult.postValue(false)
                    }
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                ToastUtil.showToast(e.message.toString())
            }
        }
    }

    /**
     * 好友列表
     */
    fun getFriendList() {
        // launchOnlyResult is given three lambdas: the request block, a handler that posts the
        // returned list, and an error handler that passes the error and showMsg to
        // ErrorHandler.errorClearUser.
        launchOnlyResult({
            map.clear()
            repository.getFriendList(ParamTokenUtil.signToken(map))
        }, {
            friendListResult.postValue(it)
        }, {
            // 错误
            ErrorHandler.errorClearUser(it, showMsg)
        })
    }
}
