/*
 * Holds a fixed set of event-name strings as read-only properties of one singleton, with nothing
 * computed and no behaviour beyond returning literals. Other code reads a property and passes its
 * string on, so what a receiver sees is the literal on the right, not the property name. The
 * literals follow no single format: some are upper case with underscores, some are title case with
 * spaces, and some are lower-case snake case with an api_ or app_ prefix. A few values are shared
 * by several properties, so a string alone does not always identify which property produced it.
 */
package com.valdanix.foodsdk.posthog

/**
 * Kotlin creates the object once, on first access, and every caller shares it. The properties are
 * plain val, not const val, so Java code reaches them through Events.INSTANCE getters. For the
 * same reason they cannot be used where a compile-time constant is required, such as annotation
 * arguments.
 */
object Events {
    val PROJECT_UPDATED = "PROJECT_UPDATED"

    val ALL_SKU_PROCESSED_BREAK = "ALL_SKU_PROCESSED_BREAK"

    val PROJECT_BODY = "PROJECT_BODY"

    val IMAGE_COMPRESSED = "IMAGE_COMPRESSED"
    val IMAGE_COMPRESSED_EXCEPTION = "IMAGE_COMPRESSED_EXCEPTION"

    /**
     * The value is the same literal as IMAGE_COMPRESSED_EXCEPTION, so the two properties compare
     * equal and cannot be told apart once sent.
     */
    val REUPLOAD_IMAGE_COMPRESSED_EXCEPTION = "IMAGE_COMPRESSED_EXCEPTION"

    val EXTERIOR_IMAGE_COMPRESSED = "EXTERIOR_IMAGE_COMPRESSED"
    val EXTERIOR_IMAGE_COMPRESSED_EXCEPTION = "EXTERIOR_IMAGE_COMPRESSED_EXCEPTION"

    val CLASSIFY_IMAGE_EXCEPTION = "CLASSIFY_IMAGE_EXCEPTION"

    /**
     * These values contain spaces and mixed case. Any code that matches on them must use the exact
     * text, including the "Android " prefix, rather than the property name.
     */
    val GET_SUBCATRGORIES_FAILED = "Android Get Subcategories Failed"
    val GET_OVERLAYS_INTIATED = "Android Get Overlays Initiated"
    val GET_OVERLAYS = "Android Got Overlays"
    val GET_OVERLAYS_FAILED = "Android Get Overlays Failed"
    val IMAGE_CAPTURED = "Android Image Captured"
    val IMAGE_PICKER_LAUNCH_INITIATED = "IMAGE_PICKER_LAUNCH_INITIATED"
    val GOT_IMAGE_URI = "GOT_IMAGE_URI"
    val GET_IMAGE_PATH_FROM_URI = "GET_IMAGE_PATH_FROM_URI"
    val GET_IMAGE_PATH_FROM_URI_EXCEPTION = "GET_IMAGE_PATH_FROM_URI_EXCEPTION"
    val IMAGE_CAPRURE_FAILED = "Android Image Capture Failed"
    val RESHOOT = "Android Reshoot"
    val GET_BACKGROUND = "Android Got Background"
    val TOTAL_FRAMES_UPDATED = "Android Total Frames Updated"
    val TOTAL_FRAMES_UPDATE_FAILED = "Android Total Frames Update Failed"
    val GET_BACKGROUND_FAILED = "Android Get Background Failed"
    val PROCESS = "Android Process Completed"
    val OVERLAY_LOAD_FIALED = "Overlay Load Failed"
    val OVERLAY_CAMERA_FIALED = "Camera Failed"
    val AUTO_SCROLL_EXCEPTION = "AUTO_SCROLL_EXCEPTION"
    val OVERLAY_LOADED = "Overlay Loaded"

