/*
 * Resolves the SDK's resource names to integer ids in the running application's package and copies
 * a subset into static int fields of other SDK classes, so resolveResourceIds has to run before
 * any of those fields is read or they still hold 0. Two SQLite stores sit beside it: messages in
 * table yk_msg and video records in table yk_video, each reached through a static
 * SdkDatabaseHelper that its Context constructor must set first. Every store call opens the
 * database, runs one query or write and closes it. A caught exception is printed, and the call
 * returns a fallback such as -1, 0 or whatever it read so far. A telephony helper reads the line
 * number and subscriber id.
 */
package com.youku.gamesdk.lib;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.announcement.AnnouncementDialog;
import com.youku.gamesdk.data.AppInfo;
import com.youku.gamesdk.memfloat.NotifyBar;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.sql.SdkDatabaseHelper;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;
import com.youku.gamesdk.video.VideoRecord;
import com.youku.gamesdk.widget.PayAmountView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds dialog style ids and one routine that looks up SDK resources by name. That routine stores
 * selected ids in static int fields of other SDK classes: PhoneInfo, VideoDao, NotifyBar,
 * MessageListDialog, BitmapCache and PayAmountView. PhoneInfo and VideoDao are used without an
 * import, so they belong to this same package. Every stored value is a resource id, not the
 * resource itself. A caller still has to go through Resources, an inflater or findViewById to get
 * the color, drawable, view, layout or text.
 */
public class ResourceIds {

    /**
     * Style resource ids for dialogs. resolveResourceIds writes only progressDialogStyle,
     * progressDialog2Style, dialogStyle, payDialogStyle, preDialogStyle and
     * videoListStyle/choiceDialogStyle. Like any static int, every field here reads 0 until something
     * assigns it. The field names differ from the style names they receive: progressDialogStyle
     * takes "YKprogressDialog" and payDialogStyle takes "pay_dialog". When renaming a style,
     * search for the string, not the field.
     */
    public static final class StyleIds {
        public static int styleId01;
        public static int AppBaseTheme;
        public static int AppTheme;
        public static int styleId02;
        public static int styleId03;
        public static int styleId04;
        public static int styleId05;
        public static int styleId06;
        public static int styleId07;
        public static int styleId08;
        public static int styleId09;
        public static int styleId10;
        public static int styleId11;
        public static int styleId12;
        public static int styleId13;
        public static int styleId14;
        public static int styleId15;
        public static int progressDialogStyle;
        public static int progressDialog2Style;
        public static int styleId18;
        public static int dialogStyle;
        public static int styleId20;
        public static int styleId21;
        public static int styleId22;
        public static int styleId23;
        public static int styleId24;
        public static int styleId25;
        public static int styleId26;
        public static int payDialogStyle;
        public static int preDialogStyle;
        public static int styleId29;
        public static int styleId30;
        public static int styleId31;
        public static int styleId32;
        public static int styleId33;
        public static int videoListStyle;
        public static int choiceDialogStyle;
        public static int styleId35;
    }

    /**
     * label and title are set only by the three-argument constructor; after ResourceIds() both
     * stay null.
     */
    public String label;
    public String title;
    public int mId;

    public ResourceIds() {
    }

