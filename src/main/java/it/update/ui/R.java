package it.update.ui;

public final class R
{
    //Qua ho i riferimenti alle stringhe
    public static final class string
    {
        public static final int abc_action_bar_home_description = 0x7f070000;
        public static final int abc_action_bar_home_description_format = 0x7f070001;
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;
        public static final int abc_action_bar_up_description = 0x7f070003;
        public static final int abc_action_menu_overflow_description = 0x7f070004;
        public static final int abc_action_mode_done = 0x7f070005;
        public static final int abc_activity_chooser_view_see_all = 0x7f070006;
        public static final int abc_activitychooserview_choose_application = 0x7f070007;
        public static final int abc_capital_off = 0x7f070008;
        public static final int abc_capital_on = 0x7f070009;
        public static final int abc_search_hint = 0x7f07000a;
        public static final int abc_searchview_description_clear = 0x7f07000b;
        public static final int abc_searchview_description_query = 0x7f07000c;
        public static final int abc_searchview_description_search = 0x7f07000d;
        public static final int abc_searchview_description_submit = 0x7f07000e;
        public static final int abc_searchview_description_voice = 0x7f07000f;
        public static final int abc_shareactionprovider_share_with = 0x7f070010;
        public static final int abc_shareactionprovider_share_with_application = 0x7f070011;
        public static final int abc_toolbar_collapse_description = 0x7f070012;
        public static final int app_name = 0x7f070015;
        public static final int app_non_trovata = 0x7f070016;
        public static final int changelog_full_title = 0x7f07001d;
        public static final int changelog_show_full = 0x7f07001e;
        public static final int changelog_title = 0x7f07001f;
        public static final int grazie = 0x7f070018;
        public static final int installa_app_free = 0x7f070019;
        public static final int no = 0x7f07001a;
        public static final int riavvia_per_applicare = 0x7f07001b;
        public static final int search_menu_title = 0x7f070013;
        public static final int si = 0x7f07001c;
        public static final int status_bar_notification_info_overflow = 0x7f070014;
        public static final int impossibile_verificare = 0x7f070020;
        public static final int is_empty = 0x7f070021;
        public static final int notif_upd_aggiorna = 0x7f070022;
        public static final int notif_upd_aggiornamento_disponibile = 0x7f070023;
        public static final int notif_upd_tap_per_aggiornare = 0x7f070024;
        public static final int parametro_non_valido = 0x7f070025;
        public static final int stai_usando_versione = 0x7f070026;
        public static final int verifica = 0x7f070027;
        public static final int verifica_aggiornamento = 0x7f070028;
        public static final int versione_disponibile = 0x7f070029;
        public static final int versione_gia_aggiornata = 0x7f07002a;
        public static final int vuoi_aggiornarla = 0x7f07002b;
        public static final int abc_font_family_body_1_material = 0x7f07002c;
        public static final int abc_font_family_body_2_material = 0x7f07002d;
        public static final int abc_font_family_button_material = 0x7f07002e;
        public static final int abc_font_family_caption_material = 0x7f07002f;
        public static final int abc_font_family_display_1_material = 0x7f070030;
        public static final int abc_font_family_display_2_material = 0x7f070031;
        public static final int abc_font_family_display_3_material = 0x7f070032;
        public static final int abc_font_family_display_4_material = 0x7f070033;
        public static final int abc_font_family_headline_material = 0x7f070034;
        public static final int abc_font_family_menu_material = 0x7f070035;
        public static final int abc_font_family_subhead_material = 0x7f070036;
        public static final int abc_font_family_title_material = 0x7f070037;
    }
}
