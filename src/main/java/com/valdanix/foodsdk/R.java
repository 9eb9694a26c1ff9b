package com.valdanix.foodsdk;

public final class R {
  public static final class ViewIds {
    private ViewIds() {}

    public static int DottedLine = 2131361796;

    public static int btConfirmImage = 2131361936;

    public static int btContinue = 2131361937;

    public static int btContinueAnyway = 2131361938;

    public static int btExit = 2131361939;

    public static int btNo = 2131361940;

    public static int btOffConfirmImage = 2131361941;

    public static int btOffReshootImage = 2131361942;

    public static int btOkay = 2131361943;

    public static int btReshootImage = 2131361944;

    public static int btRetake = 2131361945;

    public static int btSubmit = 2131361946;

    public static int btYes = 2131361947;

    public static int btnContinueShoot = 2131361948;

    public static int btnNo = 2131361949;

    public static int btnReshoot = 2131361950;

    public static int btnStart = 2131361951;

    public static int btnTestCrash = 2131361952;

    public static int btnTestDialog = 2131361953;

    public static int btnYes = 2131361954;

    public static int cCbNonRestrictive = 2131361962;

    public static int cCbRestrictive = 2131361963;

    public static int cameraCaptureButton = 2131361966;

    public static int cardView = 2131361971;

    public static int cb = 2131362002;

    public static int cbChangeSubcategory = 2131362003;

    public static int cbImage = 2131362004;

    public static int cbOn = 2131362005;

    public static int cbProgress = 2131362006;

    public static int cbProgressSubmit = 2131362007;

    public static int cbResumeDraft = 2131362008;

    public static int cbShoot = 2131362009;

    public static int cbSku = 2131362010;

    public static int cbUpload = 2131362011;

    public static int clClassificationOff = 2131362024;

    public static int clClassificationOn = 2131362025;

    public static int clGyro = 2131362026;

    public static int clMain = 2131362028;

    public static int clProgress = 2131362029;

    public static int clProgressSubmit = 2131362030;

    public static int clRoot = 2131362031;

    public static int cvAfter = 2131362076;

    public static int cvBefore = 2131362077;

    public static int cvOffBefore = 2131362078;

    public static int cvRawImage = 2131362079;

    public static int cvSampleShoot = 2131362080;

    public static int cvSelectBackground = 2131362081;

    public static int cvTopbar = 2131362082;

    public static int etGyroDelta = 2131362134;

    public static int etMinNoOfImages = 2131362135;

    public static int etNoOfImages = 2131362136;

    public static int etProjectName = 2131362137;

    public static int etReshootSku = 2131362138;

    public static int etSku = 2131362139;

    public static int etSkuName = 2131362140;

    public static int etUserId = 2131362141;

    public static int flCamerFragment = 2131362214;

    public static int flCb = 2131362215;

    public static int flContainer = 2131362216;

    public static int flContinueShoot = 2131362217;

    public static int flLevelIndicator = 2131362218;

    public static int flOverlay = 2131362219;

    public static int flRawImage = 2131362220;

    public static int flReshoot = 2131362221;

    public static int flSelectBackground = 2131362222;

    public static int flTapToFocus = 2131362223;

    public static int gCbNonRestrictive = 2131362244;

    public static int gCbRestrictive = 2131362245;

    public static int gridHorizontal1 = 2131362253;

    public static int gridHorizontal2 = 2131362254;

    public static int gridVertical1 = 2131362255;

    public static int gridVertical2 = 2131362256;

    public static int groupGridLines = 2131362257;

    public static int groupOverlay = 2131362258;

    public static int gvRawImages = 2131362262;

    public static int imgAfterReplaced = 2131362305;

    public static int imgBeforeReplaced = 2131362306;

    public static int imgOverlay = 2131362307;

    public static int ivAfter = 2131362339;

    public static int ivArrow = 2131362340;

    public static int ivBack = 2131362341;

    public static int ivBackButton = 2131362342;

    public static int ivBackCompleted = 2131362343;

    public static int ivBackShowImages = 2131362344;

    public static int ivBackground = 2131362345;

    public static int ivBefore = 2131362346;

    public static int ivBeforeShootGif = 2131362347;

    public static int ivBorder = 2131362348;

    public static int ivBottomLeft = 2131362349;

    public static int ivBottomLeftSwiggy = 2131362350;

    public static int ivBottomRight = 2131362351;

    public static int ivBottomRightSwiggy = 2131362352;

