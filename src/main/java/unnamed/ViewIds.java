/*
 * Supplies a flat table of named int constants and nothing else: one final class with no methods,
 * no instance state and no call order to respect. The 642 fields are listed in code-point order of
 * their names. Their values run without gaps from 0x7f090000 up to 0x7f090281, each one higher
 * than the field before it, so no two names share a value. Because every field is a static final
 * int set from a literal, the values are compile-time constants that other classes copy in when
 * they compile, and a switch can use any of them as case labels.
 */
package unnamed;

/**
 * Only static constants live here, so nothing has to be constructed or initialised before use, and
 * code reads them as ViewIds.NAME. Primitive finals cannot change at run time, so any thread can
 * read them without coordination. Editing a value here does not reach classes already compiled
 * against the old one, because those hold an inlined copy. Rebuild every class that refers to a
 * changed field.
 */
public final class ViewIds {
  /**
   * First and smallest value of the table. In decimal, 0x7f090000 is 2131296256: 0x7f000000 is
   * 2130706432, plus 0x90000, which is 589824. That figure is worth recognising when these values
   * appear printed in decimal. All values lie above 0x40000000 and below 0x80000000, so none is
   * zero or negative and each fits a signed int.
   */
  public static final int ALT = 0x7f090000;

  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  public static final int CTRL = 0x7f090003;

  /**
   * Ordering compares code points rather than letters ignoring case. The second character of CTRL,
   * T (0x54), sorts before r (0x72), so CTRL comes first, and this field, fifth in the list, gets
   * 0x7f090000 + 4 = 0x7f090004. A field named cropImageView appears much later at 0x7f0900a8; the
   * two names differ in the case of one letter yet hold unrelated values.
   */
  public static final int CropOverlayView = 0x7f090004;

  public static final int CropProgressBar = 0x7f090005;

  public static final int FUNCTION = 0x7f090006;

  public static final int ImageView_image = 0x7f090007;

  public static final int META = 0x7f090008;

  public static final int SHIFT = 0x7f090009;

  public static final int SYM = 0x7f09000a;

  public static final int TOP_END = 0x7f09000b;

  public static final int TOP_START = 0x7f09000c;

  /**
   * Every uppercase letter precedes every lowercase one in code-point order, so this first name
   * that starts with a lowercase letter follows TOP_START. As the fourteenth field it holds
   * 0x7f090000 + 13 = 0x7f09000d.
   */
  public static final int acceptBrochure = 0x7f09000d;

  public static final int acceptPrivacyTerms = 0x7f09000e;

  public static final int acceptPrivacyTermsError = 0x7f09000f;

  public static final int acceptPrivacyTermsLabel = 0x7f090010;

  public static final int acceptTerms = 0x7f090011;

  public static final int accessibility_action_clickable_span = 0x7f090012;

  /**
   * The 32 fields accessibility_custom_action_0 to _31 form one contiguous block, 0x7f090013 to
   * 0x7f090032. Inside it the order is textual, not numeric: _0, _1, _10 to _19, _2, _20 to _29,
   * _3, _30, _31, then _4 to _9. Their values therefore cannot be computed from the suffix number,
   * so read each field by name.
   */
  public static final int accessibility_custom_action_0 = 0x7f090013;

  public static final int accessibility_custom_action_1 = 0x7f090014;

  /**
   * Worked case of the textual order: _10 directly follows _1, so it is 0x7f090015, while _2 only
   * comes after _19 and is 0x7f09001f. Adding the suffix to the block's first value would give
   * 0x7f090013 + 10 = 0x7f09001d, which actually belongs to _18.
   */
  public static final int accessibility_custom_action_10 = 0x7f090015;

  public static final int accessibility_custom_action_11 = 0x7f090016;

  public static final int accessibility_custom_action_12 = 0x7f090017;

  public static final int accessibility_custom_action_13 = 0x7f090018;

  public static final int accessibility_custom_action_14 = 0x7f090019;

  public static final int accessibility_custom_action_15 = 0x7f09001a;

  public static final int accessibility_custom_action_16 = 0x7f09001b;

  public static final int accessibility_custom_action_17 = 0x7f09001c;

  public static final int accessibility_custom_action_18 = 0x7f09001d;

  public static final int accessibility_custom_action_19 = 0x7f09001e;

  public static final int accessibility_custom_action_2 = 0x7f09001f;

  public static final int accessibility_custom_action_20 = 0x7f090020;

  public static final int accessibility_custom_action_21 = 0x7f090021;

  public static final int accessibility_custom_action_22 = 0x7f090022;

  public static final int accessibility_custom_action_23 = 0x7f090023;

  public static final int accessibility_custom_action_24 = 0x7f090024;

  public static final int accessibility_custom_action_25 = 0x7f090025;

  public static final int accessibility_custom_action_26 = 0x7f090026;

  public static final int accessibility_custom_action_27 = 0x7f090027;

  public static final int accessibility_custom_action_28 = 0x7f090028;

  public static final int accessibility_custom_action_29 = 0x7f090029;

  public static final int accessibility_custom_action_3 = 0x7f09002a;

  public static final int accessibility_custom_action_30 = 0x7f09002b;

  public static final int accessibility_custom_action_31 = 0x7f09002c;

  public static final int accessibility_custom_action_4 = 0x7f09002d;

  public static final int accessibility_custom_action_5 = 0x7f09002e;

  public static final int accessibility_custom_action_6 = 0x7f09002f;

