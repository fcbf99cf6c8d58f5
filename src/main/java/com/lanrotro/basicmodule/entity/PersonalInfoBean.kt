/*
 * Carries a user's profile as parsed by Gson.
 */
package com.lanrotro.basicmodule.entity

import com.google.gson.annotations.SerializedName

/**
 * Only likeNum is mapped from a differently named JSON key, like_num; the var properties can be
 * changed in place after parsing.
 */
data class PersonalInfoBean(val id: Int, val uid: Int, val username: String, val nickname: String,
                            val reg_time: Long, val avatar: String, val mobile: String, val sex: Int,
                            var age: Int, @SerializedName("like_num") var likeNum: Int, var like: ArrayList<Int>,
                            var hobby: String, var hobbyStr: String, val email: String,
                            val user_type: Int, var vip_expires_time: Long, val discount_expires_time: Long,
                            val on_trial: Int, val noread: Int)
