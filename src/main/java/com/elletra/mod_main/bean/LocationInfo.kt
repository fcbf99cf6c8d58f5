package com.elletra.mod_main.bean

import java.io.Serializable

/**
 * 轨迹中的一个位置点，V1.Trajectory.TrajectoryList 返回。add_time 单位为秒。
 */
data class LocationInfo(
    val lat: String,
    val lon: String,
    val address: String?,
    val add_time: Long
) : Serializable