    // Looks up the SDK's resources by name in the host package; only some of the ids are kept.
    public static void resolveResourceIds(Context context) {
        // Resources.getIdentifier returns 0 when the package has no resource of the given type and
        // name, and it throws nothing, so a misspelled or removed name surfaces only later,
        // wherever that 0 is used. Names and types are case-sensitive: "loadFull" and "loadfull"
        // are two different lookups. The search runs against the package that getPackageName
        // reports, so any resource not compiled under that package name resolves to 0 here.
        Resources resources = context.getResources();
        String packageName = context.getPackageName();

        resources.getIdentifier("cycles", "anim", packageName);
        resources.getIdentifier("dialog_enter_anim_yk", "anim", packageName);
        resources.getIdentifier("dialog_exit_anim_yk", "anim", packageName);
        resources.getIdentifier("msp_alpha_out", "anim", packageName);
        resources.getIdentifier("msp_left_in", "anim", packageName);
        resources.getIdentifier("msp_left_out", "anim", packageName);
        resources.getIdentifier("msp_right_in", "anim", packageName);
        resources.getIdentifier("msp_right_out", "anim", packageName);
        resources.getIdentifier("progress_round", "anim", packageName);
        resources.getIdentifier("shake", "anim", packageName);
        // enterAnim receives an anim resource id, not a loaded Animation.
        // AnimationUtils.loadAnimation with a 0 id throws Resources.NotFoundException, while
        // Activity.overridePendingTransition treats 0 as "no animation". A missing "zoomin" file
        // therefore crashes or passes silently depending on which of the two receives the value.
        PhoneInfo.enterAnim = resources.getIdentifier("zoomin", "anim", packageName);
        // Resolved independently of enterAnim: if only one of the two anim files exists, one field
        // holds a real id and the other holds 0, and nothing here checks that they match.
        PhoneInfo.exitAnim = resources.getIdentifier("zoomout", "anim", packageName);
        resources.getIdentifier("arrow_type", "attr", packageName);
        resources.getIdentifier("change_backgroud", "attr", packageName);
        resources.getIdentifier("isPassword", "attr", packageName);
        resources.getIdentifier("labelName", "attr", packageName);
        resources.getIdentifier("left_image", "attr", packageName);
        resources.getIdentifier("left_imageHeight", "attr", packageName);
        resources.getIdentifier("left_imageWidth", "attr", packageName);
        resources.getIdentifier("left_largeSize", "attr", packageName);
        resources.getIdentifier("left_text", "attr", packageName);
        resources.getIdentifier("left_text_2", "attr", packageName);
        resources.getIdentifier("maxInputLength", "attr", packageName);
        resources.getIdentifier("miniInputHint", "attr", packageName);
        resources.getIdentifier("rightIcon", "attr", packageName);
        resources.getIdentifier("right_image", "attr", packageName);
        resources.getIdentifier("show_arrow", "attr", packageName);
        resources.getIdentifier("tableStyle", "attr", packageName);
        resources.getIdentifier("tableType", "attr", packageName);
        resources.getIdentifier("B_black", "color", packageName);
        resources.getIdentifier("C_white", "color", packageName);
        resources.getIdentifier("mini_button_text_disable", "color", packageName);
        resources.getIdentifier("mini_button_text_normal", "color", packageName);
        resources.getIdentifier("mini_card_defaultuse", "color", packageName);
        resources.getIdentifier("mini_card_edit_pop_shadow", "color", packageName);
        resources.getIdentifier("mini_card_edti_bk", "color", packageName);
        resources.getIdentifier("mini_cardlimit_money_color", "color", packageName);
        resources.getIdentifier("mini_cardlimit_text_color", "color", packageName);
        resources.getIdentifier("mini_color_gray", "color", packageName);
        resources.getIdentifier("mini_color_light_gray", "color", packageName);
        resources.getIdentifier("mini_error_hint_color", "color", packageName);
        resources.getIdentifier("mini_error_input", "color", packageName);
        resources.getIdentifier("mini_hint_color", "color", packageName);
        resources.getIdentifier("mini_input_hint_color", "color", packageName);
        resources.getIdentifier("mini_list_bg_color", "color", packageName);
        resources.getIdentifier("mini_page_bg_color", "color", packageName);
        resources.getIdentifier("mini_text_black", "color", packageName);
        resources.getIdentifier("mini_text_color_desc", "color", packageName);
        resources.getIdentifier("mini_text_color_gray", "color", packageName);
        resources.getIdentifier("mini_text_link", "color", packageName);
        resources.getIdentifier("mini_text_shadow", "color", packageName);
        resources.getIdentifier("mini_text_white", "color", packageName);
        resources.getIdentifier("mini_win_background", "color", packageName);
        resources.getIdentifier("msp_combox_list_devider_color", "color", packageName);
        resources.getIdentifier("msp_dialog_tiltle_blue", "color", packageName);
        resources.getIdentifier("msp_hint_color", "color", packageName);
        resources.getIdentifier("msp_line_color", "color", packageName);
        resources.getIdentifier("msp_text_color_gray", "color", packageName);
        resources.getIdentifier("navpage", "color", packageName);
        resources.getIdentifier("setting_translucent_bg", "color", packageName);
        resources.getIdentifier("yk_TextColorBlack", "color", packageName);
        resources.getIdentifier("yk_TextColorGray", "color", packageName);
        resources.getIdentifier("yk_TextColorWhite", "color", packageName);
        resources.getIdentifier("yk_ToastBgColor", "color", packageName);
        resources.getIdentifier("yk_bg_color_blue", "color", packageName);
        resources.getIdentifier("yk_bg_color_blue_gray", "color", packageName);
        resources.getIdentifier("yk_bg_color_blue_gray_press", "color", packageName);
        resources.getIdentifier("yk_bg_color_blue_press", "color", packageName);
        resources.getIdentifier("yk_bg_color_gray", "color", packageName);
        resources.getIdentifier("yk_bg_color_gray_press", "color", packageName);
        resources.getIdentifier("yk_bg_color_light_blue", "color", packageName);
        resources.getIdentifier("yk_bg_color_light_blue_press", "color", packageName);
        resources.getIdentifier("yk_bg_color_white", "color", packageName);
        resources.getIdentifier("yk_bg_color_white_press", "color", packageName);
        resources.getIdentifier("yk_bg_pay_datail", "color", packageName);
        resources.getIdentifier("yk_blue", "color", packageName);
        resources.getIdentifier("yk_blue_press", "color", packageName);
        resources.getIdentifier("yk_btnColor", "color", packageName);
        resources.getIdentifier("yk_btn_text_blue", "color", packageName);
        resources.getIdentifier("yk_btn_text_gray", "color", packageName);
        resources.getIdentifier("yk_btn_text_white", "color", packageName);
        resources.getIdentifier("yk_button_text", "color", packageName);
        // highlightTextColor and the other VideoDao color fields assigned in this block hold color
        // resource ids, not ARGB values. TextView.setTextColor(int) reads its argument as a color,
        // so the id must go through Resources.getColor first. Passed in directly, the id paints
        // whatever color its bits happen to spell. Resources.getColor with a 0 id throws
        // Resources.NotFoundException.
        VideoDao.highlightTextColor = resources.getIdentifier("yk_color_consume_benefit", "color", packageName);
        resources.getIdentifier("yk_color_consume_benefit_present_name", "color", packageName);
        resources.getIdentifier("yk_color_pay_vip_text", "color", packageName);
        resources.getIdentifier("yk_color_pay_vip_text2", "color", packageName);
        // The field and the resource "yk_content_gray" share no word, so a search for the field
        // name will not find the color file to edit. Renaming the color resource needs this string
        // changed in the same step, or the field silently becomes 0.
        VideoDao.unreadContentColor = resources.getIdentifier("yk_content_gray", "color", packageName);
        // "yk_dark_nearly_black" on the next line is a different color whose name only extends
        // this one. A typo that adds "nearly" to this string would switch unreadTitleColor to that
        // other color without any error, because both names exist.
        VideoDao.unreadTitleColor = resources.getIdentifier("yk_dark_black", "color", packageName);
        resources.getIdentifier("yk_dark_nearly_black", "color", packageName);
        resources.getIdentifier("yk_dialog_tiltle_blue", "color", packageName);
        resources.getIdentifier("yk_downLoadBackFocus", "color", packageName);
        resources.getIdentifier("yk_downLoadBackNomal", "color", packageName);
        resources.getIdentifier("yk_downLoadBackPressed", "color", packageName);
        resources.getIdentifier("yk_downLoadTextNomal", "color", packageName);
        resources.getIdentifier("yk_downLoadTextPressed", "color", packageName);
        resources.getIdentifier("yk_edit_text_hint", "color", packageName);
        resources.getIdentifier("yk_edit_text_line", "color", packageName);
        resources.getIdentifier("yk_gold_yellow", "color", packageName);
        // With unreadTitleColor and unreadContentColor above, this is one of the three VideoDao
        // color fields whose names carry a read or unread prefix. Each one is looked up by its own
        // exact name, and none is derived from another.
        VideoDao.readTextColor = resources.getIdentifier("yk_light_gray", "color", packageName);
        resources.getIdentifier("yk_loading_bar_text", "color", packageName);
        resources.getIdentifier("yk_loading_btn_cancel", "color", packageName);
        resources.getIdentifier("yk_pay_datail_item_issuccess", "color", packageName);
        resources.getIdentifier("yk_paylist_bt_bg_blue", "color", packageName);
        resources.getIdentifier("yk_secondbtntextColor", "color", packageName);
        resources.getIdentifier("yk_textColorforCheckBox", "color", packageName);
        resources.getIdentifier("yk_textColorforItemTitle", "color", packageName);
        resources.getIdentifier("yk_text_error", "color", packageName);
        resources.getIdentifier("yk_text_error_bg", "color", packageName);
        resources.getIdentifier("yk_text_error_prompt", "color", packageName);
        resources.getIdentifier("yk_text_gray", "color", packageName);
        resources.getIdentifier("yk_text_green", "color", packageName);
        resources.getIdentifier("yk_text_line_include", "color", packageName);
        resources.getIdentifier("yk_text_title", "color", packageName);
        resources.getIdentifier("yk_text_title2", "color", packageName);
        resources.getIdentifier("yk_textcolor_benefit", "color", packageName);
        // Only the "_gray" variant of the benefit text color reaches normalTextColor.
        // "yk_textcolor_benefit" one line above and "yk_textcolor_benefit_orange" one line below
        // are separate resources with their own numbers.
        VideoDao.normalTextColor = resources.getIdentifier("yk_textcolor_benefit_gray", "color", packageName);
        resources.getIdentifier("yk_textcolor_benefit_orange", "color", packageName);
        resources.getIdentifier("yk_textcolor_orderlist", "color", packageName);
        resources.getIdentifier("yk_title_line", "color", packageName);
        resources.getIdentifier("yk_title_line2", "color", packageName);
        resources.getIdentifier("yk_title_line3", "color", packageName);
        resources.getIdentifier("yk_title_line_bellow", "color", packageName);
        resources.getIdentifier("yk_title_line_new", "color", packageName);
        resources.getIdentifier("yk_transparent", "color", packageName);
        resources.getIdentifier("yk_vedio_setting_text", "color", packageName);
        // The type argument "color" keeps this lookup in the color table. The same name under
        // "layout", "style" or "id" would be a different resource with a different number, so
        // editButtonColor can only ever hold the color.
        VideoDao.editButtonColor = resources.getIdentifier("yk_video_manager", "color", packageName);
        resources.getIdentifier("yk_white", "color", packageName);
        resources.getIdentifier("yk_ykbgColor", "color", packageName);
        resources.getIdentifier("yk_ykbgProColor", "color", packageName);
        resources.getIdentifier("YK_GameSDK_0PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_1000PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_100PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_10PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_110PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_115PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_119PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_11PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_12PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_130PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_132PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_138PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_13PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_14PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_150PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_15PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_16PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_17PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_180PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_18PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_19PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_1PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_200PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_20PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_216PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_21PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_22PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_236PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_23PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_24PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_25PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_26PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_27PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_280PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_28PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_29PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_2PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_300PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_30PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_31PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_325PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_32PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_33PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_34PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_35PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_360PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_36PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_37PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_38PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_39PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_3PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_400PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_40PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_41PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_427PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_428PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_42PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_43PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_44PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_451PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_45PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_46PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_474PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_47PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_48PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_496PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_49PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_4PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_50PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_51PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_52PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_53PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_544PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_54PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_552PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_55PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_565PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_56PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_57PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_580PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_58PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_590PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_59PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_5PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_600PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_60PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_664PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_6PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_70PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_72PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_735PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_75PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_76PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_7PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_80PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_85PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_88PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_8PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_94PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_9PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N10PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N11PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N12PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N13PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N14PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N15PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N16PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N17PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N18PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N19PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N1PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N20PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N2PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N3PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N4PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N5PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N6PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N7PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N8PX", "dimen", packageName);
        resources.getIdentifier("YK_GameSDK_N9PX", "dimen", packageName);
        resources.getIdentifier("item_left_icon_large", "dimen", packageName);
        resources.getIdentifier("item_left_icon_small", "dimen", packageName);
        resources.getIdentifier("mini_add_card_margin_left", "dimen", packageName);
        resources.getIdentifier("mini_element_default_height", "dimen", packageName);
        resources.getIdentifier("mini_margin_1", "dimen", packageName);
        resources.getIdentifier("mini_margin_10", "dimen", packageName);
        resources.getIdentifier("mini_margin_13", "dimen", packageName);
        resources.getIdentifier("mini_margin_15", "dimen", packageName);
        resources.getIdentifier("mini_margin_19", "dimen", packageName);
        resources.getIdentifier("mini_margin_20", "dimen", packageName);
        resources.getIdentifier("mini_margin_27", "dimen", packageName);
        resources.getIdentifier("mini_margin_3", "dimen", packageName);
        resources.getIdentifier("mini_margin_42", "dimen", packageName);
        resources.getIdentifier("mini_margin_6", "dimen", packageName);
        resources.getIdentifier("mini_margin_bottom", "dimen", packageName);
        resources.getIdentifier("mini_margin_default", "dimen", packageName);
        resources.getIdentifier("mini_margin_left", "dimen", packageName);
        resources.getIdentifier("mini_margin_right", "dimen", packageName);
        resources.getIdentifier("mini_margin_textview_13", "dimen", packageName);
        resources.getIdentifier("mini_margin_textview_6", "dimen", packageName);
        resources.getIdentifier("mini_margin_top", "dimen", packageName);
        resources.getIdentifier("mini_text_size_14", "dimen", packageName);
        resources.getIdentifier("mini_text_size_large", "dimen", packageName);
        resources.getIdentifier("mini_text_size_link", "dimen", packageName);
        resources.getIdentifier("mini_text_size_medium", "dimen", packageName);
        resources.getIdentifier("mini_text_size_small", "dimen", packageName);
        resources.getIdentifier("mini_text_size_x_small", "dimen", packageName);
        resources.getIdentifier("mini_text_size_xx_large", "dimen", packageName);
        resources.getIdentifier("mini_title_height", "dimen", packageName);
        resources.getIdentifier("mini_win_default_height", "dimen", packageName);
        resources.getIdentifier("mini_win_default_width", "dimen", packageName);
        resources.getIdentifier("msp_dimen_40", "dimen", packageName);
        resources.getIdentifier("msp_dimen_input_40", "dimen", packageName);
        resources.getIdentifier("msp_font_medium", "dimen", packageName);
        resources.getIdentifier("msp_margin_bottom", "dimen", packageName);
        resources.getIdentifier("msp_margin_default", "dimen", packageName);
        resources.getIdentifier("msp_margin_left", "dimen", packageName);
        resources.getIdentifier("msp_margin_right", "dimen", packageName);
        resources.getIdentifier("msp_margin_top", "dimen", packageName);
        resources.getIdentifier("announcement_img_cha", "drawable", packageName);
        resources.getIdentifier("announcement_img_cha_press", "drawable", packageName);
        resources.getIdentifier("announcement_list_line", "drawable", packageName);
        resources.getIdentifier("button_abc", "drawable", packageName);
        resources.getIdentifier("button_abc1", "drawable", packageName);
        resources.getIdentifier("button_abc1_on", "drawable", packageName);
        resources.getIdentifier("button_abc_on", "drawable", packageName);
        resources.getIdentifier("button_del", "drawable", packageName);
        resources.getIdentifier("button_del_on", "drawable", packageName);
        resources.getIdentifier("button_more1", "drawable", packageName);
        resources.getIdentifier("button_more2", "drawable", packageName);
        resources.getIdentifier("button_show", "drawable", packageName);
        resources.getIdentifier("button_space", "drawable", packageName);
        resources.getIdentifier("button_space_on", "drawable", packageName);
        resources.getIdentifier("custom_progress_bar", "drawable", packageName);
        resources.getIdentifier("dialog_bg_click", "drawable", packageName);
        resources.getIdentifier("dialog_bg_normal", "drawable", packageName);
        resources.getIdentifier("dialog_cut_line", "drawable", packageName);
        resources.getIdentifier("dialog_split_h", "drawable", packageName);
        resources.getIdentifier("dialog_split_v", "drawable", packageName);
        resources.getIdentifier("dialog_yk_msglist_redball", "drawable", packageName);
        resources.getIdentifier("icon_back_youkugame", "drawable", packageName);
        resources.getIdentifier("icon_back_youkugame_up", "drawable", packageName);
        resources.getIdentifier("keyback", "drawable", packageName);
        resources.getIdentifier("mini_arrow", "drawable", packageName);
        resources.getIdentifier("mini_back", "drawable", packageName);
        resources.getIdentifier("mini_back_focus", "drawable", packageName);
        resources.getIdentifier("mini_back_selector", "drawable", packageName);
        resources.getIdentifier("mini_bg", "drawable", packageName);
        resources.getIdentifier("mini_bg_gray", "drawable", packageName);
        resources.getIdentifier("mini_bg_white", "drawable", packageName);
        resources.getIdentifier("mini_black_point", "drawable", packageName);
        resources.getIdentifier("mini_block_not_margin_bottom", "drawable", packageName);
        resources.getIdentifier("mini_block_not_margin_bottom_bg", "drawable", packageName);
        resources.getIdentifier("mini_block_not_margin_bottom_press", "drawable", packageName);
        resources.getIdentifier("mini_block_not_margin_middle", "drawable", packageName);
        resources.getIdentifier("mini_block_not_margin_middle_bg", "drawable", packageName);
        resources.getIdentifier("mini_block_not_margin_middle_press", "drawable", packageName);
        resources.getIdentifier("mini_block_not_margin_top", "drawable", packageName);
        resources.getIdentifier("mini_block_not_margin_top_bg", "drawable", packageName);
        resources.getIdentifier("mini_block_not_margin_top_press", "drawable", packageName);
        resources.getIdentifier("mini_btn_bg_selector", "drawable", packageName);
        resources.getIdentifier("mini_btn_cancel_bg", "drawable", packageName);
        resources.getIdentifier("mini_btn_cancel_bg_selector", "drawable", packageName);
        resources.getIdentifier("mini_btn_cancel_hover", "drawable", packageName);
        resources.getIdentifier("mini_btn_confirm_bg", "drawable", packageName);
        resources.getIdentifier("mini_btn_confirm_bg_selector", "drawable", packageName);
        resources.getIdentifier("mini_btn_confirm_hover", "drawable", packageName);
        resources.getIdentifier("mini_btn_confirm_text_color_selector", "drawable", packageName);
        resources.getIdentifier("mini_btn_disable", "drawable", packageName);
        resources.getIdentifier("mini_btn_normal", "drawable", packageName);
        resources.getIdentifier("mini_btn_push", "drawable", packageName);
        resources.getIdentifier("mini_btn_text_color_selector", "drawable", packageName);
        resources.getIdentifier("mini_card_title_bg", "drawable", packageName);
        resources.getIdentifier("mini_channel_gou", "drawable", packageName);
        resources.getIdentifier("mini_channel_hui", "drawable", packageName);
        resources.getIdentifier("mini_check_selected", "drawable", packageName);
        resources.getIdentifier("mini_checkbox_disable", "drawable", packageName);
        resources.getIdentifier("mini_checkbox_normal", "drawable", packageName);
        resources.getIdentifier("mini_dash_line_bg", "drawable", packageName);
        resources.getIdentifier("mini_footer_line", "drawable", packageName);
        resources.getIdentifier("mini_fullscreen_switch_normal", "drawable", packageName);
        resources.getIdentifier("mini_fullscreen_switch_press", "drawable", packageName);
        resources.getIdentifier("mini_fullscreen_switch_selector", "drawable", packageName);
        resources.getIdentifier("mini_guide_img", "drawable", packageName);
        resources.getIdentifier("mini_guide_ok_btn", "drawable", packageName);
        resources.getIdentifier("mini_header_line", "drawable", packageName);
        resources.getIdentifier("mini_help_icon", "drawable", packageName);
        resources.getIdentifier("mini_icon_clean", "drawable", packageName);
        resources.getIdentifier("mini_icon_ok", "drawable", packageName);
        resources.getIdentifier("mini_icon_sure", "drawable", packageName);
        resources.getIdentifier("mini_info_icon", "drawable", packageName);
        resources.getIdentifier("mini_input_bg", "drawable", packageName);
        resources.getIdentifier("mini_list_bottom_mask", "drawable", packageName);
        resources.getIdentifier("mini_list_coner_bg", "drawable", packageName);
        resources.getIdentifier("mini_list_devider", "drawable", packageName);
        resources.getIdentifier("mini_page_bg_color", "drawable", packageName);
        resources.getIdentifier("mini_page_card_safecode_info", "drawable", packageName);
        resources.getIdentifier("mini_progress_bar_webview", "drawable", packageName);
        resources.getIdentifier("mini_red_dot", "drawable", packageName);
        resources.getIdentifier("mini_safty_code_card", "drawable", packageName);
        resources.getIdentifier("mini_safty_code_close", "drawable", packageName);
        resources.getIdentifier("mini_safty_code_dialog_bg", "drawable", packageName);
        resources.getIdentifier("mini_simple_pwd_center", "drawable", packageName);
        resources.getIdentifier("mini_simple_pwd_left", "drawable", packageName);
        resources.getIdentifier("mini_simple_pwd_right", "drawable", packageName);
        resources.getIdentifier("mini_smsbtn_disable", "drawable", packageName);
        resources.getIdentifier("mini_three_point", "drawable", packageName);
        resources.getIdentifier("mini_ui_check_mark", "drawable", packageName);
        resources.getIdentifier("mini_ui_input_bg", "drawable", packageName);
        resources.getIdentifier("mini_web_back_text_default", "drawable", packageName);
        resources.getIdentifier("mini_web_back_text_press", "drawable", packageName);
        resources.getIdentifier("mini_webview_back", "drawable", packageName);
        resources.getIdentifier("mini_webview_back_disable", "drawable", packageName);
        resources.getIdentifier("mini_webview_back_selector", "drawable", packageName);
        resources.getIdentifier("mini_webview_bottom_bg", "drawable", packageName);
        resources.getIdentifier("mini_webview_forward", "drawable", packageName);
        resources.getIdentifier("mini_webview_forward_disable", "drawable", packageName);
        resources.getIdentifier("mini_webview_forward_selector", "drawable", packageName);
        resources.getIdentifier("mini_webview_refresh", "drawable", packageName);
        resources.getIdentifier("mini_webview_refresh_click", "drawable", packageName);
        resources.getIdentifier("mini_webview_refresh_selector", "drawable", packageName);
        resources.getIdentifier("mini_widget_toast_bg", "drawable", packageName);
        resources.getIdentifier("mini_win_background_draw", "drawable", packageName);
        resources.getIdentifier("mini_year_month_picker_button", "drawable", packageName);
        resources.getIdentifier("mini_year_month_picker_down", "drawable", packageName);
        resources.getIdentifier("mini_year_month_picker_up", "drawable", packageName);
        resources.getIdentifier("msp_dialog_progress_bg", "drawable", packageName);
        resources.getIdentifier("msp_icon", "drawable", packageName);
        resources.getIdentifier("msp_submit_normal", "drawable", packageName);
        resources.getIdentifier("msp_submit_selected", "drawable", packageName);
        resources.getIdentifier("popup_bg", "drawable", packageName);
        resources.getIdentifier("progressbar_horizontal_yk", "drawable", packageName);
        resources.getIdentifier("pull_to_refresh_arrow", "drawable", packageName);
        resources.getIdentifier("refresh", "drawable", packageName);
        resources.getIdentifier("refresh_push", "drawable", packageName);
        resources.getIdentifier("title", "drawable", packageName);
        resources.getIdentifier("title_background", "drawable", packageName);
        resources.getIdentifier("unicom_back_button", "drawable", packageName);
        resources.getIdentifier("unicom_banner", "drawable", packageName);
        resources.getIdentifier("unicom_error", "drawable", packageName);
        resources.getIdentifier("unicom_icon", "drawable", packageName);
        resources.getIdentifier("unicom_line", "drawable", packageName);
        resources.getIdentifier("unicom_ltlogo_b", "drawable", packageName);
        resources.getIdentifier("unicom_ltlogo_w", "drawable", packageName);
        resources.getIdentifier("unicom_money_icon", "drawable", packageName);
        resources.getIdentifier("unicom_payment_button", "drawable", packageName);
        resources.getIdentifier("unicom_phone_icon", "drawable", packageName);
        resources.getIdentifier("unicom_profile", "drawable", packageName);
        resources.getIdentifier("unicom_shape", "drawable", packageName);
        resources.getIdentifier("unicom_shape_bottom", "drawable", packageName);
        resources.getIdentifier("unicom_shape_center", "drawable", packageName);
        resources.getIdentifier("unicom_shape_top", "drawable", packageName);
        resources.getIdentifier("unicom_success", "drawable", packageName);
        // videoActionBackground holds a drawable id that can go straight to setBackgroundResource
        // or setImageResource, which load the drawable themselves. View.setBackgroundResource(0)
        // removes the background instead of failing, so a lost "upload_btn_selector" shows up as a
        // bare view rather than as an exception.
        NotifyBar.videoActionBackground = resources.getIdentifier("upload_btn_selector", "drawable", packageName);
        resources.getIdentifier("upload_button_after", "drawable", packageName);
        resources.getIdentifier("upload_button_gray_normal", "drawable", packageName);
        resources.getIdentifier("upload_button_gray_pressed", "drawable", packageName);
        resources.getIdentifier("upload_button_normal", "drawable", packageName);
        resources.getIdentifier("yk_announcement_bg", "drawable", packageName);
        resources.getIdentifier("yk_announcement_button", "drawable", packageName);
        resources.getIdentifier("yk_announcement_cancel", "drawable", packageName);
        resources.getIdentifier("yk_announcement_close_button", "drawable", packageName);
        resources.getIdentifier("yk_announcement_content", "drawable", packageName);
        resources.getIdentifier("yk_announcement_title", "drawable", packageName);
        resources.getIdentifier("yk_arrow_bender", "drawable", packageName);
        resources.getIdentifier("yk_benifit_tv", "drawable", packageName);
        resources.getIdentifier("yk_btn_announcement_title_back_selector", "drawable", packageName);
        resources.getIdentifier("yk_btn_back", "drawable", packageName);
        // Three names nearby start with "yk_btn_back": the plain one, "_press" and this
        // "_background_selector" one. Only this last name is assigned to a field, so renaming the
        // other two leaves buttonBackground unaffected.
        NotifyBar.buttonBackground = resources.getIdentifier("yk_btn_back_background_selector", "drawable", packageName);
        resources.getIdentifier("yk_btn_back_press", "drawable", packageName);
        resources.getIdentifier("yk_btn_bg_bule", "drawable", packageName);
        resources.getIdentifier("yk_btn_blue_gray_selector", "drawable", packageName);
        resources.getIdentifier("yk_btn_blue_normal", "drawable", packageName);
        resources.getIdentifier("yk_btn_blue_press", "drawable", packageName);
        // payButtonEnabledBg takes the blue selector, and payButtonDisabledBg, four lines down,
        // takes the gray one. The link between a state and its look exists only in these two
        // assignments. Swapping the two strings swaps the enabled and disabled looks with no
        // compile error and no runtime error.
        NotifyBar.payButtonEnabledBg = resources.getIdentifier("yk_btn_blue_selector", "drawable", packageName);
        resources.getIdentifier("yk_btn_bluegrey_normal", "drawable", packageName);
        resources.getIdentifier("yk_btn_bluegrey_press", "drawable", packageName);
        resources.getIdentifier("yk_btn_code_selector", "drawable", packageName);
        NotifyBar.payButtonDisabledBg = resources.getIdentifier("yk_btn_gray_selector", "drawable", packageName);
        resources.getIdentifier("yk_btn_light_blue_selector", "drawable", packageName);
        resources.getIdentifier("yk_btn_rebate", "drawable", packageName);
        resources.getIdentifier("yk_btn_tabmini", "drawable", packageName);
        resources.getIdentifier("yk_btn_tabmini_down", "drawable", packageName);
        // The image named "finished" goes to ICON_STATUS_OTHER and the one named "unfinished" goes
        // to ICON_STATUS_ZERO. The pairing between these two field names and these two images
        // exists only in these two lines, so it cannot be worked out from either side's name
        // alone.
        NotifyBar.ICON_STATUS_OTHER = resources.getIdentifier("yk_btn_task_finished", "drawable", packageName);
        NotifyBar.ICON_STATUS_ZERO = resources.getIdentifier("yk_btn_task_unfinished", "drawable", packageName);
        resources.getIdentifier("yk_btn_title_back_selector", "drawable", packageName);
        resources.getIdentifier("yk_btn_video_del_bg_normal", "drawable", packageName);
        resources.getIdentifier("yk_btn_video_del_bg_press", "drawable", packageName);
        resources.getIdentifier("yk_btn_video_del_selector", "drawable", packageName);
        resources.getIdentifier("yk_btn_video_save_selector", "drawable", packageName);
        // The selected counterpart, amountButtonSelectedBg, is assigned much further down from
        // "yk_paylist_bt_orange". The two fields come from different naming families, so a search
        // for one resource name will not lead to the other.
        NotifyBar.amountButtonNormalBg = resources.getIdentifier("yk_btn_white_selector", "drawable", packageName);
        resources.getIdentifier("yk_consume_benaefit_present_default", "drawable", packageName);
        resources.getIdentifier("yk_consume_benefits_avatar_bg", "drawable", packageName);
        resources.getIdentifier("yk_consume_benefits_item_useramount_bg", "drawable", packageName);
        resources.getIdentifier("yk_consume_benefits_level_bg", "drawable", packageName);
        // The big present image goes to selectedBackground and the small one to emptyBackground.
        // The view ids amountItemBackground and amountItemEmptyBackground are filled later from
        // "..._avatar_big" and "..._avatar_small". Those are different names and a different type,
        // so their numbers have nothing to do with these two.
        NotifyBar.selectedBackground = resources.getIdentifier("yk_consume_benefits_present_big", "drawable", packageName);
        NotifyBar.emptyBackground = resources.getIdentifier("yk_consume_benefits_present_small", "drawable", packageName);
        resources.getIdentifier("yk_consume_progress_half", "drawable", packageName);
        resources.getIdentifier("yk_consume_progress_no", "drawable", packageName);
        resources.getIdentifier("yk_consume_progress_yes", "drawable", packageName);
        resources.getIdentifier("yk_del_checkbox_normal", "drawable", packageName);
        resources.getIdentifier("yk_del_checkbox_pressed", "drawable", packageName);
        resources.getIdentifier("yk_dialog_yt_blank_tv", "drawable", packageName);
        resources.getIdentifier("yk_dialog_yt_cursor", "drawable", packageName);
        resources.getIdentifier("yk_dialog_yt_iv", "drawable", packageName);
        resources.getIdentifier("yk_dialog_yt_iv_big", "drawable", packageName);
        resources.getIdentifier("yk_dialog_yt_tv", "drawable", packageName);
        resources.getIdentifier("yk_dialog_yt_tv_big", "drawable", packageName);
        resources.getIdentifier("yk_ed_clear", "drawable", packageName);
        resources.getIdentifier("yk_edt_pre_phone", "drawable", packageName);
        resources.getIdentifier("yk_edt_pre_phone_er", "drawable", packageName);
        resources.getIdentifier("yk_edt_pre_pw", "drawable", packageName);
        resources.getIdentifier("yk_edt_pre_pw_er", "drawable", packageName);
        resources.getIdentifier("yk_edt_pre_user", "drawable", packageName);
        resources.getIdentifier("yk_edt_pre_user_er", "drawable", packageName);
        resources.getIdentifier("yk_edt_pre_verifyno", "drawable", packageName);
        resources.getIdentifier("yk_edt_pre_verifyno_er", "drawable", packageName);
        resources.getIdentifier("yk_float_account_big", "drawable", packageName);
        resources.getIdentifier("yk_float_bind_big", "drawable", packageName);
        resources.getIdentifier("yk_float_change_account_big", "drawable", packageName);
        resources.getIdentifier("yk_float_consume_welfare_big", "drawable", packageName);
        resources.getIdentifier("yk_float_forum_big", "drawable", packageName);
        resources.getIdentifier("yk_float_hide", "drawable", packageName);
        // A view id named "yk_float_layout" is resolved later into MessageListDialog.floatPanel.
        // That name lacks this one's "_bg" suffix and has the type "id", so the two numbers are
        // unrelated and cannot stand in for each other.
        NotifyBar.panelBackground = resources.getIdentifier("yk_float_layout_bg", "drawable", packageName);
        // A chained assignment: getIdentifier runs once, and the same number lands first in
        // logoBackground and then in floatButtonBg. The two fields can only hold different
        // drawables if this line is split into two separate lookups.
        NotifyBar.floatButtonBg = NotifyBar.logoBackground = resources.getIdentifier("yk_float_logo_active", "drawable", packageName);
        // The two logo fields differ only by the resource suffix: this one takes "_static", while
        // the pair above takes "_active". Renaming either file means updating exactly one of these
        // two strings.
        NotifyBar.logoNoBackground = resources.getIdentifier("yk_float_logo_static", "drawable", packageName);
        resources.getIdentifier("yk_float_more", "drawable", packageName);
        resources.getIdentifier("yk_float_msg_big_n", "drawable", packageName);
        resources.getIdentifier("yk_float_msg_big_y", "drawable", packageName);
        resources.getIdentifier("yk_float_pot", "drawable", packageName);
        resources.getIdentifier("yk_float_present_big_n", "drawable", packageName);
        resources.getIdentifier("yk_float_present_big_y", "drawable", packageName);
        // The same name is looked up again further down as a view id and stored in
        // MessageListDialog.recordBackButton. Same name with a different type yields a
        // different number, so the two fields are not interchangeable. This one goes to image
        // setters; that one goes to findViewById. The setting, start and upload images follow the
        // same split.
        NotifyBar.recordBackImage = resources.getIdentifier("yk_float_record_back_img", "drawable", packageName);
        resources.getIdentifier("yk_float_record_big", "drawable", packageName);
        NotifyBar.recordSettingImage = resources.getIdentifier("yk_float_record_setting_img", "drawable", packageName);
        NotifyBar.recordStartImage = resources.getIdentifier("yk_float_record_start_img", "drawable", packageName);
        // The four "_stop_" images stored from here on have no view-id lookup under the same names
        // anywhere in this method. They exist only as drawables, unlike the back, setting, start
        // and upload images, which also have view ids.
        NotifyBar.recordStopBackImage = resources.getIdentifier("yk_float_record_stop_back_img", "drawable", packageName);
        NotifyBar.recordStopImage = resources.getIdentifier("yk_float_record_stop_img", "drawable", packageName);
        NotifyBar.recordStopSettingImage = resources.getIdentifier("yk_float_record_stop_setting_img", "drawable", packageName);
        NotifyBar.recordStopUploadImage = resources.getIdentifier("yk_float_record_stop_upload_img", "drawable", packageName);
        resources.getIdentifier("yk_float_record_time", "drawable", packageName);
        NotifyBar.recordUploadImage = resources.getIdentifier("yk_float_record_upload_img", "drawable", packageName);
        resources.getIdentifier("yk_float_task", "drawable", packageName);
        resources.getIdentifier("yk_float_task_big", "drawable", packageName);
        resources.getIdentifier("yk_float_vip_big", "drawable", packageName);
        resources.getIdentifier("yk_float_vip_code_big", "drawable", packageName);
        resources.getIdentifier("yk_float_welfare_big", "drawable", packageName);
        resources.getIdentifier("yk_gridview_item_bg", "drawable", packageName);
        resources.getIdentifier("yk_icon_logo", "drawable", packageName);
        resources.getIdentifier("yk_icon_title", "drawable", packageName);
        resources.getIdentifier("yk_loading_0", "drawable", packageName);
        resources.getIdentifier("yk_loading_1", "drawable", packageName);
        resources.getIdentifier("yk_loading_2", "drawable", packageName);
        resources.getIdentifier("yk_loading_3", "drawable", packageName);
        resources.getIdentifier("yk_loading_4", "drawable", packageName);
        resources.getIdentifier("yk_loading_5", "drawable", packageName);
        resources.getIdentifier("yk_loading_6", "drawable", packageName);
        resources.getIdentifier("yk_loading_7", "drawable", packageName);
        resources.getIdentifier("yk_msglist_no_msg", "drawable", packageName);
        // dotNormalDrawable and dotSelectedDrawable differ only by the "_sel" suffix of their
        // resource names. Swapping the two strings swaps which dot looks selected, and nothing
        // else in this method ties either name to a state.
        NotifyBar.dotNormalDrawable = resources.getIdentifier("yk_office_waitingbar_indicator", "drawable", packageName);
        NotifyBar.dotSelectedDrawable = resources.getIdentifier("yk_office_waitingbar_indicator_sel", "drawable", packageName);
        resources.getIdentifier("yk_pay_arrow_blue", "drawable", packageName);
        resources.getIdentifier("yk_pay_back", "drawable", packageName);
        resources.getIdentifier("yk_pay_detail", "drawable", packageName);
        // The down arrow goes to collapsedIconRes and the up arrow to expandedIconRes. The mapping
        // from arrow direction to state exists only in these two assignments.
        NotifyBar.collapsedIconRes = resources.getIdentifier("yk_pay_detail_item_arrow_down", "drawable", packageName);
        NotifyBar.expandedIconRes = resources.getIdentifier("yk_pay_detail_item_arrow_up", "drawable", packageName);
        resources.getIdentifier("yk_pay_detail_item_curve", "drawable", packageName);
        resources.getIdentifier("yk_pay_fit", "drawable", packageName);
        resources.getIdentifier("yk_pay_logo_alipay", "drawable", packageName);
        resources.getIdentifier("yk_pay_logo_chinamobile", "drawable", packageName);
        resources.getIdentifier("yk_pay_logo_chinatelecom", "drawable", packageName);
        resources.getIdentifier("yk_pay_logo_chinaunicom", "drawable", packageName);
        resources.getIdentifier("yk_pay_logo_gold", "drawable", packageName);
        resources.getIdentifier("yk_pay_logo_operator", "drawable", packageName);
        resources.getIdentifier("yk_pay_logo_sms", "drawable", packageName);
        resources.getIdentifier("yk_pay_logo_tenpay", "drawable", packageName);
        resources.getIdentifier("yk_pay_logo_unionpay", "drawable", packageName);
        resources.getIdentifier("yk_pay_logo_wxpay", "drawable", packageName);
        // Both names share the "yk_pay_operator_" prefix and differ by "selected" against
        // "unselected". A search-and-replace on the prefix renames both lookups at once, and a
        // replace on "selected" alone would also hit the "unselected" name.
        NotifyBar.cardTypeSelectedBg = resources.getIdentifier("yk_pay_operator_selected", "drawable", packageName);
        NotifyBar.cardTypeNormalBg = resources.getIdentifier("yk_pay_operator_unselected", "drawable", packageName);
        resources.getIdentifier("yk_pay_tab_mini_down", "drawable", packageName);
        resources.getIdentifier("yk_pay_to_orderlist_bg", "drawable", packageName);
        resources.getIdentifier("yk_paylist_bt_blue", "drawable", packageName);
        // The blue and pink list buttons on the neighbouring lines are separate resources with
        // their own numbers. Only the orange one reaches a field, as the selected partner of
        // amountButtonNormalBg.
        NotifyBar.amountButtonSelectedBg = resources.getIdentifier("yk_paylist_bt_orange", "drawable", packageName);
        resources.getIdentifier("yk_paylist_bt_pink", "drawable", packageName);
        resources.getIdentifier("yk_rebate_adapter_bg", "drawable", packageName);
        resources.getIdentifier("yk_rebate_bg", "drawable", packageName);
        resources.getIdentifier("yk_rebate_content_bg", "drawable", packageName);
        resources.getIdentifier("yk_rebate_title", "drawable", packageName);
        resources.getIdentifier("yk_spinner_bg", "drawable", packageName);
        resources.getIdentifier("yk_title_back_entry_background", "drawable", packageName);
        resources.getIdentifier("yk_toast_bg", "drawable", packageName);
        resources.getIdentifier("yk_toast_icon", "drawable", packageName);
        resources.getIdentifier("yk_tv_hink_find_pwd_selector", "drawable", packageName);
        resources.getIdentifier("yk_tv_hink_protocol_selector", "drawable", packageName);
        resources.getIdentifier("yk_upload_progress_selector", "drawable", packageName);
        // defaultVideoCover is a drawable id, so it can go to a resource setter directly. Anything
        // that needs pixels, such as a Bitmap, has to decode it through the same Resources object
        // that produced the id.
        NotifyBar.defaultVideoCover = resources.getIdentifier("yk_video_default", "drawable", packageName);
        resources.getIdentifier("yk_video_del_check_selector", "drawable", packageName);
        resources.getIdentifier("yk_video_setting_back", "drawable", packageName);
        resources.getIdentifier("yk_video_setting_definition", "drawable", packageName);
        resources.getIdentifier("yk_video_setting_definition_normal", "drawable", packageName);
        resources.getIdentifier("yk_video_setting_definition_pressed", "drawable", packageName);
        resources.getIdentifier("yk_video_setting_style", "drawable", packageName);
        resources.getIdentifier("yk_video_setting_style_normal", "drawable", packageName);
        resources.getIdentifier("yk_video_setting_style_pressed", "drawable", packageName);
        resources.getIdentifier("yk_vipcode_item_copy", "drawable", packageName);
        resources.getIdentifier("yk_vipcode_item_copy_press", "drawable", packageName);
        resources.getIdentifier("yk_web_back_withlogo_selector", "drawable", packageName);
        resources.getIdentifier("ykloading_bg", "drawable", packageName);
        resources.getIdentifier("ykloading_frame1", "drawable", packageName);
        resources.getIdentifier("ykloading_frame10", "drawable", packageName);
        resources.getIdentifier("ykloading_frame11", "drawable", packageName);
        resources.getIdentifier("ykloading_frame12", "drawable", packageName);
        resources.getIdentifier("ykloading_frame2", "drawable", packageName);
        resources.getIdentifier("ykloading_frame3", "drawable", packageName);
        resources.getIdentifier("ykloading_frame4", "drawable", packageName);
        resources.getIdentifier("ykloading_frame5", "drawable", packageName);
        resources.getIdentifier("ykloading_frame6", "drawable", packageName);
        resources.getIdentifier("ykloading_frame7", "drawable", packageName);
        resources.getIdentifier("ykloading_frame8", "drawable", packageName);
        resources.getIdentifier("ykloading_frame9", "drawable", packageName);
        resources.getIdentifier("yt_precenter_crown_iv", "drawable", packageName);
        // This is the drawable. The view that can show it is looked up below under a different
        // name, "dialog_yt_precenter_iv", and stored in MessageListDialog.avatarId.
        NotifyBar.defaultAvatar = resources.getIdentifier("yt_precenter_iv", "drawable", packageName);
        // View ids start here. An id resource has a single value per name across the whole
        // package. A field such as MessageListDialog.MBACK matches any view declared with @+id/back
        // in any layout. findViewById searches only the view tree it is called on, which keeps
        // same-named views in different layouts apart. A field left at 0 finds no declared view.
        // findViewById then returns null, and the failure surfaces at the first use of that view.
        resources.getIdentifier("action_settings", "id", packageName);
        // "arrow_down", "arrow_right" and "arrow_up" on the next lines are three other ids. Only
        // the bare "arrow" reaches refreshArrow, so a layout that renames its view to one of the
        // suffixed names stops matching this field.
        MessageListDialog.refreshArrow = resources.getIdentifier("arrow", "id", packageName);
        resources.getIdentifier("arrow_down", "id", packageName);
        resources.getIdentifier("arrow_right", "id", packageName);
        resources.getIdentifier("arrow_up", "id", packageName);
        // The field and the name "auto_list" share no word. When a layout renames its list view,
        // search for this string, not the field, to find the lookup to change.
        MessageListDialog.codeListView = resources.getIdentifier("auto_list", "id", packageName);
        // VIDEO_CLOSE and MBACK receive the same number from a single lookup of "back". Because
        // the values are equal, a handler that compares a view's getId against both in an if chain
        // always takes the first comparison it reaches. The two fields cannot be told apart at run
        // time.
        MessageListDialog.VIDEO_CLOSE = MessageListDialog.MBACK = resources.getIdentifier("back", "id", packageName);
        resources.getIdentifier("bottom", "id", packageName);
        MessageListDialog.btnBinding = resources.getIdentifier("btn_binding", "id", packageName);
        // dialogCancel, idNegativeButton and cancelButtonId all hold the one number of
        // "btn_cancel". Any view declaring that id answers to all three names. Giving one of them
        // a view of its own needs a new id name and a separate lookup here.
        MessageListDialog.dialogCancel = MessageListDialog.idNegativeButton = MessageListDialog.cancelButtonId = resources.getIdentifier("btn_cancel", "id", packageName);
        // dialogConfirm and confirmButtonId share the "btn_confirm" number. Neither is related to
        // confirmButton, which is resolved near the end of this block from
        // "yk_video_setting_button" and holds a different value.
        MessageListDialog.dialogConfirm = MessageListDialog.confirmButtonId = resources.getIdentifier("btn_confirm", "id", packageName);
        // The drawable "button_del" resolved earlier looks alike but has a different name and a
        // different type, so DELETE can never equal its number by accident.
        MessageListDialog.DELETE = resources.getIdentifier("btn_del", "id", packageName);
        // MCANCEL and OK come from the "btn_double_" pair. SINGLEBACK, a few lines down, comes
        // from "btn_okay", so OK and SINGLEBACK hold different numbers even though one field reads
        // OK and the other name reads "okay".
        MessageListDialog.MCANCEL = resources.getIdentifier("btn_double_cancel", "id", packageName);
        MessageListDialog.OK = resources.getIdentifier("btn_double_okay", "id", packageName);
        // nextButtonId's name does not hint at "btn_find_pwd". Any change to this button's id in a
        // layout must be matched here by string; searching for the field name will not find the
        // layout.
        MessageListDialog.nextButtonId = resources.getIdentifier("btn_find_pwd", "id", packageName);
        resources.getIdentifier("btn_install", "id", packageName);
        MessageListDialog.btnLogin = resources.getIdentifier("btn_login", "id", packageName);
        MessageListDialog.SINGLEBACK = resources.getIdentifier("btn_okay", "id", packageName);
        MessageListDialog.btnOtherLogin = resources.getIdentifier("btn_other_login", "id", packageName);
        // idPositiveButton comes from "btn_quit", while its partner idNegativeButton is the shared
        // "btn_cancel" number above. The positive and negative pair therefore comes from two
        // unrelated names that have to be kept in step separately.
        MessageListDialog.idPositiveButton = resources.getIdentifier("btn_quit", "id", packageName);
        // The underscore inside "re_send" is part of the name. A layout id spelled "btn_resend" is
        // a different resource and would leave this field at 0.
        MessageListDialog.resendButtonId = resources.getIdentifier("btn_re_send", "id", packageName);
        MessageListDialog.btnReg = resources.getIdentifier("btn_reg", "id", packageName);
        resources.getIdentifier("btn_reset_pwd", "id", packageName);
        MessageListDialog.submitButton = resources.getIdentifier("btn_submit", "id", packageName);
        resources.getIdentifier("btn_update", "id", packageName);
        resources.getIdentifier("button_clear", "id", packageName);
        resources.getIdentifier("center", "id", packageName);
        // "check" carries no hint of the video list it serves. Renaming that checkbox in its
        // layout means editing this string as well.
        MessageListDialog.videoSelectCheckBox = resources.getIdentifier("check", "id", packageName);
        resources.getIdentifier("datePicker1", "id", packageName);
        resources.getIdentifier("dialog_yk_benefit_code_layout", "id", packageName);
        resources.getIdentifier("dialog_yk_benefit_code_txt", "id", packageName);
        resources.getIdentifier("dialog_yk_benefit_content", "id", packageName);
        resources.getIdentifier("dialog_yk_benefit_content_layout", "id", packageName);
        resources.getIdentifier("dialog_yk_benefit_copy_img", "id", packageName);
        resources.getIdentifier("dialog_yk_benefit_sub_title", "id", packageName);
        MessageListDialog.exchangeTitleText = resources.getIdentifier("dialog_yk_benefit_title", "id", packageName);
        // The count text of the message list header is a different view from the footer count,
        // which is countTextId, resolved later from "yk_msglist_footer_txt". The two must not be
        // swapped.
        MessageListDialog.badgeViewId = resources.getIdentifier("dialog_yk_msglist_count_txt", "id", packageName);
        resources.getIdentifier("dialog_yk_msglist_title", "id", packageName);
        // The "dialog_yk_precenter_" family does not map one-to-one onto field names: moreId takes
        // "_default", pointsId takes "_task_value" rather than "_task", and userNameId takes
        // "_title" rather than "_super_title". Check the exact suffix before moving any of these
        // lookups.
        MessageListDialog.balanceId = resources.getIdentifier("dialog_yk_precenter_balance", "id", packageName);
        resources.getIdentifier("dialog_yk_precenter_cash", "id", packageName);
        MessageListDialog.moreId = resources.getIdentifier("dialog_yk_precenter_default", "id", packageName);
        resources.getIdentifier("dialog_yk_precenter_super_title", "id", packageName);
        resources.getIdentifier("dialog_yk_precenter_task", "id", packageName);
        MessageListDialog.pointsId = resources.getIdentifier("dialog_yk_precenter_task_value", "id", packageName);
        MessageListDialog.userNameId = resources.getIdentifier("dialog_yk_precenter_title", "id", packageName);
        resources.getIdentifier("dialog_yt_blank_v", "id", packageName);
        resources.getIdentifier("dialog_yt_iv", "id", packageName);
        resources.getIdentifier("dialog_yt_member_sv", "id", packageName);
        // The drawable "yt_precenter_crown_iv" looked up earlier lacks this name's "dialog_"
        // prefix and has another type, so spareIconId and that drawable hold different numbers.
        MessageListDialog.spareIconId = resources.getIdentifier("dialog_yt_precenter_crown_iv", "id", packageName);
        MessageListDialog.avatarId = resources.getIdentifier("dialog_yt_precenter_iv", "id", packageName);
        resources.getIdentifier("dialog_yt_precenter_ll", "id", packageName);
        resources.getIdentifier("dialog_yt_tv", "id", packageName);
        resources.getIdentifier("dialog_yt_vip_ll", "id", packageName);
        resources.getIdentifier("dialog_yt_vip_ll_switch", "id", packageName);
        resources.getIdentifier("down_pb", "id", packageName);
        MessageListDialog.edit = resources.getIdentifier("edit", "id", packageName);
        // accountEdit takes "et_name", while accountEditId, a few lines down, takes "et_username".
        // Despite the near-identical field names they are two different ids. "et_user", between
        // them, is a third name that reaches neither field.
        MessageListDialog.accountEdit = resources.getIdentifier("et_name", "id", packageName);
        // passwordEditId and etPwd, two lines down, come from "et_new_pwd" and "et_pwd": two
        // separate password fields with two separate numbers.
        MessageListDialog.passwordEditId = resources.getIdentifier("et_new_pwd", "id", packageName);
        MessageListDialog.phoneEdit = resources.getIdentifier("et_phone", "id", packageName);
        MessageListDialog.etPwd = resources.getIdentifier("et_pwd", "id", packageName);
        resources.getIdentifier("et_user", "id", packageName);
        MessageListDialog.accountEditId = resources.getIdentifier("et_username", "id", packageName);
        MessageListDialog.codeEditId = resources.getIdentifier("et_verify_no", "id", packageName);
        resources.getIdentifier("have_nameregister", "id", packageName);
        resources.getIdentifier("icon", "id", packageName);
        resources.getIdentifier("img_hink", "id", packageName);
        resources.getIdentifier("inputkey1", "id", packageName);
        resources.getIdentifier("inputkey2", "id", packageName);
        resources.getIdentifier("inputkey3", "id", packageName);
        resources.getIdentifier("inputkey4", "id", packageName);
        resources.getIdentifier("item_arrow", "id", packageName);
        // The video row fields do not repeat their names' words. videoSizeText resolves
        // "item_video_length" and recordTimeText resolves "item_video_createtime", so searching a
        // layout for "size" or "record" will not find them.
        MessageListDialog.videoActionButton = resources.getIdentifier("item_btn_upload", "id", packageName);
        // The announcement row's ids are spread through this list in alphabetical order of
        // resource name rather than kept together: content here, divider from "item_img_line",
        // title from "item_title_txt" and link from "item_url_txt" further down.
        MessageListDialog.announcementContent = resources.getIdentifier("item_content_txt", "id", packageName);
        // copyButton, expireText and codeText use the "item_" names of one code row:
        // "item_copy_img", "item_lastdate_txt" and "item_vipcode_txt". Only their shared prefix
        // ties them together here.
        MessageListDialog.copyButton = resources.getIdentifier("item_copy_img", "id", packageName);
        // The order row comes from five "item_" names: goods, isSuccess, orderid, price and time.
        // "item_isSuccess_txt" keeps a capital S, so a layout that declares it in lower case would
        // not match, and orderStatusText would stay 0.
        MessageListDialog.orderGoodsText = resources.getIdentifier("item_goodsname_txt", "id", packageName);
        resources.getIdentifier("item_illustrate_layout", "id", packageName);
        MessageListDialog.announcementDivider = resources.getIdentifier("item_img_line", "id", packageName);
        MessageListDialog.videoCoverImage = resources.getIdentifier("item_img_video", "id", packageName);
        MessageListDialog.orderStatusText = resources.getIdentifier("item_isSuccess_txt", "id", packageName);
        MessageListDialog.expireText = resources.getIdentifier("item_lastdate_txt", "id", packageName);
        resources.getIdentifier("item_layout2", "id", packageName);
        resources.getIdentifier("item_line1", "id", packageName);
        resources.getIdentifier("item_line2", "id", packageName);
        // The message row uses the "item_msg_" family throughout. The button, the pull arrow, the
        // time, the content and the title each map to a field whose name does not repeat the
        // resource's suffix, for example "item_msg_time" goes to hintTextId.
        MessageListDialog.bindButtonId = resources.getIdentifier("item_msg_bt", "id", packageName);
        MessageListDialog.contentTextId = resources.getIdentifier("item_msg_content_txt", "id", packageName);
        MessageListDialog.arrowImageId = resources.getIdentifier("item_msg_pull_bt", "id", packageName);
        MessageListDialog.hintTextId = resources.getIdentifier("item_msg_time", "id", packageName);
        MessageListDialog.titleTextId = resources.getIdentifier("item_msg_title_txt", "id", packageName);
        MessageListDialog.orderIdText = resources.getIdentifier("item_orderid_txt", "id", packageName);
        MessageListDialog.orderPriceText = resources.getIdentifier("item_price_txt", "id", packageName);
        // The layout-level ids "progress", "n_progress" and "down_pb" are other names. None of
        // them ever reaches uploadProgressBar, which matches only a view declared as
        // "item_progressbar".
        MessageListDialog.uploadProgressBar = resources.getIdentifier("item_progressbar", "id", packageName);
        resources.getIdentifier("item_rebate_already_txt", "id", packageName);
        resources.getIdentifier("item_rebate_amount_txt", "id", packageName);
        resources.getIdentifier("item_rebate_bonus_txt", "id", packageName);
        resources.getIdentifier("item_rebate_convert2_txt", "id", packageName);
        resources.getIdentifier("item_rebate_convert_txt", "id", packageName);
        resources.getIdentifier("item_rebate_row1", "id", packageName);
        resources.getIdentifier("item_rebate_row2", "id", packageName);
        // itemIcon and itemTitle come from "item_status_img" and "item_task_txt", the two ids of
        // the task row.
        MessageListDialog.itemIcon = resources.getIdentifier("item_status_img", "id", packageName);
        MessageListDialog.itemTitle = resources.getIdentifier("item_task_txt", "id", packageName);
        MessageListDialog.orderTimeText = resources.getIdentifier("item_time_txt", "id", packageName);
        resources.getIdentifier("item_tips_txt", "id", packageName);
        MessageListDialog.announcementTitle = resources.getIdentifier("item_title_txt", "id", packageName);
        MessageListDialog.announcementLink = resources.getIdentifier("item_url_txt", "id", packageName);
        MessageListDialog.recordTimeText = resources.getIdentifier("item_video_createtime", "id", packageName);
        MessageListDialog.videoSizeText = resources.getIdentifier("item_video_length", "id", packageName);
        MessageListDialog.videoTitleText = resources.getIdentifier("item_video_name", "id", packageName);
        MessageListDialog.codeText = resources.getIdentifier("item_vipcode_txt", "id", packageName);
        resources.getIdentifier("key0", "id", packageName);
        resources.getIdentifier("key1", "id", packageName);
        resources.getIdentifier("key2", "id", packageName);
        resources.getIdentifier("key3", "id", packageName);
        resources.getIdentifier("key4", "id", packageName);
        resources.getIdentifier("key5", "id", packageName);
        resources.getIdentifier("key6", "id", packageName);
        resources.getIdentifier("key7", "id", packageName);
        resources.getIdentifier("key8", "id", packageName);
        resources.getIdentifier("key9", "id", packageName);
        resources.getIdentifier("key_123", "id", packageName);
        resources.getIdentifier("key_A", "id", packageName);
        resources.getIdentifier("key_ABC", "id", packageName);
        resources.getIdentifier("key_B", "id", packageName);
        resources.getIdentifier("key_C", "id", packageName);
        resources.getIdentifier("key_D", "id", packageName);
        resources.getIdentifier("key_E", "id", packageName);
        resources.getIdentifier("key_F", "id", packageName);
        resources.getIdentifier("key_G", "id", packageName);
        resources.getIdentifier("key_H", "id", packageName);
        resources.getIdentifier("key_I", "id", packageName);
        resources.getIdentifier("key_J", "id", packageName);
        resources.getIdentifier("key_K", "id", packageName);
        resources.getIdentifier("key_L", "id", packageName);
        resources.getIdentifier("key_M", "id", packageName);
        resources.getIdentifier("key_N", "id", packageName);
        resources.getIdentifier("key_O", "id", packageName);
        resources.getIdentifier("key_P", "id", packageName);
        resources.getIdentifier("key_Q", "id", packageName);
        resources.getIdentifier("key_R", "id", packageName);
        resources.getIdentifier("key_S", "id", packageName);
        resources.getIdentifier("key_T", "id", packageName);
        resources.getIdentifier("key_U", "id", packageName);
        resources.getIdentifier("key_V", "id", packageName);
        resources.getIdentifier("key_W", "id", packageName);
        resources.getIdentifier("key_X", "id", packageName);
        resources.getIdentifier("key_Y", "id", packageName);
        resources.getIdentifier("key_Z", "id", packageName);
        resources.getIdentifier("key_a", "id", packageName);
        resources.getIdentifier("key_abc1", "id", packageName);
        resources.getIdentifier("key_abc2", "id", packageName);
        resources.getIdentifier("key_b", "id", packageName);
        resources.getIdentifier("key_bottom", "id", packageName);
        resources.getIdentifier("key_bottom1", "id", packageName);
        resources.getIdentifier("key_bottom2", "id", packageName);
        resources.getIdentifier("key_c", "id", packageName);
        resources.getIdentifier("key_d", "id", packageName);
        resources.getIdentifier("key_del1", "id", packageName);
        resources.getIdentifier("key_del2", "id", packageName);
        resources.getIdentifier("key_del3", "id", packageName);
        resources.getIdentifier("key_del4", "id", packageName);
        resources.getIdentifier("key_dot", "id", packageName);
        resources.getIdentifier("key_dou", "id", packageName);
        resources.getIdentifier("key_e", "id", packageName);
        resources.getIdentifier("key_enter", "id", packageName);
        resources.getIdentifier("key_f", "id", packageName);
        resources.getIdentifier("key_g", "id", packageName);
        resources.getIdentifier("key_h", "id", packageName);
        resources.getIdentifier("key_i", "id", packageName);
        resources.getIdentifier("key_input_popup", "id", packageName);
        resources.getIdentifier("key_j", "id", packageName);
        resources.getIdentifier("key_k", "id", packageName);
        resources.getIdentifier("key_l", "id", packageName);
        resources.getIdentifier("key_m", "id", packageName);
        resources.getIdentifier("key_n", "id", packageName);
        resources.getIdentifier("key_o", "id", packageName);
        resources.getIdentifier("key_p", "id", packageName);
        resources.getIdentifier("key_q", "id", packageName);
        resources.getIdentifier("key_r", "id", packageName);
        resources.getIdentifier("key_s", "id", packageName);
        resources.getIdentifier("key_space", "id", packageName);
        resources.getIdentifier("key_symbol_1", "id", packageName);
        resources.getIdentifier("key_symbol_10", "id", packageName);
        resources.getIdentifier("key_symbol_11", "id", packageName);
        resources.getIdentifier("key_symbol_12", "id", packageName);
        resources.getIdentifier("key_symbol_13", "id", packageName);
        resources.getIdentifier("key_symbol_14", "id", packageName);
        resources.getIdentifier("key_symbol_15", "id", packageName);
        resources.getIdentifier("key_symbol_16", "id", packageName);
        resources.getIdentifier("key_symbol_17", "id", packageName);
        resources.getIdentifier("key_symbol_18", "id", packageName);
        resources.getIdentifier("key_symbol_19", "id", packageName);
        resources.getIdentifier("key_symbol_2", "id", packageName);
        resources.getIdentifier("key_symbol_20", "id", packageName);
        resources.getIdentifier("key_symbol_21", "id", packageName);
        resources.getIdentifier("key_symbol_22", "id", packageName);
        resources.getIdentifier("key_symbol_23", "id", packageName);
        resources.getIdentifier("key_symbol_24", "id", packageName);
        resources.getIdentifier("key_symbol_25", "id", packageName);
        resources.getIdentifier("key_symbol_26", "id", packageName);
        resources.getIdentifier("key_symbol_27", "id", packageName);
        resources.getIdentifier("key_symbol_28", "id", packageName);
        resources.getIdentifier("key_symbol_29", "id", packageName);
        resources.getIdentifier("key_symbol_3", "id", packageName);
        resources.getIdentifier("key_symbol_30", "id", packageName);
        resources.getIdentifier("key_symbol_31", "id", packageName);
        resources.getIdentifier("key_symbol_32", "id", packageName);
        resources.getIdentifier("key_symbol_33", "id", packageName);
        resources.getIdentifier("key_symbol_34", "id", packageName);
        resources.getIdentifier("key_symbol_35", "id", packageName);
        resources.getIdentifier("key_symbol_36", "id", packageName);
        resources.getIdentifier("key_symbol_37", "id", packageName);
        resources.getIdentifier("key_symbol_38", "id", packageName);
        resources.getIdentifier("key_symbol_39", "id", packageName);
        resources.getIdentifier("key_symbol_4", "id", packageName);
        resources.getIdentifier("key_symbol_40", "id", packageName);
        resources.getIdentifier("key_symbol_41", "id", packageName);
        resources.getIdentifier("key_symbol_42", "id", packageName);
        resources.getIdentifier("key_symbol_43", "id", packageName);
        resources.getIdentifier("key_symbol_44", "id", packageName);
        resources.getIdentifier("key_symbol_5", "id", packageName);
        resources.getIdentifier("key_symbol_6", "id", packageName);
        resources.getIdentifier("key_symbol_7", "id", packageName);
        resources.getIdentifier("key_symbol_8", "id", packageName);
        resources.getIdentifier("key_symbol_9", "id", packageName);
        resources.getIdentifier("key_symbol_more", "id", packageName);
        resources.getIdentifier("key_symbol_more2", "id", packageName);
        resources.getIdentifier("key_t", "id", packageName);
        resources.getIdentifier("key_u", "id", packageName);
        resources.getIdentifier("key_v", "id", packageName);
        resources.getIdentifier("key_w", "id", packageName);
        resources.getIdentifier("key_x", "id", packageName);
        resources.getIdentifier("key_y", "id", packageName);
        resources.getIdentifier("key_z", "id", packageName);
        // The name "lastUpdate" is camel case. A layout that declares "last_update" or
        // "lastupdate" resolves to nothing here, and refreshLastUpdate stays 0.
        MessageListDialog.refreshLastUpdate = resources.getIdentifier("lastUpdate", "id", packageName);
        resources.getIdentifier("layout", "id", packageName);
        resources.getIdentifier("layout_background", "id", packageName);
        resources.getIdentifier("layout_safeNote", "id", packageName);
        resources.getIdentifier("layout_wordKey_ABC", "id", packageName);
        resources.getIdentifier("layout_wordKey_ABC_1", "id", packageName);
        resources.getIdentifier("layout_wordKey_ABC_2", "id", packageName);
        resources.getIdentifier("layout_wordKey_ABC_3", "id", packageName);
        resources.getIdentifier("layout_wordKey_abc", "id", packageName);
        resources.getIdentifier("layout_wordKey_abc_1", "id", packageName);
        resources.getIdentifier("layout_wordKey_abc_2", "id", packageName);
        resources.getIdentifier("layout_wordKey_abc_3", "id", packageName);
        resources.getIdentifier("layout_wordKey_num", "id", packageName);
        resources.getIdentifier("layout_wordKey_num_1", "id", packageName);
        resources.getIdentifier("layout_wordKey_num_2", "id", packageName);
        resources.getIdentifier("layout_wordKey_num_3", "id", packageName);
        resources.getIdentifier("layout_wordKey_symbol", "id", packageName);
        resources.getIdentifier("layout_wordKey_symbol_1", "id", packageName);
        resources.getIdentifier("layout_wordKey_symbol_2", "id", packageName);
        resources.getIdentifier("layout_wordKey_symbol_3", "id", packageName);
        resources.getIdentifier("limit_price", "id", packageName);
        resources.getIdentifier("limit_title", "id", packageName);
        resources.getIdentifier("line", "id", packageName);
        resources.getIdentifier("linearLayout1", "id", packageName);
        resources.getIdentifier("linearLayout3", "id", packageName);
        // "list_item" reads like the name of a row layout, but it is resolved with the type "id",
        // so listViewId is a view id. The row layouts are stored separately in BitmapCache.
        MessageListDialog.listViewId = resources.getIdentifier("list_item", "id", packageName);
        // The four footer fields come from "loadFull", "loading", "more" and "noData", short names
        // outside any prefix family. "loadFull" and "noData" are camel case and must stay that way
        // in the layout.
        MessageListDialog.footerLoadFull = resources.getIdentifier("loadFull", "id", packageName);
        MessageListDialog.footerLoading = resources.getIdentifier("loading", "id", packageName);
        resources.getIdentifier("loadingImageView", "id", packageName);
        resources.getIdentifier("login_tv_hink", "id", packageName);
        resources.getIdentifier("lv_img", "id", packageName);
        resources.getIdentifier("ly_title", "id", packageName);
        resources.getIdentifier("mini_bottom_block", "id", packageName);
        resources.getIdentifier("mini_combox_label", "id", packageName);
        resources.getIdentifier("mini_combox_spinner", "id", packageName);
        resources.getIdentifier("mini_guide_btn", "id", packageName);
        resources.getIdentifier("mini_guide_img", "id", packageName);
        resources.getIdentifier("mini_input_error_msg", "id", packageName);
        resources.getIdentifier("mini_input_et", "id", packageName);
        resources.getIdentifier("mini_input_et_password", "id", packageName);
        resources.getIdentifier("mini_input_lable", "id", packageName);
        resources.getIdentifier("mini_input_layout", "id", packageName);
        resources.getIdentifier("mini_layout", "id", packageName);
        resources.getIdentifier("mini_linBlocksConpent", "id", packageName);
        resources.getIdentifier("mini_linSimplePwdComponent", "id", packageName);
        resources.getIdentifier("mini_list", "id", packageName);
        resources.getIdentifier("mini_list_mask", "id", packageName);
        resources.getIdentifier("mini_page_add_account", "id", packageName);
        resources.getIdentifier("mini_page_add_confirm", "id", packageName);
        resources.getIdentifier("mini_page_add_input", "id", packageName);
        resources.getIdentifier("mini_page_add_other_pay", "id", packageName);
        resources.getIdentifier("mini_page_add_tips", "id", packageName);
        resources.getIdentifier("mini_page_add_title", "id", packageName);
        resources.getIdentifier("mini_page_msg_account", "id", packageName);
        resources.getIdentifier("mini_page_msg_btConfirm", "id", packageName);
        resources.getIdentifier("mini_page_msg_choose_link", "id", packageName);
        resources.getIdentifier("mini_page_msg_credit", "id", packageName);
        resources.getIdentifier("mini_page_msg_credit_line", "id", packageName);
        resources.getIdentifier("mini_page_msg_input_cert", "id", packageName);
        resources.getIdentifier("mini_page_msg_input_mobile", "id", packageName);
        resources.getIdentifier("mini_page_msg_input_name", "id", packageName);
        resources.getIdentifier("mini_page_msg_input_pwd", "id", packageName);
        resources.getIdentifier("mini_page_msg_input_safe", "id", packageName);
        resources.getIdentifier("mini_page_msg_input_type", "id", packageName);
        resources.getIdentifier("mini_page_msg_input_type_bank", "id", packageName);
        resources.getIdentifier("mini_page_msg_input_type_cardtype", "id", packageName);
        resources.getIdentifier("mini_page_msg_input_type_label", "id", packageName);
        resources.getIdentifier("mini_page_msg_input_validate", "id", packageName);
        resources.getIdentifier("mini_page_msg_lin_name", "id", packageName);
        resources.getIdentifier("mini_page_msg_name_line", "id", packageName);
        resources.getIdentifier("mini_page_msg_name_tip", "id", packageName);
        resources.getIdentifier("mini_page_msg_protocol_link", "id", packageName);
        resources.getIdentifier("mini_page_msg_spwd_panel", "id", packageName);
        resources.getIdentifier("mini_page_msg_title", "id", packageName);
        resources.getIdentifier("mini_root", "id", packageName);
        resources.getIdentifier("mini_safty_code_close", "id", packageName);
        resources.getIdentifier("mini_scroll_layout", "id", packageName);
        resources.getIdentifier("mini_scroll_linBlocksConpent", "id", packageName);
        resources.getIdentifier("mini_select_button_img", "id", packageName);
        resources.getIdentifier("mini_select_button_text", "id", packageName);
        resources.getIdentifier("mini_spwd_input", "id", packageName);
        resources.getIdentifier("mini_spwd_iv_1", "id", packageName);
        resources.getIdentifier("mini_spwd_iv_2", "id", packageName);
        resources.getIdentifier("mini_spwd_iv_3", "id", packageName);
        resources.getIdentifier("mini_spwd_iv_4", "id", packageName);
        resources.getIdentifier("mini_spwd_iv_5", "id", packageName);
        resources.getIdentifier("mini_spwd_iv_6", "id", packageName);
        resources.getIdentifier("mini_spwd_rl_1", "id", packageName);
        resources.getIdentifier("mini_spwd_rl_2", "id", packageName);
        resources.getIdentifier("mini_spwd_rl_3", "id", packageName);
        resources.getIdentifier("mini_spwd_rl_4", "id", packageName);
        resources.getIdentifier("mini_spwd_rl_5", "id", packageName);
        resources.getIdentifier("mini_spwd_rl_6", "id", packageName);
        resources.getIdentifier("mini_title_block", "id", packageName);
        resources.getIdentifier("mini_toast_icon", "id", packageName);
        resources.getIdentifier("mini_toast_text", "id", packageName);
        resources.getIdentifier("mini_ui_content", "id", packageName);
        resources.getIdentifier("mini_ui_custom_scrollview", "id", packageName);
        resources.getIdentifier("mini_ui_keyboard_view", "id", packageName);
        resources.getIdentifier("mini_webView_frame", "id", packageName);
        resources.getIdentifier("mini_web_ProgressBar_loading", "id", packageName);
        resources.getIdentifier("mini_web_title", "id", packageName);
        resources.getIdentifier("mini_webview_back", "id", packageName);
        resources.getIdentifier("mini_webview_forward", "id", packageName);
        resources.getIdentifier("mini_webview_refresh", "id", packageName);
        resources.getIdentifier("mini_widget_label_input", "id", packageName);
        resources.getIdentifier("mini_widget_label_input_input", "id", packageName);
        resources.getIdentifier("mini_widget_label_input_label", "id", packageName);
        resources.getIdentifier("month_area", "id", packageName);
        resources.getIdentifier("month_down_btn", "id", packageName);
        resources.getIdentifier("month_text", "id", packageName);
        resources.getIdentifier("month_up_btn", "id", packageName);
        MessageListDialog.footerMore = resources.getIdentifier("more", "id", packageName);
        resources.getIdentifier("msglist_no_msg_img", "id", packageName);
        // emptyViewId takes the container "msglist_no_msg_layout", not the image or the text
        // resolved beside it, which are separate ids.
        MessageListDialog.emptyViewId = resources.getIdentifier("msglist_no_msg_layout", "id", packageName);
        resources.getIdentifier("msglist_no_msg_txt", "id", packageName);
        resources.getIdentifier("n_progress", "id", packageName);
        resources.getIdentifier("n_text", "id", packageName);
        resources.getIdentifier("n_title", "id", packageName);
        MessageListDialog.footerNoData = resources.getIdentifier("noData", "id", packageName);
        resources.getIdentifier("no_nameregister", "id", packageName);
        resources.getIdentifier("normal", "id", packageName);
        // The view pager that holds this list is viewPager, resolved much later from
        // "yk_pay_orderlist_pager". The list and its pager come from two unrelated names.
        MessageListDialog.orderListView = resources.getIdentifier("pager_list", "id", packageName);
        resources.getIdentifier("pass_left_line", "id", packageName);
        resources.getIdentifier("pass_mid_line", "id", packageName);
        resources.getIdentifier("pass_right_line", "id", packageName);
        resources.getIdentifier("present_name", "id", packageName);
        resources.getIdentifier("progress", "id", packageName);
        // In order, "progress_half", "progress_no" and "progress_yes" feed the Current, After and
        // Before amount icons. The drawables "yk_consume_progress_half", "_no" and "_yes" looked
        // up earlier are other names and another type.
        MessageListDialog.amountItemCurrentIcon = resources.getIdentifier("progress_half", "id", packageName);
        MessageListDialog.amountItemAfterIcon = resources.getIdentifier("progress_no", "id", packageName);
        MessageListDialog.amountItemBeforeIcon = resources.getIdentifier("progress_yes", "id", packageName);
        // With refreshArrow, refreshLastUpdate and refreshTip, the refresh header's four ids come
        // from four unrelated names: "arrow", "lastUpdate", "refreshing" and "tip".
        MessageListDialog.refreshProgress = resources.getIdentifier("refreshing", "id", packageName);
        resources.getIdentifier("reg_tv_hink", "id", packageName);
        resources.getIdentifier("relativeLayout1", "id", packageName);
        resources.getIdentifier("relativeLayout2", "id", packageName);
        resources.getIdentifier("round_corner", "id", packageName);
        resources.getIdentifier("safeNote", "id", packageName);
        resources.getIdentifier("space_left", "id", packageName);
        resources.getIdentifier("space_left_ABC", "id", packageName);
        resources.getIdentifier("space_right", "id", packageName);
        resources.getIdentifier("space_right_ABC", "id", packageName);
        // This is the package's own id "tabhost", not the platform's android.R.id.tabhost. A
        // layout that declares its TabHost with @android:id/tabhost would not answer to this
        // number.
        MessageListDialog.tabhost = resources.getIdentifier("tabhost", "id", packageName);
        MessageListDialog.refreshTip = resources.getIdentifier("tip", "id", packageName);
        resources.getIdentifier("top", "id", packageName);
        resources.getIdentifier("tv_allsize", "id", packageName);
        // "tv_content" has nothing in common with the field name MESSAGE. It is also unrelated to
        // announcementContent, which comes from "item_content_txt".
        MessageListDialog.MESSAGE = resources.getIdentifier("tv_content", "id", packageName);
        // errorTextId and errorText share the single "tv_error" number, so either one can be used
        // in findViewById with the same result.
        MessageListDialog.errorTextId = MessageListDialog.errorText = resources.getIdentifier("tv_error", "id", packageName);
        MessageListDialog.tvFindPwd = resources.getIdentifier("tv_find_pwd", "id", packageName);
        resources.getIdentifier("tv_hink_info", "id", packageName);
        resources.getIdentifier("tv_loading_title", "id", packageName);
        MessageListDialog.tvLoadingmsg = resources.getIdentifier("tv_loadingmsg", "id", packageName);
        resources.getIdentifier("tv_loadingsize", "id", packageName);
        // The name is spelled "tv_no_date", with "date". Any layout declaring this view must keep
        // the same spelling for VIDEO_EMPTY to resolve.
        MessageListDialog.VIDEO_EMPTY = resources.getIdentifier("tv_no_date", "id", packageName);
        resources.getIdentifier("tv_progress", "id", packageName);
        MessageListDialog.tvRegName = resources.getIdentifier("tv_reg_name", "id", packageName);
        // titleId and titleText share the "tv_title_text" number from one lookup.
        MessageListDialog.titleId = MessageListDialog.titleText = resources.getIdentifier("tv_title_text", "id", packageName);
        resources.getIdentifier("tv_update_msg", "id", packageName);
        // webView holds only the int id of "webView". The WebView object itself still has to be
        // fetched with findViewById on the inflated layout.
        MessageListDialog.webView = resources.getIdentifier("webView", "id", packageName);
        resources.getIdentifier("year_area", "id", packageName);
        resources.getIdentifier("year_down_btn", "id", packageName);
        resources.getIdentifier("year_text", "id", packageName);
        resources.getIdentifier("year_up_btn", "id", packageName);
        // "yk_announcement_baner" is spelled with one n, so a layout id spelled "banner" would not
        // match. The layout resource "dialog_yk_announcement_bannar", stored below in BitmapCache,
        // has yet another spelling.
        MessageListDialog.announcementBannerLayout = resources.getIdentifier("yk_announcement_baner", "id", packageName);
        // AnnouncementDialog.listView is an int id, not a ListView. AnnouncementDialog also
        // receives dialogLayout in the layout block below.
        AnnouncementDialog.listView = resources.getIdentifier("yk_announcement_list", "id", packageName);
        resources.getIdentifier("yk_benefit_back", "id", packageName);
        // idBonusLayout, idConvertLayout and, later, idRebateLayout follow one "yk_..._layout"
        // pattern. The titles and messages of the same three blocks use a different
        // "yk_rebate_..._title" and "_content" pattern.
        MessageListDialog.idBonusLayout = resources.getIdentifier("yk_bonus_layout", "id", packageName);
        // The consume benefits screen maps its names to fields: "_back_img" to consumeCloseId,
        // "_gridview" to consumeGridId, "_level_gallery" to consumeGalleryId, "_present_none" to
        // consumeEmptyTextId and "_present_title" to consumeHintTextId. The grid cell fields take
        // the "_gridview_item_" names.
        MessageListDialog.consumeCloseId = resources.getIdentifier("yk_consume_benefits_back_img", "id", packageName);
        MessageListDialog.consumeGridId = resources.getIdentifier("yk_consume_benefits_gridview", "id", packageName);
        MessageListDialog.gridItemImage = resources.getIdentifier("yk_consume_benefits_gridview_item_img", "id", packageName);
        MessageListDialog.gridItemName = resources.getIdentifier("yk_consume_benefits_gridview_item_txt", "id", packageName);
        MessageListDialog.amountItemText = resources.getIdentifier("yk_consume_benefits_item_amount", "id", packageName);
        // amountItemText and amountItemDescription take "_item_amount" and "_item_useramount",
        // which differ only by "user". Editing one name by hand risks hitting the other.
        MessageListDialog.amountItemBackground = resources.getIdentifier("yk_consume_benefits_item_avatar_big", "id", packageName);
        resources.getIdentifier("yk_consume_benefits_item_avatar_layout", "id", packageName);
        MessageListDialog.amountItemEmptyBackground = resources.getIdentifier("yk_consume_benefits_item_avatar_small", "id", packageName);
        resources.getIdentifier("yk_consume_benefits_item_respond_layout", "id", packageName);
        MessageListDialog.amountItemDescription = resources.getIdentifier("yk_consume_benefits_item_useramount", "id", packageName);
        MessageListDialog.consumeGalleryId = resources.getIdentifier("yk_consume_benefits_level_gallery", "id", packageName);
        resources.getIdentifier("yk_consume_benefits_level_layout", "id", packageName);
        MessageListDialog.consumeEmptyTextId = resources.getIdentifier("yk_consume_benefits_present_none", "id", packageName);
        MessageListDialog.consumeHintTextId = resources.getIdentifier("yk_consume_benefits_present_title", "id", packageName);
        MessageListDialog.idConvertLayout = resources.getIdentifier("yk_convert_layout", "id", packageName);
        // Two pairs share one number each: the message pair here and the title pair on the next
        // line, both from "yk_dialog_show_exit_" names. Whichever field name the code uses,
        // findViewById finds the same view.
        MessageListDialog.dialogMessage = MessageListDialog.idDialogMessage = resources.getIdentifier("yk_dialog_show_exit_content_txt", "id", packageName);
        MessageListDialog.dialogTitle = MessageListDialog.idDialogTitle = resources.getIdentifier("yk_dialog_show_exit_title_txt", "id", packageName);
        resources.getIdentifier("yk_edit_icon", "id", packageName);
        // Neither floatExtra nor floatVip (from "yk_float_more_img") repeats its resource name. A
        // view renamed in the float layout must be renamed in these strings too.
        MessageListDialog.floatExtra = resources.getIdentifier("yk_float_change_account_img", "id", packageName);
        MessageListDialog.floatHide = resources.getIdentifier("yk_float_hide_img", "id", packageName);
        // The resource names are zero-padded ("01" to "04") while the field names are not. slot1Id
        // to slot8Id below follow the same pattern with "yk_float_pre_img_01" to "_08".
        MessageListDialog.floatItem1 = resources.getIdentifier("yk_float_img_01", "id", packageName);
        MessageListDialog.floatItem2 = resources.getIdentifier("yk_float_img_02", "id", packageName);
        MessageListDialog.floatItem3 = resources.getIdentifier("yk_float_img_03", "id", packageName);
        MessageListDialog.floatItem4 = resources.getIdentifier("yk_float_img_04", "id", packageName);
        // The drawable "yk_float_layout_bg" stored in NotifyBar.panelBackground is a different
        // name and type from "yk_float_layout", so floatPanel and panelBackground never share a
        // value.
        MessageListDialog.floatPanel = resources.getIdentifier("yk_float_layout", "id", packageName);
        MessageListDialog.floatLogo = resources.getIdentifier("yk_float_logo_img", "id", packageName);
        MessageListDialog.floatTouchLayout = resources.getIdentifier("yk_float_logo_layout", "id", packageName);
        MessageListDialog.floatVip = resources.getIdentifier("yk_float_more_img", "id", packageName);
        MessageListDialog.slot1Id = resources.getIdentifier("yk_float_pre_img_01", "id", packageName);
        MessageListDialog.slot2Id = resources.getIdentifier("yk_float_pre_img_02", "id", packageName);
        MessageListDialog.slot3Id = resources.getIdentifier("yk_float_pre_img_03", "id", packageName);
        MessageListDialog.slot4Id = resources.getIdentifier("yk_float_pre_img_04", "id", packageName);
        MessageListDialog.slot5Id = resources.getIdentifier("yk_float_pre_img_05", "id", packageName);
        MessageListDialog.slot6Id = resources.getIdentifier("yk_float_pre_img_06", "id", packageName);
        MessageListDialog.slot7Id = resources.getIdentifier("yk_float_pre_img_07", "id", packageName);
        MessageListDialog.slot8Id = resources.getIdentifier("yk_float_pre_img_08", "id", packageName);
        MessageListDialog.extraRowId = resources.getIdentifier("yk_float_pre_ll_02", "id", packageName);
        // "yk_float_present_logo_pot_img" is unrelated by name to the drawable "yk_float_pot"
        // resolved earlier; the two hold different numbers.
        MessageListDialog.floatCollapse = resources.getIdentifier("yk_float_present_logo_pot_img", "id", packageName);
        // View id for the name also looked up as a drawable and stored in
        // NotifyBar.recordBackImage. The two fields hold different numbers and must not be
        // swapped. The same goes for the setting, start and upload images that follow.
        MessageListDialog.recordBackButton = resources.getIdentifier("yk_float_record_back_img", "id", packageName);
        MessageListDialog.recordSettingButton = resources.getIdentifier("yk_float_record_setting_img", "id", packageName);
        MessageListDialog.recordStartButton = resources.getIdentifier("yk_float_record_start_img", "id", packageName);
        // A drawable with this exact name, "yk_float_record_time", is resolved in the drawable
        // block. The two numbers differ by type, so recordTime is usable only with findViewById.
        MessageListDialog.recordTime = resources.getIdentifier("yk_float_record_time", "id", packageName);
        MessageListDialog.recordUploadButton = resources.getIdentifier("yk_float_record_upload_img", "id", packageName);
        // floatMenu and floatRecordPanel come from the sibling names "yk_float_sub_layout" and
        // "yk_float_sub_record".
        MessageListDialog.floatMenu = resources.getIdentifier("yk_float_sub_layout", "id", packageName);
        MessageListDialog.floatRecordPanel = resources.getIdentifier("yk_float_sub_record", "id", packageName);
        // The ids "yk_icon_logo" and "yk_icon_title" that follow share this prefix. The pay
        // dialog's own back and help views are idClose and idHelp, resolved later from
        // "yk_pay_icon_back" and "yk_pay_icon_detail".
        MessageListDialog.backButton = resources.getIdentifier("yk_icon_back", "id", packageName);
        MessageListDialog.closeButton = resources.getIdentifier("yk_icon_close", "id", packageName);
        resources.getIdentifier("yk_icon_logo", "id", packageName);
        resources.getIdentifier("yk_icon_title", "id", packageName);
        // Several close fields hold different numbers: closeImageId here from "yk_msg_back",
        // closeButtonId from "yk_precenter_back", closeButton from "yk_icon_close" and
        // listCloseButton from "yk_vip_back". Each matches only a view declared with its own name.
        MessageListDialog.closeImageId = resources.getIdentifier("yk_msg_back", "id", packageName);
        // expandLayoutId and tagLayoutId come from two names that differ only by the "_content"
        // suffix.
        MessageListDialog.expandLayoutId = resources.getIdentifier("yk_msg_detail_item_layout", "id", packageName);
        MessageListDialog.tagLayoutId = resources.getIdentifier("yk_msg_detail_item_layout_content", "id", packageName);
        // The three notify fields that follow take the "yk_notify_" names for content, icon and
        // title. These are unrelated to the message list count ids above.
        MessageListDialog.countTextId = resources.getIdentifier("yk_msglist_footer_txt", "id", packageName);
        MessageListDialog.notifyTextId = resources.getIdentifier("yk_notify_content", "id", packageName);
        MessageListDialog.notifyIconId = resources.getIdentifier("yk_notify_icon", "id", packageName);
        MessageListDialog.notifyTitleId = resources.getIdentifier("yk_notify_title", "id", packageName);
        // The pay dialog ids follow a pattern per pay method. One "..._arrow_img" id goes to an
        // id...Icon field, and one "yk_pay_select_..._bt" id goes to an id...Row field further
        // down.
        MessageListDialog.idAlipayIcon = resources.getIdentifier("yk_pay_alipay_arrow_img", "id", packageName);
        MessageListDialog.idPayButton = resources.getIdentifier("yk_pay_alipay_bt", "id", packageName);
        resources.getIdentifier("yk_pay_alipay_logo_img", "id", packageName);
        resources.getIdentifier("yk_pay_amount_cut", "id", packageName);
        // idPayAmount and idPayDesc come from "yk_pay_amount_txt" and "yk_pay_business_txt".
        // idProductName, further down, comes from "yk_pay_product_txt".
        MessageListDialog.idPayAmount = resources.getIdentifier("yk_pay_amount_txt", "id", packageName);
        MessageListDialog.idPayDesc = resources.getIdentifier("yk_pay_business_txt", "id", packageName);
        // "yk_pay_content_layout2" and "_layout3" on the next lines are separate ids; only
        // "_layout1" reaches idMainContent.
        MessageListDialog.idMainContent = resources.getIdentifier("yk_pay_content_layout1", "id", packageName);
        resources.getIdentifier("yk_pay_content_layout2", "id", packageName);
        resources.getIdentifier("yk_pay_content_layout3", "id", packageName);
        resources.getIdentifier("yk_pay_content_scroll", "id", packageName);
        // idDefaultIcon and "yk_pay_cutingline" (spelled with one t) share nothing. The layout
        // must keep that exact spelling.
        MessageListDialog.idDefaultIcon = resources.getIdentifier("yk_pay_cutingline", "id", packageName);
        resources.getIdentifier("yk_pay_declare_txt", "id", packageName);
        resources.getIdentifier("yk_pay_detail_item_curve_img", "id", packageName);
        resources.getIdentifier("yk_pay_detail_item_layout", "id", packageName);
        // The gold block maps in its own way: idBeanIcon is its arrow, idBeanHint is
        // "yk_pay_gold_balance_txt", idBeanInfo is its content linear, idSmsButton is
        // "yk_pay_gold_balance_renew_txt" and idDetailButton is "yk_pay_gold_to_chongzhi_txt". So
        // idSmsButton is a gold-balance view despite its field name.
        MessageListDialog.idBeanIcon = resources.getIdentifier("yk_pay_gold_arrow_img", "id", packageName);
        resources.getIdentifier("yk_pay_gold_balance_layout", "id", packageName);
        MessageListDialog.idSmsButton = resources.getIdentifier("yk_pay_gold_balance_renew_txt", "id", packageName);
        resources.getIdentifier("yk_pay_gold_balance_tip_txt", "id", packageName);
        MessageListDialog.idBeanHint = resources.getIdentifier("yk_pay_gold_balance_txt", "id", packageName);
        MessageListDialog.idBeanInfo = resources.getIdentifier("yk_pay_gold_content_linear", "id", packageName);
        resources.getIdentifier("yk_pay_gold_include", "id", packageName);
        resources.getIdentifier("yk_pay_gold_logo_img", "id", packageName);
        MessageListDialog.idDetailButton = resources.getIdentifier("yk_pay_gold_to_chongzhi_txt", "id", packageName);
        // The six amount buttons appear in the order 100, 10, 20, 300, 30, 50, which is
        // alphabetical by string rather than numeric. Each field still matches the number in its
        // own name; for example "_30yuan_txt" goes to amount30ButtonId.
        MessageListDialog.amount100ButtonId = resources.getIdentifier("yk_pay_goldrecha_100yuan_txt", "id", packageName);
        MessageListDialog.amount10ButtonId = resources.getIdentifier("yk_pay_goldrecha_10yuan_txt", "id", packageName);
        MessageListDialog.amount20ButtonId = resources.getIdentifier("yk_pay_goldrecha_20yuan_txt", "id", packageName);
        MessageListDialog.amount300ButtonId = resources.getIdentifier("yk_pay_goldrecha_300yuan_txt", "id", packageName);
        MessageListDialog.amount30ButtonId = resources.getIdentifier("yk_pay_goldrecha_30yuan_txt", "id", packageName);
        MessageListDialog.amount50ButtonId = resources.getIdentifier("yk_pay_goldrecha_50yuan_txt", "id", packageName);
        // idDetail comes from the recharge block's content linear, while idDetailButton comes from
        // a gold-block name. The two share a field prefix but no resource prefix.
        MessageListDialog.idDetail = resources.getIdentifier("yk_pay_goldrecha_content_linear", "id", packageName);
        resources.getIdentifier("yk_pay_goldrecha_did_chongzhi_txt", "id", packageName);
        resources.getIdentifier("yk_pay_goldrecha_fit_img", "id", packageName);
        resources.getIdentifier("yk_pay_goldrecha_include", "id", packageName);
        // The "_othernum_txt" label on the next line is a different id from this edit text, so
        // amountInputId matches only the input field.
        MessageListDialog.amountInputId = resources.getIdentifier("yk_pay_goldrecha_othernum_edt", "id", packageName);
        resources.getIdentifier("yk_pay_goldrecha_othernum_txt", "id", packageName);
        // The card block's agreement link is a separate field, idAgreement, resolved from
        // "yk_pay_operator_tip_link". This agreementButtonId belongs to the recharge block.
        MessageListDialog.agreementButtonId = resources.getIdentifier("yk_pay_goldrecha_protocol_txt", "id", packageName);
        MessageListDialog.idClose = resources.getIdentifier("yk_pay_icon_back", "id", packageName);
        MessageListDialog.idHelp = resources.getIdentifier("yk_pay_icon_detail", "id", packageName);
        resources.getIdentifier("yk_pay_include", "id", packageName);
        resources.getIdentifier("yk_pay_jinbitihuan_tip", "id", packageName);
        resources.getIdentifier("yk_pay_logo_chinamobile_img", "id", packageName);
        // The three card-type layout fields are filled in the order type 2, type 3, type 1,
        // following their names' alphabetical order. The digit in a field name does not match its
        // position in this list.
        MessageListDialog.idCardType2 = resources.getIdentifier("yk_pay_logo_chinamobile_layout", "id", packageName);
        resources.getIdentifier("yk_pay_logo_chinatelecom_img", "id", packageName);
        MessageListDialog.idCardType3 = resources.getIdentifier("yk_pay_logo_chinatelecom_layout", "id", packageName);
        resources.getIdentifier("yk_pay_logo_chinaunicom_img", "id", packageName);
        MessageListDialog.idCardType1 = resources.getIdentifier("yk_pay_logo_chinaunicom_layout", "id", packageName);
        // The "_layout" wrapper and the "_tip" text that follow are separate ids. idAmountSpinner
        // matches only the spinner itself.
        MessageListDialog.idAmountSpinner = resources.getIdentifier("yk_pay_operator_amount_spinner", "id", packageName);
        resources.getIdentifier("yk_pay_operator_amount_spinner_layout", "id", packageName);
        resources.getIdentifier("yk_pay_operator_amount_tip", "id", packageName);
        // In the card block, the password field idCardPassword comes from a "cardkey" name and
        // idCardNumber from a "cardnum" name. idCardPanel and idCardTitle come from the
        // "_tip_layout" and "_tip_txt" names.
        MessageListDialog.idCardIcon = resources.getIdentifier("yk_pay_operator_arrow_img", "id", packageName);
        MessageListDialog.idCardPassword = resources.getIdentifier("yk_pay_operator_cardkey_edt", "id", packageName);
        MessageListDialog.idCardNumber = resources.getIdentifier("yk_pay_operator_cardnum_edt", "id", packageName);
        MessageListDialog.idCardInfo = resources.getIdentifier("yk_pay_operator_content_linear", "id", packageName);
        resources.getIdentifier("yk_pay_operator_include", "id", packageName);
        resources.getIdentifier("yk_pay_operator_logo_img", "id", packageName);
        resources.getIdentifier("yk_pay_operator_logo_linear", "id", packageName);
        resources.getIdentifier("yk_pay_operator_tip", "id", packageName);
        MessageListDialog.idCardPanel = resources.getIdentifier("yk_pay_operator_tip_layout", "id", packageName);
        MessageListDialog.idAgreement = resources.getIdentifier("yk_pay_operator_tip_link", "id", packageName);
        MessageListDialog.idCardTitle = resources.getIdentifier("yk_pay_operator_tip_txt", "id", packageName);
        resources.getIdentifier("yk_pay_orderlist_layout", "id", packageName);
        // viewPager is the int id of the order list pager, not a ViewPager instance.
        MessageListDialog.viewPager = resources.getIdentifier("yk_pay_orderlist_pager", "id", packageName);
        resources.getIdentifier("yk_pay_params_layout", "id", packageName);
        resources.getIdentifier("yk_pay_paylist_layout", "id", packageName);
        resources.getIdentifier("yk_pay_paylist_vertical_cut", "id", packageName);
        MessageListDialog.idProductName = resources.getIdentifier("yk_pay_product_txt", "id", packageName);
        resources.getIdentifier("yk_pay_provider_txt", "id", packageName);
        resources.getIdentifier("yk_pay_recharge_line1_linear", "id", packageName);
        resources.getIdentifier("yk_pay_recharge_line2_linear", "id", packageName);
        // The pay-method row fields come from the "yk_pay_select_..._bt" names. idBalanceRow takes
        // the "_sms_" row, so the balance field and the sms-named resource are the same view. Two
        // of the rows here differ by nothing but a "yk_" infix in their names.
        MessageListDialog.idAlipayRow = resources.getIdentifier("yk_pay_select_alipay_bt", "id", packageName);
        MessageListDialog.idBeanRow = resources.getIdentifier("yk_pay_select_gold_bt", "id", packageName);
        MessageListDialog.idCardRow = resources.getIdentifier("yk_pay_select_operator_bt", "id", packageName);
        MessageListDialog.idBalanceRow = resources.getIdentifier("yk_pay_select_sms_bt", "id", packageName);
        MessageListDialog.idTenPayRow = resources.getIdentifier("yk_pay_select_tenpay_bt", "id", packageName);
        MessageListDialog.idUnionRow = resources.getIdentifier("yk_pay_select_unionpay_bt", "id", packageName);
        MessageListDialog.idWeixinRow = resources.getIdentifier("yk_pay_select_wxpay_bt", "id", packageName);
        MessageListDialog.idYkWxRow = resources.getIdentifier("yk_pay_select_yk_wxpay_bt", "id", packageName);
        // idBalanceIcon and idBalanceInfo take the "_sms_" arrow and the "_sms_" content. Together
        // with idBalanceRow, every balance field maps to an sms-named resource.
        MessageListDialog.idBalanceIcon = resources.getIdentifier("yk_pay_sms_arrow_img", "id", packageName);
        MessageListDialog.idBalanceInfo = resources.getIdentifier("yk_pay_sms_content_linear", "id", packageName);
        resources.getIdentifier("yk_pay_sms_logo_img", "id", packageName);
        MessageListDialog.tabTitle = resources.getIdentifier("yk_pay_tab_label", "id", packageName);
        MessageListDialog.idTenPayIcon = resources.getIdentifier("yk_pay_tenpay_arrow_img", "id", packageName);
        resources.getIdentifier("yk_pay_tenpay_logo_img", "id", packageName);
        // The layout "dialog_yk_pay_to_orderlist" is stored later as helpPopupLayout. This link
        // view and that layout share most of a name but not a type, so their numbers differ.
        MessageListDialog.idOrderList = resources.getIdentifier("yk_pay_to_orderlist_txt", "id", packageName);
        MessageListDialog.idUnionIcon = resources.getIdentifier("yk_pay_unionpay_arrow_img", "id", packageName);
        resources.getIdentifier("yk_pay_unionpay_logo_img", "id", packageName);
        MessageListDialog.idUserInfo = resources.getIdentifier("yk_pay_user_layout", "id", packageName);
        MessageListDialog.idUserName = resources.getIdentifier("yk_pay_user_txt", "id", packageName);
        MessageListDialog.idWeixinIcon = resources.getIdentifier("yk_pay_wxpay_arrow_img", "id", packageName);
        resources.getIdentifier("yk_pay_wxpay_logo_img", "id", packageName);
        MessageListDialog.idYkWxIcon = resources.getIdentifier("yk_pay_yk_wxpay_arrow_img", "id", packageName);
        resources.getIdentifier("yk_pay_yk_wxpay_logo_img", "id", packageName);
        resources.getIdentifier("yk_paylist_scroll", "id", packageName);
        MessageListDialog.closeButtonId = resources.getIdentifier("yk_precenter_back", "id", packageName);
        resources.getIdentifier("yk_quit_baner", "id", packageName);
        resources.getIdentifier("yk_quit_baner_text", "id", packageName);
        // Each rebate title pairs with a content id: Bonus, Convert and Rebate each have a Title
        // and a Msg field. Their resource names end in "_title" and "_content", while the fields
        // end in Title and Msg.
        MessageListDialog.idRebateBack = resources.getIdentifier("yk_rebate_back_bt", "id", packageName);
        MessageListDialog.idBonusMsg = resources.getIdentifier("yk_rebate_bonus_content", "id", packageName);
        MessageListDialog.idBonusTitle = resources.getIdentifier("yk_rebate_bonus_title", "id", packageName);
        resources.getIdentifier("yk_rebate_content_txt", "id", packageName);
        MessageListDialog.idConvertMsg = resources.getIdentifier("yk_rebate_convert_content", "id", packageName);
        MessageListDialog.idConvertTitle = resources.getIdentifier("yk_rebate_convert_title", "id", packageName);
        MessageListDialog.idRebateLayout = resources.getIdentifier("yk_rebate_layout", "id", packageName);
        MessageListDialog.idRebateMsg = resources.getIdentifier("yk_rebate_rebate_content", "id", packageName);
        MessageListDialog.idRebateTitle = resources.getIdentifier("yk_rebate_rebate_title", "id", packageName);
        resources.getIdentifier("yk_rebate_title_img", "id", packageName);
        resources.getIdentifier("yk_rebate_title_txt", "id", packageName);
        // promoLayout and "yk_setting_voice_rl" share nothing; search for the string when the
        // layout changes.
        MessageListDialog.promoLayout = resources.getIdentifier("yk_setting_voice_rl", "id", packageName);
        resources.getIdentifier("yk_toast_text", "id", packageName);
        // Each definition level has two ids: a box from "yk_video_definition_..." and a label from
        // "yk_video_network_...". "standardfinition" is spelled this way in both names and must
        // stay so.
        MessageListDialog.highDefinitionBox = resources.getIdentifier("yk_video_definition_highdefinition", "id", packageName);
        MessageListDialog.standardDefinitionBox = resources.getIdentifier("yk_video_definition_standardfinition", "id", packageName);
        MessageListDialog.superClearBox = resources.getIdentifier("yk_video_definition_superclear", "id", packageName);
        // TWOBACK comes from "yk_video_ll_double_button", an id separate from MCANCEL and OK.
        MessageListDialog.VIDEO_LIST = resources.getIdentifier("yk_video_list", "id", packageName);
        MessageListDialog.TWOBACK = resources.getIdentifier("yk_video_ll_double_button", "id", packageName);
        MessageListDialog.highDefinitionLabel = resources.getIdentifier("yk_video_network_highdefinition", "id", packageName);
        MessageListDialog.standardDefinitionLabel = resources.getIdentifier("yk_video_network_standardfinition", "id", packageName);
        MessageListDialog.superClearLabel = resources.getIdentifier("yk_video_network_superclear", "id", packageName);
        // mobileUploadBox, recordBox and autoUploadBox take the "_network", "_record" and
        // "_upload" names of the "yk_video_setting_" prefix. mobileUploadBox is the one whose
        // resource name contains "network".
        MessageListDialog.confirmButton = resources.getIdentifier("yk_video_setting_button", "id", packageName);
        MessageListDialog.mobileUploadBox = resources.getIdentifier("yk_video_setting_network", "id", packageName);
        MessageListDialog.recordBox = resources.getIdentifier("yk_video_setting_record", "id", packageName);
        MessageListDialog.autoUploadBox = resources.getIdentifier("yk_video_setting_upload", "id", packageName);
        MessageListDialog.listCloseButton = resources.getIdentifier("yk_vip_back", "id", packageName);
        resources.getIdentifier("yk_vip_pay_prompt", "id", packageName);
        resources.getIdentifier("yk_witherr_edit", "id", packageName);
        // Layout ids start here. Each BitmapCache field holds an int for LayoutInflater.inflate or
        // setContentView. LayoutInflater.inflate with 0 throws Resources.NotFoundException, so a
        // misnamed layout fails at inflation, unlike a misnamed view id. This name is spelled
        // "bannar".
        BitmapCache.announcementHeaderLayout = resources.getIdentifier("dialog_yk_announcement_bannar", "layout", packageName);
        // The "_dlg_new" and "_dlg_onenobannar" layouts beside it are separate resources; only
        // "_dlg" reaches AnnouncementDialog.dialogLayout.
        AnnouncementDialog.dialogLayout = resources.getIdentifier("dialog_yk_announcement_dlg", "layout", packageName);
        resources.getIdentifier("dialog_yk_announcement_dlg_new", "layout", packageName);
        resources.getIdentifier("dialog_yk_announcement_dlg_onenobannar", "layout", packageName);
        BitmapCache.announcementItemLayout = resources.getIdentifier("dialog_yk_announcement_item", "layout", packageName);
        resources.getIdentifier("dialog_yk_benefit", "layout", packageName);
        // The digit is part of the name: "dialog_yk_benefit" without the 2 is a different layout.
        BitmapCache.exchangeDialogLayout = resources.getIdentifier("dialog_yk_benefit2", "layout", packageName);
        resources.getIdentifier("dialog_yk_benefit_only_vip", "layout", packageName);
        BitmapCache.dialogYkBindingPhone = resources.getIdentifier("dialog_yk_binding_phone", "layout", packageName);
        resources.getIdentifier("dialog_yk_consume_benefits", "layout", packageName);
        // findPasswordLayout and verifyCodeLayout are the two "dialog_yk_find_pwd" layouts; the
        // second adds "_verify".
        BitmapCache.findPasswordLayout = resources.getIdentifier("dialog_yk_find_pwd", "layout", packageName);
        BitmapCache.verifyCodeLayout = resources.getIdentifier("dialog_yk_find_pwd_verify", "layout", packageName);
        // The message dialog uses three layouts: "dialog_yk_msglist" and its "_footer" and "_item"
        // variants.
        BitmapCache.messageDialogLayout = resources.getIdentifier("dialog_yk_msglist", "layout", packageName);
        BitmapCache.messageFooterLayout = resources.getIdentifier("dialog_yk_msglist_footer", "layout", packageName);
        BitmapCache.messageItemLayout = resources.getIdentifier("dialog_yk_msglist_item", "layout", packageName);
        // The order list uses four layouts from "dialog_yk_pay_orderlist", its "_footer" and
        // "_page" variants, and "dialog_yk_pay_detail_item". Each is a separate lookup.
        BitmapCache.payDialogLayout = resources.getIdentifier("dialog_yk_pay", "layout", packageName);
        BitmapCache.orderDetailItemLayout = resources.getIdentifier("dialog_yk_pay_detail_item", "layout", packageName);
        resources.getIdentifier("dialog_yk_pay_gold_include", "layout", packageName);
        resources.getIdentifier("dialog_yk_pay_goldrecha_include", "layout", packageName);
        resources.getIdentifier("dialog_yk_pay_operator_include", "layout", packageName);
        BitmapCache.orderDialogLayout = resources.getIdentifier("dialog_yk_pay_orderlist", "layout", packageName);
        BitmapCache.orderListFooterLayout = resources.getIdentifier("dialog_yk_pay_orderlist_footer", "layout", packageName);
        BitmapCache.orderPageLayout = resources.getIdentifier("dialog_yk_pay_orderlist_page", "layout", packageName);
        // The view ids named "yk_dialog_show_exit_..." above share the "show_exit" wording, but
        // they are ids, not this layout, and hold different numbers.
        BitmapCache.confirmDialogLayout = resources.getIdentifier("dialog_yk_pay_show_exit", "layout", packageName);
        resources.getIdentifier("dialog_yk_pay_sms_include", "layout", packageName);
        // helpPopupLayout does not hint at "dialog_yk_pay_to_orderlist"; search for the string
        // when renaming.
        BitmapCache.helpPopupLayout = resources.getIdentifier("dialog_yk_pay_to_orderlist", "layout", packageName);
        resources.getIdentifier("dialog_yk_quit", "layout", packageName);
        // refreshArrow, refreshTip, refreshLastUpdate and refreshProgress are separate id lookups
        // above; this field holds only the layout.
        BitmapCache.refreshHeaderLayout = resources.getIdentifier("dialog_yk_refresh_header", "layout", packageName);
        resources.getIdentifier("dialog_yk_reg_mobile", "layout", packageName);
        resources.getIdentifier("dialog_yk_reg_name", "layout", packageName);
        resources.getIdentifier("dialog_yk_reg_verify", "layout", packageName);
        // The list layout "dialog_yk_tasklist" has no underscore before "list", unlike
        // "dialog_yk_task_item".
        BitmapCache.taskItemLayout = resources.getIdentifier("dialog_yk_task_item", "layout", packageName);
        BitmapCache.taskListLayout = resources.getIdentifier("dialog_yk_tasklist", "layout", packageName);
        resources.getIdentifier("dialog_yk_update", "layout", packageName);
        // Four video layouts come from "dialog_yk_video_dlg" and the "_item", "_setting" and
        // "_tips" names.
        BitmapCache.videoDialogLayout = resources.getIdentifier("dialog_yk_video_dlg", "layout", packageName);
        BitmapCache.videoListItemLayout = resources.getIdentifier("dialog_yk_video_item", "layout", packageName);
        BitmapCache.videoSettingLayout = resources.getIdentifier("dialog_yk_video_setting", "layout", packageName);
        BitmapCache.videoTipsDialogLayout = resources.getIdentifier("dialog_yk_video_tips", "layout", packageName);
        resources.getIdentifier("dialog_yk_vip_sucess", "layout", packageName);
        // The item layout "dialog_yk_vipcode_item" and the list layout "dialog_yk_vipcodelist"
        // differ in their underscores.
        BitmapCache.activationCodeItemLayout = resources.getIdentifier("dialog_yk_vipcode_item", "layout", packageName);
        BitmapCache.activationCodeListLayout = resources.getIdentifier("dialog_yk_vipcodelist", "layout", packageName);
        BitmapCache.dialogYklogin = resources.getIdentifier("dialog_yklogin", "layout", packageName);
        BitmapCache.dialogYkprogress = resources.getIdentifier("dialog_ykprogress", "layout", packageName);
        resources.getIdentifier("dialog_ykprogress_new", "layout", packageName);
        resources.getIdentifier("dialog_ykreg", "layout", packageName);
        resources.getIdentifier("layout_loadapk", "layout", packageName);
        resources.getIdentifier("mini_activity_main", "layout", packageName);
        resources.getIdentifier("mini_custom_text_toast", "layout", packageName);
        resources.getIdentifier("mini_express_year_month_picker", "layout", packageName);
        resources.getIdentifier("mini_guide_layout_new", "layout", packageName);
        resources.getIdentifier("mini_key_input_popup", "layout", packageName);
        resources.getIdentifier("mini_layout", "layout", packageName);
        resources.getIdentifier("mini_safty_code_info_layout", "layout", packageName);
        resources.getIdentifier("mini_ui_block", "layout", packageName);
        resources.getIdentifier("mini_ui_button", "layout", packageName);
        resources.getIdentifier("mini_ui_checkbox", "layout", packageName);
        resources.getIdentifier("mini_ui_combobox", "layout", packageName);
        resources.getIdentifier("mini_ui_component", "layout", packageName);
        resources.getIdentifier("mini_ui_custom_toast", "layout", packageName);
        resources.getIdentifier("mini_ui_icon", "layout", packageName);
        resources.getIdentifier("mini_ui_image", "layout", packageName);
        resources.getIdentifier("mini_ui_label", "layout", packageName);
        resources.getIdentifier("mini_ui_lable_input", "layout", packageName);
        resources.getIdentifier("mini_ui_line", "layout", packageName);
        resources.getIdentifier("mini_ui_link", "layout", packageName);
        resources.getIdentifier("mini_ui_page_add_card", "layout", packageName);
        resources.getIdentifier("mini_ui_page_card_msg", "layout", packageName);
        resources.getIdentifier("mini_ui_password", "layout", packageName);
        resources.getIdentifier("mini_ui_radio", "layout", packageName);
        resources.getIdentifier("mini_ui_richtext", "layout", packageName);
        resources.getIdentifier("mini_ui_scroll", "layout", packageName);
        resources.getIdentifier("mini_ui_select_button", "layout", packageName);
        resources.getIdentifier("mini_ui_select_button_item", "layout", packageName);
        resources.getIdentifier("mini_ui_simple_password", "layout", packageName);
        resources.getIdentifier("mini_ui_span", "layout", packageName);
        resources.getIdentifier("mini_ui_textarea", "layout", packageName);
        resources.getIdentifier("mini_ui_webview", "layout", packageName);
        resources.getIdentifier("mini_web_view", "layout", packageName);
        resources.getIdentifier("mini_widget_label", "layout", packageName);
        resources.getIdentifier("mini_widget_label_input", "layout", packageName);
        resources.getIdentifier("mini_year_month_picker", "layout", packageName);
        resources.getIdentifier("msp_dialog_progress", "layout", packageName);
        resources.getIdentifier("notification_version", "layout", packageName);
        resources.getIdentifier("pay_result", "layout", packageName);
        // The consume benefits screen has three layouts: the screen itself, gridItemLayout for its
        // grid cells and amountItemLayout for "yk_activity_consume_benefits_item".
        BitmapCache.consumeBenefitsLayout = resources.getIdentifier("yk_activity_consume_benefits", "layout", packageName);
        BitmapCache.gridItemLayout = resources.getIdentifier("yk_activity_consume_benefits_gridview_item", "layout",
                packageName);
        BitmapCache.amountItemLayout = resources.getIdentifier("yk_activity_consume_benefits_item", "layout", packageName);
        resources.getIdentifier("yk_activity_init", "layout", packageName);
        // videoManagerLayout and videoTipsLayout receive one layout id from a single lookup, so
        // inflating either gives the same tree. They can only differ if this line is split into
        // two lookups.
        BitmapCache.videoManagerLayout = BitmapCache.videoTipsLayout = resources.getIdentifier("yk_activity_video_init", "layout", packageName);
        // The "_fullscreen" variant on the next line is a different layout; only the plain one
        // reaches ykActivityWebview.
        BitmapCache.ykActivityWebview = resources.getIdentifier("yk_activity_webview", "layout", packageName);
        resources.getIdentifier("yk_activity_webview_fullscreen", "layout", packageName);
        resources.getIdentifier("yk_ed_line_include", "layout", packageName);
        resources.getIdentifier("yk_edittext_witherr", "layout", packageName);
        resources.getIdentifier("yk_edittext_witherr_integer", "layout", packageName);
        resources.getIdentifier("yk_edt_line_include", "layout", packageName);
        // The drawable "yk_float_more" resolved earlier has the same name as preCenterLayout's
        // layout on the next line, but another type and another number.
        BitmapCache.floatLayout = resources.getIdentifier("yk_float", "layout", packageName);
        BitmapCache.preCenterLayout = resources.getIdentifier("yk_float_more", "layout", packageName);
        BitmapCache.hideIconDialogLayout = resources.getIdentifier("yk_float_show_exit", "layout", packageName);
        resources.getIdentifier("yk_float_show_more", "layout", packageName);
        // tabIndicatorLayout and rebateLayoutId come from "yk_pay_tabmini" and
        // "yk_rebate_activity", names that do not repeat their fields' words.
        BitmapCache.notifyLayoutId = resources.getIdentifier("yk_notifybar", "layout", packageName);
        BitmapCache.tabIndicatorLayout = resources.getIdentifier("yk_pay_tabmini", "layout", packageName);
        BitmapCache.rebateLayoutId = resources.getIdentifier("yk_rebate_activity", "layout", packageName);
        resources.getIdentifier("yk_rebate_item", "layout", packageName);
        resources.getIdentifier("yk_title_include", "layout", packageName);
        resources.getIdentifier("yk_toast", "layout", packageName);
        resources.getIdentifier("yk_tv_error_include", "layout", packageName);
        resources.getIdentifier("yklogin", "menu", packageName);
        resources.getIdentifier("action_settings", "string", packageName);
        resources.getIdentifier("app_name", "string", packageName);
        resources.getIdentifier("cardCancle", "string", packageName);
        resources.getIdentifier("cardDefaultuse", "string", packageName);
        resources.getIdentifier("cardUnbing", "string", packageName);
        resources.getIdentifier("channel", "string", packageName);
        resources.getIdentifier("confirm_title", "string", packageName);
        resources.getIdentifier("dialog_yt_title_tv_content", "string", packageName);
        resources.getIdentifier("hello_youku", "string", packageName);
        resources.getIdentifier("mini_agree", "string", packageName);
        resources.getIdentifier("mini_app_error", "string", packageName);
        resources.getIdentifier("mini_canel_install_msp", "string", packageName);
        resources.getIdentifier("mini_canel_install_wallet", "string", packageName);
        resources.getIdentifier("mini_car_default_use", "string", packageName);
        resources.getIdentifier("mini_car_limit_phone", "string", packageName);
        resources.getIdentifier("mini_card_no", "string", packageName);
        resources.getIdentifier("mini_card_type", "string", packageName);
        resources.getIdentifier("mini_countdown_info", "string", packageName);
        resources.getIdentifier("mini_date", "string", packageName);
        resources.getIdentifier("mini_date_hint", "string", packageName);
        resources.getIdentifier("mini_debug_app_error", "string", packageName);
        resources.getIdentifier("mini_error_title_default", "string", packageName);
        resources.getIdentifier("mini_format_error", "string", packageName);
        resources.getIdentifier("mini_id_no", "string", packageName);
        resources.getIdentifier("mini_loading", "string", packageName);
        resources.getIdentifier("mini_loading_1", "string", packageName);
        resources.getIdentifier("mini_net_error", "string", packageName);
        resources.getIdentifier("mini_no_input", "string", packageName);
        resources.getIdentifier("mini_page_add_hint", "string", packageName);
        resources.getIdentifier("mini_page_add_other_pay", "string", packageName);
        resources.getIdentifier("mini_page_add_tips", "string", packageName);
        resources.getIdentifier("mini_page_add_title", "string", packageName);
        resources.getIdentifier("mini_page_input_id_hint", "string", packageName);
        resources.getIdentifier("mini_page_input_name_hint", "string", packageName);
        resources.getIdentifier("mini_page_msg_check", "string", packageName);
        resources.getIdentifier("mini_page_msg_choose_type", "string", packageName);
        resources.getIdentifier("mini_page_msg_title", "string", packageName);
        resources.getIdentifier("mini_page_name", "string", packageName);
        resources.getIdentifier("mini_page_next", "string", packageName);
        resources.getIdentifier("mini_password", "string", packageName);
        resources.getIdentifier("mini_password_hint", "string", packageName);
        resources.getIdentifier("mini_phone_no", "string", packageName);
        resources.getIdentifier("mini_phone_no_hint", "string", packageName);
        resources.getIdentifier("mini_quickpay_protocol", "string", packageName);
        resources.getIdentifier("mini_redo", "string", packageName);
        resources.getIdentifier("mini_safe_no", "string", packageName);
        resources.getIdentifier("mini_safe_no_hint", "string", packageName);
        resources.getIdentifier("mini_setting_credit_cards_tips", "string", packageName);
        resources.getIdentifier("mini_setting_debit_cards_tips", "string", packageName);
        resources.getIdentifier("mini_setting_default_tips", "string", packageName);
        resources.getIdentifier("mini_setting_pay_password", "string", packageName);
        resources.getIdentifier("mini_setting_view_all_bankcard", "string", packageName);
        resources.getIdentifier("mini_str_null", "string", packageName);
        resources.getIdentifier("mini_switch", "string", packageName);
        resources.getIdentifier("mini_weakpassword_error_same", "string", packageName);
        resources.getIdentifier("mini_weakpassword_error_serial", "string", packageName);
        resources.getIdentifier("msp_action_settings", "string", packageName);
        resources.getIdentifier("msp_app_name", "string", packageName);
        resources.getIdentifier("msp_close", "string", packageName);
        resources.getIdentifier("msp_error_title_default", "string", packageName);
        resources.getIdentifier("msp_memo_app_cancel", "string", packageName);
        resources.getIdentifier("msp_memo_repeat_pay", "string", packageName);
        resources.getIdentifier("msp_memo_server_cancel", "string", packageName);
        resources.getIdentifier("msp_memo_user_cancel", "string", packageName);
        resources.getIdentifier("msp_mini_card_type_text", "string", packageName);
        resources.getIdentifier("msp_mini_choose_identitify", "string", packageName);
        resources.getIdentifier("msp_mini_read_protocal_title", "string", packageName);
        resources.getIdentifier("msp_mini_safty_code_info", "string", packageName);
        resources.getIdentifier("msp_mini_safty_code_title", "string", packageName);
        resources.getIdentifier("msp_str_null", "string", packageName);
        resources.getIdentifier("msp_xlistview_footer_hint_normal", "string", packageName);
        resources.getIdentifier("msp_xlistview_header_hint_normal", "string", packageName);
        resources.getIdentifier("msp_xlistview_header_last_time", "string", packageName);
        resources.getIdentifier("register_name_digits", "string", packageName);
        resources.getIdentifier("unicom_again", "string", packageName);
        resources.getIdentifier("unicom_authentication", "string", packageName);
        resources.getIdentifier("unicom_back", "string", packageName);
        resources.getIdentifier("unicom_callss", "string", packageName);
        resources.getIdentifier("unicom_cancel", "string", packageName);
        resources.getIdentifier("unicom_check_device_net", "string", packageName);
        resources.getIdentifier("unicom_chinaunicom_payment_alert", "string", packageName);
        resources.getIdentifier("unicom_chinaunicon_copyright", "string", packageName);
        resources.getIdentifier("unicom_company_title", "string", packageName);
        resources.getIdentifier("unicom_confirm", "string", packageName);
        resources.getIdentifier("unicom_confirm_char", "string", packageName);
        resources.getIdentifier("unicom_confirm_purchase", "string", packageName);
        resources.getIdentifier("unicom_consumer_records_thirtydays", "string", packageName);
        resources.getIdentifier("unicom_deal_time", "string", packageName);
        resources.getIdentifier("unicom_dear_user", "string", packageName);
        resources.getIdentifier("unicom_deduction_from_your_phonenum", "string", packageName);
        resources.getIdentifier("unicom_developers_service_phonenum", "string", packageName);
        resources.getIdentifier("unicom_enter_phonenum_msg", "string", packageName);
        resources.getIdentifier("unicom_enter_right_phonenumber", "string", packageName);
        resources.getIdentifier("unicom_enter_right_verificationcode", "string", packageName);
        resources.getIdentifier("unicom_enter_verificationcode_msg", "string", packageName);
        resources.getIdentifier("unicom_enterverificationcodeerror_twice", "string", packageName);
        resources.getIdentifier("unicom_exit_payment", "string", packageName);
        resources.getIdentifier("unicom_firsttime_prompt", "string", packageName);
        resources.getIdentifier("unicom_gamename_title", "string", packageName);
        resources.getIdentifier("unicom_getproductmessage", "string", packageName);
        resources.getIdentifier("unicom_getproductmessage_faild", "string", packageName);
        resources.getIdentifier("unicom_getrecordsconsumption_faild", "string", packageName);
        resources.getIdentifier("unicom_goodcount_title", "string", packageName);
        resources.getIdentifier("unicom_goodprice_title", "string", packageName);
        resources.getIdentifier("unicom_mobile_calls_pay", "string", packageName);
        resources.getIdentifier("unicom_money_error", "string", packageName);
        resources.getIdentifier("unicom_morethen_300_thismonth", "string", packageName);
        resources.getIdentifier("unicom_morethen_maxmoney", "string", packageName);
        resources.getIdentifier("unicom_netagain", "string", packageName);
        resources.getIdentifier("unicom_no_payment_return", "string", packageName);
        resources.getIdentifier("unicom_nonet", "string", packageName);
        resources.getIdentifier("unicom_nopersional_exit", "string", packageName);
        resources.getIdentifier("unicom_norecordsconsumption", "string", packageName);
        resources.getIdentifier("unicom_ordernum", "string", packageName);
        resources.getIdentifier("unicom_out_of_money", "string", packageName);
        resources.getIdentifier("unicom_over_day_quota", "string", packageName);
        resources.getIdentifier("unicom_over_month_quota", "string", packageName);
        resources.getIdentifier("unicom_paidamount_title", "string", packageName);
        resources.getIdentifier("unicom_parameter_error", "string", packageName);
        resources.getIdentifier("unicom_parameter_wrong", "string", packageName);
        resources.getIdentifier("unicom_pay_faild", "string", packageName);
        resources.getIdentifier("unicom_pay_faild_prompt", "string", packageName);
        resources.getIdentifier("unicom_pay_result", "string", packageName);
        resources.getIdentifier("unicom_pay_success", "string", packageName);
        resources.getIdentifier("unicom_pay_way", "string", packageName);
        resources.getIdentifier("unicom_payagain", "string", packageName);
        resources.getIdentifier("unicom_paymessage_error", "string", packageName);
        resources.getIdentifier("unicom_paymoney_wrong", "string", packageName);
        resources.getIdentifier("unicom_please_enter_verificationcode", "string", packageName);
        resources.getIdentifier("unicom_please_enter_verificationcode_toast", "string", packageName);
        resources.getIdentifier("unicom_price", "string", packageName);
        resources.getIdentifier("unicom_product", "string", packageName);
        resources.getIdentifier("unicom_product_title", "string", packageName);
        resources.getIdentifier("unicom_prompt", "string", packageName);
        resources.getIdentifier("unicom_searching_record", "string", packageName);
        resources.getIdentifier("unicom_send_sms_faild", "string", packageName);
        resources.getIdentifier("unicom_send_sms_text_char", "string", packageName);
        resources.getIdentifier("unicom_sendagain", "string", packageName);
        resources.getIdentifier("unicom_service_phonenum", "string", packageName);
        resources.getIdentifier("unicom_sms_send_faild", "string", packageName);
        resources.getIdentifier("unicom_sms_sending", "string", packageName);
        resources.getIdentifier("unicom_sms_timeout", "string", packageName);
        resources.getIdentifier("unicom_sms_timeout_dialog_message", "string", packageName);
        resources.getIdentifier("unicom_sms_timeout_prompt", "string", packageName);
        resources.getIdentifier("unicom_userphone_title", "string", packageName);
        resources.getIdentifier("unicom_verification_faild", "string", packageName);
        resources.getIdentifier("unicom_verification_sign_faild", "string", packageName);
        resources.getIdentifier("unicom_verification_success", "string", packageName);
        resources.getIdentifier("unicom_verificationcode", "string", packageName);
        resources.getIdentifier("unicom_verificationcode_wrong", "string", packageName);
        resources.getIdentifier("unicom_verificationsms_faild", "string", packageName);
        resources.getIdentifier("unicom_wait_verificationcode_sms", "string", packageName);
        resources.getIdentifier("unicom_waiting_pay", "string", packageName);
        resources.getIdentifier("unicom_waiting_title", "string", packageName);
        resources.getIdentifier("unicom_wrong_channelid", "string", packageName);
        resources.getIdentifier("unicom_wrong_getsim", "string", packageName);
        resources.getIdentifier("unicom_wrong_money", "string", packageName);
        resources.getIdentifier("unicom_wrong_payment_number", "string", packageName);
        resources.getIdentifier("unicom_wrong_payment_return", "string", packageName);
        resources.getIdentifier("unicom_yuan", "string", packageName);
        resources.getIdentifier("yk_btn_text_reset_pwd", "string", packageName);
        resources.getIdentifier("yk_btn_text_wcbj", "string", packageName);
        resources.getIdentifier("yk_btn_text_xczs", "string", packageName);
        resources.getIdentifier("yk_btn_text_yzsf", "string", packageName);
        resources.getIdentifier("yk_btn_text_yzsf_1", "string", packageName);
        resources.getIdentifier("yk_button_video_setting_text", "string", packageName);
        resources.getIdentifier("yk_consume_benefits_title", "string", packageName);
        resources.getIdentifier("yk_content_description_checkbox_mini_layout_relativeLayout", "string", packageName);
        resources.getIdentifier("yk_content_description_checkbox_relativelayout", "string", packageName);
        resources.getIdentifier("yk_content_description_mini_linBlocksConpent", "string", packageName);
        resources.getIdentifier("yk_content_description_mini_root", "string", packageName);
        resources.getIdentifier("yk_content_description_mini_ui_input_content", "string", packageName);
        resources.getIdentifier("yk_content_description_mini_ui_input_layout", "string", packageName);
        resources.getIdentifier("yk_content_description_uicomponenet", "string", packageName);
        resources.getIdentifier("yk_image_bannar_content_des", "string", packageName);
        // String ids start here. PayAmountView's fields hold ids for Context.getString or
        // TextView.setText(int). Both throw Resources.NotFoundException for a 0 id, so a misnamed
        // string fails where the text is first set. "yk_lastUpdateTime" is camel case.
        PayAmountView.lastUpdateTimeText = resources.getIdentifier("yk_lastUpdateTime", "string", packageName);
        // The view id "loadFull" behind footerLoadFull is a different name and type from this
        // string, so the two numbers differ.
        PayAmountView.loadFullText = resources.getIdentifier("yk_load_full", "string", packageName);
        resources.getIdentifier("yk_more", "string", packageName);
        resources.getIdentifier("yk_no_data", "string", packageName);
        resources.getIdentifier("yk_no_msg", "string", packageName);
        resources.getIdentifier("yk_no_sd_card_info", "string", packageName);
        resources.getIdentifier("yk_no_task", "string", packageName);
        resources.getIdentifier("yk_notify_no", "string", packageName);
        resources.getIdentifier("yk_pay_vip_prompt", "string", packageName);
        resources.getIdentifier("yk_pay_vip_title", "string", packageName);
        resources.getIdentifier("yk_precenter_cash", "string", packageName);
        resources.getIdentifier("yk_precenter_cash_value", "string", packageName);
        resources.getIdentifier("yk_precenter_super_title_name", "string", packageName);
        resources.getIdentifier("yk_precenter_task", "string", packageName);
        resources.getIdentifier("yk_precenter_title_default", "string", packageName);
        resources.getIdentifier("yk_precenter_title_username", "string", packageName);
        // pullToRefreshText and releaseToRefreshText come from names that differ only in their
        // leading verb.
        PayAmountView.pullToRefreshText = resources.getIdentifier("yk_pull_to_refresh", "string", packageName);
        PayAmountView.releaseToRefreshText = resources.getIdentifier("yk_release_to_refresh", "string", packageName);
        resources.getIdentifier("yk_sd_card_full_info", "string", packageName);
        resources.getIdentifier("yk_text_0", "string", packageName);
        resources.getIdentifier("yk_text_0_0", "string", packageName);
        resources.getIdentifier("yk_text_000_00", "string", packageName);
        resources.getIdentifier("yk_text_0xingzuan", "string", packageName);
        resources.getIdentifier("yk_text_1", "string", packageName);
        resources.getIdentifier("yk_text_100yuan", "string", packageName);
        resources.getIdentifier("yk_text_10yuan", "string", packageName);
        resources.getIdentifier("yk_text_123", "string", packageName);
        resources.getIdentifier("yk_text_2", "string", packageName);
        resources.getIdentifier("yk_text_20yuan", "string", packageName);
        resources.getIdentifier("yk_text_3", "string", packageName);
        resources.getIdentifier("yk_text_300yuan", "string", packageName);
        resources.getIdentifier("yk_text_30yuan", "string", packageName);
        resources.getIdentifier("yk_text_4", "string", packageName);
        resources.getIdentifier("yk_text_5", "string", packageName);
        resources.getIdentifier("yk_text_50yuan", "string", packageName);
        resources.getIdentifier("yk_text_6", "string", packageName);
        resources.getIdentifier("yk_text_7", "string", packageName);
        resources.getIdentifier("yk_text_8", "string", packageName);
        resources.getIdentifier("yk_text_9", "string", packageName);
        resources.getIdentifier("yk_text_A", "string", packageName);
        resources.getIdentifier("yk_text_B", "string", packageName);
        resources.getIdentifier("yk_text_C", "string", packageName);
        resources.getIdentifier("yk_text_D", "string", packageName);
        resources.getIdentifier("yk_text_E", "string", packageName);
        resources.getIdentifier("yk_text_F", "string", packageName);
        resources.getIdentifier("yk_text_G", "string", packageName);
        resources.getIdentifier("yk_text_H", "string", packageName);
        resources.getIdentifier("yk_text_I", "string", packageName);
        resources.getIdentifier("yk_text_J", "string", packageName);
        resources.getIdentifier("yk_text_K", "string", packageName);
        resources.getIdentifier("yk_text_L", "string", packageName);
        resources.getIdentifier("yk_text_M", "string", packageName);
        resources.getIdentifier("yk_text_N", "string", packageName);
        resources.getIdentifier("yk_text_O", "string", packageName);
        resources.getIdentifier("yk_text_P", "string", packageName);
        resources.getIdentifier("yk_text_Q", "string", packageName);
        resources.getIdentifier("yk_text_R", "string", packageName);
        resources.getIdentifier("yk_text_S", "string", packageName);
        resources.getIdentifier("yk_text_T", "string", packageName);
        resources.getIdentifier("yk_text_U", "string", packageName);
        resources.getIdentifier("yk_text_V", "string", packageName);
        resources.getIdentifier("yk_text_W", "string", packageName);
        resources.getIdentifier("yk_text_X", "string", packageName);
        resources.getIdentifier("yk_text_Y", "string", packageName);
        resources.getIdentifier("yk_text_Z", "string", packageName);
        resources.getIdentifier("yk_text_a", "string", packageName);
        resources.getIdentifier("yk_text_a_qzfbfk", "string", packageName);
        resources.getIdentifier("yk_text_a_wjmm", "string", packageName);
        resources.getIdentifier("yk_text_a_xyfwxy", "string", packageName);
        resources.getIdentifier("yk_text_a_yhmzc", "string", packageName);
        resources.getIdentifier("yk_text_a_zcxy", "string", packageName);
        resources.getIdentifier("yk_text_abc", "string", packageName);
        resources.getIdentifier("yk_text_aerfa", "string", packageName);
        resources.getIdentifier("yk_text_anpei", "string", packageName);
        resources.getIdentifier("yk_text_apos", "string", packageName);
        resources.getIdentifier("yk_text_athao", "string", packageName);
        resources.getIdentifier("yk_text_b", "string", packageName);
        resources.getIdentifier("yk_text_back_to_game", "string", packageName);
        resources.getIdentifier("yk_text_baifenhao", "string", packageName);
        resources.getIdentifier("yk_text_beita", "string", packageName);
        resources.getIdentifier("yk_text_bf0", "string", packageName);
        resources.getIdentifier("yk_text_bolang", "string", packageName);
        resources.getIdentifier("yk_text_brs1", "string", packageName);
        resources.getIdentifier("yk_text_btn_anzhuang", "string", packageName);
        resources.getIdentifier("yk_text_btn_gx", "string", packageName);
        resources.getIdentifier("yk_text_btn_ljdl", "string", packageName);
        resources.getIdentifier("yk_text_btn_ljzc", "string", packageName);
        resources.getIdentifier("yk_text_btn_login_in", "string", packageName);
        resources.getIdentifier("yk_text_btn_quit", "string", packageName);
        resources.getIdentifier("yk_text_btn_qx", "string", packageName);
        resources.getIdentifier("yk_text_btn_yjzc", "string", packageName);
        resources.getIdentifier("yk_text_btn_yk_user_login", "string", packageName);
        resources.getIdentifier("yk_text_c", "string", packageName);
        resources.getIdentifier("yk_text_chenghao", "string", packageName);
        resources.getIdentifier("yk_text_chuhao", "string", packageName);
        resources.getIdentifier("yk_text_consume_benefit_get_button", "string", packageName);
        // The "_get_button" string on the line before is a separate resource; only "_get_title"
        // reaches exchangeDialogTitle.
        PayAmountView.exchangeDialogTitle = resources.getIdentifier("yk_text_consume_benefit_get_title", "string", packageName);
        resources.getIdentifier("yk_text_czjb", "string", packageName);
        resources.getIdentifier("yk_text_d", "string", packageName);
        resources.getIdentifier("yk_text_danmeiyuan", "string", packageName);
        resources.getIdentifier("yk_text_danyinhao", "string", packageName);
        resources.getIdentifier("yk_text_denghao", "string", packageName);
        resources.getIdentifier("yk_text_dian", "string", packageName);
        resources.getIdentifier("yk_text_douhao", "string", packageName);
        resources.getIdentifier("yk_text_dqsymmaqsrf", "string", packageName);
        resources.getIdentifier("yk_text_e", "string", packageName);
        resources.getIdentifier("yk_text_f", "string", packageName);
        resources.getIdentifier("yk_text_fenhao", "string", packageName);
        resources.getIdentifier("yk_text_fsdxyz", "string", packageName);
        resources.getIdentifier("yk_text_fwtgs_yk", "string", packageName);
        resources.getIdentifier("yk_text_g", "string", packageName);
        resources.getIdentifier("yk_text_gama", "string", packageName);
        resources.getIdentifier("yk_text_good_maohao", "string", packageName);
        resources.getIdentifier("yk_text_h", "string", packageName);
        resources.getIdentifier("yk_text_hint_card_no", "string", packageName);
        resources.getIdentifier("yk_text_hint_csmm_reg", "string", packageName);
        resources.getIdentifier("yk_text_hint_lxdh", "string", packageName);
        resources.getIdentifier("yk_text_hint_new_pwd", "string", packageName);
        resources.getIdentifier("yk_text_hint_phone_or_username", "string", packageName);
        resources.getIdentifier("yk_text_hint_pwd", "string", packageName);
        resources.getIdentifier("yk_text_hint_qsrdxyzm", "string", packageName);
        resources.getIdentifier("yk_text_hint_qsrsjh", "string", packageName);
        resources.getIdentifier("yk_text_hint_qtje", "string", packageName);
        resources.getIdentifier("yk_text_hint_user_name", "string", packageName);
        resources.getIdentifier("yk_text_hint_user_phone_email", "string", packageName);
        resources.getIdentifier("yk_text_hint_verify", "string", packageName);
        resources.getIdentifier("yk_text_hint_yfpzh_modify", "string", packageName);
        resources.getIdentifier("yk_text_hint_yyzczh", "string", packageName);
        resources.getIdentifier("yk_text_hint_zsxm", "string", packageName);
        resources.getIdentifier("yk_text_i", "string", packageName);
        resources.getIdentifier("yk_text_j", "string", packageName);
        resources.getIdentifier("yk_text_jbye", "string", packageName);
        resources.getIdentifier("yk_text_jiahao", "string", packageName);
        resources.getIdentifier("yk_text_jiajianhao", "string", packageName);
        resources.getIdentifier("yk_text_jianhao", "string", packageName);
        resources.getIdentifier("yk_text_jiaoyimingxi", "string", packageName);
        resources.getIdentifier("yk_text_jinbitihuan_tip", "string", packageName);
        resources.getIdentifier("yk_text_jinghao", "string", packageName);
        resources.getIdentifier("yk_text_k", "string", packageName);
        resources.getIdentifier("yk_text_l", "string", packageName);
        resources.getIdentifier("yk_text_ljcz", "string", packageName);
        resources.getIdentifier("yk_text_lt", "string", packageName);
        resources.getIdentifier("yk_text_m", "string", packageName);
        resources.getIdentifier("yk_text_maohao", "string", packageName);
        resources.getIdentifier("yk_text_meiyuan2", "string", packageName);
        resources.getIdentifier("yk_text_mini_bt", "string", packageName);
        resources.getIdentifier("yk_text_msg_title", "string", packageName);
        resources.getIdentifier("yk_text_mzyuan", "string", packageName);
        resources.getIdentifier("yk_text_n", "string", packageName);
        resources.getIdentifier("yk_text_notice", "string", packageName);
        resources.getIdentifier("yk_text_null", "string", packageName);
        resources.getIdentifier("yk_text_nykyy", "string", packageName);
        resources.getIdentifier("yk_text_o", "string", packageName);
        resources.getIdentifier("yk_text_p", "string", packageName);
        resources.getIdentifier("yk_text_prompt_bdsj", "string", packageName);
        resources.getIdentifier("yk_text_prompt_buy_msg", "string", packageName);
        resources.getIdentifier("yk_text_prompt_dhbl1bi1", "string", packageName);
        resources.getIdentifier("yk_text_prompt_ljgd", "string", packageName);
        resources.getIdentifier("yk_text_prompt_user_not_exist", "string", packageName);
        resources.getIdentifier("yk_text_prompt_xzmzxtczk", "string", packageName);
        resources.getIdentifier("yk_text_prompt_yd_lt_ykt", "string", packageName);
        resources.getIdentifier("yk_text_q", "string", packageName);
        resources.getIdentifier("yk_text_qianfenhao", "string", packageName);
        resources.getIdentifier("yk_text_qiuhehao", "string", packageName);
        resources.getIdentifier("yk_text_queding", "string", packageName);
        resources.getIdentifier("yk_text_quit_title", "string", packageName);
        resources.getIdentifier("yk_text_quot", "string", packageName);
        resources.getIdentifier("yk_text_r", "string", packageName);
        resources.getIdentifier("yk_text_rebate_already", "string", packageName);
        resources.getIdentifier("yk_text_rebate_tips", "string", packageName);
        resources.getIdentifier("yk_text_rhao", "string", packageName);
        resources.getIdentifier("yk_text_s", "string", packageName);
        resources.getIdentifier("yk_text_shangjianhao", "string", packageName);
        resources.getIdentifier("yk_text_shuangxx", "string", packageName);
        resources.getIdentifier("yk_text_shugang", "string", packageName);
        resources.getIdentifier("yk_text_sxje", "string", packageName);
        resources.getIdentifier("yk_text_t", "string", packageName);
        resources.getIdentifier("yk_text_tanhao", "string", packageName);
        resources.getIdentifier("yk_text_tasklist_title", "string", packageName);
        resources.getIdentifier("yk_text_time", "string", packageName);
        resources.getIdentifier("yk_text_u", "string", packageName);
        resources.getIdentifier("yk_text_user_maohao", "string", packageName);
        resources.getIdentifier("yk_text_v", "string", packageName);
        resources.getIdentifier("yk_text_verify_wrong", "string", packageName);
        resources.getIdentifier("yk_text_version_title", "string", packageName);
        resources.getIdentifier("yk_text_video_setting_definition", "string", packageName);
        resources.getIdentifier("yk_text_video_setting_highdefinition", "string", packageName);
        resources.getIdentifier("yk_text_video_setting_network", "string", packageName);
        resources.getIdentifier("yk_text_video_setting_record", "string", packageName);
        resources.getIdentifier("yk_text_video_setting_standardfinition", "string", packageName);
        resources.getIdentifier("yk_text_video_setting_superclear", "string", packageName);
        resources.getIdentifier("yk_text_video_setting_upload", "string", packageName);
        resources.getIdentifier("yk_text_viplist_title", "string", packageName);
        resources.getIdentifier("yk_text_w", "string", packageName);
        resources.getIdentifier("yk_text_wenhao", "string", packageName);
        resources.getIdentifier("yk_text_wrong_username_pwd", "string", packageName);
        resources.getIdentifier("yk_text_x", "string", packageName);
        resources.getIdentifier("yk_text_xiahuaxian", "string", packageName);
        resources.getIdentifier("yk_text_xigema", "string", packageName);
        resources.getIdentifier("yk_text_xinghao", "string", packageName);
        resources.getIdentifier("yk_text_y", "string", packageName);
        resources.getIdentifier("yk_text_yhzcxy", "string", packageName);
        resources.getIdentifier("yk_text_ykgame_announcement_title", "string", packageName);
        resources.getIdentifier("yk_text_ykgame_pay", "string", packageName);
        resources.getIdentifier("yk_text_ykgame_paydetails", "string", packageName);
        resources.getIdentifier("yk_text_ykgame_videoSetting", "string", packageName);
        resources.getIdentifier("yk_text_ykyx_title", "string", packageName);
        resources.getIdentifier("yk_text_ykyx_user_title", "string", packageName);
        resources.getIdentifier("yk_text_youdakuohu", "string", packageName);
        resources.getIdentifier("yk_text_youdanyinhao", "string", packageName);
        resources.getIdentifier("yk_text_youjiantou", "string", packageName);
        resources.getIdentifier("yk_text_youkuohu", "string", packageName);
        resources.getIdentifier("yk_text_youzhongkuohu", "string", packageName);
        resources.getIdentifier("yk_text_ywmc_stzf_djmc", "string", packageName);
        resources.getIdentifier("yk_text_z", "string", packageName);
        resources.getIdentifier("yk_text_zuodakuohu", "string", packageName);
        resources.getIdentifier("yk_text_zuokuohu", "string", packageName);
        resources.getIdentifier("yk_text_zuoxiegang", "string", packageName);
        resources.getIdentifier("yk_text_zuozhongkuohu", "string", packageName);
        resources.getIdentifier("yk_text_zzxz", "string", packageName);
        // Style ids start here. A style id is passed as a theme to constructors such as
        // Dialog(Context, int). Dialog treats a 0 theme as "use the context's default dialog
        // theme" rather than failing, so a misnamed style shows up as default-looking dialogs.
        resources.getIdentifier("AlertDialog", "style", packageName);
        resources.getIdentifier("AppBaseTheme", "style", packageName);
        resources.getIdentifier("AppTheme", "style", packageName);
        resources.getIdentifier("MspAppBaseTheme", "style", packageName);
        resources.getIdentifier("MspAppPayTheme", "style", packageName);
        resources.getIdentifier("MspAppTheme", "style", packageName);
        resources.getIdentifier("ProgressBar_horizontal_yk", "style", packageName);
        resources.getIdentifier("ProgressDialog", "style", packageName);
        resources.getIdentifier("TextLarge", "style", packageName);
        resources.getIdentifier("TextMedium", "style", packageName);
        resources.getIdentifier("TextSmall", "style", packageName);
        resources.getIdentifier("WXNavPage", "style", packageName);
        resources.getIdentifier("YKCheckboxFirs", "style", packageName);
        resources.getIdentifier("YKCheckboxSec", "style", packageName);
        resources.getIdentifier("YKDelCheckboxTheme", "style", packageName);
        resources.getIdentifier("YKNotificationContent", "style", packageName);
        resources.getIdentifier("YKNotificationTitle", "style", packageName);
        // "ProgressDialog", a few lines up, is a different style from "YKprogressDialog". The next
        // line adds a "2" for progressDialog2Style.
        StyleIds.progressDialogStyle = resources.getIdentifier("YKprogressDialog", "style", packageName);
        StyleIds.progressDialog2Style = resources.getIdentifier("YKprogressDialog2", "style", packageName);
        resources.getIdentifier("customProgressBar", "style", packageName);
        // "mini_Dialog" and "noTitleDialogTheme" below are other styles; dialogStyle takes only
        // the plain "dialog".
        StyleIds.dialogStyle = resources.getIdentifier("dialog", "style", packageName);
        resources.getIdentifier("dialogWindowAnim_yk", "style", packageName);
        resources.getIdentifier("mini_Dialog", "style", packageName);
        resources.getIdentifier("mini_UITextField", "style", packageName);
        resources.getIdentifier("mini_progressBar_webview", "style", packageName);
        resources.getIdentifier("mini_safty_dialog", "style", packageName);
        resources.getIdentifier("mini_title_text_style", "style", packageName);
        resources.getIdentifier("noTitleDialogTheme", "style", packageName);
        // "pay_dialog" and "pre_dialog" (for preDialogStyle on the next line) differ by one
        // letter. A typo between them would hand one dialog the other's style without any error.
        StyleIds.payDialogStyle = resources.getIdentifier("pay_dialog", "style", packageName);
        StyleIds.preDialogStyle = resources.getIdentifier("pre_dialog", "style", packageName);
        resources.getIdentifier("text_20", "style", packageName);
        resources.getIdentifier("text_24", "style", packageName);
        resources.getIdentifier("text_dark_gray_24", "style", packageName);
        resources.getIdentifier("text_gray_20", "style", packageName);
        resources.getIdentifier("text_light_gray_20", "style", packageName);
        // "videomanger" is the style's declared spelling and differs from the field name
        // videoListStyle. The string must keep it for the lookup to succeed.
        StyleIds.videoListStyle = StyleIds.choiceDialogStyle = resources.getIdentifier("videomanger_dialog", "style", packageName);
        resources.getIdentifier("yk_translucent", "style", packageName);
    }

