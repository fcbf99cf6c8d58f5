/*
 * Gathers file helpers: recursive deletion, plus lookups of external storage, the public pictures
 * folder and the app's own pictures folder.
 */
package com.lanrotro.basicmodule.utils

import android.os.Environment

import com.lanrotro.basicmodule.base.app.BaseApplication

import java.io.File

/**
 * Files工具
 */
object FilesUtil {

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            // filterNot runs over every child before forEach, so all deletions are tried. If any
            // of them failed, the method returns false and leaves this directory in place.
            children!!.indices
                .filterNot { deleteDir(File(dir, children[it])) }
                .forEach { return false }
        }
        // Deletes the now-empty directory or a plain file; a null argument yields false.
        return dir?.delete() ?: false
    }

    /**
     * 创建文件目录
     */
    fun copyFile() {
        val s: String
        s = Environment.getExternalStorageDirectory().absolutePath.toString() + File.separator + "dearxy"
        // 构建文件
        val file = File(s)
        if (!file.exists()) {
            // mkdir creates only the last path segment, and its result is ignored.
            file.mkdir() // 如果文件夹不存在，则创建文件夹,这样才能将文件夹创建出来。
        }
    }

    /**
     * 获取sd默认路径,android设备内存的实际路径
     */
    fun getExternalStorageDirectory(): File {
        return Environment.getExternalStorageDirectory()
    }

    /**
     * 获取公共图片路径
     */
    fun getPublicPictureDirectory(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    }

    /***
     * 应用专属图片路径
     */
    fun getPictureExternalFile(): File? {
        return BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }

    fun getPictureExternalFilePath(): String {
        return getPictureExternalFile()?.absolutePath ?: ""
    }
}