    /**
     * Several values in this group use spaces where the property names use underscores. For
     * example, SERVICE_STARTED yields "SERVICE STARTED", not "SERVICE_STARTED".
     */
    val SERVICE_STARTED = "SERVICE STARTED"
    val JSON_RESPONSE = "JSON_RESPONSE"
    val IMAGE_UPLOADED_TO_GCP = "IMAGE UPLOADED TO GCP"
    val IMAGE_UPLOAD_TO_GCP_FAILED = "IMAGE UPLOAD TO GCP FAILED"
    val MARKED_IMAGE_UPLOADED = "MARKED IMAGE UPLOADED"
    val MARK_IMAGE_UPLOADED_FAILED = "MARK IMAGE UPLOADED FAILED"
    val GOT_PRESIGNED_IMAGE_URL = "GOT PRESIGNED IMAGE URL"
    val MAX_RETRY = "MAX_RETRY"
    val UPLOADING_TO_GCP_INITIATED = "UPLOADING_TO_GCP_INITIATED"
    val IS_PRESIGNED_URL_UPDATED = "IS_PRESIGNED_URL_UPDATED"
    val IS_MARK_GCP_UPLOADED_UPDATED = "IS_MARK_GCP_UPLOADED_UPDATED"
    val IS_MARK_DONE_STATUS_UPDATED = "IS_MARK_DONE_STATUS_UPDATED"
    val IMAGE_ROTATION_EXCEPTION = "IMAGE_ROTATION_EXCEPTION"

    val INTERNET_CONNECTED = "INTERNET_CONNECTED"
    val INTERNET_DISCONNECTED = "INTERNET_DISCONNECTED"

    val GET_PRESIGNED_CALL_INITIATED = "GET_PRESIGNED_CALL_INITIATED"
    val MARK_DONE_CALL_INITIATED = "MARK_DONE_CALL_INITIATED"

    /**
     * The literal includes "PARENT" while the property name does not. A search for the emitted
     * string will not find this property by its name.
     */
    val PROJECT_SYNC_TRIGGERED = "PROJECT_SYNC_PARENT_TRIGGERED"
    val PROJECT_SYNC_STARTED = "PROJECT_SYNC_STARTED"
    val PROJECT_CONNECTION_BREAK = "PROJECT_CONNECTION_BREAK"
    val ALL_PROJECTS_CREATED_BREAKS = "ALL_PROJECTS_CREATED_BREAKS"


    val SELECTED_PROJECT = "SELECTED_PROJECT"
    val PROJECTED_SKIPPED = "PROJECTED_SKIPPED"
    val CREATE_PROJECT_INITIATED = "CREATE_PROJECT_INITIATED"
    val PROJECT_CREATED = "PROJECT_CREATED"
    val PROJECT_AND_SKU_UPDATED_LOCALLY = "PROJECT_AND_SKU_UPDATED_LOCALLY"
    val PROJECT_DB_UPDATE = "PROJECT_DB_UPDATE"
    val SKU_DB_UPDATE_WHEN_CREATED = "SKU_DB_UPDATE_WHEN_CREATED"


    val PROCESS_SKU_PARENT_TRIGGERED = "PROCESS_SKU_PARENT_TRIGGERED"
    val PROCESS_SKU_STARTED = "PROCESS_SKU_STARTED"
    val SKU_SELECTED = "SKU_SELECTED"
    val SKU_SKIPPED = "SKU_SKIPPED"
    val UPDATE_TOTAL_FRAMES_INITIATED = "UPDATE_TOTAL_FRAMES_INITIATED"
    val UPDATE_TOTAL_FRAMES_FAILED = "UPDATE_TOTAL_FRAMES_FAILED"
    val SKU_TOTAL_FRAMES_UPDATED = "SKU_TOTAL_FRAMES_UPDATED"
    val SKU_TOTAL_FRAMES_IN_DB_UPDATED = "SKU_TOTAL_FRAMES_IN_DB_UPDATED"
    val PROCESS_SKU_INTIATED = "PROCESS_SKU_INTIATED"
    val PROCESS_SKU_SUCESS = "PROCESS_SKU_SUCESS"
    val PROCESS_SKU_FAILED = "PROCESS_SKU_FAILED"
    val SKU_PROCESSED = "SKU_PROCESSED"
    val SKU_PROCESSED_IN_DB_UPDATED = "SKU_PROCESSED_IN_DB_UPDATED"
    val PROCESS_SKU_CONNECTION_CONNECTION_BREAK = "PROCESS_SKU_CONNECTION_CONNECTION_BREAK"
    val ALL_SKUS_PROCESSED_BREAKS = "ALL_SKUS_PROCESSED_BREAKS"



    val IMAGE_UPLOADING_SERVICE_STARTED = "IMAGE_UPLOADING_SERVICE_STARTED"
    /**
     * OLDEST_IMAGE and OLDEST_VIDEO differ only in their last word, and both contain a space.
     */
    val OLDEST_IMAGE = "OLDEST IMAGE"
    val OLDEST_VIDEO = "OLDEST VIDEO"

