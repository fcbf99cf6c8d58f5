/*
 * Mutable record of a user's id, token and login flags.
 */
package com.lanrotro.basicmodule.entity

data class UserInfoBean(var user_id: Long, var token: String, var is_login: Boolean, var is_bind: Boolean,
                        var user_type: Int, var on_trial: Int) {
    /**
     * Builds an unset instance with all defaults.
     */
    constructor() : this(0, "", false, false, 0, 0)
}