    public static int ivCaptured2 = 2131362353;

    public static int ivCapturedImage = 2131362354;

    public static int ivCapturedOverlay = 2131362355;

    public static int ivClose = 2131362356;

    public static int ivCrossImages = 2131362357;

    public static int ivDot = 2131362358;

    public static int ivError = 2131362359;

    public static int ivExit = 2131362360;

    public static int ivFocus = 2131362361;

    public static int ivGryroRing = 2131362362;

    public static int ivGuidelineIcon = 2131362363;

    public static int ivIcon = 2131362364;

    public static int ivLoaders = 2131362366;

    public static int ivOffCapturedImage = 2131362367;

    public static int ivOverlay = 2131362368;

    public static int ivProcessedImage = 2131362369;

    public static int ivRaw = 2131362370;

    public static int ivRawImage = 2131362371;

    public static int ivRejected = 2131362372;

    public static int ivReshootComment = 2131362373;

    public static int ivSampleShoot = 2131362375;

    public static int ivSubCategories = 2131362376;

    public static int ivTab1 = 2131362377;

    public static int ivTab2 = 2131362378;

    public static int ivTab3 = 2131362379;

    public static int ivTopLeft = 2131362380;

    public static int ivTopRight = 2131362381;

    public static int ivWarning = 2131362382;

    public static int llAddImage = 2131362409;

    public static int llAfter = 2131362410;

    public static int llAngle = 2131362411;

    public static int llBefore = 2131362413;

    public static int llBeforeAfterReplaced = 2131362414;

    public static int llBottomCrop = 2131362415;

    public static int llButton = 2131362416;

    public static int llButtons = 2131362417;

    public static int llCapture = 2131362418;

    public static int llCategoryCheck = 2131362419;

    public static int llChangeSubCat = 2131362420;

    public static int llClassifier = 2131362421;

    public static int llCrop = 2131362422;

    public static int llDontShow = 2131362423;

    public static int llDots = 2131362424;

    public static int llGifGuideline = 2131362425;

    public static int llGyrometer = 2131362426;

    public static int llLeftCrop = 2131362427;

    public static int llMessage = 2131362429;

    public static int llProgress = 2131362430;

    public static int llResult = 2131362431;

    public static int llRightCrop = 2131362432;

    public static int llSetting = 2131362433;

    public static int llShadow = 2131362434;

    public static int llShootType = 2131362435;

    public static int llTiltDown = 2131362437;

    public static int llTiltUp = 2131362438;

    public static int llTopBar = 2131362439;

    public static int llTopCrop = 2131362440;

    public static int lottieGif = 2131362443;

    public static int my_toolbar = 2131362569;

    public static int nsv = 2131362590;

    public static int overlay = 2131362614;

    public static int progressbar = 2131362640;

    public static int rbProduction = 2131362645;

    public static int rbTesting = 2131362646;

    public static int rdg = 2131362647;

    public static int rlConfig = 2131362666;

    public static int rlError = 2131362667;

    public static int rlImageError = 2131362668;

    public static int rlInstructions = 2131362669;

    public static int rlReshootComment = 2131362670;

    public static int rlReshootCommentTwo = 2131362671;

    public static int rlSampleShoots = 2131362672;

    public static int rlSku = 2131362673;

    public static int rl_container = 2131362674;

    public static int rl_container2 = 2131362675;

    public static int rv = 2131362689;

    public static int rvBackground = 2131362690;

    public static int rvClassificationResult = 2131362691;

    public static int rvExteriorImage = 2131362692;

    public static int rvFocused = 2131362693;

    public static int rvImages = 2131362694;

    public static int rvImagesBackgroundRemoved = 2131362695;

    public static int rvInteriors = 2131362696;

    public static int rvSkuImages = 2131362697;

    public static int rvSubcat = 2131362698;

    public static int rvSubcategories = 2131362699;

    public static int shimmer = 2131362730;

    public static int shimmerCompletedSKU = 2131362731;

    public static int shimmerRawImages = 2131362732;

    public static int spSubcategory = 2131362751;

    public static int tab_layout = 2131362790;

    public static int textView2 = 2131362814;

    public static int tvAfter = 2131362853;

    public static int tvAngleName = 2131362854;

    public static int tvAngleRed = 2131362855;

    public static int tvAngleValue = 2131362856;

    public static int tvApplyFilter = 2131362857;

    public static int tvBackgroundName = 2131362858;

    public static int tvBefore = 2131362859;

    public static int tvCategoryCheck = 2131362860;