  public static final int accessibility_custom_action_7 = 0x7f090030;

  public static final int accessibility_custom_action_8 = 0x7f090031;

  public static final int accessibility_custom_action_9 = 0x7f090032;

  /**
   * Digits sort before uppercase letters, and uppercase letters before the underscore (0x5f).
   * Hence action0 (0x7f090033) comes first, then actionBtn (0x7f090034), then the action_ names
   * starting with action_bar (0x7f090035).
   */
  public static final int action0 = 0x7f090033;

  public static final int actionBtn = 0x7f090034;

  public static final int action_bar = 0x7f090035;

  public static final int action_bar_activity_content = 0x7f090036;

  public static final int action_bar_container = 0x7f090037;

  public static final int action_bar_root = 0x7f090038;

  public static final int action_bar_spinner = 0x7f090039;

  public static final int action_bar_subtitle = 0x7f09003a;

  public static final int action_bar_title = 0x7f09003b;

  public static final int action_container = 0x7f09003c;

  public static final int action_context_bar = 0x7f09003d;

  public static final int action_divider = 0x7f09003e;

  public static final int action_image = 0x7f09003f;

  public static final int action_menu_divider = 0x7f090040;

  public static final int action_menu_presenter = 0x7f090041;

  public static final int action_mode_bar = 0x7f090042;

  public static final int action_mode_bar_stub = 0x7f090043;

  public static final int action_mode_close_button = 0x7f090044;

  public static final int action_text = 0x7f090045;

  /**
   * The underscore sorts before any lowercase letter, so every action_ name, ending with
   * action_text at 0x7f090045, comes ahead of actions at 0x7f090046.
   */
  public static final int actions = 0x7f090046;

  public static final int activity_chooser_view_content = 0x7f090047;

  /**
   * Values depend only on position, so inserting a field while keeping the gapless, sorted layout
   * renumbers everything after it. A new name placed between add and addPhotosContainer would take
   * 0x7f090049, pushing addPhotosContainer to 0x7f09004a and zipCode at the end from 0x7f090281 to
   * 0x7f090282. Adding a value above the current largest leaves existing constants unchanged.
   */
  public static final int add = 0x7f090048;

  public static final int addPhotosContainer = 0x7f090049;

  public static final int address = 0x7f09004a;

  public static final int adjust_height = 0x7f09004b;

  public static final int adjust_width = 0x7f09004c;

  public static final int adoptPet = 0x7f09004d;

  public static final int adoptionMessage = 0x7f09004e;

  public static final int alertTitle = 0x7f09004f;

  public static final int all = 0x7f090050;

  public static final int allPetsTab = 0x7f090051;

  /**
   * No value repeats, so any subset of these fields can appear together as case labels in one
   * switch. If two fields were ever given the same number, a switch naming both would fail to
   * compile with a duplicate label.
   */
  public static final int always = 0x7f090052;

  public static final int appBar = 0x7f090053;

  public static final int async = 0x7f090054;

  public static final int author = 0x7f090055;

  public static final int authorPhoto = 0x7f090056;

  public static final int auto = 0x7f090057;

  public static final int automatic = 0x7f090058;

  public static final int back = 0x7f090059;

  public static final int barrier = 0x7f09005a;

  public static final int beginning = 0x7f09005b;

  public static final int blocking = 0x7f09005c;

  public static final int bottom = 0x7f09005d;

  public static final int bottomGuideline = 0x7f09005e;

  public static final int bottomMenu = 0x7f09005f;

  public static final int bottomMenuLayout = 0x7f090060;

  public static final int box_count = 0x7f090061;

  public static final int breakText = 0x7f090062;

  public static final int browser_actions_header_text = 0x7f090063;

  public static final int browser_actions_menu_item_icon = 0x7f090064;

  public static final int browser_actions_menu_item_text = 0x7f090065;

  public static final int browser_actions_menu_items = 0x7f090066;

  public static final int browser_actions_menu_view = 0x7f090067;

  /**
   * button is a prefix of buttonPanel and buttonSend, and a shorter prefix sorts first, so the
   * three hold 0x7f090068, 0x7f090069 and 0x7f09006a in that order.
   */
  public static final int button = 0x7f090068;

  public static final int buttonPanel = 0x7f090069;

  public static final int buttonSend = 0x7f09006a;

  public static final int cancel_action = 0x7f09006b;

  public static final int cancel_button = 0x7f09006c;

  public static final int center = 0x7f09006d;

  public static final int centerCrop = 0x7f09006e;

  public static final int centerInside = 0x7f09006f;

  public static final int center_horizontal = 0x7f090070;

  public static final int center_vertical = 0x7f090071;

  public static final int chains = 0x7f090072;

  public static final int change = 0x7f090073;

  public static final int changePasswordLabel = 0x7f090074;

  public static final int checkbox = 0x7f090075;

  public static final int checked = 0x7f090076;

  public static final int checkedFilter = 0x7f090077;

  public static final int checkedFiltersList = 0x7f090078;

  public static final int checkedFiltersRecyclerView = 0x7f090079;

  public static final int chip = 0x7f09007a;

  public static final int chip_group = 0x7f09007b;

  public static final int chronometer = 0x7f09007c;

  public static final int circlePageIndicator = 0x7f09007d;

  public static final int circlePageIndicatorNewsDetails = 0x7f09007e;

