/*
 * Holds one int constant per named string entry of the file manager, so other code can refer to a
 * text by its field name instead of a bare number. Nothing here runs: the class only stores
 * values, and no field depends on another. Entries for the bundled feedback, update and download
 * screens, prefixed UM or umeng_common, share one namespace with the app's own texts.
 */
package com.obvitix.app.filemanager;

/**
 * Final with only static final fields, so it holds no instance state and cannot be subclassed.
 * Because every field is a compile-time constant, its value is copied into each class that reads
 * it, so changing a number here takes effect there only once those classes are rebuilt too.
 */
public final class R$string
{
    /**
     * Fields are sorted by name, with upper-case names before lower-case ones, not by value.
     * UMAppUpdate holds 2131034355 while the next field, UMBreak_Network, holds 2131034348, so a
     * new entry is placed by its name, never by its number.
     */
    public static final int UMAppUpdate = 2131034355;
    public static final int UMBreak_Network = 2131034348;
    public static final int UMContentTooLong = 2131034322;
    public static final int UMDeleteFeedback = 2131034342;
    public static final int UMDeleteMsg = 2131034344;
    public static final int UMDeleteThread = 2131034340;
    public static final int UMDialog_InstallAPK = 2131034358;
    public static final int UMEmptyFbNotAllowed = 2131034321;
    /**
     * The UMFbList_ListItem_State group and the UMFb_Atom_State group are distinct ids even where
     * the suffix matches. Fail is 2131034326 in the first and 2131034327 in the second, so an id
     * from one group cannot stand in for the other.
     */
    public static final int UMFbList_ListItem_State_Fail = 2131034326;
    public static final int UMFbList_ListItem_State_ReSend = 2131034323;
    public static final int UMFbList_ListItem_State_Resending = 2131034325;
    public static final int UMFbList_ListItem_State_Sending = 2131034324;
    public static final int UMFb_Atom_State_Fail = 2131034327;
    public static final int UMFb_Atom_State_Resending = 2131034329;
    public static final int UMFb_Atom_State_Sending = 2131034328;
    /**
     * All UM-prefixed values lie between 2131034321 and 2131034359, above the umeng_common entries
     * at 2131034313 to 2131034320. The app's own entries stay below them, from 2131034112 up to
     * 2131034312.
     */
    public static final int UMFeedbackContent = 2131034333;
    public static final int UMFeedbackConversationTitle = 2131034359;
    public static final int UMFeedbackGoBack = 2131034335;
    public static final int UMFeedbackGotIt = 2131034336;
    public static final int UMFeedbackListTitle = 2131034331;
    public static final int UMFeedbackSeeDetail = 2131034337;
    public static final int UMFeedbackSummit = 2131034334;
    public static final int UMFeedbackTitle = 2131034332;
    public static final int UMFeedbackUmengTitle = 2131034330;
    public static final int UMGprsCondition = 2131034353;
    public static final int UMNewReplyAlertTitle = 2131034339;
    public static final int UMNewReplyFlick = 2131034345;
    public static final int UMNewReplyHint = 2131034347;
    public static final int UMNewReplyTitle = 2131034346;
    public static final int UMNewVersion = 2131034350;
    public static final int UMNotNow = 2131034356;
    public static final int UMResendFeedback = 2131034343;
    public static final int UMTargetSize = 2131034352;
    public static final int UMToast_IsUpdating = 2131034357;
    public static final int UMUpdateNow = 2131034354;
    public static final int UMUpdateSize = 2131034351;
    public static final int UMUpdateTitle = 2131034349;
    public static final int UMViewFeedback = 2131034341;
    public static final int UMViewThread = 2131034338;
    /**
     * Lower-case names start here and keep plain alphabetic order with no regard to value. For
     * example, afternoon at 2131034294 comes before already at 2131034224.
     */
    public static final int afternoon = 2131034294;
    public static final int already = 2131034224;
    public static final int apk = 2131034306;
    public static final int app = 2131034157;
    public static final int appInstallFailureHint = 2131034217;
    public static final int appInstallStartTicker = 2131034213;
    public static final int appInstallSuccessHint = 2131034216;
    /**
     * app_name holds 2131034112, the smallest value in the class. The largest is
     * UMFeedbackConversationTitle at 2131034359.
     */
    public static final int app_name = 2131034112;
    public static final int askPv = 2131034310;
    public static final int atleast = 2131034284;
    public static final int available = 2131034226;
    public static final int batch_install = 2131034286;
    public static final int bluetooth = 2131034194;
    /**
     * cancel, cancel_install, cancel_move, cancelcopy and cancelcut are five separate ids with no
     * shared value. Each operation must name its own entry rather than reuse the generic cancel.
     */
    public static final int cancel = 2131034126;
    public static final int cancel_install = 2131034287;
    public static final int cancel_move = 2131034203;
    public static final int cancelcopy = 2131034172;
    public static final int cancelcut = 2131034173;
    public static final int cannt_find_matched_result = 2131034265;
    public static final int cannt_rename_same_name = 2131034175;
    public static final int category = 2131034116;
    public static final int child_invalidoperation = 2131034174;
    public static final int choose_path = 2131034122;
    public static final int clean_unuse_file_in_db_for_u = 2131034298;
    public static final int cleancount = 2131034276;
    public static final int cleanfinished = 2131034275;
    public static final int cleaningforu = 2131034297;
    public static final int cleanstarted = 2131034274;
    public static final int click_hide_detail = 2131034278;
    public static final int click_more_detail = 2131034277;
    public static final int commit = 2131034307;
    public static final int computing = 2131034190;
    public static final int copied = 2131034240;
    public static final int copiing = 2131034165;
    /**
     * copy, copy_button and copy_title hold 2131034129, 2131034121 and 2131034120, and menu_copy
     * is a fourth value, 2131034139. These look alike but are not interchangeable.
     */
    public static final int copy = 2131034129;
    public static final int copy_button = 2131034121;
    public static final int copy_continuecopy = 2131034168;
    public static final int copy_title = 2131034120;
    public static final int copyof = 2131034180;
    public static final int currCategoryNoFile = 2131034191;
    public static final int cut = 2131034127;
    public static final int cut_continuecut = 2131034169;
    public static final int cutting = 2131034166;
    public static final int default_way = 2131034304;
    public static final int delete = 2131034128;
    public static final int deleting = 2131034167;
    public static final int desktop_name = 2131034113;
    /**
     * The entries from detail_name at 2131034182 to detail_hidden at 2131034188 take consecutive
     * values, and title_detail follows at 2131034189. detail_album and detail_artist sit apart at
     * 2131034262 and 2131034263, so no code can reach the whole detail group by adding an offset
     * to one id.
     */
    public static final int detail_album = 2131034262;
    public static final int detail_artist = 2131034263;
    public static final int detail_hidden = 2131034188;
    public static final int detail_lastmodifiedtime = 2131034185;
    public static final int detail_location = 2131034184;
    public static final int detail_name = 2131034182;
    public static final int detail_readable = 2131034186;
    public static final int detail_size = 2131034183;
    public static final int detail_writable = 2131034187;
    public static final int dir = 2131034305;
    public static final int directly_install = 2131034212;
    public static final int directory = 2131034288;
    public static final int disselect_all = 2131034179;
    public static final int doc = 2131034156;
    public static final int donot_show_it_again = 2131034271;
    public static final int dont = 2131034281;
    public static final int error_renaming_file = 2131034152;
    public static final int error_renaming_folder = 2131034151;
    public static final int failure = 2131034221;
    public static final int feedback_confirm = 2131034210;
    public static final int file = 2131034289;
    public static final int file_name = 2131034280;
    public static final int file_renamed = 2131034150;
    public static final int filter_pic_size = 2131034283;
    public static final int filtersize_pic = 2131034253;
    public static final int filtersize_pic_level = 2131034254;
    public static final int find_no_associated_app = 2131034176;
    public static final int firstAppIsInstalling = 2131034214;
    public static final int folder_name = 2131034123;
    public static final int folder_renamed = 2131034149;
    public static final int gmail = 2131034193;
    public static final int home = 2131034132;
    public static final int i_got_it = 2131034264;
    public static final int ifShowHiddenFile = 2131034247;
    public static final int image = 2131034155;
    public static final int install_stoped_by_app_exit = 2131034291;
    public static final int installed = 2131034236;
    public static final int installing = 2131034219;
    public static final int isloading = 2131034206;
    public static final int jumpto = 2131034299;
    public static final int lewa_name = 2131034114;
    public static final int loadingfiles = 2131034197;
    public static final int longtime_update = 2131034261;
    public static final int lookatmarket = 2131034309;
    public static final int memory = 2131034228;
    /**
     * Each menu_ entry is separate from the plain entry of the same action. For example,
     * menu_delete is 2131034134 and delete is 2131034128, so the two can hold different wording.
     */
    public static final int menu_copy = 2131034139;
    public static final int menu_delete = 2131034134;
    public static final int menu_file_sort = 2131034260;
    public static final int menu_fileinfo = 2131034140;
    public static final int menu_jump = 2131034141;
    public static final int menu_move = 2131034138;
    public static final int menu_my_pic_size = 2131034282;
    public static final int menu_new_dir = 2131034143;
    public static final int menu_new_folder = 2131034133;
    public static final int menu_onekeyclean = 2131034266;
    public static final int menu_open = 2131034137;
    public static final int menu_refresh = 2131034144;
    public static final int menu_rename = 2131034135;
    public static final int menu_send = 2131034136;
    public static final int menu_sort = 2131034142;
    /**
     * menu_sort_name, menu_sort_size, menu_sort_time and menu_sort_type run from 2131034145 to
     * 2131034148 in that order. menu_sort at 2131034142 and menu_file_sort at 2131034260 are
     * further, unrelated values.
     */
    public static final int menu_sort_name = 2131034145;
    public static final int menu_sort_size = 2131034146;
    public static final int menu_sort_time = 2131034147;
    public static final int menu_sort_type = 2131034148;
    public static final int menu_tap_update = 2131034292;
    public static final int menu_ways_open = 2131034302;
    public static final int morning = 2131034293;
    public static final int move_to_privacy_box = 2131034202;
    public static final int moving_to_privacy = 2131034205;
    public static final int music = 2131034153;
    /**
     * The music_ entries occupy 2131034256 to 2131034259, but their order differs by name and by
     * value. music_default_album is 2131034256 and music_unknown is 2131034257, while music_album
     * and music_artist take 2131034258 and 2131034259.
     */
    public static final int music_album = 2131034258;
    public static final int music_artist = 2131034259;
    public static final int music_default_album = 2131034256;
    public static final int music_unknown = 2131034257;
    public static final int no = 2131034164;
    public static final int no_suitable_app = 2131034301;
    public static final int nofile = 2131034118;
    public static final int notrenameforyou = 2131034196;
    public static final int nowInstallingForYou = 2131034215;
    public static final int okiwill = 2131034308;
    /**
     * The oneKeyCleanEmptyFolder group spans 2131034249 to 2131034252, with _sure at 2131034251
     * below _result_hint at 2131034252. Their alphabetical order here therefore does not match
     * their numeric order.
     */
    public static final int oneKeyCleanEmptyFolder = 2131034249;
    public static final int oneKeyCleanEmptyFolder_detail = 2131034250;
    public static final int oneKeyCleanEmptyFolder_result_hint = 2131034252;
    public static final int oneKeyCleanEmptyFolder_sure = 2131034251;
    public static final int operate = 2131034267;
    public static final int overwrite_confirm = 2131034170;
    public static final int overwrite_continue = 2131034171;
    public static final int paste = 2131034125;
    public static final int path_choice = 2131034177;
    public static final int position_category = 2131034199;
    public static final int position_dir = 2131034198;
    /**
     * prefer_memory, prefer_sdcard and prefer_system are consecutive, 2131034268 to 2131034270.
     * This keeps them apart from memory at 2131034228 and sdcard at 2131034131, which are other
     * entries.
     */
    public static final int prefer_memory = 2131034268;
    public static final int prefer_sdcard = 2131034269;
    public static final int prefer_system = 2131034270;
    public static final int privacy_home = 2131034201;
    public static final int prohibetRepeatingExectuing = 2131034290;
    public static final int really_delete = 2131034124;
    public static final int record_unavailable = 2131034295;
    public static final int remember_my_choice = 2131034248;
    public static final int reminder = 2131034211;
    public static final int rename_fail = 2131034208;
    public static final int renaming = 2131034238;
    /**
     * The ringtone_ values run clock 2131034242, sms 2131034243, comingcall 2131034244, set
     * 2131034245 and set_success 2131034246. Alphabetical listing puts comingcall before sms even
     * though sms has the lower number.
     */
    public static final int ringtone_clock = 2131034242;
    public static final int ringtone_comingcall = 2131034244;
    public static final int ringtone_set = 2131034245;
    public static final int ringtone_set_success = 2131034246;
    public static final int ringtone_sms = 2131034243;
    public static final int same_name_files_operation_cancel = 2131034181;
    public static final int scan_finish_all_toast = 2131034232;
    public static final int scan_finish_toast = 2131034229;
    public static final int scaning = 2131034231;
    public static final int scaning_toast = 2131034230;
    public static final int sd_name = 2131034119;
    public static final int sdcard = 2131034131;
    public static final int sdcard_unavailable = 2131034178;
    /**
     * sdcardcapa_default, sdcardcapa_total and sdcardcapa_available hold 2131034158, 2131034159
     * and 2131034160 in that order. They are listed here in the reverse of that order by name.
     */
    public static final int sdcardcapa_available = 2131034160;
    public static final int sdcardcapa_default = 2131034158;
    public static final int sdcardcapa_total = 2131034159;
    public static final int sdcardhome = 2131034227;
    public static final int search_hint = 2131034296;
    public static final int select_all = 2131034130;
    public static final int selfdir = 2131034300;
    public static final int setup = 2131034255;
    public static final int setupto = 2131034272;
    public static final int share = 2131034200;
    public static final int show_hidden_file = 2131034279;
    public static final int sms = 2131034195;
    public static final int somenum = 2131034311;
    public static final int success = 2131034220;
    public static final int sure = 2131034209;
    /**
     * sure_delete and sure_mass_delete are 2131034161 and 2131034162, directly below yes at
     * 2131034163 and no at 2131034164. sure at 2131034209 is a separate entry from both.
     */
    public static final int sure_delete = 2131034161;
    public static final int sure_mass_delete = 2131034162;
    /**
     * tab_category and tab_sdcardlist are 2131034115 and 2131034117, but tab_privacy is
     * 2131034204. The tab entries therefore do not form one numeric run.
     */
    public static final int tab_category = 2131034115;
    public static final int tab_privacy = 2131034204;
    public static final int tab_sdcardlist = 2131034117;
    public static final int target_name_is_not_allow_null = 2131034207;
    public static final int text = 2131034303;
    public static final int theme = 2131034225;
    public static final int title_detail = 2131034189;
    public static final int toInstallSum = 2131034223;
    public static final int totalInstallFinishedHint = 2131034218;
    public static final int totalInstallStoppedHint = 2131034312;
    /**
     * By value the umeng_common entries run info_exist, info_interrupt, pause, continue, cancel,
     * download_notification_prefix, network_break_alert and download_failed, from 2131034313 to
     * 2131034320. umeng_common_action_cancel is a different id from the app's cancel at
     * 2131034126.
     */
    public static final int umeng_common_action_cancel = 2131034317;
    public static final int umeng_common_action_continue = 2131034316;
    public static final int umeng_common_action_info_exist = 2131034313;
    public static final int umeng_common_action_pause = 2131034315;
    public static final int umeng_common_download_failed = 2131034320;
    public static final int umeng_common_download_notification_prefix = 2131034318;
    public static final int umeng_common_network_break_alert = 2131034319;
    public static final int umeng_common_info_interrupt = 2131034314;
    public static final int uncopied = 2131034241;
    public static final int unexpectedlyStop = 2131034273;
    public static final int unhandled = 2131034222;
    public static final int uninstalled = 2131034234;
    public static final int unknown = 2131034239;
    public static final int up_to_date = 2131034233;
    public static final int upgrade = 2131034235;
    public static final int upperthan = 2131034285;
    public static final int used_percent_default_text = 2131034192;
    public static final int version = 2131034237;
    public static final int video = 2131034154;
    /**
     * yes is the last field by name, not the last by value.
     */
    public static final int yes = 2131034163;
}
