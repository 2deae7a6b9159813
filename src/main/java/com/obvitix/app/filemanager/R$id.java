/*
 * Maps view and menu-item names to fixed int ids, the values that Android view lookups such as
 * findViewById and MenuItem.getItemId work with. Each field is a compile-time constant, so it can
 * serve as a case label in a switch and is copied into the code that uses it. Changing a value
 * means rebuilding those users. Every value must equal the id assigned to that name in the
 * resource table shipped with the same build; otherwise a lookup finds the wrong view or none.
 */
package com.obvitix.app.filemanager;

public final class R$id {
	/**
	 * Entries are sorted by name, not value: album is 2131230845 and apk is 2131230733. A new id
	 * must be checked against the whole list rather than against the neighbouring lines.
	 */
	public static final int album = 2131230845;
	public static final int apk = 2131230733;
	public static final int apkFileSize = 2131230808;
	public static final int apk_progress = 2131230746;
	public static final int apkpre_v_line = 2131230834;
	public static final int artist = 2131230844;
	public static final int atleast = 2131230791;
	public static final int audio = 2131230728;
	public static final int audioLayout = 2131230727;
	public static final int bottom_toolbar = 2131230821;
	public static final int btuuonSeprator = 2131230720;
	public static final int button = 2131230790;
	public static final int cat = 2131230863;
	/**
	 * categoryImage through categoryTotalSize take 2131230757 to 2131230760, with categoryTypeName
	 * at 2131230758 between them. Listed order and numeric order differ even inside one group.
	 */
	public static final int categoryImage = 2131230757;
	public static final int categoryTotalNum = 2131230759;
	public static final int categoryTotalSize = 2131230760;
	public static final int categoryTypeName = 2131230758;
	public static final int catnum = 2131230864;
	public static final int cleanItemLayout = 2131230766;
	public static final int clean_detail_line = 2131230763;
	public static final int cleancount = 2131230761;
	public static final int cleandetail = 2131230764;
	public static final int cleanedlist = 2131230765;
	public static final int cleanmoredetail = 2131230762;
	public static final int cleanname = 2131230767;
	public static final int cleanpath = 2131230768;
	public static final int cmmtScroll = 2131230769;
	public static final int commit = 2131230770;
	public static final int directory_input = 2131230851;
	public static final int doc = 2131230732;
	public static final int doc_progress = 2131230745;
	public static final int file = 2131230862;
	public static final int fileGridView = 2131230810;
	public static final int fileIcon = 2131230800;
	public static final int fileItemLayout = 2131230799;
	public static final int fileListView = 2131230811;
	public static final int fileNameSubFileNum = 2131230803;
	public static final int fileSize = 2131230806;
	public static final int fileTimeSize = 2131230805;
	/**
	 * firstLine (2131230721) and secondLine (2131230722) are distinct ids, so a layout holding
	 * both rows can fetch each one by its own constant.
	 */
	public static final int firstLine = 2131230721;
	public static final int folder = 2131230860;
	public static final int foldername = 2131230795;
	public static final int foldernametext = 2131230794;
	public static final int h_line = 2131230853;
	public static final int handleCheckbox = 2131230801;
	public static final int image = 2131230730;
	public static final int imagelayout = 2131230729;
	public static final int img_cancel = 2131230830;
	public static final int img_copy = 2131230825;
	public static final int img_cut = 2131230827;
	/**
	 * Each img_* id differs from its toolbar_* counterpart, for example toolbar_del 2131230822 and
	 * img_del 2131230823, so the two views are looked up separately.
	 */
	public static final int img_del = 2131230823;
	public static final int img_paste = 2131230815;
	public static final int indicator = 2131230842;
	public static final int itemLinearLayout = 2131230756;
	public static final int layout_paste = 2131230813;
	public static final int layout_privacy = 2131230817;
	public static final int listmain = 2131230726;
	public static final int listview_bottom_line = 2131230812;
	public static final int magnifying_glass_cancel = 2131230858;
	public static final int main = 2131230809;
	/**
	 * The memory_* and sdcard_* groups mirror each other but use unrelated numbers:
	 * memory_name_cnst is 2131230750 and sdcard_name_cnst is 2131230736. Code showing both must
	 * use the right prefix for each view.
	 */
	public static final int memlayouttext = 2131230749;
	public static final int memory = 2131230754;
	public static final int memory_avai = 2131230753;
	public static final int memory_avai_cnst = 2131230752;
	public static final int memory_capability = 2131230751;
	public static final int memory_name_cnst = 2131230750;
	/**
	 * The menu_* ids occupy 2131230900 to 2131230908, with sort_check_group at 2131230901 between
	 * menu_sort (2131230900) and menu_cateogry_sort_name (2131230902). A switch over these ids
	 * must list each value once, because two equal case labels will not compile.
	 */
	public static final int menu_cateogry_sort_name = 2131230902;
	public static final int menu_cateogry_sort_size = 2131230903;
	public static final int menu_cateogry_sort_time = 2131230904;
	public static final int menu_cateogry_sort_type = 2131230905;
	public static final int menu_new_dir = 2131230906;
	public static final int menu_refresh = 2131230907;
	public static final int menu_sort = 2131230900;
	public static final int menu_tap_update = 2131230908;
	public static final int music = 2131230861;
	/**
	 * The per-category *_progress ids run from music_progress at 2131230742 to other_progress at
	 * 2131230748, with picture, video, doc, apk and theme in between. scanProgress at 2131230740
	 * is a separate id outside that run.
	 */
	public static final int music_progress = 2131230742;
	public static final int nofile_image = 2131230847;
	public static final int nofile_linearLayout = 2131230846;
	public static final int nofile_text = 2131230848;
	public static final int okiwill = 2131230771;
	public static final int operate = 2131230835;
	public static final int other_progress = 2131230748;
	public static final int pager = 2131230843;
	public static final int pastebar_cancel = 2131230816;
	public static final int picture_progress = 2131230743;
	public static final int prefer_memory = 2131230796;
	public static final int prefer_sdcard = 2131230797;
	public static final int prefer_system = 2131230798;
	public static final int privacy_move = 2131230818;
	public static final int privacy_move_img = 2131230819;
	public static final int privacybar_cancel = 2131230820;
	public static final int relativeLayout = 2131230849;
	public static final int scanProgress = 2131230740;
	public static final int sdcard = 2131230741;
	public static final int sdcardPathBtn = 2131230852;
	public static final int sdcard_avai = 2131230739;
	public static final int sdcard_avai_cnst = 2131230738;
	public static final int sdcard_capability = 2131230737;
	public static final int sdcard_name_cnst = 2131230736;
	public static final int sdlayouttext = 2131230735;
	public static final int searchBox = 2131230859;
	public static final int searchBoxLayout = 2131230855;
	public static final int searchBtn = 2131230840;
	public static final int searchBtnLeftLine = 2131230841;
	public static final int searchHome = 2131230725;
	public static final int searchInput = 2131230856;
	public static final int searcheditlayout = 2131230724;
	public static final int searchlayout = 2131230723;
	public static final int searchlogo = 2131230857;
	public static final int secondLine = 2131230722;
	public static final int seprator = 2131230899;
	public static final int set_size = 2131230792;
	public static final int sort_check_group = 2131230901;
	public static final int subFileNum = 2131230804;
	/**
	 * Each text_* label id is followed numerically by its value_* id, for example text_album
	 * 2131230774 with value_album 2131230775, and text_writable 2131230786 with value_writable
	 * 2131230787. The two halves of a pair are still separate views with separate lookups.
	 */
	public static final int text_album = 2131230774;
	public static final int text_artist = 2131230772;
	public static final int text_hidden = 2131230788;
	public static final int text_lastmodifiedtime = 2131230782;
	public static final int text_location = 2131230780;
	public static final int text_name = 2131230776;
	public static final int text_readable = 2131230784;
	public static final int text_size = 2131230778;
	public static final int text_writable = 2131230786;
	public static final int theme = 2131230734;
	public static final int theme_progress = 2131230747;
	public static final int titleText = 2131230839;
	public static final int titlebar = 2131230838;
	public static final int toolbar_cancel = 2131230829;
	public static final int toolbar_cancel_v_line = 2131230828;
	public static final int toolbar_copy = 2131230824;
	public static final int toolbar_cut = 2131230826;
	public static final int toolbar_del = 2131230822;
	public static final int toolbar_operate_image = 2131230836;
	public static final int toolbar_operate_text = 2131230837;
	public static final int toolbar_paste = 2131230814;
	/**
	 * toolbar_select, toolbar_select_image and toolbar_select_text take three consecutive values,
	 * 2131230831 to 2131230833, each naming a distinct view.
	 */
	public static final int toolbar_select = 2131230831;
	public static final int toolbar_select_image = 2131230832;
	public static final int toolbar_select_text = 2131230833;
	public static final int toplayout = 2131230850;
	/**
	 * The umeng_common_* and umeng_fb_* ids fill 2131230865 to 2131230898 in the same id space as
	 * the rest. Any id added for the app must avoid this band as well.
	 */
	public static final int umeng_common_app = 2131230865;
	public static final int umeng_common_appIcon = 2131230866;
	public static final int umeng_common_description = 2131230873;
	public static final int umeng_common_notification = 2131230871;
	public static final int umeng_common_notification_controller = 2131230868;
	public static final int umeng_common_progress_bar = 2131230874;
	public static final int umeng_common_progress_text = 2131230867;
	public static final int umeng_common_rich_notification_cancel = 2131230870;
	public static final int umeng_common_rich_notification_continue = 2131230869;
	public static final int umeng_common_title = 2131230872;
	public static final int umeng_fb_atomLinearLayout = 2131230875;
	public static final int umeng_fb_atom_left_margin = 2131230876;
	public static final int umeng_fb_atom_right_margin = 2131230880;
	public static final int umeng_fb_atomtxt = 2131230878;
	public static final int umeng_fb_bottom_sub = 2131230882;
	public static final int umeng_fb_btnSendFb = 2131230884;
	public static final int umeng_fb_bubble = 2131230877;
	public static final int umeng_fb_content = 2131230897;
	public static final int umeng_fb_conversation_title = 2131230881;
	public static final int umeng_fb_dev_reply = 2131230888;
	public static final int umeng_fb_editTxtFb = 2131230883;
	public static final int umeng_fb_exitBtn = 2131230892;
	public static final int umeng_fb_feedbackpreview = 2131230887;
	public static final int umeng_fb_goback_btn = 2131230895;
	public static final int umeng_fb_imgBtn_submitFb = 2131230885;
	public static final int umeng_fb_new_dev_reply_box = 2131230891;
	public static final int umeng_fb_new_reply_alert_title = 2131230890;
	public static final int umeng_fb_new_reply_notifier = 2131230886;
	public static final int umeng_fb_rootId = 2131230894;
	public static final int umeng_fb_see_detail_btn = 2131230893;
	public static final int umeng_fb_see_list_btn = 2131230896;
	public static final int umeng_fb_stateOrTime = 2131230879;
	public static final int umeng_fb_state_or_date = 2131230889;
	public static final int umeng_fb_submit = 2131230898;
	/**
	 * upper (2131230793) and upperlayout (2131230802) share a stem but have unrelated values, so
	 * neither can be derived from the other.
	 */
	public static final int upper = 2131230793;
	public static final int upperlayout = 2131230802;
	public static final int used = 2131230755;
	public static final int v_line = 2131230854;
	public static final int value_album = 2131230775;
	public static final int value_artist = 2131230773;
	public static final int value_hidden = 2131230789;
	public static final int value_lastmodifiedtime = 2131230783;
	public static final int value_location = 2131230781;
	public static final int value_name = 2131230777;
	public static final int value_readable = 2131230785;
	public static final int value_size = 2131230779;
	public static final int value_writable = 2131230787;
	public static final int versioncondition = 2131230807;
	public static final int video = 2131230731;
	public static final int video_progress = 2131230744;
	
    /**
     * Instances carry no state; all members are static, so an id can be read without creating an
     * object.
     */
    public R$id() { }
}