  /**
   * clearButton (0x7f09007f) precedes clear_text (0x7f090080) because B (0x42) is below the
   * underscore. Two names for similar things can still be two distinct values, and swapping one
   * for the other compiles without complaint.
   */
  public static final int clearButton = 0x7f09007f;

  public static final int clear_text = 0x7f090080;

  public static final int clip_horizontal = 0x7f090081;

  public static final int clip_vertical = 0x7f090082;

  public static final int close = 0x7f090083;

  public static final int closeButton = 0x7f090084;

  public static final int codeError = 0x7f090085;

  public static final int codeInput = 0x7f090086;

  public static final int codeLabel = 0x7f090087;

  public static final int collapseActionView = 0x7f090088;

  public static final int collapsedProfileInfo = 0x7f090089;

  public static final int collapsingToolbar = 0x7f09008a;

  public static final int color = 0x7f09008b;

  /**
   * The ten fields whose names begin with com_ occupy one run, 0x7f09008c through 0x7f090095,
   * ordered by the text that follows the prefix.
   */
  public static final int com_facebook_body_frame = 0x7f09008c;

  public static final int com_facebook_button_xout = 0x7f09008d;

  public static final int com_facebook_device_auth_instructions = 0x7f09008e;

  public static final int com_facebook_fragment_container = 0x7f09008f;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f090090;

  public static final int com_facebook_smart_instructions_0 = 0x7f090091;

  public static final int com_facebook_smart_instructions_or = 0x7f090092;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f090093;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f090094;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f090095;

  public static final int commentContainer = 0x7f090096;

  public static final int commentDate = 0x7f090097;

  public static final int commentLayout = 0x7f090098;

  public static final int commentText = 0x7f090099;

  public static final int commentUsername = 0x7f09009a;

  public static final int comment_section = 0x7f09009b;

  public static final int commentsList = 0x7f09009c;

  public static final int commentsNumber = 0x7f09009d;

  public static final int commentsTitle = 0x7f09009e;

  public static final int confirm_button = 0x7f09009f;

  public static final int confirmation_code = 0x7f0900a0;

  public static final int contact = 0x7f0900a1;

  public static final int container = 0x7f0900a2;

  public static final int content = 0x7f0900a3;

  public static final int contentPanel = 0x7f0900a4;

  public static final int continueLogin = 0x7f0900a5;

  public static final int continueRegister = 0x7f0900a6;

  public static final int coordinator = 0x7f0900a7;

  public static final int cropImageView = 0x7f0900a8;

  public static final int crop_image_menu_crop = 0x7f0900a9;

  public static final int crop_image_menu_flip = 0x7f0900aa;

  public static final int crop_image_menu_flip_horizontally = 0x7f0900ab;

  public static final int crop_image_menu_flip_vertically = 0x7f0900ac;

  public static final int crop_image_menu_rotate_left = 0x7f0900ad;

  public static final int crop_image_menu_rotate_right = 0x7f0900ae;

  public static final int custom = 0x7f0900af;

  public static final int customPanel = 0x7f0900b0;

  public static final int cut = 0x7f0900b1;

  public static final int dark = 0x7f0900b2;

  public static final int date = 0x7f0900b3;

  public static final int date_picker_actions = 0x7f0900b4;

  public static final int decor_content_parent = 0x7f0900b5;

  public static final int default_activity_button = 0x7f0900b6;

  public static final int deleteAccount = 0x7f0900b7;

  public static final int demote_common_words = 0x7f0900b8;

  public static final int demote_rfc822_hostnames = 0x7f0900b9;

  public static final int dependantView = 0x7f0900ba;

  public static final int descriptionInput = 0x7f0900bb;

  public static final int design_bottom_sheet = 0x7f0900bc;

  public static final int design_menu_item_action_area = 0x7f0900bd;

  public static final int design_menu_item_action_area_stub = 0x7f0900be;

  public static final int design_menu_item_text = 0x7f0900bf;

  public static final int design_navigation_view = 0x7f0900c0;

  public static final int detailsCommentsNumbers = 0x7f0900c1;

  public static final int detailsPawNumbers = 0x7f0900c2;

  public static final int dialog_button = 0x7f0900c3;

  public static final int dimensions = 0x7f0900c4;

  public static final int direct = 0x7f0900c5;

  public static final int disableHome = 0x7f0900c6;

  public static final int display_always = 0x7f0900c7;

  public static final int dividerLeft = 0x7f0900c8;

  public static final int dividerRight = 0x7f0900c9;

  public static final int dogDetailsLayout = 0x7f0900ca;

  public static final int dogFriendlyPlacesContainer = 0x7f0900cb;

  /**
   * dogImageLayout1 to 3 come before dogImages because L sorts below s. dogLayout precedes
   * dogLayout1Image1 because a name that is a prefix of another sorts first. The six
   * dogLayoutNImageM fields then run from 0x7f0900d1 to 0x7f0900d6.
   */
  public static final int dogImageLayout1 = 0x7f0900cc;

  public static final int dogImageLayout2 = 0x7f0900cd;

  public static final int dogImageLayout3 = 0x7f0900ce;

  public static final int dogImages = 0x7f0900cf;

  public static final int dogLayout = 0x7f0900d0;

  public static final int dogLayout1Image1 = 0x7f0900d1;

  public static final int dogLayout2Image1 = 0x7f0900d2;

  public static final int dogLayout2Image2 = 0x7f0900d3;