    val CREATE_PROJECT_PENDING = "CREATE_PROJECT_PENDING"



    /**
     * These values are lower case while REFRESH_TOKEN_CALL beside them is upper case, so
     * comparisons across this group must respect case.
     */
    val TOKEN_EXPIRED = "token_expired"
    val REFRESH_TOKEN_CALL = "REFRESH_TOKEN_CALL"
    val TOKEN_REFRESH_FAIL = "token_refresh_fail"
    val TOKEN_REFRESH_SUCCESS = "token_refresh_success"


    val PROCESS_SKU_PENDING = "PROCESS_SKU_PENDING"

    val UPLOAD_IMAGE_COMPRESSED = "UPLOAD_IMAGE_COMPRESSED"
    val REUPLOAD_IMAGE_COMPRESSED = "REUPLOAD_IMAGE_COMPRESSED"

    val SELECTED_IMAGE_PATH = "SELECTED_IMAGE_PATH"
    val PROJECT_CREATED_LOCALLY = "PROJECT_CREATED_LOCALLY"

    val CLASSIFY_IMAGE_CALLED = "CLASSIFY_IMAGE_CALLED"
    val CLASSIFY_REUPLOAD_IMAGE_CALLED = "CLASSIFY_REUPLOAD_IMAGE_CALLED"
    val CLASSIFY_IMAGE_SUCESS = "CLASSIFY_IMAGE_SUCESS"

    val CLASSIFY_IMAGE_FAILED = "CLASSIFY_IMAGE_FAILED"
    val CLASSIFY_IMAGE_FAILED_400 = "CLASSIFY_IMAGE_FAILED_400"

    val REUPLOAD_CALLED = "REUPLOAD_CALLED"
    val BACKGROUND_UPDATED = "BACKGROUND_UPDATED"




    val FORGROUND_SERVICE_START_NOT_ALLOWED_EXCEPTION = "FORGROUND_SERVICE_START_NOT_ALLOWED_EXCEPTION"

    /**
     * These three properties use camel-case names, unlike the rest of the object, and callers must
     * refer to them by exactly these names. Their values are title case with spaces.
     */
    val RefreshDataInitiated = "Refresh Data Initiated"
    val DataRefreshed = "Data Refreshed"
    val RefreshDataFailed = "Refresh Data Failed"

    val VIEW_GIF = "view_gif"
    /**
     * The literal ends with a space after "ok", and that space is part of the value any exact
     * comparison must include.
     */
    val VIEW_GIF_GOT_CLICK = "view_gif_ok "
    val GET_REAL_PATH_FROM_URI = "app_get_real_path_from_uri"
    val PHOTO_UPLOAD_SUBMISSION_SUCCESS = "app_photo_upload_submission_success"
    val PHOTO_UPLOAD = "app_photo_upload"
    val PHOTO_CLICK_SUBMISSION_SUCCESS = "app_photo_click_submission_success"
    val PHOTO_CLICK_SUBMISSION_SUCCESS_ADD_BACKGROUND = "app_photo_click_submission_success_add_background"
    val PHOTO_UPLOAD_SUBMISSION_SUCCESS_ADD_BACKGROUND = "app_photo_upload_submission_success_add_background"
    val PHOTO_CLICK_SUBMISSION_FAILED = "app_photo_click_submission_failed"
    val PHOTO_UPLOAD_SUBMISSION_FAILED = "app_photo_upload_submission_failed"
    /**
     * Four properties here share only two strings. The RETAKE_PHOTO pair both yield
     * "retake_photo", and the REUPLOAD_PHOTO pair both yield "reupload_photo", so the success and
     * failed variants produce identical output.
     */
    val PHOTO_CLICK_SUBMISSION_SUCCESS_RETAKE_PHOTO = "retake_photo"
    val PHOTO_UPLOAD_SUBMISSION_SUCCESS_REUPLOAD_PHOTO = "reupload_photo"
    val PHOTO_CLICK_SUBMISSION_FAILED_RETAKE_PHOTO = "retake_photo"
    val PHOTO_UPLOAD_SUBMISSION_FAILED_REUPLOAD_PHOTO = "reupload_photo"
    /**
     * Both CONTINUE_ANYWAY properties yield "continue_anyway", so the click and upload variants
     * cannot be distinguished by value.
     */
    val PHOTO_CLICK_SUBMISSION_FAILED_CONTINUE_ANYWAY = "continue_anyway"
    val PHOTO_UPLOAD_SUBMISSION_FAILED_CONTINUE_ANYWAY = "continue_anyway"
    val PHOTO_CLICK_SUBMISSION_SUCCESS_SUBMIT = "photo_click_submission_success_submit"
    val PHOTO_UPLOAD_SUBMISSION_SUCCESS_SUBMIT = "photo_upload_submission_success_submit"
    val SAMPLE_SHOOT_DATA_NOT_AVAILABLE = "app_sample_shoot_data_not_available"
    val OUTPUT_PREVIEW_RETRY = "retry_attempted"
    val SDK_INITIALIZED = "app_sdk_init"
    val SDK_SHOOT_START = "app_sdk_shoot_start"
    /**
     * These two short values carry no prefix, unlike the surrounding api_ and app_ names.
     */
    val SHOOT_TYPE = "shoot"
    val UPLOAD_TYPE = "upload"

