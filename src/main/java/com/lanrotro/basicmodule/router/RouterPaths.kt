/*
 * Holds the route path strings that pages are registered under and navigated to, each built from a
 * group prefix plus a page name. The private prefixes are joined into public const values by
 * string templates, so every path is a compile-time constant and can be used wherever one is
 * required, such as annotation arguments. Callers refer to these constants rather than spelling
 * out paths, so changing a prefix moves every path in its group together.
 */
package com.lanrotro.basicmodule.router

object RouterPaths {

    // 模块名啥
    private const val BASE = "/basic_module"

    // ---- H5 ----
    const val H5_PATH = "$BASE/H5Activity"


    // ---- vip ----
    private const val VIP = "/vip"
    /**
     * Each path is the group prefix, a slash and the page name, so VIP_CENTER_PATH is
     * "/vip/VipCenterActivity". The H5 path above is the only one under the module prefix, giving
     * "/basic_module/H5Activity".
     */
    const val VIP_CENTER_PATH = "$VIP/VipCenterActivity"
    const val VIP_TEST_PATH = "$VIP/VipTestActivity"

    // ---- duckHome ----
    private const val DuckHome = "/duckHome"
    const val DUCK_HOME_HOME_PATH = "$DuckHome/HomeFragment"
    const val DUCK_HOME_FIND_PATH = "$DuckHome/FindFragment"
    const val DUCK_HOME_SIGN_IN_PATH = "$DuckHome/SignInFragment"
    const val DUCK_HOME_SEARCH_PATH = "$DuckHome/SearchActivity"
    const val DUCK_HOME_FIND_DETAIL_PATH = "$DuckHome/FindDetailActivity"

    // ---- diary ----
    private const val DIARY = "/diary"
    const val DIARY_DIARY_PATH = "$DIARY/DiaryFragment"
    const val DIARY_ADD_PLAN_PATH = "$DIARY/AddPlanTagActivity"
    const val DIARY_YEAR_CALENDAR_PATH = "$DIARY/YearCalendarActivity"
    const val DIARY_ADD_PATH = "$DIARY/AddDiaryActivity"
    const val DIARY_SEND_PATH = "$DIARY/SendDiaryActivity"
    const val DIARY_VIP_PLAN_ICON_PATH = "$DIARY/VipPlanIconActivity"


    // ---- home ----
    private const val HOME = "/home"

    const val HOME_MAIN_PATH = "$HOME/MainActivity"

    const val HOME_NOVICE_PATH = "$HOME/NoviceActivity"

    const val HOME_TEST_PATH = "$HOME/TestActivity"

    // ---- my ----
    private const val MY = "/my"
    const val MY_MY_PATH = "$MY/MyFragment"
    const val MY_MAP_PATH = "$MY/MapActivity"
    const val MY_PROFILE_PATH = "$MY/ProfileActivity"
    const val MY_VIP_PATH = "$MY/VipActivity"
    const val MY_VIP_CODE_PATH = "$MY/VipCodeActivity"
    const val MY_FEEDBACK_PATH = "$MY/FeedBackActivity"
    const val MY_SETTING_PATH = "$MY/SettingActivity"
    const val MY_COMMON_SETTING_PATH = "$MY/CommonSettingActivity"
    const val MY_CUSTOMER_SERVICE_PATH = "$MY/CustomerServiceActivity"
    const val MY_NOTICE_PATH = "$MY/MyNoticeActivity"
    const val MY_NOTICE_DETAIL_PATH = "$MY/MyNoticeDetailActivity"


    // ---- login ----
    private const val LOGIN = "/login"
    const val LOGIN_LOGIN_PATH = "$LOGIN/LoginActivity"
    const val LOGIN_LOGIN_CHOICE_PATH = "$LOGIN/LoginChoiceActivity"
    const val LOGIN_PHONE_LOGIN_PATH = "$LOGIN/LoginByPhoneActivity"
    const val LOGIN_MODIFY_PASSWORD_PATH = "$LOGIN/ModifyPasswordActivity"
}