	// Holders of resource ids, a phone information helper, and a message store that
	// keeps messages in a local database.
	
	public static final class Styles {
		public static int styleKN;
		public static int AppBaseTheme;
		public static int AppTheme;
		public static int styleKO;
		public static int styleKP;
		public static int styleKQ;
		public static int styleKR;
		public static int styleKS;
		public static int styleKT;
		public static int styleKU;
		public static int styleKV;
		public static int styleKW;
		public static int styleKX;
		public static int styleKY;
		public static int styleKZ;
		public static int styleLa;
		public static int styleLb;
		public static int styleLc;
		public static int styleLd;
		public static int styleLe;
		public static int styleLf;
		public static int styleLg;
		public static int styleLh;
		public static int styleLi;
		public static int styleLj;
		public static int styleLk;
		public static int styleLl;
		public static int styleLm;
		public static int styleLn;
		public static int styleLo;
		public static int styleLp;
		public static int styleLq;
		public static int styleLr;
		public static int styleLs;
		public static int styleLt;
		public static int styleLu;
		public static int styleLv;
	}
	
	public static final class Styleable {}
	
	public static class Ids {	
		private String appName;
		private String extraInfo;
		private Context context;
		
		public static int resHG;
		public static int resHH;
		public static int resHI;
		public static int resHJ;
		public static int resHK;
		public static int resHL;
		public static int resHM;
		public static int resHN;
		public static int resHO;
		public static int resHP;
		public static int resHQ;
		public static int resHR;
		public static int resHS;
		public static int resHT;
		public static int resHU;
		public static int resHV;
		public static int resHW;
		public static int resHX;
		public static int resHY;
		public static int resHZ;
		public static int resIa;
		public static int resIb;
		public static int resIc;
		public static int resIe;
		public static int resIf;
		public static int resIg;
		public static int resIh;
		public static int resIi;
		public static int resIj;
		public static int resIk;
		public static int resIl;
		public static int resIm;
		public static int resIn;
		public static int resIo;
		public static int resIp;
		public static int resIq;
		public static int resIr;
		public static int resIs;
		public static int resIt;
		public static int resIu;
		public static int resIv;
		public static int resIw;
		public static int resIx;
		public static int resIy;
		public static int resIz;
		public static int resIA;
		public static int resIB;
		public static int resIC;
		public static int resID;
		public static int resIE;
		public static int resIF;
		public static int resIG;
		public static int resIH;
		public static int resII;
		public static int resIJ;
		