  public static final int dogLayout3Image1 = 0x7f0900d4;

  public static final int dogLayout3Image2 = 0x7f0900d5;

  public static final int dogLayout3Image3 = 0x7f0900d6;

  public static final int doggo = 0x7f0900d7;

  public static final int done = 0x7f0900d8;

  public static final int dot = 0x7f0900d9;

  public static final int dotSeparator = 0x7f0900da;

  public static final int drop = 0x7f0900db;

  public static final int dropdown_menu = 0x7f0900dc;

  public static final int edit_query = 0x7f0900dd;

  public static final int email = 0x7f0900de;

  public static final int emailError = 0x7f0900df;

  public static final int emailInput = 0x7f0900e0;

  public static final int emailLabel = 0x7f0900e1;

  public static final int emptyLayout = 0x7f0900e2;

  public static final int end = 0x7f0900e3;

  public static final int endGuideline = 0x7f0900e4;

  public static final int end_padder = 0x7f0900e5;

  public static final int enterAlways = 0x7f0900e6;

  public static final int enterAlwaysCollapsed = 0x7f0900e7;

  /**
   * errorFullLayout (0x7f0900e8) precedes errorLayout (0x7f0900e9) because F sorts below L at the
   * first differing character.
   */
  public static final int errorFullLayout = 0x7f0900e8;

  public static final int errorLayout = 0x7f0900e9;

  public static final int exitUntilCollapsed = 0x7f0900ea;

  public static final int expand_activities_button = 0x7f0900eb;

  public static final int expanded_menu = 0x7f0900ec;

  public static final int fade = 0x7f0900ed;

  public static final int favoriteContainer = 0x7f0900ee;

  public static final int favoriteDescription = 0x7f0900ef;

  /**
   * The four favoriteImage fields are consecutive, so for them the value equals 0x7f0900ef plus
   * the trailing digit: favoriteImage3 is 0x7f0900ef + 3 = 0x7f0900f2. That relation holds only
   * while no other name sorts between them.
   */
  public static final int favoriteImage1 = 0x7f0900f0;

  public static final int favoriteImage2 = 0x7f0900f1;

  public static final int favoriteImage3 = 0x7f0900f2;

  public static final int favoriteImage4 = 0x7f0900f3;

  public static final int favoriteTitle = 0x7f0900f4;

  public static final int fbLogin = 0x7f0900f5;

  public static final int fill = 0x7f0900f6;

  public static final int fill_horizontal = 0x7f0900f7;

  public static final int fill_vertical = 0x7f0900f8;

  public static final int filled = 0x7f0900f9;

  public static final int filter = 0x7f0900fa;

  public static final int filterButton = 0x7f0900fb;

  public static final int filterMatchmakerLabel = 0x7f0900fc;

  public static final int filterName = 0x7f0900fd;

  public static final int filterOption = 0x7f0900fe;

  public static final int filterSwitch = 0x7f0900ff;

  public static final int filterTitle = 0x7f090100;

  public static final int filter_chip = 0x7f090101;

  public static final int filtersList = 0x7f090102;

  public static final int filtersRecyclerView = 0x7f090103;

  public static final int finishAddingPost = 0x7f090104;

  public static final int finishAdoptPet = 0x7f090105;

  public static final int fitCenter = 0x7f090106;

  public static final int fitToContents = 0x7f090107;

  public static final int fixed = 0x7f090108;

  public static final int forever = 0x7f090109;

  public static final int forgotPassword = 0x7f09010a;

  public static final int forgotPasswordLabel = 0x7f09010b;

  /**
   * fragmentContainer (0x7f09010c) and fragment_container_view_tag (0x7f09010d) differ in spelling
   * style and are separate constants. C at 0x43 sorts ahead of the underscore at 0x5f.
   */
  public static final int fragmentContainer = 0x7f09010c;

  public static final int fragment_container_view_tag = 0x7f09010d;

  public static final int fragment_page = 0x7f09010e;

  public static final int fullNameError = 0x7f09010f;

  public static final int fullNameLabel = 0x7f090110;

  public static final int futureFeatureDescription = 0x7f090111;

  public static final int futureFeatureTitle = 0x7f090112;

  public static final int ghost_view = 0x7f090113;

  public static final int ghost_view_holder = 0x7f090114;

  public static final int glide_custom_view_target_tag = 0x7f090115;

  public static final int goToMaps = 0x7f090116;

  public static final int gone = 0x7f090117;

  public static final int googleLogin = 0x7f090118;

  public static final int grid = 0x7f090119;

  public static final int group_divider = 0x7f09011a;

  public static final int groups = 0x7f09011b;

  public static final int headerImage = 0x7f09011c;

  public static final int hideable = 0x7f09011d;

  public static final int home = 0x7f09011e;

  public static final int homeAsUp = 0x7f09011f;

  public static final int horizontal = 0x7f090120;

  public static final int html = 0x7f090121;

  public static final int hybrid = 0x7f090122;

  public static final int icon = 0x7f090123;

  public static final int iconBack = 0x7f090124;

  public static final int iconClose = 0x7f090125;

  /**
   * iconFavoriteHolder and the next field, iconFavourite, use different spellings of the same word
   * and hold 0x7f090126 and 0x7f090127. At the first differing character, r sorts before u, which
   * fixes this order.
   */
  public static final int iconFavoriteHolder = 0x7f090126;

  public static final int iconFavourite = 0x7f090127;

