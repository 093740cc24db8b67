package ro.solvodor.mandarinmobiledelivery;

/**
 * Aceasta clasa contine resursele folosite in aplicatie
 */
public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 0x7f05002e;
        public static final int colorPrimary = 0x7f05002f;
        public static final int colorPrimaryDark = 0x7f050030;
        public static final int defaultText = 0x7f05003c;
        public static final int lightGrey = 0x7f05006d;
        public static final int unread = 0x7f0500d8;
        public static final int white = 0x7f0500d9;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060052;
        public static final int activity_vertical_margin = 0x7f060053;
        public static final int fab_margin = 0x7f060090;
        public static final int grid_0 = 0x7f060096;
        public static final int grid_0a = 0x7f060097;
        public static final int grid_0aa = 0x7f060098;
        public static final int grid_1 = 0x7f060099;
        public static final int grid_1a = 0x7f06009a;
        public static final int grid_2 = 0x7f06009b;
        public static final int grid_2a = 0x7f06009c;
        public static final int grid_3 = 0x7f06009d;
        public static final int grid_4 = 0x7f06009e;
        public static final int grid_5 = 0x7f06009f;
        public static final int grid_6 = 0x7f0600a0;
        public static final int grid_6a = 0x7f0600a1;
        public static final int grid_6aa = 0x7f0600a2;
        public static final int grid_7 = 0x7f0600a3;
        public static final int grid_8 = 0x7f0600a4;
        public static final int grid_9 = 0x7f0600a5;
        public static final int grid_9a = 0x7f0600a6;
        public static final int main_user_name_size = 0x7f0600b2;
        public static final int nav_header_height = 0x7f06015b;
        public static final int nav_header_vertical_spacing = 0x7f06015c;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_circle_shadow = 0x7f070057;
        public static final int bg_light_grey = 0x7f070058;
        public static final int ic_add = 0x7f07007d;
        public static final int ic_book = 0x7f07007e;
        public static final int ic_cart = 0x7f07007f;
        public static final int ic_change_password = 0x7f070080;
        public static final int ic_clear = 0x7f070081;
        public static final int ic_completed_order = 0x7f070082;
        public static final int ic_date = 0x7f070083;
        public static final int ic_delete = 0x7f070084;
        public static final int ic_delivery_man = 0x7f070085;
        public static final int ic_done = 0x7f070086;
        public static final int ic_edit = 0x7f070087;
        public static final int ic_exit = 0x7f070088;
        public static final int ic_expenses = 0x7f070089;
        public static final int ic_favorites = 0x7f07008a;
        public static final int ic_finalized_order = 0x7f07008b;
        public static final int ic_finalized_orders = 0x7f07008c;
        public static final int ic_login = 0x7f07008d;
        public static final int ic_logo = 0x7f07008e;
        public static final int ic_map = 0x7f07008f;
        public static final int ic_menu_camera = 0x7f070090;
        public static final int ic_menu_gallery = 0x7f070091;
        public static final int ic_menu_slideshow = 0x7f070092;
        public static final int ic_my_location = 0x7f070097;
        public static final int ic_offer = 0x7f070098;
        public static final int ic_order_not_online = 0x7f070099;
        public static final int ic_order_online = 0x7f07009a;
        public static final int ic_orders = 0x7f07009b;
        public static final int ic_phone = 0x7f07009c;
        public static final int ic_pin_truck = 0x7f07009d;
        public static final int ic_place = 0x7f07009e;
        public static final int ic_prepared_order = 0x7f07009f;
        public static final int ic_privacy_policy = 0x7f0700a0;
        public static final int ic_share = 0x7f0700a1;
        public static final int ic_shop = 0x7f0700a2;
        public static final int ic_star = 0x7f0700a3;
        public static final int ic_star_border = 0x7f0700a4;
        public static final int ic_total_sales = 0x7f0700a5;
        public static final int ic_truck_pin = 0x7f0700a6;
        public static final int ic_upload = 0x7f0700a7;
        public static final int side_nav_bar = 0x7f0700c5;

        private drawable() {
        }
    }

    public static final class id {
        public static final int background_access_no = 0x7f080046;
        public static final int background_access_pin = 0x7f080047;
        public static final int background_access_points = 0x7f080048;
        public static final int background_access_title = 0x7f080049;
        public static final int background_access_yes = 0x7f08004a;
        public static final int bonus_orders = 0x7f08004e;
        public static final int bonus_value = 0x7f08004f;
        public static final int buton_raport = 0x7f080051;
        public static final int change_date = 0x7f080058;
        public static final int date_from_label = 0x7f08006f;
        public static final int date_from_value = 0x7f080070;
        public static final int date_to_label = 0x7f080072;
        public static final int date_to_value = 0x7f080073;
        public static final int details_call_client = 0x7f08007b;
        public static final int details_delete_command = 0x7f08007c;
        public static final int details_finish_command = 0x7f08007d;
        public static final int details_open_maps = 0x7f08007e;
        public static final int details_send_location = 0x7f08007f;
        public static final int details_share_command = 0x7f080080;
        public static final int details_take_over = 0x7f080081;
        public static final int divider = 0x7f080086;
        public static final int divider_bottom = 0x7f080087;
        public static final int drawer_layout = 0x7f080089;
        public static final int expenses_add = 0x7f080092;
        public static final int expenses_calendar = 0x7f080093;
        public static final int expenses_list = 0x7f080094;
        public static final int finished_order_content = 0x7f08009b;
        public static final int finished_order_list = 0x7f08009c;
        public static final int finished_order_list_calendar = 0x7f08009d;
        public static final int finished_order_list_swipe = 0x7f08009e;
        public static final int hour_from_label = 0x7f0800ac;
        public static final int hour_from_value = 0x7f0800ad;
        public static final int hour_to_label = 0x7f0800ae;
        public static final int hour_to_value = 0x7f0800af;
        public static final int login_first = 0x7f0800c2;
        public static final int login_second = 0x7f0800c3;
        public static final int login_third = 0x7f0800c4;
        public static final int main_about = 0x7f0800c5;
        public static final int main_app_bar = 0x7f0800c6;
        public static final int main_email = 0x7f0800c7;
        public static final int main_logout = 0x7f0800c8;
        public static final int main_name = 0x7f0800c9;
        public static final int main_order_list = 0x7f0800ca;
        public static final int main_swipe = 0x7f0800cb;
        public static final int main_user_image = 0x7f0800cc;
        public static final int main_version = 0x7f0800cd;
        public static final int map = 0x7f0800ce;
        public static final int mapView = 0x7f0800cf;
        public static final int mobile_navigation = 0x7f0800d5;
        public static final int my_order_content = 0x7f0800f2;
        public static final int my_orders_calendar = 0x7f0800f3;
        public static final int my_orders_list = 0x7f0800f4;
        public static final int nav_change_password = 0x7f0800f5;
        public static final int nav_expenses = 0x7f0800f7;
        public static final int nav_finished_order_list = 0x7f0800f8;
        public static final int nav_host_fragment = 0x7f0800f9;
        public static final int nav_my_orders = 0x7f0800fb;
        public static final int nav_order_list = 0x7f0800fc;
        public static final int nav_prepared_orders = 0x7f0800fd;
        public static final int nav_privacy_policy = 0x7f0800fe;
        public static final int nav_total_sales = 0x7f0800ff;
        public static final int nav_view = 0x7f080100;
        public static final int new_expense_date = 0x7f080103;
        public static final int new_expense_date_container = 0x7f080104;
        public static final int new_expense_date_edit = 0x7f080105;
        public static final int new_expense_description = 0x7f080106;
        public static final int new_expense_price = 0x7f080107;
        public static final int new_expense_price_container = 0x7f080108;
        public static final int new_expense_submit = 0x7f080109;
        public static final int new_expense_time = 0x7f08010a;
        public static final int new_expense_time_container = 0x7f08010b;
        public static final int new_expense_time_edit = 0x7f08010c;
        public static final int new_expense_title = 0x7f08010d;
        public static final int new_expense_title_container = 0x7f08010e;
        public static final int order_actions = 0x7f080119;
        public static final int order_content = 0x7f08011a;
        public static final int order_details_call = 0x7f08011b;
        public static final int order_details_delete = 0x7f08011c;
        public static final int order_details_finish = 0x7f08011d;
        public static final int order_details_maps = 0x7f08011e;
        public static final int order_details_take_over = 0x7f08011f;
        public static final int order_is_online = 0x7f080120;
        public static final int order_list_actions = 0x7f080121;
        public static final int order_list_delete_all = 0x7f080122;
        public static final int order_list_read_all = 0x7f080123;
        public static final int order_my_order = 0x7f080124;
        public static final int position_cancel = 0x7f08012f;
        public static final int position_map = 0x7f080130;
        public static final int position_my_location = 0x7f080131;
        public static final int position_pin = 0x7f080132;
        public static final int position_send = 0x7f080133;
        public static final int prepared_orders_actions = 0x7f080134;
        public static final int prepared_orders_delete_all = 0x7f080135;
        public static final int prepared_orders_list = 0x7f080136;
        public static final int prepared_orders_read_all = 0x7f080137;
        public static final int text_no_restul = 0x7f08018a;
        public static final int text_total_label = 0x7f08018b;
        public static final int text_total_value = 0x7f08018c;
        public static final int toolbar = 0x7f080197;
        public static final int total_sales_list = 0x7f08019a;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_background_access = 0x7f0b001c;
        public static final int activity_bonus = 0x7f0b001d;
        public static final int activity_change_password = 0x7f0b001e;
        public static final int activity_expenses = 0x7f0b001f;
        public static final int activity_finished_order_list = 0x7f0b0020;
        public static final int activity_login = 0x7f0b0021;
        public static final int activity_main = 0x7f0b0022;
        public static final int activity_maps = 0x7f0b0023;
        public static final int activity_my_orders = 0x7f0b0024;
        public static final int activity_new_expense = 0x7f0b0025;
        public static final int activity_order_details = 0x7f0b0026;
        public static final int activity_order_list = 0x7f0b0027;
        public static final int activity_position = 0x7f0b0028;
        public static final int activity_total_sales = 0x7f0b0029;
        public static final int fragment_map = 0x7f0b003a;
        public static final int fragment_prepared_orders = 0x7f0b003b;
        public static final int fragment_privacy_policy = 0x7f0b003c;
        public static final int item_expense = 0x7f0b003d;
        public static final int item_finished_order = 0x7f0b003e;
        public static final int item_my_orders = 0x7f0b003f;
        public static final int item_order = 0x7f0b0040;
        public static final int item_prepared_order = 0x7f0b0041;
        public static final int item_total_sales = 0x7f0b0042;
        public static final int nav_header_main = 0x7f0b005f;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 0x7f0c0000;
        public static final int menu_calendar = 0x7f0c0001;
        public static final int menu_details = 0x7f0c0002;
        public static final int menu_main = 0x7f0c0003;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0d0000;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 0x7f0e0000;

        private navigation() {
        }
    }

    public static final class string {
        public static final int action_settings = 0x7f11001b;
        public static final int app_name = 0x7f11001d;
        public static final int app_name_lowercase = 0x7f11001e;
        public static final int change_password = 0x7f110021;
        public static final int change_password_hint_confirm_password = 0x7f110022;
        public static final int change_password_hint_new_password = 0x7f110023;
        public static final int change_password_hint_old_password = 0x7f110024;
        public static final int com_crashlytics_android_build_id = 0x7f11002a;
        public static final int default_web_client_id = 0x7f11003d;
        public static final int delete_all = 0x7f11003e;
        public static final int despre = 0x7f11003f;
        public static final int error_airplane_mode_on = 0x7f110040;
        public static final int error_empty_field = 0x7f110041;
        public static final int error_general_message = 0x7f110042;
        public static final int error_no_gps_data = 0x7f110044;
        public static final int error_no_internet = 0x7f110045;
        public static final int error_password_match = 0x7f110046;
        public static final int error_title = 0x7f110047;
        public static final int error_weak_internet = 0x7f110048;
        public static final int firebase_database_url = 0x7f11004d;
        public static final int gcm_defaultSenderId = 0x7f11004e;
        public static final int google_api_key = 0x7f11004f;
        public static final int google_app_id = 0x7f110050;
        public static final int google_crash_reporting_api_key = 0x7f110051;
        public static final int google_maps_key = 0x7f110052;
        public static final int google_storage_bucket = 0x7f110053;
        public static final int info = 0x7f110056;
        public static final int login = 0x7f110058;
        public static final int login_hint_password = 0x7f110059;
        public static final int login_hint_username = 0x7f11005a;
        public static final int logout = 0x7f11005b;
        public static final int logout_warning = 0x7f11005c;
        public static final int maps_invalid_address = 0x7f11005d;
        public static final int menu_gallery = 0x7f11005e;
        public static final int menu_home = 0x7f11005f;
        public static final int menu_slideshow = 0x7f110060;
        public static final int nav_header_desc = 0x7f110087;
        public static final int nav_header_subtitle = 0x7f110088;
        public static final int nav_header_title = 0x7f110089;
        public static final int navigation_drawer_close = 0x7f11008a;
        public static final int navigation_drawer_open = 0x7f11008b;
        public static final int no = 0x7f11008c;
        public static final int ok = 0x7f11008d;
        public static final int order_detail_label_addres = 0x7f11008e;
        public static final int order_detail_label_notification_id = 0x7f11008f;
        public static final int order_detail_label_phone = 0x7f110090;
        public static final int order_details_phone_warning = 0x7f110091;
        public static final int project_id = 0x7f110097;
        public static final int read_all = 0x7f110098;
        public static final int remove_order_warning = 0x7f110099;
        public static final int title_activity_main = 0x7f11009c;
        public static final int title_order_list = 0x7f11009d;
        public static final int total_sales = 0x7f11009e;
        public static final int waring_title = 0x7f11009f;
        public static final int yes = 0x7f1100a0;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f120008;
        public static final int AppTheme_AppBarOverlay = 0x7f120009;
        public static final int AppTheme_Material = 0x7f12000a;
        public static final int AppTheme_Material_NoActionBar = 0x7f12000b;
        public static final int AppTheme_NoActionBar = 0x7f12000c;
        public static final int AppTheme_PopupOverlay = 0x7f12000d;
        public static final int LoginInput = 0x7f1200ea;
        public static final int MenuButtonsSmall = 0x7f1200f5;
        public static final int MenuButtonsSmall_Red = 0x7f1200f6;
        public static final int TextAppearance_Widget_ActionBar_Subtitle = 0x7f120186;
        public static final int TextAppearance_Widget_ActionBar_Title = 0x7f120187;

        private style() {
        }
    }
}
