/*
 * Maps layout resource names to fixed int ids, the values that Android inflation calls such as
 * setContentView or LayoutInflater.inflate accept. As compile-time constants they are copied into
 * the classes that use them, so a changed value takes effect there only after those classes are
 * rebuilt.
 */
package com.obvitix.app.filemanager;

public final class R$layout {
	
    /**
     * Values go up by one per entry in listed order, from 2130903040 for btn_seprator to
     * 2130903075 for v_seprator, 36 layouts in all. Each value must match the packaged resource
     * table, or inflation loads the wrong layout or fails.
     */
    public static final int btn_seprator=2130903040;
    public static final int cate_divider=2130903041;
    public static final int cate_h_divider=2130903042;
    public static final int category_2_0=2130903043;
    public static final int category_main_list_2_0=2130903044;
    public static final int clean_dialog=2130903045;
    public static final int cleanitem=2130903046;
    public static final int commit=2130903047;
    public static final int dialog_detail=2130903048;
    public static final int dialog_my_pic_size=2130903049;
    public static final int dialog_new_folder=2130903050;
    public static final int dialog_prefer_install=2130903051;
    public static final int divider_search_cate=2130903052;
    public static final int filelist_item=2130903053;
    public static final int listmain=2130903054;
    public static final int main=2130903055;
    public static final int musiclistitem=2130903056;
    public static final int no_file_layout=2130903057;
    public static final int sdcardui=2130903058;
    public static final int search_cate_divider=2130903059;
    public static final int search_cate_h_divider=2130903060;
    public static final int searchbar=2130903061;
    public static final int searchoption=2130903062;
    public static final int searchoptionitem=2130903063;
    public static final int sina_send=2130903064;
    public static final int umeng_common_download_notification=2130903065;
    public static final int umeng_fb_atom=2130903066;
    public static final int umeng_fb_conversation=2130903067;
    public static final int umeng_fb_conversation_item=2130903068;
    public static final int umeng_fb_conversations=2130903069;
    public static final int umeng_fb_conversations_item=2130903070;
    public static final int umeng_fb_list_item=2130903071;
    public static final int umeng_fb_new_reply_alert_dialog=2130903072;
    public static final int umeng_fb_send_feedback=2130903073;
    public static final int v_cate_seprator=2130903074;
    public static final int v_seprator=2130903075;
	
    /**
     * An instance holds nothing; the layout ids are read statically.
     */
    public R$layout() { }
}
