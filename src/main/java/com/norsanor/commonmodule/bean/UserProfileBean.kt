package com.norsanor.commonmodule.bean

import com.lanrotro.basicmodule.entity.PersonalInfoBean

/**
 * 个人信息接口的 data
 */
data class UserProfileBean(val profile: PersonalInfoBean)