    public static int tvCenter = 2131362861;

    public static int tvChangeSubcat = 2131362862;

    public static int tvComment = 2131362863;

    public static int tvCommentTitle = 2131362864;

    public static int tvCount = 2131362865;

    public static int tvCrop = 2131362866;

    public static int tvDescription = 2131362867;

    public static int tvError = 2131362868;

    public static int tvErrorRetry = 2131362869;

    public static int tvExterior = 2131362870;

    public static int tvFocused = 2131362871;

    public static int tvGuidelineDescription = 2131362872;

    public static int tvGuidelins = 2131362873;

    public static int tvHeading = 2131362874;

    public static int tvHeadline = 2131362875;

    public static int tvHint = 2131362876;

    public static int tvImagesCount = 2131362878;

    public static int tvInstructions = 2131362879;

    public static int tvInterior = 2131362880;

    public static int tvLevelIndicator = 2131362881;

    public static int tvMessage = 2131362882;

    public static int tvName = 2131362883;

    public static int tvNext = 2131362884;

    public static int tvOverlayDesc = 2131362885;

    public static int tvPitch = 2131362886;

    public static int tvPreview = 2131362887;

    public static int tvPrevious = 2131362888;

    public static int tvProgress = 2131362889;

    public static int tvProgressSubmit = 2131362890;

    public static int tvProgressText = 2131362891;

    public static int tvProject = 2131362892;

    public static int tvProjectName = 2131362893;

    public static int tvReshoot = 2131362894;

    public static int tvReshootComments = 2131362895;

    public static int tvReshootCommentstwo = 2131362896;

    public static int tvReshootReason = 2131362897;

    public static int tvReshootReasonTwo = 2131362898;

    public static int tvRoll = 2131362900;

    public static int tvSettingUp = 2131362901;

    public static int tvShoot = 2131362902;

    public static int tvShootAngle = 2131362903;

    public static int tvSku = 2131362904;

    public static int tvSkuId = 2131362905;

    public static int tvSkuNam = 2131362906;

    public static int tvSkuName = 2131362907;

    public static int tvSubHeading = 2131362908;

    public static int tvSubcategories = 2131362909;

    public static int tvTitle = 2131362910;

    public static int tvTopHeading = 2131362911;

    public static int tvTotalImage = 2131362912;

    public static int tvTotalSku = 2131362913;

    public static int tvYourEmailIdReplaced = 2131362914;

    public static int tv_message = 2131362915;

    public static int tvshadow = 2131362916;

    public static int viewCamera = 2131362926;

    public static int viewFinder = 2131362927;

    public static int viewInstructions = 2131362928;

    public static int viewPagerGuideline = 2131362929;

    public static int viewPagerSampleShoot = 2131362930;

    public static int view_pager = 2131362932;

    public static int vvHint = 2131362943;
  }

  public static final class array {
    private array() {}

    public static int subcategory_array = 2130903043;
  }

  public static final class attr {
    private attr() {}
  }

  public static final class color {
    private color() {}

    public static int black_bg60 = 2131099688;

    public static int gyro_error_level = 2131099830;

    public static int gyro_in_level = 2131099831;

    public static int gyro_reticle_background = 2131099832;

    public static int midnight30 = 2131100441;

    public static int pink = 2131100524;

    public static int primary = 2131100527;

    public static int qc_green = 2131100538;

    public static int qc_orange = 2131100539;

    public static int qc_red = 2131100540;

    public static int qc_yellow = 2131100541;

    public static int select_item = 2131100554;

    public static int transparent = 2131100572;

    public static int white = 2131100584;
  }

  public static final class dimen {
    private dimen() {}

    public static int dp_16 = 2131165375;

    public static int dp_50 = 2131165386;

    public static int dp_52 = 2131165387;

    public static int gyro_reticle_corner_radius = 2131165432;

    public static int gyro_reticle_stroke_width = 2131165433;

    public static int viewpager_current_item_horizontal_margin = 2131166137;

    public static int viewpager_next_item_visible = 2131166138;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_gif_layout_gradient = 2131230948;

    public static int bg_gyro_error = 2131230949;

    public static int bg_gyro_no_restrictive_error = 2131230953;

    public static int bg_overlay = 2131230957;

    public static int bg_overlay_image_clicked = 2131230958;

    public static int bg_overlay_selected = 2131230959;

    public static int bg_rectangle_button_ripple = 2131230961;

    public static int bg_skip = 2131230971;