		public static int resIK;
		public static int resIL;
		public static int resIM;
		public static int resIN;
		public static int resIO;
		public static int resIP;
		public static int resIQ;
		public static int resIR;
		public static int resIS;
		public static int resIT;
		public static int resIU;
		public static int resIV;
		public static int resIW;
		public static int resIX;
		public static int resIY;
		public static int resIZ;
		public static int resJa;
		public static int resJb;
		public static int resJc;
		public static int resJd;
		public static int resJe;
		public static int resJf;
		public static int resJg;
		public static int resJh;
		public static int resJi;
		public static int resJj;
		public static int resJk;
		public static int resJl;
		public static int resJm;
		public static int resJn;
		public static int resJo;
		public static int resJp;
		public static int resJq;
		public static int resJr;
		public static int resJs;
		public static int resJt;
		public static int resJu;
		public static int resJv;
		public static int resJw;
		public static int resJx;
		public static int resJy;
		public static int resJz;
		public static int resJA;
		public static int resJB;
		public static int resJC;
		public static int resJD;
		public static int resJE;
		public static int resJF;
		public static int resJG;
		public static int resJH;
		public static int resJI;
		public static int resJJ;
		public static int resJK;
		public static int resJL;
		public static int resJM;
		public static int resJN;
		public static int resJO;
		public static int resJP;
		public static int resJQ;
		public static int resJR;
		public static int resJS;
		public static int resJT;
		public static int resJU;
		public static int resJV;
		public static int resJW;
		public static int resJX;
		public static int resJY;
		public static int resJZ;
		public static int resKa;
		public static int resKb;
		public static int resKc;
		public static int resKd;
		public static int resKe;
		public static int resKf;
		public static int resKg;
		public static int resKh;
		public static int resKi;
		public static int resKj;
		public static int resKk;
		public static int resKl;
		public static int resKm;
		public static int resKn;
		public static int resKo;
		public static int resKp;
		public static int resKq;
		public static int resKr;
		public static int resKs;
		public static int resKt;
		public static int resKu;
		public static int resKv;
		public static int resKw;
		public static int resKx;
		public static int resKy;
		public static int resKz;
		public static int resKA;
		public static int resKB;
		public static int resKC;
		public static int resKD;
		public static int resKE;
		public static int resKF;
		public static int resKG;
		public static int resKH;
		public static int resKI;
		public static int resKJ;
		
