package com.valdanix.foodsdk.needs

import com.valdanix.foodsdk.BaseApplication

/**
 * Keys of the SDK's preferences and intent extras, plus the few fixed values the SDK compares
 * against. A key's value is its own name.
 */
object AppConstants {

    /**
     * The SDK's server root, ending in "/". A "BASE_URL" preference, when saved, points the SDK
     * at another server (a test's loopback server, for one).
     */
    val BASE_URL: String
        get() = Utilities.getPreference(BaseApplication.context, "BASE_URL")
            ?: "https://api.vendor.example/"

    const val SDK_VERSION = "1.1.2.debug"

    // Fixed values
    const val FOOD_AND_BEV_CATEGORY_ID = "cat_Ujt0kuFxF"
    const val DRAFT = "DRAFT"
    const val QUEUED_DRAFT = "QUEUED_DRAFT"
    const val APP_NAME = "foodsdk"
    const val FOOD_SKU_ID = "FOOD_SKU_ID"
    const val DEFAULT_PRESIGNED_URL = ""
    const val KARVI_ENTERPRISE_ID = "KARVI_ENTERPRISE_ID"
    const val ZOOMCAR_ENTERPRISE_ID = "ZOOMCAR_ENTERPRISE_ID"
    const val IS_SKU_IMAGE_UPDATED = "IS_SKU_IMAGE_UPDATED"

    // Preference keys
    const val APP_VERSION = "APP_VERSION"
    const val APP_VERSION_CODE = "APP_VERSION_CODE"
    const val AREA_NAME = "AREA_NAME"
    const val AUTH_KEY = "AUTH_KEY"
    const val CATEGORY_AGNOSTIC_API_VERSION = "CATEGORY_AGNOSTIC_API_VERSION"
    const val CHECK_QC = "CHECK_QC"
    const val DEVICE_ID = "DEVICE_ID"
    const val DEVICE_MANUFACTURER = "DEVICE_MANUFACTURER"
    const val EMAIL_ID = "EMAIL_ID"
    const val ENTERPRISE_ID = "ENTERPRISE_ID"
    const val ENTITY_ID = "ENTITY_ID"
    const val ENVIRONMENT = "ENVIRONMENT"
    const val GIF_COUNT_0 = "GIF_COUNT_0"
    const val GIF_COUNT_45 = "GIF_COUNT_45"
    const val GIF_COUNT_90 = "GIF_COUNT_90"
    const val LOCALE = "LOCALE"
    const val MODEL = "MODEL"
    const val NETWORK_TYPE = "NETWORK_TYPE"
    const val OS_VERSION = "OS_VERSION"
    const val POSTHOG_API_KEY = "POSTHOG_API_KEY"
    const val POSTHOG_HOST = "POSTHOG_HOST"
    const val POSTHOG_INIT = "POSTHOG_INIT"
    const val POSTHOG_STATE = "POSTHOG_STATE"
    const val RESTAURANT_NAME = "RESTAURANT_NAME"
    const val RID = "RID"
    const val SCREEN_NAME = "SCREEN_NAME"
    const val SESSION_ID = "SESSION_ID"
    const val SETTING_STATUS_GRID = "SETTING_STATUS_GRID"
    const val SETTING_STATUS_GYRO = "SETTING_STATUS_GYRO"
    const val SETTING_STATUS_OVERLAY = "SETTING_STATUS_OVERLAY"
    const val SWIGGY_ITEM_ID = "SWIGGY_ITEM_ID"
    const val SWIGGY_SESSION_ID = "SWIGGY_SESSION_ID"
    const val SWIGGY_SOURCE = "SWIGGY_SOURCE"
    const val SWIGGY_USER_ID = "SWIGGY_USER_ID"
    const val USER_EMAIL = "USER_EMAIL"
    const val USER_ID = "USER_ID"

    // Intent and argument keys
    const val BACKGROUND_ID = "BACKGROUND_ID"
    const val BACKGROUND_NAME = "BACKGROUND_NAME"
    const val CATEGORY_ID = "CATEGORY_ID"
    const val CATEGORY_NAME = "CATEGORY_NAME"
    const val EXTERIOR_ANGLES = "EXTERIOR_ANGLES"
    const val EXTERIOR_SIZE = "EXTERIOR_SIZE"
    const val FROM_DRAFTS = "FROM_DRAFTS"
    const val FROM_LOCAL_DB = "FROM_LOCAL_DB"
    const val IMAGE_COUNT = "IMAGE_COUNT"
    const val IMAGE_TYPE = "IMAGE_TYPE"
    const val INTERIOR_SIZE = "INTERIOR_SIZE"
    const val IS_360 = "IS_360"
    const val MISC_SIZE = "MISC_SIZE"
    const val PROCESS_SKU = "PROCESS_SKU"
    const val PROJECT_ID = "PROJECT_ID"
    const val PROJECT_NAME = "PROJECT_NAME"
    const val PROJECT_STATUS = "PROJECT_STATUS"
    const val PROJECT_UUIID = "PROJECT_UUIID"
    const val RESUME_EXTERIOR = "RESUME_EXTERIOR"
    const val RESUME_INTERIOR = "RESUME_INTERIOR"
    const val RESUME_MISC = "RESUME_MISC"
    const val SERVICE_STARTED_BY = "SERVICE_STARTED_BY"
    const val SHOOT_TYPE = "SHOOT_TYPE"
    const val SKU_CREATED = "SKU_CREATED"
    const val SKU_ID = "SKU_ID"
    const val SKU_NAME = "SKU_NAME"
    const val SKU_STATUS = "SKU_STATUS"
    const val SKU_UUID = "SKU_UUID"
    const val SUB_CAT_ID = "SUB_CAT_ID"
    const val SUB_CAT_NAME = "SUB_CAT_NAME"
    const val SYNC_TYPE = "SYNC_TYPE"
    const val UPLOAD_IMAGE_LIST = "UPLOAD_IMAGE_LIST"
}