    public static int default_dot = 2131231079;

    public static int foodimageone = 2131231167;

    public static int foodimagethree = 2131231168;

    public static int foodimagetwo = 2131231169;

    public static int ic_back_icon = 2131231181;

    public static int ic_bad_image_background = 2131231183;

    public static int ic_bad_image_exclamation = 2131231184;

    public static int ic_close_dialog_line = 2131231199;

    public static int ic_completed = 2131231200;

    public static int ic_compressing_image = 2131231201;

    public static int ic_exclamation_icon = 2131231211;

    public static int ic_exclamation_red = 2131231212;

    public static int ic_featured_icon = 2131231213;

    public static int ic_file_media = 2131231214;

    public static int ic_good_image_background = 2131231216;

    public static int progress_icon = 2131231522;

    public static int selected_dot = 2131231567;

    public static int selected_sample_shoot_dot = 2131231568;

    public static int test_dot = 2131231836;
  }

  public static final class font {
    private font() {}

    public static int poppins_bold = 2131296265;

    public static int poppins_light = 2131296266;

    public static int poppins_medium = 2131296267;

    public static int poppins_regular = 2131296268;

    public static int poppins_semibold = 2131296269;
  }

  public static final class layout {
    private layout() {}

    public static int activity_demo = 2131558428;

    public static int activity_draft_sku_details = 2131558429;

    public static int activity_processed_image = 2131558430;

    public static int activity_reshoot_portrait = 2131558431;

    public static int activity_shoot = 2131558432;

    public static int activity_show_raw_images = 2131558433;

    public static int activity_signup_sdk = 2131558434;

    public static int activity_test = 2131558435;

    public static int activity_upload_flow = 2131558436;

    public static int confirm_reshoot_portrait_dialog = 2131558450;

    public static int dialog_change_subcat = 2131558471;

    public static int dialog_end_shoot = 2131558472;

    public static int dialog_exit = 2131558473;

    public static int dialog_progress = 2131558474;

    public static int dialog_reclick = 2131558475;

    public static int dialog_reshoot_comment = 2131558476;

    public static int dialog_sample_shoot = 2131558477;

    public static int dialog_show_processed_images = 2131558478;

    public static int food_first_fragment = 2131558492;

    public static int food_second_fragment = 2131558493;

    public static int food_third_fragment = 2131558494;

    public static int fragment_camera = 2131558496;

    public static int fragment_create_project = 2131558498;

    public static int fragment_draft_sku_details = 2131558499;

    public static int fragment_ecom_overlay_reshoot = 2131558500;

    public static int fragment_end_upload_flow_dialog = 2131558501;

    public static int fragment_gif_guideline = 2131558502;

    public static int fragment_image_processing = 2131558503;

    public static int fragment_overlay_ecom = 2131558504;

    public static int fragment_processed_images = 2131558505;

    public static int fragment_project_already_exists = 2131558506;

    public static int fragment_select_images = 2131558508;

    public static int fragment_select_subcategory_and_angle = 2131558509;

    public static int fragment_shoot = 2131558510;

    public static int fragment_signup_sdk = 2131558511;

    public static int fragment_test = 2131558513;

    public static int fragment_upload_fail_classify = 2131558514;

    public static int fragment_upload_pass_classify = 2131558515;

    public static int guidelines_food = 2131558516;

    public static int gyro_view = 2131558517;

    public static int gyro_view_swiggy = 2131558518;

    public static int image_size_validation_dialog = 2131558520;

    public static int item_classification_failed = 2131558542;

    public static int item_exposure = 2131558543;

    public static int item_focus = 2131558544;

    public static int item_interior = 2131558545;

    public static int item_miscellanous = 2131558546;

    public static int item_overlays = 2131558547;

    public static int item_raw_images = 2131558548;

    public static int item_reshoot = 2131558549;

    public static int item_reshoot_ecom = 2131558550;

    public static int item_reshoot_sku_image = 2131558551;

    public static int item_sample_shoot = 2131558552;

    public static int item_select_image = 2131558553;

    public static int item_subcategories = 2131558555;

    public static int item_text_guideline = 2131558557;

    public static int offline_snackbar_view = 2131558640;

    public static int online_snackbar_view = 2131558641;

    public static int progress_dialog = 2131558661;

    public static int row_replaced_images = 2131558668;

    public static int show_gif_loader = 2131558672;

    public static int subcategory_item = 2131558674;

    public static int upload_background_item = 2131558680;