		public Ids() {
		}
		
		private Ids(Context context) {
		}
		
		// Logs the account flag; always reports false
		private static boolean logStatus() {
			int flag = AccountManager.getInstance().getFlag();
			Logger.e("3333333"+flag);
			return false;
		}
		
		private static boolean disabledFlag() {
			return false;
		}
	}
	
	/**
	 * Keeps one row per msg_id in yk_msg. saveMessage inserts only when queryMessageExists reports
	 * 0, getMessages lists rows newest _id first and caps the list at 30, and cursorToMessage
	 * deletes expired type "2" rows as it reads them. dbHelper and db are static, so every
	 * instance and the static methods share one helper and one handle. Constructing another
	 * MessageStore with a Context replaces the helper for all of them.
	 */
	public static class MessageStore {

		/**
		 * null until some MessageStore(Context) runs. Every method checks it first and returns -1,
		 * 0 or null instead of touching the database.
		 */
		public static SdkDatabaseHelper dbHelper;

		/**
		 * Reassigned by each call to the readable or writable handle it opened, and closed before
		 * that call returns on its normal path. It does not stay open between calls, so nothing
		 * outside a call should rely on it.
		 */
		public static SQLiteDatabase db;

		/**
		 * Leaves the shared dbHelper as it is. If no MessageStore(Context) has run yet, every
		 * method on this instance returns its no-helper value.
		 */
		public MessageStore() {
		}

