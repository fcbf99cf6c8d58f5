/*
 * Validates with a whole-string pattern, so surrounding spaces or any prefix make it fail.
 */
package com.lanrotro.basicmodule.utils

import java.util.regex.Pattern

/**
 * 正则校验
 */
object RegexValidateUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    fun isChinaPhoneLegal(phone: String): Boolean {
        return Pattern.matches("^1[3-9]\\d{9}$", phone)
    }
}
