package com.dratavia.ptchildpassport;

/**
 * 资源索引类
 */
public final class R {
    /**
     * 尺寸资源索引类
     */
    public static final class dimen {
        public static final int common_size = 0x7f060001;
        public static final int image_size = 0x7f060002;
        public static final int margin_size = 0x7f060003;
        public static final int text_margin_size = 0x7f060004;
        public static final int close_size = 0x7f060000;
        public static final int tip_size = 0x7f060005;
        
        public static final int tip_x_offset = 0x7f060006;
        public static final int tip_y_offset = 0x7f060007;
    }

    /**
     * 样式资源索引类
     */
    public static final class style {
        public static final int UnityThemeSelector = 0x7f070000;
    }

    public static final class id {
        public static final int rl_main = 0x7f080000;
        public static final int rl_close = 0x7f080001;
        public static final int ll_main = 0x7f080002;
        public static final int iv_close = 0x7f080003;
        public static final int iv_close_right = 0x7f080004;
        public static final int ll_window = 0x7f080005;
        public static final int iv_question = 0x7f080006;
        public static final int ll_title_left = 0x7f080007;
        public static final int iv_title_left = 0x7f080008;
        public static final int tv_title_left = 0x7f080009;

        public static final int ll_title_right = 0x7f08000a;
        public static final int tv_title_right = 0x7f08000b;
        public static final int iv_title_right = 0x7f08000c;

        public static final int tv_tip = 0x7f08000d;

        public static final int ll_qrcode_hand = 0x7f08000e;
        public static final int rl_qrcode = 0x7f080010;
        public static final int tip_tv = 0x7f08000f;
        public static final int tv_qrcode = 0x7f080011;
        public static final int iv_qrcode = 0x7f080012;
        public static final int iv_hand = 0x7f080013;
        public static final int ll_register_login = 0x7f080014;

        public static final int btn_register = 0x7f080016;
        public static final int btn_login = 0x7f080017;

        public static final int ll_btn = 0x7f080015;

        public static final int ll_window_login = 0x7f080018;
        public static final int tv_login_register = 0x7f08001a;
        public static final int et_account = 0x7f08001b;
        public static final int et_password = 0x7f08001c;
        public static final int btn_go = 0x7f08001e;
        public static final int tv_login_tip = 0x7f08001d;
        public static final int ll_window_success = 0x7f08001f;
        public static final int tv_success_title = 0x7f080020;
        public static final int iv_success = 0x7f080021;
        public static final int tv_success = 0x7f080022;
        public static final int iv_back = 0x7f080019;
        public static final int btn_tologin = 0x7f080023;
        
        
        public static final int popup_layout = 0x7f080024;
        public static final int ll_first = 0x7f080025;
        public static final int ll_cancel = 0x7f080027;
        public static final int tv_first = 0x7f080026;
        public static final int tv_pop = 0x7f080028;

    }

    public static final class drawable {
        public static final int app_icon = 0x7f020001;
        public static final int app_banner = 0x7f020000;
        public static final int btn_login = 0x7f020008;
        public static final int btn_register = 0x7f02000b;

        public static final int img_blank_01 = 0x7f020013;
        public static final int img_blank_02 = 0x7f020014;
        public static final int img_blank_03 = 0x7f020015;
        public static final int img_hand_wd = 0x7f020017;
        public static final int btn_register_nor = 0x7f02000c;
        public static final int btn_register_sel = 0x7f02000d;
        public static final int btn_login_nor = 0x7f020009;
        public static final int btn_login_sel = 0x7f02000a;
        public static final int pt_qrcode =  0x7f02001c;
        public static final int img_hand_scan = 0x7f020016;
        public static final int input_bg = 0x7f02001b;
        public static final int bubble_w = 0x7f020010;
        public static final int icon_30_question = 0x7f020011;
        
        public static final int btn_select=0x7f02000e;
        public static final int bottom_panel_bg=0x7f020002;
        public static final int btn_20_l_nor=0x7f020003;
        public static final int btn_20_l_sel=0x7f020004;
        public static final int btn_20_r_nor=0x7f020005;
        public static final int btn_20_r_sel=0x7f020006;
        public static final int btn_back=0x7f020007;
        public static final int btn_wd_popup_close=0x7f02000f;
        public static final int img_wd_popup_card_01=0x7f020018;
        public static final int img_wd_popup_card_02=0x7f020019;
        public static final int img_wd_popup_card_03=0x7f02001a;
        public static final int img_bg_windows=0x7f020012;
        
        
        

        public static final int putaosplash = 0x7f02001d;


    }

    /**
     * 布局资源索引类
     */
    public static final class layout{
        public static final int activity_child_login = 0x7f030000;
        public static final int popup_select = 0x7f030001;
        public static final int question_pop_layout = 0x7f030002;
    }

    /**
     * 字符串资源索引类
     */
    public static final class string {
        public static final int app_name = 0x7f050000;

    }

    /**
     * 动画资源索引类
     */
    public static final class anim {
        public static final int anim_open_activity = 0x7f040001;
        public static final int anim_finish_activity = 0x7f040000;
    }

    // no default resources for xml

    public static final class attr {

    }
}
