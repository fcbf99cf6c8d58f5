/*
 * Hashes strings to hex MD5 and forwards parameter signing to ParamUtil.
 */
package com.lanrotro.basicmodule.utils

import java.security.MessageDigest

/**
 * MD5 与接口签名
 */
object MD5Util {

    /**
     * 32 位小写十六进制 MD5
     */
    fun getMd5(s: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()
        for (b in digest) {
            // Masking with 0xff turns a signed byte into 0..255, so -1 prints as ff rather than a
            // sign-extended value.
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }

    /**
     * 不带 token 的签名，与 ParamUtil.sign 相同（加 ext、versioncode、timestamp、sign）
     */
    fun sign(map: HashMap<String, Any>): HashMap<String, Any> {
        return ParamUtil.sign(map)
    }
}
