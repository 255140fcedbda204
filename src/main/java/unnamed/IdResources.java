/*
 * Declares named int constants for views and menu items. Most are literal numbers listed in rising
 * order of value, and the last ten copy their values from R.id instead. Each literal is a
 * compile-time constant, so Java copies its value into every class that reads it, and a change
 * here reaches callers only after they are recompiled.
 */
package unnamed;

/**
 * The fields are public static final, so code reads them as IdResources.name and cannot reassign
 * them.
 */
public final class IdResources {
  /**
   * The first literals run without gaps: action_bar is 2131296309 and each following line adds
   * one, up to add at 2131296328, which gives twenty names for twenty values.
   */
  public static final int action_bar = 2131296309;
  
  public static final int action_bar_activity_content = 2131296310;
  
  public static final int action_bar_container = 2131296311;
  
  public static final int action_bar_root = 2131296312;
  
  public static final int action_bar_spinner = 2131296313;
  
  public static final int action_bar_subtitle = 2131296314;
  
  public static final int action_bar_title = 2131296315;
  
  public static final int action_container = 2131296316;
  
  public static final int action_context_bar = 2131296317;
  
  public static final int action_divider = 2131296318;
  
  public static final int action_image = 2131296319;
  
  public static final int action_menu_divider = 2131296320;
  
  public static final int action_menu_presenter = 2131296321;
  
  public static final int action_mode_bar = 2131296322;
  
  public static final int action_mode_bar_stub = 2131296323;
  
  public static final int action_mode_close_button = 2131296324;
  
  public static final int action_text = 2131296325;
  
  public static final int actions = 2131296326;
  
  public static final int activity_chooser_view_content = 2131296327;
  
  public static final int add = 2131296328;
  
  /**
   * After add the values start to skip: alertTitle is 2131296335, seven above 2131296328, and gaps
   * of varying size continue to the end.
   */
  public static final int alertTitle = 2131296335;
  
  public static final int async = 2131296340;
  
  public static final int blocking = 2131296348;
  
  public static final int bottom = 2131296349;
  
  public static final int buttonPanel = 2131296361;
  
  public static final int center = 2131296365;
  
  public static final int centerCrop = 2131296366;
  
  public static final int centerInside = 2131296367;
  
  public static final int checkbox = 2131296373;
  
  public static final int chronometer = 2131296380;
  
  /**
   * Because the literals strictly rise, no two are equal, and any new literal must keep it that
   * way or two names would share one id.
   */
  public static final int contentPanel = 2131296420;
  
  public static final int custom = 2131296431;
  
  public static final int customPanel = 2131296432;
  
  public static final int decor_content_parent = 2131296437;
  
  public static final int default_activity_button = 2131296438;
  
  public static final int edit_query = 2131296477;
  
  public static final int end = 2131296483;
  
  public static final int expand_activities_button = 2131296491;
  
  public static final int expanded_menu = 2131296492;
  
  public static final int fitCenter = 2131296518;
  
  public static final int forever = 2131296521;
  
  public static final int home = 2131296542;
  
  public static final int icon = 2131296547;
  
  public static final int icon_group = 2131296556;
  
  public static final int image = 2131296560;
  
  public static final int info = 2131296567;
  
  public static final int italic = 2131296581;
  
  public static final int left = 2131296587;
  
  public static final int line1 = 2131296590;
  
  /**
   * Names and values do not step together: line1 is 2131296590 and line3 is 2131296591, adjacent
   * values with no line2 between them.
   */
  public static final int line3 = 2131296591;
  
  public static final int listMode = 2131296595;
  
  public static final int list_item = 2131296597;
  
  public static final int message = 2131296605;
  
  public static final int multiply = 2131296636;
  
  public static final int none = 2131296653;
  
  public static final int normal = 2131296654;
  
  public static final int notification_background = 2131296655;
  
  public static final int notification_main_column = 2131296656;
  
  public static final int notification_main_column_container = 2131296657;
  