  public static final int iconFilter = 0x7f090128;

  public static final int iconLike = 0x7f090129;

  public static final int iconLikeHolder = 0x7f09012a;

  public static final int iconRight = 0x7f09012b;

  public static final int icon_group = 0x7f09012c;

  public static final int icon_only = 0x7f09012d;

  public static final int icon_uri = 0x7f09012e;

  public static final int ifRoom = 0x7f09012f;

  public static final int image = 0x7f090130;

  public static final int imageAnchor = 0x7f090131;

  public static final int imageCard = 0x7f090132;

  public static final int imagesCount = 0x7f090133;

  public static final int imagesPager = 0x7f090134;

  public static final int imagesPagerNewsDetails = 0x7f090135;

  public static final int index_entity_types = 0x7f090136;

  public static final int info = 0x7f090137;

  public static final int infoDeskList = 0x7f090138;

  public static final int infoImage = 0x7f090139;

  public static final int infoMessage = 0x7f09013a;

  public static final int infodesk = 0x7f09013b;

  public static final int inline = 0x7f09013c;

  public static final int inputComment = 0x7f09013d;

  public static final int instant_message = 0x7f09013e;

  public static final int intent_action = 0x7f09013f;

  public static final int intent_activity = 0x7f090140;

  public static final int intent_data = 0x7f090141;

  public static final int intent_data_id = 0x7f090142;

  public static final int intent_extra_data = 0x7f090143;

  public static final int invisible = 0x7f090144;

  public static final int italic = 0x7f090145;

  public static final int item_touch_helper_previous_elevation = 0x7f090146;

  public static final int labeled = 0x7f090147;

  public static final int large = 0x7f090148;

  public static final int largeLabel = 0x7f090149;

  public static final int large_icon_uri = 0x7f09014a;

  public static final int left = 0x7f09014b;

  public static final int light = 0x7f09014c;

  public static final int likesNumber = 0x7f09014d;

  /**
   * line1 and line3 hold adjacent values, 0x7f09014e and 0x7f09014f, so a digit in a name says
   * nothing about the distance between values. linear_horizontal follows them because digits sort
   * below letters.
   */
  public static final int line1 = 0x7f09014e;

  public static final int line3 = 0x7f09014f;

  public static final int linear_horizontal = 0x7f090150;

  public static final int linear_vertical = 0x7f090151;

  public static final int listMapToggle = 0x7f090152;

  public static final int listMode = 0x7f090153;

  public static final int listPlaces = 0x7f090154;

  public static final int list_item = 0x7f090155;

  public static final int loginLabel = 0x7f090156;

  public static final int mainContainer = 0x7f090157;

  public static final int map = 0x7f090158;

  public static final int mapTab = 0x7f090159;

  public static final int masked = 0x7f09015a;

  public static final int match_global_nicknames = 0x7f09015b;

  public static final int media_actions = 0x7f09015c;

  public static final int message = 0x7f09015d;

  public static final int middle = 0x7f09015e;

  public static final int mini = 0x7f09015f;

  public static final int month_grid = 0x7f090160;

  public static final int month_navigation_bar = 0x7f090161;

  public static final int month_navigation_fragment_toggle = 0x7f090162;

  public static final int month_navigation_next = 0x7f090163;

  public static final int month_navigation_previous = 0x7f090164;

  public static final int month_title = 0x7f090165;

  public static final int moreAboutPet = 0x7f090166;

  public static final int moreButton = 0x7f090167;

  /**
   * The twenty fields with the mtrl_ prefix form one run, 0x7f090168 through 0x7f09017b. The
   * calendar names come first, then card, child, internal and picker, matching the textual order
   * of what follows the prefix.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f090168;

  public static final int mtrl_calendar_days_of_week = 0x7f090169;

  public static final int mtrl_calendar_frame = 0x7f09016a;

  public static final int mtrl_calendar_main_pane = 0x7f09016b;

  public static final int mtrl_calendar_months = 0x7f09016c;

  public static final int mtrl_calendar_selection_frame = 0x7f09016d;

  public static final int mtrl_calendar_text_input_frame = 0x7f09016e;

  public static final int mtrl_calendar_year_selector_frame = 0x7f09016f;

  public static final int mtrl_card_checked_layer_id = 0x7f090170;

  public static final int mtrl_child_content_container = 0x7f090171;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090172;

  public static final int mtrl_picker_fullscreen = 0x7f090173;

  public static final int mtrl_picker_header = 0x7f090174;

  public static final int mtrl_picker_header_selection_text = 0x7f090175;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090176;

  public static final int mtrl_picker_header_toggle = 0x7f090177;

  public static final int mtrl_picker_text_input_date = 0x7f090178;

  public static final int mtrl_picker_text_input_range_end = 0x7f090179;

  public static final int mtrl_picker_text_input_range_start = 0x7f09017a;

  public static final int mtrl_picker_title_text = 0x7f09017b;

  public static final int multiply = 0x7f09017c;

  public static final int navigation_header_container = 0x7f09017d;

  public static final int never = 0x7f09017e;

  public static final int never_display = 0x7f09017f;

  /**
   * Names built as Error, Input, Label triples land in that order because E < I < L, giving three
   * consecutive values: here 0x7f090180, 0x7f090181 and 0x7f090182. The same shape appears for the
   * email, oldPassword and password triples.
   */
  public static final int newPasswordError = 0x7f090180;

  public static final int newPasswordInput = 0x7f090181;

