package com.obdaren.lib.alipay;

public final class R {
    public static final class attr {
        public static final int indicator = 2130771969;
        public static final int indicatorColor = 2130771968;
    }

    public static final class color {
        public static final int play800_automatic_loading = 2131034112;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130968576;
        public static final int activity_vertical_margin = 2130968577;
    }

    public static final class drawable {
        public static final int play800_payview_ali = 2130837506;
        public static final int play800_payview_back = 2130837507;
        public static final int play800_payview_handle_focused = 2130837508;
        public static final int play800_payview_handle_normal = 2130837509;
        public static final int play800_payview_handle_pressed = 2130837510;
        public static final int play800_payview_next = 2130837511;
        public static final int play800_payview_selector = 2130837512;
        public static final int play800_payview_wx = 2130837513;
        public static final int play800_progress_bar_states = 2130837514;
        public static final int play800_shape_progress_bar_background = 2130837515;
    }

    public static final class id {
        public static final int BallSpinFadeLoader = 2131361792;
        public static final int LineSpinFadeLoader = 2131361793;
        public static final int action_settings = 2131361808;
        public static final int login = 2131361794;
        public static final int p8_payview_ali = 2131361802;
        public static final int p8_payview_ali_click = 2131361801;
        public static final int p8_payview_back = 2131361796;
        public static final int p8_payview_backgame = 2131361804;
        public static final int p8_payview_gamename = 2131361797;
        public static final int p8_payview_money = 2131361798;
        public static final int p8_payview_pb = 2131361805;
        public static final int p8_payview_wv = 2131361806;
        public static final int p8_payview_wx = 2131361800;
        public static final int p8_payview_wx_click = 2131361799;
        public static final int p8_paywiew_ll = 2131361803;
        public static final int pay = 2131361795;
        public static final int tv_dialog = 2131361807;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int play800_payview = 2130903041;
        public static final int play800_payview_webview = 2130903042;
        public static final int play800_progress_dialog_small = 2130903043;
    }

    public static final class menu {
        public static final int main = 2131296256;
    }

    public static final class string {
        public static final int action_settings = 2131099649;
        public static final int app_name = 2131099648;
        public static final int hello_world = 2131099650;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int Theme_NoBackgroundAndTitleMain = 2131165187;
        public static final int payviewTheme = 2131165186;
    }

    public static final class styleable {
        public static final int[] LoadingIndicatorView = {2130771968, 2130771969};
        public static final int LoadingIndicatorView_indicator = 1;
        public static final int LoadingIndicatorView_indicatorColor = 0;
    }
}