    public static int upload_image_sync_dialog = 2131558681;

    public static int view_images = 2131558682;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int defaults = 2131689474;
  }

  public static final class raw {
    private raw() {}

    public static int forty_five = 2131820549;

    public static int front = 2131820550;

    public static int gyro_scanner_green = 2131820551;

    public static int gyro_scanner_red = 2131820552;

    public static int loader = 2131820554;

    public static int top = 2131820566;
  }

  public static final class string {
    private string() {}

    public static int active = 2131886109;

    public static int all_uploaded = 2131886112;

    public static int app_name = 2131886116;

    public static int compressing_image = 2131886241;

    public static int continue_with_bad_image = 2131886243;

    public static int contiune = 2131886245;

    public static int disconnected = 2131886254;

    public static int dont_exit_classifying_screen = 2131886256;

    public static int exit_dialog_text = 2131886268;

    public static int exterior = 2131886326;

    public static int focused = 2131886334;

    public static int go_to_home_dialog = 2131886336;

    public static int image_cropped = 2131886346;

    public static int image_not_cropped = 2131886349;

    public static int image_size_should_be = 2131886350;

    public static int image_uploading_in_progess = 2131886352;

    public static int images = 2131886354;

    public static int innter_connection_label = 2131886357;

    public static int interior = 2131886358;

    public static int level_gryometer = 2131886364;

    public static int lose_progress = 2131886377;

    public static int message_no_permissions = 2131886420;

    public static int no = 2131886510;

    public static int no_reshoot = 2131886511;

    public static int perfect_image = 2131886521;

    public static int please_reshoot = 2131886522;

    public static int rant_file_and_media_permission = 2131886530;

    public static int resume_shoot = 2131886533;

    public static int yes = 2131886577;
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AspectRatioFrameLayout = {
      2130969758
    };

    public static int[] DefaultTimeBar = {
      2130968622,
      2130968623,
      2130968700,
      2130968701,
      2130968743,
      2130969698,
      2130969699,
      2130969802,
      2130969803,
      2130969804,
      2130969805,
      2130969806,
      2130970146,
      2130970177
    };

    public static int[] PlayerControlView = {
      2130968622,
      2130968623,
      2130968700,
      2130968701,
      2130968743,
      2130968997,
      2130969202,
      2130969698,
      2130969699,
      2130969757,
      2130969763,
      2130969802,
      2130969803,
      2130969804,
      2130969805,
      2130969806,
      2130969899,
      2130969900,
      2130969901,
      2130969902,
      2130969903,
      2130969905,
      2130970114,
      2130970146,
      2130970177
    };

    public static int[] PlayerView = {
      2130968622,
      2130968623,
      2130968663,
      2130968701,
      2130968743,
      2130968997,
      2130969081,
      2130969202,
      2130969276,
      2130969277,
      2130969353,
      2130969698,
      2130969699,
      2130969700,
      2130969757,
      2130969758,
      2130969763,
      2130969802,
      2130969803,
      2130969804,
      2130969805,
      2130969806,
      2130969898,
      2130969903,
      2130969905,
      2130969908,
      2130969982,
      2130970114,
      2130970146,
      2130970177,
      2130970186,
      2130970187
    };

    public static int[] StyledPlayerControlView = {
      2130968622,
      2130968623,
      2130968644,
      2130968700,
      2130968701,
      2130968743,
      2130968997,
      2130969202,
      2130969698,
      2130969699,
      2130969757,
      2130969763,
      2130969802,
      2130969803,
      2130969804,
      2130969805,
      2130969806,
      2130969899,
      2130969900,
      2130969901,
      2130969902,
      2130969903,
      2130969904,
      2130969905,
      2130969906,
      2130970114,
      2130970146,
      2130970177
    };

    public static int[] StyledPlayerView = {
      2130968622,
      2130968623,
      2130968644,
      2130968663,
      2130968700,
      2130968701,
      2130968743,
      2130968997,
      2130969081,
      2130969202,
      2130969276,
      2130969277,
      2130969353,
      2130969698,
      2130969699,
      2130969700,
      2130969757,
      2130969758,
      2130969763,
      2130969802,
      2130969803,
      2130969804,
      2130969805,
      2130969806,
      2130969898,
      2130969903,
      2130969904,
      2130969905,
      2130969906,
      2130969908,
      2130969982,
      2130970114,
      2130970146,
      2130970177,
      2130970186,
      2130970187
    };
  }

  public static final class xml {
    private xml() {}
  }
}