  public static final int newPasswordLabel = 0x7f090182;

  public static final int newsFeedRecyclerView = 0x7f090183;

  public static final int newsImageProgress = 0x7f090184;

  public static final int newsLayout = 0x7f090185;

  public static final int newsPhoto = 0x7f090186;

  public static final int newsTab = 0x7f090187;

  public static final int next = 0x7f090188;

  public static final int noDataLayout = 0x7f090189;

  public static final int noDataLayoutNews = 0x7f09018a;

  public static final int noInternetLayout = 0x7f09018b;

  public static final int noScroll = 0x7f09018c;

  public static final int none = 0x7f09018d;

  public static final int normal = 0x7f09018e;

  public static final int notification_background = 0x7f09018f;

  public static final int notification_main_column = 0x7f090190;

  public static final int notification_main_column_container = 0x7f090191;

  public static final int off = 0x7f090192;

  public static final int oldPasswordError = 0x7f090193;

  public static final int oldPasswordInput = 0x7f090194;

  public static final int oldPasswordLabel = 0x7f090195;

  public static final int omnibox_title_section = 0x7f090196;

  public static final int omnibox_url_section = 0x7f090197;

  public static final int on = 0x7f090198;

  public static final int onTouch = 0x7f090199;

  public static final int onboardingDesc = 0x7f09019a;

  public static final int onboardingImage = 0x7f09019b;

  public static final int onboardingTitle = 0x7f09019c;

  public static final int open_graph = 0x7f09019d;

  public static final int optionView = 0x7f09019e;

  public static final int outline = 0x7f09019f;

  public static final int oval = 0x7f0901a0;

  public static final int overlayImage = 0x7f0901a1;

  public static final int packed = 0x7f0901a2;

  public static final int page = 0x7f0901a3;

  public static final int pageIndicatorView = 0x7f0901a4;

  public static final int parallax = 0x7f0901a5;

  public static final int parent = 0x7f0901a6;

  public static final int parentPanel = 0x7f0901a7;

  public static final int parent_matrix = 0x7f0901a8;

  /**
   * The password triple holds 0x7f0901a9 to 0x7f0901ab. password_toggle follows at 0x7f0901ac
   * because the underscore comes after every uppercase letter.
   */
  public static final int passwordError = 0x7f0901a9;

  public static final int passwordInput = 0x7f0901aa;

  public static final int passwordLabel = 0x7f0901ab;

  public static final int password_toggle = 0x7f0901ac;

  public static final int pawsCancel = 0x7f0901ad;

  public static final int pawsList = 0x7f0901ae;

  public static final int pawsTitle = 0x7f0901af;

  public static final int peekHeight = 0x7f0901b0;

  public static final int percent = 0x7f0901b1;

  public static final int petDetailsAge = 0x7f0901b2;

  public static final int petDetailsAgeLabel = 0x7f0901b3;

  public static final int petDetailsDescription = 0x7f0901b4;

  public static final int petDetailsGender = 0x7f0901b5;

  public static final int petDetailsName = 0x7f0901b6;

  public static final int petDetailsSize = 0x7f0901b7;

  public static final int petDetailsSizeLabel = 0x7f0901b8;

  public static final int petName = 0x7f0901b9;

  public static final int petNickname = 0x7f0901ba;

  public static final int photoFrame = 0x7f0901bb;

  public static final int photos = 0x7f0901bc;

  public static final int pin = 0x7f0901bd;

  public static final int placeForPhoto = 0x7f0901be;

  public static final int placeTypeImage = 0x7f0901bf;

  public static final int plain = 0x7f0901c0;

  public static final int postContent = 0x7f0901c1;

  public static final int postDate = 0x7f0901c2;

  public static final int postDetailsLayout = 0x7f0901c3;

  public static final int postImage = 0x7f0901c4;

  public static final int postImagesLayout = 0x7f0901c5;

  public static final int postLongDescription = 0x7f0901c6;

  public static final int postText = 0x7f0901c7;

  public static final int postsCount = 0x7f0901c8;

  public static final int privacyLink = 0x7f0901c9;

  public static final int profileCover = 0x7f0901ca;

  public static final int profileFavorites = 0x7f0901cb;

  public static final int profileImage = 0x7f0901cc;

  public static final int profileImageLayout = 0x7f0901cd;

  public static final int profileInfoContainer = 0x7f0901ce;

  public static final int profileOptions = 0x7f0901cf;

  public static final int profileRegister = 0x7f0901d0;

  public static final int profileSponsor = 0x7f0901d1;

  public static final int profileTab = 0x7f0901d2;

  /**
   * progressBar (0x7f0901d3) and progress_bar (0x7f0901d6) differ only in case and an underscore,
   * with progressBarNews and progressBarNewsDetails between them. Each is its own value, so
   * reading the wrong spelling yields a valid but different number.
   */
  public static final int progressBar = 0x7f0901d3;

  public static final int progressBarNews = 0x7f0901d4;

  public static final int progressBarNewsDetails = 0x7f0901d5;

  public static final int progress_bar = 0x7f0901d6;

  public static final int progress_circular = 0x7f0901d7;

  public static final int progress_horizontal = 0x7f0901d8;

  public static final int publish = 0x7f0901d9;

  public static final int radio = 0x7f0901da;

  public static final int rectangle = 0x7f0901db;

  public static final int recyclerView = 0x7f0901dc;