		/**
		 * Replaces the shared helper, so the most recently constructed store decides which Context
		 * backs every store, including those built earlier.
		 */
		public MessageStore(Context context) {
			dbHelper = new SdkDatabaseHelper(context);
		}

		// 1 if the message exists, 0 if not, -1 on error
		public synchronized int queryMessageExists(String id) {
			if(dbHelper == null) {
				return -1;
			}
			try {
				db = dbHelper.getReadableDatabase();
				// If the handle returned is not open, the method closes it and falls through to
				// -1, the same value an exception produces, so a closed database and a failed
				// query look alike to callers.
				if (db.isOpen()) {
					String sql = "msg_id=?";
					String[] selectionArgs = new String[] { id };

					// The id is bound through the ? placeholder, so quotes or SQL text inside it
					// are matched literally. A null column list selects every column, but only the
					// row count is read.
					Cursor c = db.query("yk_msg", null, sql,
							selectionArgs, null, null, null);
					if (c != null) {
						// Any count above 0 gives 1; two rows sharing a msg_id still give 1, not
						// 2.
						if (c.getCount() > 0) {
							c.close();
							db.close();
							return 1;
						}
						c.close();
					}
					db.close();
					return 0;
				}
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u67e5\u8be2msg\u662f\u5426\u5b58\u5728\u9519\u8bef");
			}
			return -1;
		}