    val LOGIN_INTIATED = "api_user_signup_init"
    val LOGIN_SUCCEED = "api_user_signup_success"
    val LOGIN_FAILED = "api_user_signup_failed"

    val GET_CATEGORY_DATA_INIT = "api_get_category_data_init"
    val GET_CATEGORY_DATA_SUCCESS = "api_get_category_data_success"
    val GET_CATEGORY_DATA_CANCELLED = "api_get_category_data_cancelled"

    val GET_CATEGORY_DATA_FAILED = "api_get_category_data_failed"

    val CHECK_IF_DRAFT_EXIST_INIT = "api_check_if_draft_exist_init"
    /**
     * The value is just "draft", which does not follow the api_..._success pattern used by the
     * neighbouring init and failed entries in this group.
     */
    val CHECK_IF_DRAFT_EXIST_SUCCESS = "draft"
    val DRAFT_DOES_NOT_EXIST = "api_draft_does_not_exist"
    val CHECK_IF_DRAFT_EXIST_FAILED = "api_check_if_draft_exist_failed"

    val DRAFT_SYNC_PROJECT_SKU_SUCCESS = "app_sync_project_and_sku_data_success"
    val DRAFT_SYNC_PROJECT_SKU_FAILED = "app_sync_project_and_sku_data_failed"

    val CAMERA_OPEN_INIT = "app_camera_open_init"
    /**
     * The value "camera_opens" has no app_ prefix, unlike CAMERA_OPEN_INIT just above it.
     */
    val CAMERA_OPENED = "camera_opens"

    val CAMERA_IMAGE_CAPTURE_SUCCESS = "app_camera_image_capture_success"
    val CAMERA_IMAGE_CAPTURE_FAILED = "app_camera_image_capture_failed"
    /**
     * The literal is "camera button " with an inner space and a trailing space. That differs in
     * format from DISABLE_CAMERA_CAPTURE_BUTTON_CLICK on the next line, which uses underscores.
     */
    val ENABLE_CAMERA_CAPTURE_BUTTON_CLICK = "camera button "
    val DISABLE_CAMERA_CAPTURE_BUTTON_CLICK = "disable_camera_button"

    val GALLERY_OPEN_INIT = "app_gallery_open_init"
    val GALLERY_OPENED = "gallery_opens"
    val GALLERY_IMAGE_SELECT_SUCCESS = "image_selected_from_gallery"
    val GALLERY_IMAGE_SELECT_FAILED = "app_gallery_image_select_failed"

    val IMAGE_CLASSIFICATION_INIT = "api_image_classification_init"
    val IMAGE_CLASSIFICATION_SUCESS = "api_image_classification_success"
    val IMAGE_CLASSIFICATION_INVALID_OBJECT = "api_image_classifier_invalid_object"
    val IMAGE_CLASSIFICATION_FAILED = "api_image_classification_failed"

    val CREATE_PROJECT_INIT = "api_create_project_init"
    val CREATE_PROJECT_SUCCESS = "api_create_project_success"
    val CREATE_PROJECT_FAILED = "api_create_project_failed"

    val GET_PRESIGNED_INIT = "api_get_presigned_init"
    val GET_PRESIGNED_SUCCESS = "api_get_presigned_success"
    val GET_PRESIGNED_FAILED = "api_get_presigned_failed"