  public static final int recyclerViewNews = 0x7f0901dd;

  public static final int registerImageSpace = 0x7f0901de;

  public static final int registerMessage = 0x7f0901df;

  public static final int registerTitle = 0x7f0901e0;

  public static final int removeImage = 0x7f0901e1;

  public static final int resetPassword = 0x7f0901e2;

  public static final int resetPasswordDescription = 0x7f0901e3;

  public static final int returnButton = 0x7f0901e4;

  public static final int revokeMessage = 0x7f0901e5;

  public static final int rfc822 = 0x7f0901e6;

  public static final int right = 0x7f0901e7;

  public static final int right_icon = 0x7f0901e8;

  public static final int right_side = 0x7f0901e9;

  /**
   * rootLayout, rootLayoutDetails and rootLayoutNews hold 0x7f0901ea to 0x7f0901ec. The plain name
   * sorts first because it is a prefix of the other two, and Details precedes News because D sorts
   * below N.
   */
  public static final int rootLayout = 0x7f0901ea;

  public static final int rootLayoutDetails = 0x7f0901eb;

  public static final int rootLayoutNews = 0x7f0901ec;

  public static final int rounded = 0x7f0901ed;

  public static final int satellite = 0x7f0901ee;

  public static final int save = 0x7f0901ef;

  public static final int saveFavouritePet = 0x7f0901f0;

  public static final int save_non_transition_alpha = 0x7f0901f1;

  public static final int save_overlay_view = 0x7f0901f2;

  public static final int scale = 0x7f0901f3;

  public static final int scale_down = 0x7f0901f4;

  public static final int screen = 0x7f0901f5;

  public static final int scroll = 0x7f0901f6;

  public static final int scrollIndicatorDown = 0x7f0901f7;

  public static final int scrollIndicatorUp = 0x7f0901f8;

  public static final int scrollView = 0x7f0901f9;

  public static final int scrollViewNewsDetails = 0x7f0901fa;

  public static final int scrollable = 0x7f0901fb;

  /**
   * The four camel-case search names, up to searchTextView at 0x7f0901ff, precede the ten search_
   * names at 0x7f090200 to 0x7f090209. Uppercase letters sort before the underscore.
   */
  public static final int searchContainer = 0x7f0901fc;

  public static final int searchCounterView = 0x7f0901fd;

  public static final int searchInput = 0x7f0901fe;

  public static final int searchTextView = 0x7f0901ff;

  public static final int search_badge = 0x7f090200;

  public static final int search_bar = 0x7f090201;

  public static final int search_button = 0x7f090202;

  public static final int search_close_btn = 0x7f090203;

  public static final int search_edit_frame = 0x7f090204;

  public static final int search_go_btn = 0x7f090205;

  public static final int search_mag_icon = 0x7f090206;

  public static final int search_plate = 0x7f090207;

  public static final int search_src_text = 0x7f090208;

  public static final int search_voice_btn = 0x7f090209;

  public static final int select_dialog_listview = 0x7f09020a;

  public static final int selected = 0x7f09020b;

  public static final int separatorText = 0x7f09020c;

  public static final int settingsAction = 0x7f09020d;

  public static final int sharePet = 0x7f09020e;

  public static final int shortcut = 0x7f09020f;

  public static final int showAllPets = 0x7f090210;

  public static final int showCustom = 0x7f090211;

  public static final int showHome = 0x7f090212;

  public static final int showTitle = 0x7f090213;

  public static final int skip = 0x7f090214;

  public static final int skipCollapsed = 0x7f090215;

  public static final int slide = 0x7f090216;

  public static final int small = 0x7f090217;

  public static final int smallLabel = 0x7f090218;

  public static final int snackbar_action = 0x7f090219;

  public static final int snackbar_text = 0x7f09021a;

  public static final int snap = 0x7f09021b;

  public static final int snapMargins = 0x7f09021c;

  public static final int sortDialogTitle = 0x7f09021d;

  public static final int sortDogList = 0x7f09021e;

  /**
   * The three sortOption fields hold 0x7f09021f, 0x7f090220 and 0x7f090221. The first of these,
   * 0x7f09021f, is 2131296256 + 543 = 2131296799 in decimal.
   */
  public static final int sortOptionAlphabetically = 0x7f09021f;

  public static final int sortOptionNewest = 0x7f090220;

  public static final int sortOptionRandom = 0x7f090221;

  public static final int spaceEnd = 0x7f090222;

  public static final int spaceStart = 0x7f090223;

  public static final int spacer = 0x7f090224;

  public static final int split_action_bar = 0x7f090225;

  public static final int sponsorImage = 0x7f090226;

  public static final int sponsorMessage = 0x7f090227;

  public static final int sponsorTitle = 0x7f090228;

  public static final int spread = 0x7f090229;

  public static final int spread_inside = 0x7f09022a;

  public static final int src_atop = 0x7f09022b;

  public static final int src_in = 0x7f09022c;

  public static final int src_over = 0x7f09022d;

  public static final int standard = 0x7f09022e;

  public static final int start = 0x7f09022f;

  public static final int startGuideline = 0x7f090230;

  public static final int status_bar_latest_event_content = 0x7f090231;

  public static final int stretch = 0x7f090232;

  public static final int submenuarrow = 0x7f090233;

  public static final int submit_area = 0x7f090234;

  public static final int success = 0x7f090235;

  public static final int successAdoptionLayout = 0x7f090236;