		/**
		 * Returns null only when no helper is set. Otherwise it returns a list, possibly empty, of
		 * the rows that cursorToMessage kept.
		 */
		public synchronized List<AppInfo> getMessages() {
			if(dbHelper == null) {
				return null;
			}
			List<AppInfo> rv = new ArrayList<AppInfo>();

			try {
				db = dbHelper.getReadableDatabase();
				// "_id desc" puts the most recently inserted rows first. trimMessages relies on
				// this order when it cuts entries from the end of the list.
				Cursor c = db.query("yk_msg", null, null, null, null,
						null, "_id desc");
				if (c != null) {
					if (c.getCount() > 0) {
						while (c.moveToNext()) {
							// cursorToMessage returns null for an expired type "2" message after
							// deleting its row; such rows are skipped instead of added.
							AppInfo m = cursorToMessage(c);
							if (m != null) {
								rv.add(m);
							}

						}
					}
				}
				c.close();
				db.close();
				// The cap runs after the cursor and database are closed. trimMessages then opens a
				// writable handle through removeMessage once for each message it drops. Example:
				// 34 rows read give 4 deletions, leaving the 30 newest.
				if (rv.size() > 30) {
					rv = trimMessages(rv);
				}

			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u6d88\u606f\u5217\u8868\u83b7\u53d6\u9519\u8bef");
			}

			return rv;
		}

		/**
		 * Counts rows whose is_displayed column holds the string "0". saveMessage writes "0" for
		 * an undisplayed message and markAsRead replaces it with "1". Returns 0 with no helper,
		 * with no matching row, or after an exception.
		 */
		public static int getUndisplayedCount() {
			if(dbHelper == null) {
				return 0;
			}
			try {
				db = dbHelper.getReadableDatabase();
				// The count is the cursor's row count, so every matching row is selected with all
				// its columns just to be counted.
				Cursor c = db.query("yk_msg", null, "is_displayed=?",
						new String[] { "0" }, null, null, null);
				if (c != null) {
					if (c.getCount() > 0) {
						int count = c.getCount();
						c.close();
						db.close();
						return count;
					}
				}
				c.close();
				db.close();

			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u5f97\u5230\u672a\u5c55\u793a\u8fc7\u4fe1\u606f\u7684\u6570\u91cf\u9519\u8bef");
			}

			return 0;
		}