  public static final int off = 2131296658;
  
  public static final int on = 2131296664;
  
  public static final int onTouch = 2131296665;
  
  public static final int oval = 2131296672;
  
  public static final int parentPanel = 2131296679;
  
  public static final int progress_circular = 2131296727;
  
  public static final int progress_horizontal = 2131296728;
  
  public static final int radio = 2131296730;
  
  public static final int rectangle = 2131296731;
  
  public static final int right = 2131296743;
  
  public static final int right_icon = 2131296744;
  
  public static final int right_side = 2131296745;
  
  public static final int screen = 2131296757;
  
  public static final int scrollIndicatorDown = 2131296759;
  
  public static final int scrollIndicatorUp = 2131296760;
  
  public static final int scrollView = 2131296761;
  
  public static final int search_badge = 2131296768;
  
  public static final int search_bar = 2131296769;
  
  public static final int search_button = 2131296770;
  
  public static final int search_close_btn = 2131296771;
  
  public static final int search_edit_frame = 2131296772;
  
  public static final int search_go_btn = 2131296773;
  
  public static final int search_mag_icon = 2131296774;
  
  public static final int search_plate = 2131296775;
  
  public static final int search_src_text = 2131296776;
  
  public static final int search_voice_btn = 2131296777;
  
  public static final int select_dialog_listview = 2131296778;
  
  public static final int shortcut = 2131296783;
  
  public static final int spacer = 2131296804;
  
  public static final int split_action_bar = 2131296805;
  
  public static final int src_atop = 2131296811;
  
  public static final int src_in = 2131296812;
  
  public static final int src_over = 2131296813;
  
  public static final int start = 2131296815;
  
  public static final int submenuarrow = 2131296819;
  
  public static final int submit_area = 2131296820;
  
  public static final int tabMode = 2131296828;
  
  public static final int tag_transition_group = 2131296834;
  
  public static final int text = 2131296841;
  
  /**
   * In the same way, text is 2131296841 and text2 is 2131296843, two apart.
   */
  public static final int text2 = 2131296843;
  
  public static final int textSpacerNoButtons = 2131296845;
  
  public static final int textSpacerNoTitle = 2131296846;
  
  public static final int time = 2131296855;
  
  public static final int title = 2131296856;
  
  public static final int titleDividerNoCustom = 2131296857;
  
  public static final int title_template = 2131296859;
  
  public static final int top = 2131296866;
  
  public static final int topPanel = 2131296867;
  
  public static final int uniform = 2131296875;
  
  public static final int up = 2131296878;
  
  /**
   * wrap_content, at 2131296896, is the largest literal, so a new literal with a higher value goes
   * after it to keep the list sorted.
   */
  public static final int wrap_content = 2131296896;
  
  /**
   * From here on each field reads the R.id field of the same name, so its number comes from R.id
   * and is never written in this class.
   */
  public static final int CropOverlayView = R.id.CropOverlayView;
  
  public static final int CropProgressBar = R.id.CropProgressBar;
  
  public static final int ImageView_image = R.id.ImageView_image;
  
  /**
   * These aliases are not sorted by name: cropImageView sits between rotate_left and rotate_right.
   */
  public static final int crop_image_menu_crop = R.id.crop_image_menu_crop;
  
  public static final int crop_image_menu_rotate_left = R.id.crop_image_menu_rotate_left;
  
  public static final int cropImageView = R.id.cropImageView;
  
  public static final int crop_image_menu_rotate_right = R.id.crop_image_menu_rotate_right;
  
  public static final int crop_image_menu_flip = R.id.crop_image_menu_flip;
  
  public static final int crop_image_menu_flip_horizontally = R.id.crop_image_menu_flip_horizontally;
  
  /**
   * crop_image_menu_flip, _flip_horizontally and _flip_vertically are three separate fields, each
   * tied to its own R.id entry.
   */
  public static final int crop_image_menu_flip_vertically = R.id.crop_image_menu_flip_vertically;
}