  public static final int successLayout = 0x7f090237;

  public static final int swap = 0x7f090238;

  /**
   * swipeRefreshLayout, swipeRefreshLayoutDetails and swipeRefreshLayoutNews hold 0x7f090239,
   * 0x7f09023a and 0x7f09023b. They follow the same prefix-first, then D-before-N order as the
   * rootLayout run.
   */
  public static final int swipeRefreshLayout = 0x7f090239;

  public static final int swipeRefreshLayoutDetails = 0x7f09023a;

  public static final int swipeRefreshLayoutNews = 0x7f09023b;

  public static final int tabMode = 0x7f09023c;

  /**
   * Eight fields start with tag_, holding 0x7f09023d through 0x7f090244. Like the rest they are
   * plain ints, and their values are fixed only by where tag_ falls among the t names, just after
   * tabMode.
   */
  public static final int tag_accessibility_actions = 0x7f09023d;

  public static final int tag_accessibility_clickable_spans = 0x7f09023e;

  public static final int tag_accessibility_heading = 0x7f09023f;

  public static final int tag_accessibility_pane_title = 0x7f090240;

  public static final int tag_screen_reader_focusable = 0x7f090241;

  public static final int tag_transition_group = 0x7f090242;

  public static final int tag_unhandled_key_event_manager = 0x7f090243;

  public static final int tag_unhandled_key_listeners = 0x7f090244;

  public static final int termsLink = 0x7f090245;

  public static final int terrain = 0x7f090246;

  public static final int test_checkbox_android_button_tint = 0x7f090247;

  public static final int test_checkbox_app_button_tint = 0x7f090248;

  /**
   * The text run spans 0x7f090249 to 0x7f090254. text through textStart precede
   * text_input_end_icon, because digits and uppercase letters sort below the underscore.
   * text_input_start_icon precedes textinput_counter, because the underscore sorts below the
   * lowercase i.
   */
  public static final int text = 0x7f090249;

  public static final int text1 = 0x7f09024a;

  public static final int text2 = 0x7f09024b;

  public static final int textEnd = 0x7f09024c;

  public static final int textSpacerNoButtons = 0x7f09024d;

  public static final int textSpacerNoTitle = 0x7f09024e;

  public static final int textStart = 0x7f09024f;

  public static final int text_input_end_icon = 0x7f090250;

  public static final int text_input_start_icon = 0x7f090251;

  public static final int textinput_counter = 0x7f090252;

  public static final int textinput_error = 0x7f090253;

  public static final int textinput_helper_text = 0x7f090254;

  /**
   * thinWorm comes before thing_proto because the names first differ at their fifth character, W
   * (0x57) against g (0x67).
   */
  public static final int thinWorm = 0x7f090255;

  public static final int thing_proto = 0x7f090256;

  public static final int time = 0x7f090257;

  public static final int title = 0x7f090258;

  public static final int titleDividerNoCustom = 0x7f090259;

  public static final int titleInfo = 0x7f09025a;

  public static final int title_template = 0x7f09025b;

  public static final int toggleNewPassword = 0x7f09025c;

  public static final int toggleOldPassword = 0x7f09025d;

  public static final int togglePassword = 0x7f09025e;

  public static final int toolbar = 0x7f09025f;

  public static final int toolbarTitle = 0x7f090260;

  public static final int toolbarUsername = 0x7f090261;

  public static final int top = 0x7f090262;

  public static final int topPanel = 0x7f090263;

  public static final int touch_outside = 0x7f090264;

  public static final int transition_current_scene = 0x7f090265;

  public static final int transition_layout_save = 0x7f090266;

  public static final int transition_position = 0x7f090267;

  public static final int transition_scene_layoutid_cache = 0x7f090268;

  public static final int transition_transform = 0x7f090269;

  public static final int unchecked = 0x7f09026a;

  public static final int uniform = 0x7f09026b;

  public static final int unknown = 0x7f09026c;

  public static final int unlabeled = 0x7f09026d;

  public static final int up = 0x7f09026e;

  public static final int url = 0x7f09026f;

  public static final int useLogo = 0x7f090270;

  public static final int userFullNameInput = 0x7f090271;

  public static final int userImage = 0x7f090272;

  /**
   * userName (0x7f090273) and username (0x7f090274) are two constants whose names differ only in
   * the case of N. Java treats them as distinct identifiers, so the capitalisation written where
   * they are used decides the value.
   */
  public static final int userName = 0x7f090273;

  public static final int username = 0x7f090274;

  public static final int vertical = 0x7f090275;

  public static final int view_offset_helper = 0x7f090276;

  public static final int viewpager = 0x7f090277;

  public static final int visible = 0x7f090278;

  public static final int visible_removing_fragment_view_tag = 0x7f090279;

  public static final int webView = 0x7f09027a;

  public static final int wide = 0x7f09027b;

  public static final int withText = 0x7f09027c;

  public static final int withoutLogin = 0x7f09027d;

  public static final int worm = 0x7f09027e;

  public static final int wrap = 0x7f09027f;

  public static final int wrap_content = 0x7f090280;

  /**
   * Last and largest entry, 642nd in order: 0x7f090000 + 641 = 0x7f090281, or 2131296897 in
   * decimal. A field appended after it with the next value, 0x7f090282, leaves every existing
   * value as it is. Unless the new name sorts after zipCode, though, it breaks the textual order.
   */
  public static final int zipCode = 0x7f090281;
}
