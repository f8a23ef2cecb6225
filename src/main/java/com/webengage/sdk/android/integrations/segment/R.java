package com.webengage.sdk.android.integrations.segment;

@SuppressWarnings("all")
public final class R {
    private R() {

    }

    public static final class drawable {
        public static final int carousel_v1_drop_shadow = 0x7f0800b6;
        public static final int left = 0x7f08031a;
        public static final int right = 0x7f0803a6;
        public static final int star_selected = 0x7f0803da;
        public static final int star_unselected = 0x7f0803db;

        private drawable() {

        }
    }

    public static final class id_2 {
        public static final int action_list = 0x7f09006d;
        public static final int actions = 0x7f09009e;
        public static final int actions_container = 0x7f09009f;
        public static final int app_name = 0x7f0900d2;
        public static final int big_picture_container = 0x7f090103;
        public static final int big_picture_image = 0x7f090104;
        public static final int carousel_body_landscape = 0x7f090170;
        public static final int carousel_body_portrait = 0x7f090171;
        public static final int carousel_landscape_container = 0x7f090172;
        public static final int carousel_landscape_desc = 0x7f090173;
        public static final int carousel_landscape_image = 0x7f090174;
        public static final int carousel_portrait_0_container = 0x7f090175;
        public static final int carousel_portrait_0_desc = 0x7f090176;
        public static final int carousel_portrait_0_image = 0x7f090177;
        public static final int carousel_portrait_1_container = 0x7f090178;
        public static final int carousel_portrait_1_desc = 0x7f090179;
        public static final int carousel_portrait_1_image = 0x7f09017a;
        public static final int carousel_portrait_2_container = 0x7f09017b;
        public static final int carousel_portrait_2_desc = 0x7f09017c;
        public static final int carousel_portrait_2_image = 0x7f09017d;
        public static final int carousel_v1_body = 0x7f09017e;
        public static final int custom_base_container = 0x7f090217;
        public static final int custom_container = 0x7f090218;
        public static final int custom_head_container = 0x7f090219;
        public static final int custom_icon = 0x7f09021a;
        public static final int custom_message = 0x7f09021b;
        public static final int custom_small_head_container = 0x7f09021f;
        public static final int custom_title = 0x7f090222;
        public static final int next = 0x7f090536;
        public static final int prev = 0x7f0905f4;
        public static final int push_base_container = 0x7f090621;
        public static final int push_base_margin_view = 0x7f090622;
        public static final int rating_v1_body = 0x7f090633;
        public static final int rating_v1_frame = 0x7f090634;
        public static final int rating_v1_icon = 0x7f090635;
        public static final int rating_v1_image = 0x7f090636;
        public static final int rating_v1_message = 0x7f090637;
        public static final int rating_v1_star1 = 0x7f090638;
        public static final int rating_v1_star10 = 0x7f090639;
        public static final int rating_v1_star2 = 0x7f09063a;
        public static final int rating_v1_star3 = 0x7f09063b;
        public static final int rating_v1_star4 = 0x7f09063c;
        public static final int rating_v1_star5 = 0x7f09063d;
        public static final int rating_v1_star6 = 0x7f09063e;
        public static final int rating_v1_star7 = 0x7f09063f;
        public static final int rating_v1_star8 = 0x7f090640;
        public static final int rating_v1_star9 = 0x7f090641;
        public static final int rating_v1_star_body = 0x7f090642;
        public static final int rating_v1_submit = 0x7f090643;
        public static final int rating_v1_submit_margin = 0x7f090644;
        public static final int rating_v1_title = 0x7f090646;
        public static final int small_icon = 0x7f0906f7;

        private id_2() {

        }
    }

    public static final class layout {
        public static final int big_picture = 0x7f0c003a;
        public static final int big_text = 0x7f0c003b;
        public static final int carousel_v1 = 0x7f0c0046;
        public static final int push_action_list = 0x7f0c021c;
        public static final int push_base = 0x7f0c021d;
        public static final int rating_v1 = 0x7f0c021e;

        private layout() {

        }
    }

    public static final class string {
        public static final int app_name = 0x7f130059;

        private string() {

        }
    }
}