		// Drops the oldest messages beyond the first 30 from the list and the database
		public static List<AppInfo> trimMessages(List<AppInfo> rv) {
			int size = rv.size();
			int reduced = size - 30;
			// With 33 entries, reduced is 3 and i runs from 1 to 3, removing indices 32, 31 and 30
			// in that order. Removing from the end keeps the lower indices valid after each
			// removal. With 30 or fewer entries reduced is 0 or negative, and the loop does
			// nothing.
			for (int i = 1; i <= reduced; i++) {
				AppInfo m = rv.get(size - i);
				// Rows are deleted by msg_id, which is stored in the msgId field, so each
				// dropped entry also leaves the table.
				removeMessage(m.getMsgId());
				// The list must support remove(int); getMessages passes an ArrayList. The same
				// list object is changed in place and returned.
				rv.remove(size - i);
			}
			return rv;
		}

		/**
		 * Column positions 1 to 16 must follow the table's column order, which saveMessage fills
		 * field by field. Each AppInfo field holds the column of the same name: msgId holds
		 * msg_id, msgType holds msg_type, and overdueTime holds overdue_time. An exception here is
		 * thrown out of getMessages' loop, so that call returns only the messages read before it.
		 */
		public static AppInfo cursorToMessage(Cursor c) throws Exception {
			AppInfo m = new AppInfo();
			// Index 0 is never read here; positions 1 to 16 carry the message fields.
			String id = c.getString(1);
			m.setMsgId(id);
			String type = c.getString(2);
			m.setMsgType(type);
			m.setMainTitle(c.getString(3));
			m.setSubTitle(c.getString(4));
			m.setLinkUrl(c.getString(5));
			m.setContent(c.getString(6));
			m.setButtonTitle(c.getString(7));
			m.setAppIds(c.getString(8));
			m.setMid(c.getString(9));
			String displayed = c.getString(10);
			// displayed holds is_displayed; any value other than "0" counts as displayed.
			m.setDisplayed(!displayed.equals("0"));
			m.setSendTime(c.getString(11));
			String overdueTime = c.getString(12);
			m.setOverdueTime(overdueTime);
			m.setIdUrl(c.getString(13));
			m.setIcon(c.getString(14));
			m.setPackageName(c.getString(15));
			m.setArriveTime(c.getString(16));

			// Messages of type "2" past their overdue time are removed
			if ("2".equals(type)) {
				// An empty or null overdue time means the message never expires and is returned as
				// it is.
				if (!"".equals(overdueTime) && overdueTime != null) {
					try {
						// NetworkUtil.getCurrentTime and NetworkUtil.isLater decide expiry. When
						// isLater(now, overdueTime) is true the row is deleted by msg_id and null
						// is returned, which getMessages leaves out of its list.
						String now = NetworkUtil.getCurrentTime();
						boolean expired = NetworkUtil.isLater(now, overdueTime);
						if (expired) {
							removeMessage(id);
							return null;
						} else {
							return m;
						}
					} catch (Exception e) {
						// A failure while comparing times keeps the message rather than deleting
						// it.
						e.printStackTrace();
						return m;
					}
				} else {
					return m;
				}
			}
			return m;
		}

		/**
		 * Sets is_displayed to "1" on every row with this msg_id. Returns the number of rows
		 * changed: 0 for an unknown id, and -1 with no helper or when the update throws. Unlike
		 * the other methods, the helper check sits inside the try, with the same outcome.
		 */
		public synchronized long markAsRead(String id) {
			try {
				if(dbHelper == null) {
					return -1;
				}
				db = dbHelper.getWritableDatabase();
				ContentValues cv = new ContentValues();
				cv.put("is_displayed", "1");
				String selection = "msg_id=?";
				String[] whereArgs = new String[] { id };
				long rv = db.update("yk_msg", cv, selection, whereArgs);
				db.close();
				return rv;
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u6d88\u606f\u672a\u8bfb\u72b6\u6001\u4fee\u6539\u9519\u8bef");
			}
			return -1;

		}

		/**
		 * Returns the new row id from insert. It returns -1 with no helper, for an existing
		 * msg_id, when the existence check itself fails with -1, or on an exception.
		 * SQLiteDatabase.insert also reports a failed insert as -1, so the value alone cannot tell
		 * a duplicate from a failure.
		 */
		public synchronized long saveMessage(AppInfo msg) {
			if(dbHelper == null) {
				return -1;
			}
			try {
				// queryMessageExists is synchronized on this same instance, and Java monitors are
				// reentrant, so this nested call does not block. It opens and closes its own
				// readable handle before the writable one below is opened.
				int exists = queryMessageExists(msg.getMsgId());
				// Only an exact 0 continues. Both 1 (duplicate) and -1 (check failed) skip the
				// insert and return -1.
				if (exists == 0) {
					db = dbHelper.getWritableDatabase();
					ContentValues cv = new ContentValues();
					cv.put("msg_id", msg.getMsgId());
					cv.put("msg_type", msg.getMsgType());
					cv.put("main_title", msg.getMainTitle());
					cv.put("sub_title", msg.getSubTitle());
					cv.put("link_url", msg.getLinkUrl());
					cv.put("content", msg.getContent());
					cv.put("button_title", msg.getButtonTitle());
					cv.put("app_ids", msg.getAppIds());
					cv.put("mid", msg.getMid());
					// Stored as the string "1" or "0", the two forms that getUndisplayedCount and
					// cursorToMessage compare against.
					cv.put("is_displayed", msg.isDisplayed() ? "1" : "0");
					cv.put("send_time", msg.getSendTime());
					cv.put("overdue_time", msg.getOverdueTime());
					cv.put("id_url", msg.getIdUrl());
					cv.put("icon", msg.getIcon());
					cv.put("package_name", msg.getPackageName());
					cv.put("arrive_time", msg.getArriveTime());

					long rv = db.insert("yk_msg", null, cv);
					db.close();
					return rv;
				} else {
					return -1;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u6d88\u606f\u5b58\u50a8\u9519\u8bef");
			}

			return -1;
		}

		/**
		 * Deletes every row with this msg_id and returns how many went: 0 when none matched, and
		 * -1 with no helper, with a handle that is not open, or on an exception. It is static and
		 * synchronized on the MessageStore class, and trimMessages and cursorToMessage call it as
		 * well as outside code.
		 */
		public static synchronized int removeMessage(String id) {
			if(dbHelper == null) {
				return -1;
			}
			try {
				db = dbHelper.getWritableDatabase();
				if (db.isOpen()) {
					int rv = db.delete("yk_msg", "msg_id=?",
							new String[] { id });
					db.close();
					return rv;
				}
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u6d88\u606fremove\u9519\u8bef");
			}
			return -1;
		}

		private static void closeHelper() {
			if(dbHelper == null) {
				return;
			}
			dbHelper.close();
		}
		
		public static int codeFr ;
		public static int codeFs;
		public static int codeFt;
		public static int codeFu;
		public static int codeFv;
		public static int codeFw;
		public static int codeFx;
		public static int codeFy;
		public static int codeFz;
		public static int codeFA;
		public static int codeFB;
		public static int codeFC;
		public static int codeFD;
		public static int codeFE;
		public static int codeFF;
		public static int codeFG;
		public static int codeFH;
	}
	
	/**
	 * Reads the line number and subscriber id through TelephonyManager. Only the Context
	 * constructor sets telephony, so both getters need an instance built that way. Its static anim
	 * fields are written by resolveResourceIds.
	 */
	public static class PhoneInfo {
		public static int cycles;
		public static int fgValue; 
		public  String IMSI;
		public   static int fhValue ;
		public static int fiValue;
		public static int fjValue;
		public static int fkValue;
		public static int flValue;
		public static int fmValue;
		public static int fnValue;
		public static int foValue;
		public static int fpValue;
		
		public static int ffValue;
		/**
		 * Written by resolveResourceIds from the anim names "zoomin" and "zoomout"; each stays 0
		 * until that runs or when its name is missing.
		 */
		public static int enterAnim, exitAnim;
		
		/**
		 * null after the no-argument constructor; either getter then throws NullPointerException.
		 */
		public   TelephonyManager telephony;
		public PhoneInfo(Context context) {
			telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		
		public PhoneInfo() {
		}
		
		/**
		 * Returns whatever getLine1Number reports, which can be null or empty. The platform
		 * requires the phone-state permission for this call and throws SecurityException without
		 * it.
		 */
		public String getNativePhoneNumber() {
			return telephony.getLine1Number();
		}
		
		// Carrier name from the IMSI prefix
		public String getProvidersName() {
			String providerName = "";
			// Side effect: the IMSI field keeps the subscriber id from the latest call, or null
			// when none is available.
			IMSI = telephony.getSubscriberId();
			if (IMSI != null) {
				// Only these prefixes are checked. "46000" and "46002" give the same name, "46001"
				// and "46003" each give their own, and a null id or any other prefix leaves "" as
				// the result.
				if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
					providerName = "中国移动";
				} else if (IMSI.startsWith("46001")) {
					providerName = "中国联通";
				} else if (IMSI.startsWith("46003")) {
					providerName = "中国电信";
				}
			}
			return providerName;
		}
	}

	public ResourceIds(String title, String label, int id) {
		this.title = title;
		this.label = label;
	}

	public final static class Placeholder {

	}

	/*
	 * [Description]: Video Database Access
	 */
	public static class VideoDao {
		public static int dbConstant01;
		/**
		 * The singleton created by getInstance. deleteVideo synchronizes on it.
		 */
		public static VideoDao instance;
		/**
		 * Like MessageStore.db, it is reassigned by each call and closed before that call returns
		 * on its normal path.
		 */
		public static SQLiteDatabase database;
		public static int dbConstant02;
		public static int dbConstant03;
		public static int dbConstant04;
		public static int dbConstant05;
		public static int dbConstant06;
		public static int dbConstant07;
		public static int dbConstant08;
		public static int dbConstant09;
		public static int dbConstant10;
		public static int dbConstant11;
		public static int dbConstant12;
		public static int dbConstant13;
		public static int dbConstant14;
		public static int dbConstant15;
		public static int dbConstant16;
		public static int dbConstant17;
		public static int dbConstant18;
		public static int dbConstant19;
		public static int dbConstant20;
		public static int dbConstant21;
		public static int dbConstant22;
		public static int dbConstant23;
		public static int dbConstant24;
		public static int dbConstant25;
		public static int dbConstant26;
		public static int dbConstant27;
		public static int dbConstant28;
		public static int dbConstant29;
		public static int dbConstant30;
		public static int dbConstant31;
		public static int dbConstant32;
		public static int dbConstant33;
		public static int dbConstant34;
		public static int dbConstant35;
		public static int dbConstant36;
		public static int dbConstant37;
		public static int dbConstant38;
		public static int dbConstant39;
		public static int dbConstant40;
		public static int dbConstant41;
		public static int dbConstant42;
		public static int dbConstant43;
		public static int dbConstant44;
		public static int dbConstant45;
		public static int dbConstant46;
		public static int dbConstant47;
		public static int dbConstant48;
		public static int dbConstant49;
		public static int dbConstant50;
		public static int dbConstant51;
		public static int dbConstant52;
		public static int dbConstant53;
		public static int dbConstant54;
		public static int dbConstant55;
		public static int dbConstant56;
		public static int dbConstant57;
		public static int dbConstant58;
		public static int dbConstant59;
		public static int dbConstant60;
		public static int dbConstant61;
		public static int dbConstant62;
		public static int dbConstant63;
		public static int dbConstant64;
		public static int dbConstant65;
		public static int dbConstant66;
		public static int dbConstant67;
		public static int dbConstant68;
		public static int dbConstant69;
		public static int dbConstant70;
		public static int dbConstant71;
		public static int dbConstant72;
		public static int dbConstant73;
		public static int dbConstant74;
		public static int dbConstant75;
		public static int dbConstant76;
		public static int dbConstant77;
		public static int dbConstant78;
		public static int dbConstant79;
		public static int dbConstant80;
		public static int dbConstant81;
		public static int dbConstant82;
		public static int dbConstant83;
		public static int dbConstant84;
		public static int dbConstant85;
		public static int dbConstant86;
		public static int dbConstant87;
		public static int dbConstant88;
		public static int dbConstant89;
		public static int dbConstant90;
		public static int dbConstant91;
		public static int dbConstant92;
		public static int dbConstant93;
		public static int dbConstant94;
		public static int dbConstant95;
		public static int dbConstant96;
		public static int dbConstant97;
		public static int dbConstant98;
		public static int dbConstant99;
		public static int dbConstant100;
		/**
		 * Color resource ids written by resolveResourceIds. Each has to go through
		 * Resources.getColor before it can be used as a color value.
		 */
		public static int readTextColor, unreadTitleColor, unreadContentColor, highlightTextColor, normalTextColor, editButtonColor;
		/**
		 * Static and replaced by every VideoDao(Context) call, not only the one made inside
		 * getInstance; null until either runs.
		 */
		public static SdkDatabaseHelper dbHelper;

		/**
		 * Creates the instance on the first call only. Later calls return it and ignore their
		 * Context argument.
		 */
		public static synchronized VideoDao getInstance(Context context) {
			if (null == instance) {
				instance = new VideoDao(context);
			}
			return instance;
		}

		/**
		 * Replaces the static helper used by every VideoDao, including the singleton, so
		 * constructing one directly also redirects getInstance's instance to this Context's
		 * helper.
		 */
		public VideoDao(Context context) {
			dbHelper = new SdkDatabaseHelper(context);
		}

		/**
		 * Leaves dbHelper untouched. Until some VideoDao(Context) has run, every method of such an
		 * instance returns its no-helper value.
		 */
		public VideoDao() {
		}

		/*
		 * [Description]: Get Video List
		 */
		public synchronized List<VideoRecord> getVideoList() {
			if (null == dbHelper) {
				return null;
			}
			List<VideoRecord> list = new ArrayList<VideoRecord>();
			Cursor cursor = null;
			// Any exception after the list is created, including while reading the account or
			// converting a row, is caught, and the rows converted so far are returned.
			try {
				database = dbHelper.getReadableDatabase();
				cursor = database.query(
						"yk_video", null,
						"VIDEO_USER=?", new String[] { AccountManager.getInstance().getUserInfo().getUserName() },
						null, null, "VIDEO_CREATE_TIME desc");
				if ((cursor != null) && (cursor.getCount() > 0)) {
					while (cursor.moveToNext()) {
						list.add(cursorToVideo(cursor));
					}
				}
				cursor.close();
				database.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "视频列表获取错误");
			}
			return list;
		}

		/*
		 * [Description]: Get Video By Path
		 */
		public synchronized VideoRecord getVideoByPath(String path) {
			VideoRecord item = null;
			if (null == dbHelper) {
				return null;
			}
			Cursor cursor = null;
			try {
				database = dbHelper.getReadableDatabase();
				cursor = database.query(
						"yk_video", null, "VIDEO_PATH=?",
						new String[] { path }, null, null, "VIDEO_CREATE_TIME desc");
				if ((cursor != null) && (cursor.getCount() > 0)) {
					// Each row overwrites item, and rows arrive newest first, so with several rows
					// for one path the result is the oldest. Rows created at times 300, 200 and
					// 100 yield the one at 100.
					while (cursor.moveToNext()) {
						item = cursorToVideo(cursor);
					}
				}
				cursor.close();
				database.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "视频列表获取错误");
			}
			return item;
		}

		/*
		 * [Description]: Count Of Recent Videos Plus One
		 */
		public synchronized int countRecentVideos() {
			if (null == dbHelper) {
				return 1;
			}
			List<VideoRecord> list = new ArrayList<VideoRecord>();
			Cursor cursor = null;
			try {
				database = dbHelper.getReadableDatabase();
				// selectionArgs[0] is the user name and selectionArgs[1] the cutoff, bound in the
				// order of the two placeholders in the selection.
				String[] selectionArgs = new String[2];
				selectionArgs[0] = AccountManager.getInstance().getUserInfo().getUserName();
				StringBuilder data = new StringBuilder();
				Calendar calendar = Calendar.getInstance();
				// Calendar.HOUR is the 12-hour field, and the default lenient Calendar accepts
				// -12, computing the hour of day as 12 * AM_PM + HOUR. Called at 09:30 (AM) that
				// gives -12, which is 12:00 on the previous day. Called at 15:30 (PM) it gives 0,
				// which is 00:00 today. Minutes, seconds and milliseconds are then zeroed.
				calendar.set(Calendar.HOUR, -12);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				selectionArgs[1] = data.append(Long.valueOf(calendar.getTime().getTime())).toString();
				cursor = database.query(
						"yk_video", null, "VIDEO_USER=? and VIDEO_CREATE_TIME>?",
						selectionArgs, null, null, "VIDEO_CREATE_TIME desc");
				if ((cursor != null) && (cursor.getCount() > 0)) {
					while (cursor.moveToNext()) {
						list.add(cursorToVideo(cursor));
					}
				}
				cursor.close();
				database.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "视频列表获取错误");
			}
			// The +1 is added after counting, so the result is at least 1 even when the query
			// fails.
			return (list.size() + 1);
		}

		/*
		 * [Description]: Cursor To Video
		 */
		public static VideoRecord cursorToVideo(Cursor cursor) throws Exception {
			VideoRecord item = new VideoRecord();
			item.setId(cursor.getString(0));
			item.setCoverUrl(cursor.getString(7));
			item.setRecordTime(cursor.getLong(8));
			item.setFileName(cursor.getString(4));
			item.setFileSize(cursor.getFloat(2));
			item.setTitle(cursor.getString(1));
			item.setFilePath(cursor.getString(9));
			item.setUploadProgress(cursor.getInt(6));
			item.setProgress(cursor.getFloat(3));
			item.setUploadState(cursor.getString(5));
			item.setUploadId(cursor.getString(10));
			item.setRemark(cursor.getString(11));
			item.setUrl(cursor.getString(12));
			return item;
		}

		/*
		 * [Description]: Upload Progress Update
		 */
		public synchronized long updateProgress(String id, float progress) {
			long value = -1L;
			try {
				if (null == dbHelper) {
					value = -1L;
				} else {
					database = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("VIDEO_PROGESS", Float.valueOf(progress));
					// Both bounds are exclusive, so 0.0 and exactly 100.0 fall outside this
					// branch. 100.0 is caught by the next test; 0.0 sets no status.
					if ((progress > 0.0F) && (progress < 100.0F)) {
						values.put("VIDEO_STATUS", "uploading");
					} else if (progress >= 100.0F) {
						values.put("VIDEO_STATUS", "uploaded");
					}
					value = database.update("yk_video",
							values, "_id=?", new String[] { id });
					database.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "上传进度修改错误");
				value = -1L;
			}
			return value;
		}

		/*
		 * [Description]: Upload Completion Updates
		 */
		public synchronized long markUploaded(VideoRecord item, String coverId) {
			long value = -1L;
			try {
				if (null == dbHelper) {
					value = -1L;
				} else {
					database = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("VIDEO_PROGESS", Integer.valueOf(100));
					values.put("VIDEO_BG_ID", coverId);
					values.put("VIDEO_STATUS", item.getStatus());
					value = database.update("yk_video",
							values, "_id=?", new String[] { item.getId() });
					database.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "上传进度修改错误");
				value = -1L;
			}
			return value;
		}

		/*
		 * [Description]: Upload Start Updates
		 */
		public synchronized long markUploadStart(VideoRecord item) {
			long value = -1L;
			try {
				if (null == dbHelper) {
					value = -1L;
				} else {
					database = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("VIDEO_STATUS", "uploading");
					values.put("VIDEO_BG_ADDRESS", item.getBgAddress());
					values.put("VIDEO_UPLOAD_TOKEN", item.getUploadToken());
					value = database.update("yk_video",
							values, "_id=?", new String[] { item.getId() });
					database.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "开始上传修改错误");
				value = -1L;
			}
			return value;
		}

		/*
		 * [Description]: Upload Failure Status Update
		 */
		public synchronized long markUploadFailed(VideoRecord item) {
			long value = -1L;
			try {
				if (null == dbHelper) {
					value = -1L;
				} else {
					database = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("VIDEO_STATUS", item.getStatus());
					values.put("VIDEO_BG_ADDRESS", item.getBgAddress());
					values.put("VIDEO_UPLOAD_TOKEN", item.getUploadToken());
					values.put("VIDEO_PROGESS", Integer.valueOf(item.getUploadProgress()));
					value = database.update("yk_video",
							values, "_id=?", new String[] { item.getId() });
					database.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "上传失败状态修改错误");
				value = -1L;
			}
			return value;
		}

		/*
		 * [Description]: Inserts a Video Record
		 */
		public synchronized long insertVideo(VideoRecord item) {
			if (null == dbHelper) {
				return -1L;
			}
			long value = -1L;
			try {
				database = dbHelper.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("VIDEO_BG_ADDRESS", item.getBgAddress());
				// VIDEO_CREATE_TIME is stored as a long. countRecentVideos compares it with its
				// cutoff, and both list queries sort on it.
				values.put("VIDEO_CREATE_TIME", Long.valueOf(item.getCreateTime()));
				values.put("VIDEO_INFO", item.getInfo());
				values.put("VIDEO_LENGTH", Float.valueOf(item.getLength()));
				values.put("VIDEO_NAME", item.getName());
				values.put("VIDEO_PATH", item.getPath());
				values.put("VIDEO_PROGESS", Integer.valueOf(item.getUploadProgress()));
				values.put("VIDEO_SIZE", Float.valueOf(item.getSize()));
				values.put("VIDEO_STATUS", item.getStatus());
				values.put("VIDEO_USER", item.getUserName());
				values.put("VIDEO_UPLOAD_TOKEN", item.getUploadToken());
				values.put("VIDEO_BG_ID", item.getBgId());
				values.put("VIDEO_BACK_UP_1", "");
				values.put("VIDEO_BACK_UP_2", "");
				values.put("VIDEO_BACK_UP_3", "");
				values.put("VIDEO_BACK_UP_4", "");
				value = database.insert("yk_video",
						null, values);
				database.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "消息存储错误");
				value = -1L;
			}
			return value;
		}

		/*
		 * [Description]: Delete A Video
		 */
		public synchronized static int deleteVideo(String id) {
			// The class lock keeps getInstance out; the synchronized instance methods lock the
			// singleton, so this locks it too before it touches the shared database. It returns
			// the rows deleted: 0 for an unknown id, and -1 when there is no helper or an
			// exception is caught.
			int value = -1;
			if (null == dbHelper) {
				return value;
			}
			synchronized (instance) {
			try {
				database = dbHelper.getWritableDatabase();
				// A handle that is not open is closed, and value stays -1.
				if (database.isOpen()) {
					value = database.delete("yk_video",
							"_id=?", new String[] { id });
					database.close();
				} else {
					database.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "视频remove错误");
				value = -1;
			}
			}
			return value;
		}

		/*
		 * [Description]: Closing the Database
		 */
		private static void closeDatabase() {
			if (null == dbHelper) {
				return;
			}
			dbHelper.close();
		}

		/*
		 * [Description]: Get Cutoff Time
		 */
		private static Long getCutoffTime() {
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR, -12);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			return calendar.getTime().getTime();
		}
	}

}
