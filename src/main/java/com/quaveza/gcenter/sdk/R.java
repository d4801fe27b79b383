package com.quaveza.gcenter.sdk;

public final class R {
  private R() {}

  public static final class color {
    public static final int gc_colorAccent = 0x7f060047;
    public static final int gc_colorPrimary = 0x7f060048;
    public static final int gc_colorPrimaryDark = 0x7f060049;
    public static final int gc_color_bg_gray = 0x7f06004a;
    public static final int gc_color_black = 0x7f06004b;
    public static final int gc_color_button_normal = 0x7f06004c;
    public static final int gc_color_button_pressed = 0x7f06004d;
    public static final int gc_color_light_gray = 0x7f06004e;
    public static final int gc_color_text_gray = 0x7f06004f;
    public static final int gc_color_white = 0x7f060050;
    public static final int gc_danger_color = 0x7f060051;
    public static final int gc_dialog_desc_color = 0x7f060052;
    public static final int gc_dialog_title_color = 0x7f060053;
    public static final int gc_disabled_color = 0x7f060054;
    public static final int gc_game_login_btn_left = 0x7f060063;
    public static final int gc_game_login_btn_left_color = 0x7f060064;
    public static final int gc_game_login_btn_right = 0x7f060065;
    public static final int gc_game_login_btn_right_color = 0x7f060066;
    public static final int gc_game_login_btn_right_color_half = 0x7f060067;
    public static final int gc_highlight_color = 0x7f060068;
    public static final int gc_q_bg_system_bar = 0x7f06006c;
    public static final int gc_q_white_ff = 0x7f06006d;
    public static final int gc_sdk_color_trans = 0x7f06007d;
  }

  public static final class drawable {
    public static final int bg_b1ae2a0 = 0x7f08005d;
    public static final int gc_bg_button_selector = 0x7f080072;
    public static final int gc_bg_confirm_corner = 0x7f080073;
    public static final int gc_bg_dialog_white = 0x7f080074;
    public static final int gc_bg_setting_corner = 0x7f080075;
    public static final int gc_button_login_default = 0x7f080076;
    public static final int gc_button_normal = 0x7f080077;
    public static final int gc_button_pressed = 0x7f080078;
    public static final int gc_login_btn_gradient_bg = 0x7f0800aa;
    public static final int gc_login_btn_gradient_land_bg = 0x7f0800ab;
    public static final int gc_login_edit_cursor = 0x7f0800b3;
  }

  public static final class id {
    public static final int ad_container = 0x7f09001b;
    public static final int banner_ad_container = 0x7f09002d;
    public static final int bt_cancel = 0x7f090032;
    public static final int bt_draw = 0x7f090034;
    public static final int bt_feed = 0x7f090035;
    public static final int bt_login = 0x7f090037;
    public static final int bt_login_page = 0x7f090038;
    public static final int bt_logout = 0x7f090039;
    public static final int bt_ok = 0x7f09003b;
    public static final int bt_pay = 0x7f09003c;
    public static final int bt_video_ad = 0x7f09004d;
    public static final int dialog_container = 0x7f090087;
    public static final int gc_dlg_bg = 0x7f0900c6;
    public static final int gc_dlg_bt_confirm = 0x7f0900c7;
    public static final int gc_dlg_bt_no = 0x7f0900c8;
    public static final int gc_dlg_bt_ok = 0x7f0900c9;
    public static final int gc_dlg_tv_desc = 0x7f0900ca;
    public static final int gc_dlg_tv_title = 0x7f0900cb;
    public static final int iv_close = 0x7f09012e;
    public static final int line_space = 0x7f090141;
    public static final int tv_desc = 0x7f0901e6;
  }

  public static final class layout {
    public static final int gc_dlg_common = 0x7f0b0035;
    public static final int gc_dlg_god_model = 0x7f0b0036;
    public static final int gc_layout_ad_banner = 0x7f0b0046;
    public static final int gc_layout_dlg = 0x7f0b0047;
  }

  public static final class mipmap {
    public static final int account_login_title_bg = 0x7f0c0000;
    public static final int app_launcher_icon = 0x7f0c0001;
    public static final int gc_close_gray = 0x7f0c0002;
    public static final int gc_img_splash = 0x7f0c000a;
    public static final int gc_sdk_icon_login_close = 0x7f0c000d;
    public static final int gc_sdk_icon_round_close = 0x7f0c000e;
  }

  public static final class string {
    public static final int gc_app_name = 0x7f0e0058;
    public static final int gc_login_btn_text = 0x7f0e007b;
    public static final int gc_net_error_retry = 0x7f0e008e;
    public static final int gc_net_error_text = 0x7f0e008f;
    public static final int gc_str_cancel = 0x7f0e00a0;
    public static final int gc_str_continue_play = 0x7f0e00a1;
    public static final int gc_str_continue_play_desc = 0x7f0e00a2;
    public static final int gc_str_guest_login_notice = 0x7f0e00a3;
    public static final int gc_str_i_know = 0x7f0e00a4;
    public static final int gc_str_keep_guest = 0x7f0e00a5;
    public static final int gc_str_leave_game = 0x7f0e00a6;
    public static final int gc_str_little_tips = 0x7f0e00a7;
    public static final int gc_str_login = 0x7f0e00a8;
    public static final int gc_str_ok = 0x7f0e00a9;
    public static final int gc_str_tips_creator = 0x7f0e00aa;
    public static final int gc_str_tips_net_connect = 0x7f0e00ab;
  }

  public static final class style {
    public static final int GCAlphaDialog = 0x7f0f00a7;
    public static final int GCAppTheme = 0x7f0f00a8;
    public static final int GCNoTitleTheme = 0x7f0f00ab;
  }

  public static final class xml {
    public static final int cpc_external_files = 0x7f110000;
    public static final int file_paths = 0x7f110001;
    public static final int gdt_file_path = 0x7f110002;
    public static final int network_security_config = 0x7f110003;
  }
}