    val IMAGE_UPLOAD_INIT = "api_upload_image_init"
    val IMAGE_UPLOAD_SUCCESS = "api_upload_image_success"
    val IMAGE_UPLOAD_FAILED = "api_upload_image_failed"

    //v1 processing
    val V1_PROCESSING_INIT = "api_process_v1_init"
    val V1_PROCESSING_SUCCESS = "api_process_v1_success"
    val V1_PROCESSING_FAILED = "api_process_v1_failed"

    /**
     * The "_1.2.2" suffix is part of each of these three literals, so matching them requires the
     * suffix. The V1 values above have no such suffix.
     */
    val V2_PROCESSING_INIT = "api_process_v2_init_1.2.2"
    val V2_PROCESSING_SUCCESS = "api_process_v2_success_1.2.2"
    val V2_PROCESSING_FAILED = "api_process_v2_failed_1.2.2"

    val GET_SKU_IMAGES_INIT = "api_get_sku_images_init"
    val GET_SKU_IMAGES_SUCCESS = "api_get_sku_images_success"
    val GET_SKU_IMAGES_FAILED = "api_get_sku_images_failed"

    val ON_CLASSIFICATION_FAILED_CALLBACK = "app_on_classification_failed_callback_called"
    /**
     * The value "exit_yes" pairs textually with EXIT_SHOOT_NO's "exit_no" further down, although
     * the property names do not match each other.
     */
    val ON_SHOOT_EXIT_CALLBACK = "exit_yes"
    val ON_SHOOT_COMPLETED_CALLBACK = "app_on_shoot_completed_callback_called"
    val ON_SKU_CREATED_CALLBACK = "app_on_sku_created"



    //mark done
    val MARK_DONE_INIT = "api_mark_done_init"
    /**
     * The value is "submit", not an api_mark_done_ string like its neighbours. It is also distinct
     * from the two ..._SUBMIT values defined earlier.
     */
    val MARK_DONE_SUCCESS = "submit"
    val MARK_DONE_FAILED = "api_mark_done_failed"
    val MARK_DONE_LOADING = "api_mark_done_loading"
    val MARK_DONE_ELSE = "api_mark_done_else"

    val OPEN_SAMPLE_SHOOT = "sample_shot"
    val CHANGE_SUBCAT = "change_item_type"
    val CHANGE_SUBCAT_SELECTED = "change_item_type_subcategory_selected"
    val GUIDELINE_SWIPED = "guideline_swiped"
    val EXIT_SHOOT_NO = "exit_no"
    val MOVE_TO_CLASSIFICATION_FAILED = "classification_failed"
    val MODIFY_BACKGROUND = "modify_background"
    /**
     * The value "shoot_already_mark_done" does not contain the property's name parts, so the name
     * cannot be derived from the emitted string.
     */
    val DRAFT_IMAGE_PUSH_STATUS_100 = "shoot_already_mark_done"
    val CLASSIFICATION_FAILED_API_DUMP_INIT = "api_classification_failed_api_dump_init"
    val CLASSIFICATION_FAILED_API_DUMP_SUCCESS = "api_classification_failed_api_dump_success"
    val CLASSIFICATION_FAILED_API_DUMP_FAILED = "api_classification_failed_api_dump_failed"
    val LOADER_START = "loader_starts"
    val LOADER_END = "loader_ends"
    val DEVICE_BACK = "device_back"
    val EXIT_SCREEN_CONFIRMATION = "exit_screen_confirmation"
    /**
     * EXIT, EXIT_SCREEN_CONFIRMATION and DEVICE_BACK are separate strings. Only EXIT is a prefix
     * of the others' text, so prefix matching on "exit" would also catch "exit_yes", "exit_no" and
     * "exit_screen_confirmation".
     */
    val EXIT = "exit"
    val IMAGE_LOADING_FAILED = "image_loading_fails"
    val IMAGE_LOADING_SUCCESS = "image_loading_success"
    val BACKGROUND_SELECTION = "background_selection"
    val SCROLL = "scroll"
    /**
     * This is the last entry. Adding a property here only adds a new literal, and nothing in the
     * object checks that a new value is unique against the existing ones.
     */
    val FAILED_TO_CREATE_DIRECTORY = "failed_to_create_directory"


}
