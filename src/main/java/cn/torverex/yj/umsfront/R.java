package cn.torverex.yj.umsfront;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int activity_bottom_anim_enter = 0x7f01000c;

    public static int activity_bottom_anim_out = 0x7f01000d;

    public static int activity_stay = 0x7f01000e;

    public static int bottom_anim_enter = 0x7f01000f;

    public static int bottom_anim_out = 0x7f010010;

    public static int filter_dialog_enter = 0x7f010021;

    public static int filter_dialog_out = 0x7f010022;
  }

  public static final class attr {
    private attr() {}

    public static int customIsAttach = 0x7f040130;

    public static int customIsDrag = 0x7f040131;

    public static int duration = 0x7f04015a;

    public static int lineColor = 0x7f040243;

    public static int lineSpace = 0x7f040245;

    public static int lineType = 0x7f040247;

    public static int lineWidth = 0x7f040248;

    public static int lrcAnimationDuration = 0x7f04025c;

    public static int lrcCurrentTextColor = 0x7f04025d;

    public static int lrcDividerHeight = 0x7f04025e;

    public static int lrcLabel = 0x7f04025f;

    public static int lrcNormalTextColor = 0x7f040260;

    public static int lrcNormalTextSize = 0x7f040261;

    public static int lrcPadding = 0x7f040262;

    public static int lrcPlayDrawable = 0x7f040263;

    public static int lrcTextGravity = 0x7f040264;

    public static int lrcTextSize = 0x7f040265;

    public static int lrcTimeTextColor = 0x7f040266;

    public static int lrcTimeTextSize = 0x7f040267;

    public static int lrcTimelineColor = 0x7f040268;

    public static int lrcTimelineHeight = 0x7f040269;

    public static int lrcTimelineTextColor = 0x7f04026a;

    public static int waveMode = 0x7f040452;
  }

  public static final class color {
    private color() {}

    public static int C_000000 = 0x7f060000;

    public static int C_000000_20 = 0x7f060001;

    public static int C_0060D9 = 0x7f060002;

    public static int C_1E3882 = 0x7f060003;

    public static int C_21B21D = 0x7f060004;

    public static int C_266DC80A = 0x7f060005;

    public static int C_2C7FFF_15 = 0x7f060006;

    public static int C_2E2E2E = 0x7f060007;

    public static int C_333333 = 0x7f060008;

    public static int C_3F93FF = 0x7f060009;

    public static int C_403835 = 0x7f06000a;

    public static int C_464646 = 0x7f06000b;

    public static int C_4A4A4A = 0x7f06000c;

    public static int C_5A5654 = 0x7f06000d;

    public static int C_5C5654 = 0x7f06000e;

    public static int C_5FDABE = 0x7f06000f;

    public static int C_625D5B = 0x7f060010;

    public static int C_6D6460 = 0x7f060011;

    public static int C_6DC80A = 0x7f060012;

    public static int C_7AA8FF = 0x7f060013;

    public static int C_7ED321 = 0x7f060014;

    public static int C_80292929 = 0x7f060015;

    public static int C_807ED321 = 0x7f060016;

    public static int C_80FF7429 = 0x7f060017;

    public static int C_80FFC10D = 0x7f060018;

    public static int C_80FFD214 = 0x7f060019;

    public static int C_8D8B8A = 0x7f06001a;

    public static int C_909090 = 0x7f06001b;

    public static int C_918885 = 0x7f06001c;

    public static int C_949494 = 0x7f06001d;

    public static int C_97989A = 0x7f06001e;

    public static int C_999999 = 0x7f06001f;

    public static int C_9E9E9E = 0x7f060020;

    public static int C_A19996 = 0x7f060021;

    public static int C_A4A4A4 = 0x7f060022;

    public static int C_A8A7A6 = 0x7f060023;

    public static int C_A8A8A8 = 0x7f060024;

    public static int C_B0ADAC = 0x7f060025;

    public static int C_B3AEAC = 0x7f060026;

    public static int C_B3B2B2 = 0x7f060027;

    public static int C_B5B5B5 = 0x7f060028;

    public static int C_B7B0AD = 0x7f060029;

    public static int C_BCB6B5 = 0x7f06002a;

    public static int C_C3C3C3 = 0x7f06002b;

    public static int C_C5C1C1 = 0x7f06002c;

    public static int C_C9C9C9 = 0x7f06002d;

    public static int C_CDC9C9 = 0x7f06002e;

    public static int C_D2D2D2 = 0x7f06002f;

    public static int C_D6D9DB = 0x7f060030;

    public static int C_D9D9D9 = 0x7f060031;

    public static int C_DCDCDC = 0x7f060032;

    public static int C_DDDDDD = 0x7f060033;

    public static int C_E2E2E2 = 0x7f060034;

    public static int C_E3EFFF = 0x7f060035;

    public static int C_E8E8E8 = 0x7f060036;

    public static int C_EAEAEA = 0x7f060037;

    public static int C_ECECEC = 0x7f060038;

    public static int C_EDEDED = 0x7f060039;

    public static int C_EEEEEE = 0x7f06003a;

    public static int C_F0F0F0 = 0x7f06003b;

    public static int C_F2F2F2 = 0x7f06003c;

    public static int C_F3F3F3 = 0x7f06003d;

    public static int C_F4F4F4 = 0x7f06003e;

    public static int C_F5F5F5 = 0x7f06003f;

    public static int C_F7F7F7 = 0x7f060040;

    public static int C_F8F8F8 = 0x7f060041;

    public static int C_F9F9F9 = 0x7f060042;

    public static int C_FD8C33 = 0x7f060043;

    public static int C_FF1E1E = 0x7f060044;

    public static int C_FF2526 = 0x7f060045;

    public static int C_FF3B22 = 0x7f060046;

    public static int C_FF7429 = 0x7f060047;

    public static int C_FF8848 = 0x7f060048;

    public static int C_FFA107 = 0x7f060049;

    public static int C_FFAD00 = 0x7f06004a;

    public static int C_FFB029 = 0x7f06004b;

    public static int C_FFBBBB = 0x7f06004c;

    public static int C_FFC10D = 0x7f06004d;

    public static int C_FFCD3B = 0x7f06004e;

    public static int C_FFD214 = 0x7f06004f;

    public static int C_FFDEA5 = 0x7f060050;

    public static int C_FFDFDF = 0x7f060051;

    public static int C_FFE1AF = 0x7f060052;

    public static int C_FFEBE1 = 0x7f060053;

    public static int C_FFEFE7 = 0x7f060054;

    public static int C_FFF6DF = 0x7f060055;

    public static int C_FFF7F2 = 0x7f060056;

    public static int C_FFFFFF = 0x7f060057;

    public static int C_FFFFFF_7F = 0x7f060058;

    public static int background = 0x7f060076;

    public static int bg_homework_not_finish = 0x7f06007b;

    public static int bg_homework_not_review = 0x7f06007c;

    public static int bg_homework_reviewed = 0x7f06007d;

    public static int black = 0x7f06007e;

    public static int bottom_navigation_text = 0x7f060080;

    public static int bottom_navigation_text_select = 0x7f060081;

    public static int colorAccent = 0x7f0600a6;

    public static int colorPrimary = 0x7f0600a7;

    public static int colorPrimaryDark = 0x7f0600a8;

    public static int divider = 0x7f0600de;

    public static int indicator_drawable_unselected = 0x7f0600ef;

    public static int lrc_current_text_color = 0x7f0600f0;

    public static int lrc_normal_text_color = 0x7f0600f1;

    public static int lrc_time_text_color = 0x7f0600f2;

    public static int lrc_timeline_color = 0x7f0600f3;

    public static int lrc_timeline_text_color = 0x7f0600f4;

    public static int text_homework_not_finish = 0x7f06019d;

    public static int text_homework_not_review = 0x7f06019e;

    public static int text_homework_reviewed = 0x7f06019f;

    public static int transparent = 0x7f0601a2;

    public static int white = 0x7f0601c0;
  }

  public static final class dimen {
    private dimen() {}

    public static int lrc_divider_height = 0x7f07046a;

    public static int lrc_drawable_width = 0x7f07046b;

    public static int lrc_text_size = 0x7f07046c;

    public static int lrc_time_text_size = 0x7f07046d;

    public static int lrc_time_width = 0x7f07046e;

    public static int lrc_timeline_height = 0x7f07046f;
  }

  public static final class drawable {
    private drawable() {}

    public static int add_wordbook = 0x7f080055;

    public static int anim_dub_detail_speaking = 0x7f080056;

    public static int anim_picture_book_detail_listening = 0x7f080057;

    public static int anim_picture_book_detail_speaking = 0x7f080058;

    public static int anim_word_info_speaking = 0x7f080059;

    public static int audio_link = 0x7f08005a;

    public static int audio_play_bg = 0x7f08005b;

    public static int audio_play_bg_center = 0x7f08005c;

    public static int audio_play_icon = 0x7f08005d;

    public static int audio_play_next_icon = 0x7f08005e;

    public static int audio_play_pause_icon = 0x7f08005f;

    public static int audio_play_pre_icon = 0x7f080060;

    public static int avi = 0x7f080063;

    public static int banner_selected_indicator = 0x7f080065;

    public static int banner_unselected_indicator = 0x7f080066;

    public static int bg_big_button_yellow = 0x7f080067;

    public static int bg_cover_error_place_holder = 0x7f080068;

    public static int bg_cover_transcoding_place_holder = 0x7f080069;

    public static int bg_e8e8e8_cor_18 = 0x7f08006a;

    public static int bg_ececec_cor_8 = 0x7f08006b;

    public static int bg_empty_button = 0x7f08006c;

    public static int bg_fff_cor_12 = 0x7f08006d;

    public static int bg_fff_cor_18 = 0x7f08006e;

    public static int bg_guide = 0x7f08006f;

    public static int bg_guide_circle = 0x7f080070;

    public static int bg_homework_upload_bottom = 0x7f080071;

    public static int bg_picture_book_evaluation = 0x7f080072;

    public static int bg_picture_book_lesson_button = 0x7f080073;

    public static int bg_picture_book_lesson_img = 0x7f080074;

    public static int bg_place_holder = 0x7f080075;

    public static int bg_recycler_hit = 0x7f080076;

    public static int bg_refresh_button = 0x7f080077;

    public static int bg_selected1 = 0x7f080078;

    public static int bg_selected2 = 0x7f080079;

    public static int bg_splash = 0x7f08007a;

    public static int bg_starry_sky = 0x7f08007b;

    public static int bg_story_detail = 0x7f08007c;

    public static int bg_sync_voice_detail = 0x7f08007d;

    public static int bg_task_send_flower = 0x7f08007e;

    public static int bg_word = 0x7f08007f;

    public static int bg_word_detail = 0x7f080080;

    public static int bg_word_game = 0x7f080081;

    public static int bg_word_game_bg = 0x7f080082;

    public static int bg_word_selected = 0x7f080083;

    public static int cion_game_lock = 0x7f0800c7;

    public static int circle_detail_menu_more = 0x7f0800c8;

    public static int circle_detail_share = 0x7f0800c9;

    public static int circle_share_delete = 0x7f0800ca;

    public static int circle_share_friend = 0x7f0800cb;

    public static int circle_share_wechat = 0x7f0800cc;

    public static int class_circle_delete = 0x7f0800cd;

    public static int class_comment = 0x7f0800ce;

    public static int class_list_item_more = 0x7f0800cf;

    public static int class_member_student = 0x7f0800d0;

    public static int class_member_teacher = 0x7f0800d1;

    public static int class_not_star = 0x7f0800d2;

    public static int class_star = 0x7f0800d3;

    public static int comment_icon = 0x7f0800d4;

    public static int comment_not_star_icon = 0x7f0800d5;

    public static int comment_star_icon = 0x7f0800d6;

    public static int content_icon = 0x7f0800ea;

    public static int course_classes = 0x7f0800eb;

    public static int course_helper = 0x7f0800ec;

    public static int course_location = 0x7f0800ed;

    public static int course_teacher = 0x7f0800ee;

    public static int cover_error_place_holder = 0x7f0800ef;

    public static int cover_transcoding_place_holder = 0x7f0800f0;

    public static int dark_toolbar_back_icon = 0x7f0800f2;

    public static int date_icon = 0x7f0800f3;

    public static int day_homework_finished = 0x7f0800f4;

    public static int day_homework_not_finish = 0x7f0800f5;

    public static int default_avatar = 0x7f0800f6;

    public static int detail_comment_small_icon = 0x7f0800fd;

    public static int detail_comment_star_icon = 0x7f0800fe;

    public static int doc = 0x7f0800ff;

    public static int docx = 0x7f080100;

    public static int dub_detail_record = 0x7f080101;

    public static int dub_last_time = 0x7f080102;

    public static int dub_preview_icon = 0x7f080103;

    public static int dub_save_dialog_cancel = 0x7f080104;

    public static int dub_save_dialog_icon = 0x7f080105;

    public static int dub_save_dialog_star_gray = 0x7f080106;

    public static int dub_save_dialog_star_light = 0x7f080107;

    public static int dub_setting = 0x7f080108;

    public static int dub_speak1 = 0x7f080109;

    public static int dub_speak2 = 0x7f08010a;

    public static int dub_speak3 = 0x7f08010b;

    public static int empty_banner = 0x7f08010c;

    public static int empty_class = 0x7f08010d;

    public static int empty_class_homework_list = 0x7f08010e;

    public static int empty_deleted_layout = 0x7f08010f;

    public static int empty_load_failed = 0x7f080111;

    public static int empty_message_list = 0x7f080112;

    public static int empty_my_circle_list = 0x7f080113;

    public static int empty_net_error = 0x7f080114;

    public static int empty_schedule = 0x7f080115;

    public static int empty_study_material_list = 0x7f080116;

    public static int empty_wordbook = 0x7f080117;

    public static int feedback_header = 0x7f08016c;

    public static int feedback_image = 0x7f08016d;

    public static int feedback_list_left_bg = 0x7f08016e;

    public static int feedback_list_right_bg = 0x7f08016f;

    public static int feedback_qq = 0x7f080170;

    public static int feedback_wx = 0x7f080171;

    public static int filter_icon = 0x7f080172;

    public static int filter_select_bg = 0x7f080173;

    public static int filter_select_icon = 0x7f080174;

    public static int flv = 0x7f080175;

    public static int gif = 0x7f080176;

    public static int guide_2 = 0x7f08017a;

    public static int guide_6 = 0x7f08017b;

    public static int guide_7 = 0x7f08017c;

    public static int guide_8 = 0x7f08017d;

    public static int help_center_detail_bad = 0x7f08017e;

    public static int help_center_detail_bad_selected = 0x7f08017f;

    public static int help_center_detail_good = 0x7f080180;

    public static int help_center_detail_good_selected = 0x7f080181;

    public static int help_center_feed_back = 0x7f080182;

    public static int home_class_icon = 0x7f080183;

    public static int home_class_schedule_enter = 0x7f080184;

    public static int home_classroom_performance_icon = 0x7f080185;

    public static int home_homework_icon = 0x7f080186;

    public static int home_icon = 0x7f080187;

    public static int home_music_player_cancel = 0x7f080188;

    public static int home_music_player_list = 0x7f080189;

    public static int home_music_player_pause = 0x7f08018a;

    public static int home_music_player_play = 0x7f08018b;

    public static int home_study_material_icon = 0x7f08018c;

    public static int home_task = 0x7f08018d;

    public static int homework_detail_collapse = 0x7f08018e;

    public static int homework_detail_expansion = 0x7f08018f;

    public static int homework_detail_star = 0x7f080190;

    public static int homework_enter_icon = 0x7f080191;

    public static int homework_list_star = 0x7f080192;

    public static int homework_record_voice_close = 0x7f080193;

    public static int homework_record_voice_pause = 0x7f080194;

    public static int homework_record_voice_play = 0x7f080195;

    public static int homework_record_voice_stop = 0x7f080196;

    public static int homework_share = 0x7f080197;

    public static int homework_star_cancel = 0x7f080198;

    public static int homework_star_icon = 0x7f080199;

    public static int homework_teacher_icon = 0x7f08019a;

    public static int homework_upload_add = 0x7f08019b;

    public static int homework_upload_delete = 0x7f08019c;

    public static int homework_upload_voice_delete = 0x7f08019d;

    public static int homework_voice_play_icon = 0x7f08019e;

    public static int homework_voice_thumb = 0x7f08019f;

    public static int ic_launcher = 0x7f0801d0;

    public static int ic_launcher_background = 0x7f0801d1;

    public static int ic_launcher_round = 0x7f0801d2;

    public static int icon_down_refresh = 0x7f08026b;

    public static int icon_expand = 0x7f08026c;

    public static int icon_game_lock = 0x7f08026d;

    public static int icon_introduction = 0x7f08026e;

    public static int icon_rank = 0x7f08026f;

    public static int icon_star_gray = 0x7f080270;

    public static int icon_star_light = 0x7f080271;

    public static int icon_story_collect = 0x7f080272;

    public static int icon_story_detail_list_duration = 0x7f080273;

    public static int icon_story_detail_list_listener = 0x7f080274;

    public static int icon_story_detail_list_pause = 0x7f080275;

    public static int icon_story_detail_list_play = 0x7f080276;

    public static int icon_story_detail_list_playing = 0x7f080277;

    public static int icon_story_enter = 0x7f080278;

    public static int icon_story_listener = 0x7f080279;

    public static int icon_story_share = 0x7f08027a;

    public static int icon_story_sort_down = 0x7f08027b;

    public static int icon_story_sort_up = 0x7f08027c;

    public static int icon_story_uncollect = 0x7f08027d;

    public static int icon_up_refresh = 0x7f08027e;

    public static int icon_update = 0x7f08027f;

    public static int icon_word_play = 0x7f080280;

    public static int jpg = 0x7f080281;

    public static int lauch_text = 0x7f080282;

    public static int left_arrow_16 = 0x7f080283;

    public static int light_toolbar_back_icon = 0x7f080284;

    public static int line_dashed = 0x7f080285;

    public static int listening1 = 0x7f080286;

    public static int listening2 = 0x7f080287;

    public static int listening3 = 0x7f080288;

    public static int login_clear_icon = 0x7f08028c;

    public static int lrc_play = 0x7f08028d;

    public static int member_phone = 0x7f0802da;

    public static int message_comment = 0x7f0802db;

    public static int message_follow = 0x7f0802dc;

    public static int message_notify = 0x7f0802dd;

    public static int message_other = 0x7f0802de;

    public static int message_star = 0x7f0802df;

    public static int message_star_small_icon = 0x7f0802e0;

    public static int micro_lesson_collect = 0x7f0802e1;

    public static int micro_lesson_comment_detail_close = 0x7f0802e2;

    public static int micro_lesson_detail_collected = 0x7f0802e3;

    public static int micro_lesson_detail_share = 0x7f0802e4;

    public static int micro_lesson_detail_triangle = 0x7f0802e5;

    public static int micro_lesson_detail_triangle2 = 0x7f0802e6;

    public static int micro_lesson_detail_uncollected = 0x7f0802e7;

    public static int micro_lesson_fullscreen = 0x7f0802e8;

    public static int micro_lesson_not_collect = 0x7f0802e9;

    public static int micro_lesson_pause = 0x7f0802ea;

    public static int micro_lesson_play = 0x7f0802eb;

    public static int micro_lesson_share = 0x7f0802ec;

    public static int mkv = 0x7f0802ed;

    public static int mov = 0x7f0802ee;

    public static int mp3 = 0x7f0802ef;

    public static int mp4 = 0x7f0802f0;

    public static int mpg = 0x7f0802f1;

    public static int music_play_cycle = 0x7f080319;

    public static int music_play_single = 0x7f08031a;

    public static int music_play_toolbar_back_icon = 0x7f08031b;

    public static int music_player_list = 0x7f08031c;

    public static int music_playing_icon = 0x7f08031d;

    public static int my_class_bg = 0x7f08031e;

    public static int my_class_bg_2 = 0x7f08031f;

    public static int my_class_publish_circle = 0x7f080320;

    public static int my_class_tab_indicator = 0x7f080321;

    public static int my_class_video_play = 0x7f080322;

    public static int my_collect = 0x7f080323;

    public static int my_order_enter_icon = 0x7f080324;

    public static int my_schedule_today = 0x7f080325;

    public static int my_star_bg = 0x7f080326;

    public static int navigation_discover = 0x7f080327;

    public static int navigation_discover_selected = 0x7f080328;

    public static int navigation_home = 0x7f08032a;

    public static int navigation_home_selected = 0x7f08032b;

    public static int navigation_message = 0x7f08032c;

    public static int navigation_message_selected = 0x7f08032d;

    public static int navigation_study = 0x7f08032e;

    public static int navigation_study_selected = 0x7f08032f;

    public static int navigation_user = 0x7f080330;

    public static int navigation_user_selected = 0x7f080331;

    public static int notify_cancel = 0x7f08033e;

    public static int order_card_bottom = 0x7f080340;

    public static int order_finished_icon = 0x7f080341;

    public static int order_not_finish_icon = 0x7f080342;

    public static int order_refuse_icon = 0x7f080343;

    public static int pdf = 0x7f080344;

    public static int picture_book_detail_pause = 0x7f080348;

    public static int picture_book_detail_point_read_left = 0x7f080349;

    public static int picture_book_detail_point_read_listener = 0x7f08034a;

    public static int picture_book_detail_point_read_play = 0x7f08034b;

    public static int picture_book_detail_point_read_right = 0x7f08034c;

    public static int picture_book_detail_point_read_speak = 0x7f08034d;

    public static int picture_book_detail_point_read_speaking = 0x7f08034e;

    public static int picture_book_detail_point_read_stop = 0x7f08034f;

    public static int picture_bool_detail_play = 0x7f080350;

    public static int place_holder = 0x7f080398;

    public static int png = 0x7f080399;

    public static int ppt = 0x7f08039a;

    public static int pptx = 0x7f08039b;

    public static int progress_homework_voice = 0x7f08039c;

    public static int publish_add_image = 0x7f08039d;

    public static int publish_close_icon = 0x7f08039e;

    public static int replace_phone_icon = 0x7f0803c8;

    public static int right_arrow_16 = 0x7f0803c9;

    public static int rm = 0x7f0803ca;

    public static int rmvb = 0x7f0803cb;

    public static int school_performance_list_icon = 0x7f0803cc;

    public static int seekbar_music_player = 0x7f0803cd;

    public static int seekbar_rect_style = 0x7f0803ce;

    public static int seekbar_style = 0x7f0803cf;

    public static int seekbar_thumb = 0x7f0803d0;

    public static int seekbar_video = 0x7f0803d1;

    public static int sel_discover_icon = 0x7f0803d2;

    public static int sel_home_icon = 0x7f0803d3;

    public static int sel_message_icon = 0x7f0803d4;

    public static int sel_study_icon = 0x7f0803d5;

    public static int sel_user_icon = 0x7f0803d6;

    public static int send_flower = 0x7f0803d8;

    public static int setting_enter = 0x7f0803d9;

    public static int shadow_bg = 0x7f0803da;

    public static int shadow_home_list_card = 0x7f0803db;

    public static int shake_to_sign_in = 0x7f0803dc;

    public static int shape_bg_game_blue_gray = 0x7f0803dd;

    public static int shape_bg_game_blue_light = 0x7f0803de;

    public static int shape_bg_normal_gray = 0x7f0803df;

    public static int shape_bg_selected_orange = 0x7f0803e0;

    public static int shape_check_right_blue_bg = 0x7f0803e1;

    public static int shape_circle_blue = 0x7f0803e2;

    public static int shape_picture_book_progress = 0x7f0803e3;

    public static int shape_progress = 0x7f0803e4;

    public static int shape_progress_bg = 0x7f0803e5;

    public static int shape_progress_bg_cor_8 = 0x7f0803e6;

    public static int shape_radius_23_one = 0x7f0803e7;

    public static int shape_radius_23_three = 0x7f0803e8;

    public static int shape_radius_23_two = 0x7f0803e9;

    public static int shape_radius_36_orange = 0x7f0803ea;

    public static int share_class_circle = 0x7f0803ec;

    public static int share_default_avatar = 0x7f0803ed;

    public static int share_qq = 0x7f0803ee;

    public static int share_wx = 0x7f0803ef;

    public static int share_wx_circle = 0x7f0803f0;

    public static int sign_helper = 0x7f0803f2;

    public static int sign_location = 0x7f0803f3;

    public static int sign_state = 0x7f0803f4;

    public static int sign_teacher = 0x7f0803f5;

    public static int speaking1 = 0x7f0803f6;

    public static int speaking2 = 0x7f0803f7;

    public static int speaking3 = 0x7f0803f8;

    public static int study_bg_micro_lesson3 = 0x7f0803f9;

    public static int study_bg_picture_book_reading3 = 0x7f0803fa;

    public static int study_bg_picture_dub3 = 0x7f0803fb;

    public static int study_bg_picture_graded_read3 = 0x7f0803fc;

    public static int study_bg_sync_voice3 = 0x7f0803fd;

    public static int study_bg_word_pass3 = 0x7f0803fe;

    public static int study_word_test_dialog_cancel = 0x7f0803ff;

    public static int study_word_test_error_icon = 0x7f080400;

    public static int study_word_test_finish_icon = 0x7f080401;

    public static int study_word_test_icon = 0x7f080402;

    public static int switch_student_selected = 0x7f080403;

    public static int sync_voice_cancel = 0x7f080404;

    public static int sync_voice_desc = 0x7f080405;

    public static int sync_voice_play_detail_count_down = 0x7f080406;

    public static int tab_background = 0x7f080407;

    public static int teacher_icon = 0x7f080408;

    public static int umeng_push_notification_default_large_icon = 0x7f08042b;

    public static int umeng_push_notification_default_small_icon = 0x7f08042c;

    public static int umeng_socialize_back_icon = 0x7f08042d;

    public static int umeng_socialize_btn_bg = 0x7f08042e;

    public static int umeng_socialize_copy = 0x7f08042f;

    public static int umeng_socialize_copyurl = 0x7f080430;

    public static int umeng_socialize_delete = 0x7f080431;

    public static int umeng_socialize_edit_bg = 0x7f080432;

    public static int umeng_socialize_fav = 0x7f080433;

    public static int umeng_socialize_menu_default = 0x7f080434;

    public static int umeng_socialize_more = 0x7f080435;

    public static int umeng_socialize_qq = 0x7f080436;

    public static int umeng_socialize_qzone = 0x7f080437;

    public static int umeng_socialize_share_music = 0x7f080438;

    public static int umeng_socialize_share_video = 0x7f080439;

    public static int umeng_socialize_share_web = 0x7f08043a;

    public static int umeng_socialize_wechat = 0x7f08043b;

    public static int umeng_socialize_wxcircle = 0x7f08043c;

    public static int update_dialog_close = 0x7f08043e;

    public static int upload_homework_icon = 0x7f08043f;

    public static int upload_record_voice = 0x7f080440;

    public static int user_about = 0x7f080441;

    public static int user_arror = 0x7f080442;

    public static int user_circle_bg = 0x7f080443;

    public static int user_dynamic = 0x7f080444;

    public static int user_enter = 0x7f080445;

    public static int user_feed_back = 0x7f080446;

    public static int user_icon = 0x7f080447;

    public static int user_info_enter_icon = 0x7f080448;

    public static int user_like = 0x7f080449;

    public static int user_my_dub = 0x7f08044a;

    public static int user_my_order = 0x7f08044b;

    public static int user_setting = 0x7f08044c;

    public static int user_share = 0x7f08044d;

    public static int user_star = 0x7f08044e;

    public static int user_star_record = 0x7f08044f;

    public static int user_top_bg = 0x7f080450;

    public static int web_game_failure = 0x7f08046e;

    public static int web_more = 0x7f08046f;

    public static int wma = 0x7f080471;

    public static int word_info_evaluator_failed = 0x7f080472;

    public static int word_info_evaluator_init = 0x7f080473;

    public static int word_info_evaluator_succ = 0x7f080474;

    public static int word_speaking1 = 0x7f080475;

    public static int word_speaking2 = 0x7f080476;

    public static int word_speaking3 = 0x7f080477;

    public static int wordbook_delete = 0x7f080478;

    public static int xls = 0x7f080479;

    public static int xlsx = 0x7f08047a;
  }

  public static final class id {
    private id() {}

    public static int appbar_layout = 0x7f0a005b;

    public static int audio_player = 0x7f0a005e;

    public static int back = 0x7f0a0060;

    public static int banner = 0x7f0a0064;

    public static int bar_chart = 0x7f0a0069;

    public static int bottom_progressbar = 0x7f0a0074;

    public static int btn_add_student = 0x7f0a0079;

    public static int btn_all_class_schedule = 0x7f0a007a;

    public static int btn_back = 0x7f0a007b;

    public static int btn_bind_phone_list = 0x7f0a007c;

    public static int btn_bind_phone_number = 0x7f0a007d;

    public static int btn_cancel = 0x7f0a007e;

    public static int btn_change_homework = 0x7f0a007f;

    public static int btn_check_update = 0x7f0a0080;

    public static int btn_choose1 = 0x7f0a0081;

    public static int btn_choose2 = 0x7f0a0082;

    public static int btn_choose3 = 0x7f0a0083;

    public static int btn_classes = 0x7f0a0084;

    public static int btn_classroom_performance = 0x7f0a0085;

    public static int btn_clear = 0x7f0a0086;

    public static int btn_clear_cache = 0x7f0a0087;

    public static int btn_clear_code = 0x7f0a0088;

    public static int btn_clear_name = 0x7f0a0089;

    public static int btn_collapse = 0x7f0a008a;

    public static int btn_collect = 0x7f0a008b;

    public static int btn_comment = 0x7f0a008c;

    public static int btn_copy = 0x7f0a008e;

    public static int btn_count_down = 0x7f0a008f;

    public static int btn_cycle = 0x7f0a0090;

    public static int btn_delete = 0x7f0a0091;

    public static int btn_device_info = 0x7f0a0092;

    public static int btn_dub = 0x7f0a0093;

    public static int btn_evaluation = 0x7f0a0094;

    public static int btn_expansion = 0x7f0a0095;

    public static int btn_feed_back = 0x7f0a0096;

    public static int btn_filter = 0x7f0a0097;

    public static int btn_follow_read = 0x7f0a0098;

    public static int btn_game = 0x7f0a0099;

    public static int btn_get_code = 0x7f0a009a;

    public static int btn_header = 0x7f0a009b;

    public static int btn_homework = 0x7f0a009c;

    public static int btn_introduction = 0x7f0a009d;

    public static int btn_learn_micro_lesson = 0x7f0a009e;

    public static int btn_listen = 0x7f0a009f;

    public static int btn_login = 0x7f0a00a0;

    public static int btn_login_out = 0x7f0a00a1;

    public static int btn_logout = 0x7f0a00a2;

    public static int btn_micro_lesson = 0x7f0a00a3;

    public static int btn_more = 0x7f0a00a4;

    public static int btn_more_feedback = 0x7f0a00a5;

    public static int btn_my_collect = 0x7f0a00a6;

    public static int btn_my_dub = 0x7f0a00a7;

    public static int btn_my_dynamic = 0x7f0a00a8;

    public static int btn_my_order = 0x7f0a00a9;

    public static int btn_my_star = 0x7f0a00aa;

    public static int btn_next = 0x7f0a00ab;

    public static int btn_no_bind = 0x7f0a00ac;

    public static int btn_notify = 0x7f0a00ad;

    public static int btn_open = 0x7f0a00ae;

    public static int btn_opinion = 0x7f0a00af;

    public static int btn_phone = 0x7f0a00b0;

    public static int btn_play = 0x7f0a00b1;

    public static int btn_play_list = 0x7f0a00b2;

    public static int btn_point_read = 0x7f0a00b3;

    public static int btn_point_read_play = 0x7f0a00b4;

    public static int btn_pre = 0x7f0a00b5;

    public static int btn_privacy = 0x7f0a00b6;

    public static int btn_publish = 0x7f0a00b7;

    public static int btn_record = 0x7f0a00b8;

    public static int btn_record_voice = 0x7f0a00b9;

    public static int btn_relationship = 0x7f0a00ba;

    public static int btn_replace_phone = 0x7f0a00bb;

    public static int btn_reset = 0x7f0a00bc;

    public static int btn_rule = 0x7f0a00bd;

    public static int btn_send_flower = 0x7f0a00be;

    public static int btn_setting = 0x7f0a00bf;

    public static int btn_share = 0x7f0a00c0;

    public static int btn_share_app = 0x7f0a00c1;

    public static int btn_share_class_circle = 0x7f0a00c2;

    public static int btn_share_qq = 0x7f0a00c3;

    public static int btn_share_wx = 0x7f0a00c4;

    public static int btn_share_wx_circle = 0x7f0a00c5;

    public static int btn_sign = 0x7f0a00c6;

    public static int btn_silent_read = 0x7f0a00c7;

    public static int btn_sort = 0x7f0a00c8;

    public static int btn_speak = 0x7f0a00c9;

    public static int btn_speed = 0x7f0a00ca;

    public static int btn_star = 0x7f0a00cb;

    public static int btn_study = 0x7f0a00cc;

    public static int btn_study_material = 0x7f0a00cd;

    public static int btn_submit = 0x7f0a00ce;

    public static int btn_submit2 = 0x7f0a00cf;

    public static int btn_switch_account = 0x7f0a00d0;

    public static int btn_switch_class = 0x7f0a00d1;

    public static int btn_switch_environment = 0x7f0a00d2;

    public static int btn_task = 0x7f0a00d3;

    public static int btn_today = 0x7f0a00d4;

    public static int btn_total = 0x7f0a00d5;

    public static int btn_unit = 0x7f0a00d6;

    public static int btn_upload = 0x7f0a00d7;

    public static int btn_urge = 0x7f0a00d8;

    public static int btn_user_name = 0x7f0a00d9;

    public static int btn_watch_more = 0x7f0a00da;

    public static int btn_watch_more_comment = 0x7f0a00db;

    public static int btn_welcome = 0x7f0a00dc;

    public static int bv_bottom_view = 0x7f0a00e5;

    public static int center = 0x7f0a00f9;

    public static int civ_bottom_header = 0x7f0a010b;

    public static int civ_header = 0x7f0a010c;

    public static int cl_container = 0x7f0a010d;

    public static int cpb_progress = 0x7f0a011f;

    public static int current = 0x7f0a0120;

    public static int cv_calendar = 0x7f0a0124;

    public static int cv_card = 0x7f0a0125;

    public static int cv_image = 0x7f0a0126;

    public static int dot_comment = 0x7f0a0138;

    public static int dot_notify = 0x7f0a0139;

    public static int dot_star = 0x7f0a013a;

    public static int et_code = 0x7f0a0146;

    public static int et_detail = 0x7f0a0147;

    public static int et_input = 0x7f0a0148;

    public static int et_phone = 0x7f0a0149;

    public static int et_reply = 0x7f0a014a;

    public static int et_student_name = 0x7f0a014b;

    public static int et_student_number = 0x7f0a014c;

    public static int et_title = 0x7f0a014d;

    public static int fl_btn = 0x7f0a0195;

    public static int fl_collapse = 0x7f0a0196;

    public static int fl_container = 0x7f0a0197;

    public static int fl_content = 0x7f0a0198;

    public static int fl_dashed = 0x7f0a0199;

    public static int fl_expand = 0x7f0a019a;

    public static int fl_header = 0x7f0a019b;

    public static int fl_img = 0x7f0a019c;

    public static int fl_leave = 0x7f0a019d;

    public static int fl_student_number = 0x7f0a019e;

    public static int fl_tab = 0x7f0a019f;

    public static int fl_thumb = 0x7f0a01a0;

    public static int fl_top = 0x7f0a01a1;

    public static int fl_unit = 0x7f0a01a2;

    public static int fl_video = 0x7f0a01a3;

    public static int fl_word = 0x7f0a01a4;

    public static int fullscreen = 0x7f0a01ae;

    public static int include_toolbar = 0x7f0a01cb;

    public static int iv_back = 0x7f0a01d7;

    public static int iv_bg = 0x7f0a01d8;

    public static int iv_cancel = 0x7f0a01d9;

    public static int iv_collect = 0x7f0a01da;

    public static int iv_delete = 0x7f0a01db;

    public static int iv_evaluation = 0x7f0a01dd;

    public static int iv_expand = 0x7f0a01de;

    public static int iv_follow_read = 0x7f0a01df;

    public static int iv_header = 0x7f0a01e1;

    public static int iv_homework = 0x7f0a01e2;

    public static int iv_icon = 0x7f0a01e3;

    public static int iv_img = 0x7f0a01e4;

    public static int iv_introduction = 0x7f0a01e5;

    public static int iv_listen = 0x7f0a01e6;

    public static int iv_music_animation = 0x7f0a01e7;

    public static int iv_network_hint = 0x7f0a01e9;

    public static int iv_next = 0x7f0a01ea;

    public static int iv_next_img = 0x7f0a01eb;

    public static int iv_play = 0x7f0a01ed;

    public static int iv_point_read_play = 0x7f0a01ee;

    public static int iv_pre = 0x7f0a01ef;

    public static int iv_rank = 0x7f0a01f0;

    public static int iv_recording = 0x7f0a01f1;

    public static int iv_select = 0x7f0a01f2;

    public static int iv_speak = 0x7f0a01f3;

    public static int iv_star = 0x7f0a01f4;

    public static int iv_star_1 = 0x7f0a01f5;

    public static int iv_star_2 = 0x7f0a01f6;

    public static int iv_star_3 = 0x7f0a01f7;

    public static int iv_state = 0x7f0a01f8;

    public static int iv_submit = 0x7f0a01f9;

    public static int iv_tag = 0x7f0a01fa;

    public static int iv_unit = 0x7f0a01fb;

    public static int iv_upload = 0x7f0a01fc;

    public static int iv_video = 0x7f0a01fd;

    public static int layout_bottom = 0x7f0a0204;

    public static int layout_top = 0x7f0a0207;

    public static int left = 0x7f0a0208;

    public static int left_right = 0x7f0a020a;

    public static int line_graph = 0x7f0a020f;

    public static int ll_add = 0x7f0a0216;

    public static int ll_bottom = 0x7f0a0217;

    public static int ll_class_hour = 0x7f0a0218;

    public static int ll_classroom_info = 0x7f0a0219;

    public static int ll_collect = 0x7f0a021a;

    public static int ll_comment = 0x7f0a021b;

    public static int ll_container = 0x7f0a021c;

    public static int ll_content = 0x7f0a021d;

    public static int ll_dot = 0x7f0a021e;

    public static int ll_error = 0x7f0a021f;

    public static int ll_evaluation = 0x7f0a0220;

    public static int ll_helper = 0x7f0a0221;

    public static int ll_homework = 0x7f0a0222;

    public static int ll_image = 0x7f0a0223;

    public static int ll_indicator = 0x7f0a0224;

    public static int ll_installment = 0x7f0a0225;

    public static int ll_introduction = 0x7f0a0226;

    public static int ll_network_hint = 0x7f0a0227;

    public static int ll_normal = 0x7f0a0228;

    public static int ll_package_content = 0x7f0a0229;

    public static int ll_player = 0x7f0a022a;

    public static int ll_progress = 0x7f0a022b;

    public static int ll_rank = 0x7f0a022c;

    public static int ll_root = 0x7f0a022d;

    public static int ll_second_comment = 0x7f0a022e;

    public static int ll_share = 0x7f0a022f;

    public static int ll_star = 0x7f0a0230;

    public static int ll_teacher = 0x7f0a0231;

    public static int ll_teacher_replay = 0x7f0a0232;

    public static int ll_time = 0x7f0a0233;

    public static int ll_title = 0x7f0a0234;

    public static int ll_total_hour = 0x7f0a0235;

    public static int ll_upload_image = 0x7f0a0236;

    public static int ll_upload_video = 0x7f0a0237;

    public static int ll_user_name = 0x7f0a0238;

    public static int lv_lrc = 0x7f0a0244;

    public static int nsv_scroll = 0x7f0a02ba;

    public static int pb_loading = 0x7f0a02d1;

    public static int pb_progress = 0x7f0a02d2;

    public static int progress = 0x7f0a02e5;

    public static int progress_bar_parent = 0x7f0a02e7;

    public static int pv_evaluation = 0x7f0a02eb;

    public static int rb_1 = 0x7f0a02ef;

    public static int rb_2 = 0x7f0a02f0;

    public static int rb_3 = 0x7f0a02f1;

    public static int rb_4 = 0x7f0a02f2;

    public static int rb_5 = 0x7f0a02f3;

    public static int rb_6 = 0x7f0a02f4;

    public static int rb_7 = 0x7f0a02f5;

    public static int rb_8 = 0x7f0a02f6;

    public static int rg_group = 0x7f0a02f9;

    public static int right = 0x7f0a02fa;

    public static int rl_bottom = 0x7f0a02ff;

    public static int rl_info = 0x7f0a0300;

    public static int rll_progress = 0x7f0a0301;

    public static int root = 0x7f0a0302;

    public static int rv_audio_list = 0x7f0a030b;

    public static int rv_collapse = 0x7f0a030c;

    public static int rv_content_list = 0x7f0a030d;

    public static int rv_example = 0x7f0a030e;

    public static int rv_explain = 0x7f0a030f;

    public static int rv_file_list = 0x7f0a0310;

    public static int rv_homologous_word = 0x7f0a0312;

    public static int rv_image_list = 0x7f0a0313;

    public static int rv_leave = 0x7f0a0314;

    public static int rv_list = 0x7f0a0315;

    public static int rv_media_list = 0x7f0a0316;

    public static int rv_tab_list = 0x7f0a0317;

    public static int rv_video_list = 0x7f0a0319;

    public static int sb_progress = 0x7f0a031d;

    public static int sb_seek = 0x7f0a031e;

    public static int sc_hide_chinese = 0x7f0a031f;

    public static int sc_hide_score = 0x7f0a0320;

    public static int sc_play_audio_auto = 0x7f0a0321;

    public static int sc_play_next_auto = 0x7f0a0322;

    public static int seek_bar = 0x7f0a0336;

    public static int socialize_image_view = 0x7f0a034b;

    public static int socialize_text_view = 0x7f0a034c;

    public static int srl_refresh = 0x7f0a0361;

    public static int start = 0x7f0a0364;

    public static int surface_container = 0x7f0a0372;

    public static int tab_course = 0x7f0a0376;

    public static int tb_toolbar = 0x7f0a0385;

    public static int thumb = 0x7f0a039e;

    public static int thumbImage = 0x7f0a039f;

    public static int tl_tab = 0x7f0a03a9;

    public static int total = 0x7f0a03b1;

    public static int tv1 = 0x7f0a03b8;

    public static int tv2 = 0x7f0a03b9;

    public static int tv3 = 0x7f0a03ba;

    public static int tv_audio_name = 0x7f0a03c2;

    public static int tv_bind_phone_list = 0x7f0a03c3;

    public static int tv_birthday = 0x7f0a03c4;

    public static int tv_cache = 0x7f0a03c5;

    public static int tv_cancel = 0x7f0a03c6;

    public static int tv_category = 0x7f0a03c7;

    public static int tv_class = 0x7f0a03c8;

    public static int tv_class_name = 0x7f0a03c9;

    public static int tv_classes_number = 0x7f0a03ca;

    public static int tv_classroom = 0x7f0a03cb;

    public static int tv_collect = 0x7f0a03cc;

    public static int tv_comment = 0x7f0a03cd;

    public static int tv_comment_number = 0x7f0a03ce;

    public static int tv_content = 0x7f0a03d0;

    public static int tv_content_title = 0x7f0a03d1;

    public static int tv_correct_teacher = 0x7f0a03d2;

    public static int tv_count = 0x7f0a03d3;

    public static int tv_count_down = 0x7f0a03d4;

    public static int tv_course_name = 0x7f0a03d5;

    public static int tv_current_student = 0x7f0a03d7;

    public static int tv_current_time = 0x7f0a03d8;

    public static int tv_cycle = 0x7f0a03d9;

    public static int tv_date = 0x7f0a03da;

    public static int tv_day = 0x7f0a03db;

    public static int tv_define = 0x7f0a03dc;

    public static int tv_desc = 0x7f0a03dd;

    public static int tv_detail = 0x7f0a03de;

    public static int tv_duration = 0x7f0a03df;

    public static int tv_empty = 0x7f0a03e0;

    public static int tv_end_date = 0x7f0a03e1;

    public static int tv_end_time = 0x7f0a03e2;

    public static int tv_english_name = 0x7f0a03e3;

    public static int tv_evaluation = 0x7f0a03e4;

    public static int tv_evaluation_text = 0x7f0a03e5;

    public static int tv_example = 0x7f0a03e6;

    public static int tv_explain = 0x7f0a03e7;

    public static int tv_explain_content = 0x7f0a03e8;

    public static int tv_file_size = 0x7f0a03e9;

    public static int tv_finished_count = 0x7f0a03ea;

    public static int tv_finished_date = 0x7f0a03eb;

    public static int tv_follow_read = 0x7f0a03ed;

    public static int tv_game_rank = 0x7f0a03ee;

    public static int tv_helper = 0x7f0a03f0;

    public static int tv_homework = 0x7f0a03f1;

    public static int tv_homework_submit_date = 0x7f0a03f2;

    public static int tv_homologous = 0x7f0a03f3;

    public static int tv_homologous_type = 0x7f0a03f4;

    public static int tv_image = 0x7f0a03f5;

    public static int tv_introduction = 0x7f0a03f7;

    public static int tv_lesson_hour = 0x7f0a03f9;

    public static int tv_lesson_title = 0x7f0a03fa;

    public static int tv_level = 0x7f0a03fb;

    public static int tv_likes = 0x7f0a03fc;

    public static int tv_listener_count = 0x7f0a03fd;

    public static int tv_location = 0x7f0a03fe;

    public static int tv_make_up = 0x7f0a0400;

    public static int tv_message_number = 0x7f0a0401;

    public static int tv_mine_rank = 0x7f0a0402;

    public static int tv_mine_round = 0x7f0a0403;

    public static int tv_mine_star = 0x7f0a0404;

    public static int tv_name = 0x7f0a0408;

    public static int tv_network_hint = 0x7f0a0409;

    public static int tv_next_title = 0x7f0a040a;

    public static int tv_order_date = 0x7f0a040c;

    public static int tv_order_number = 0x7f0a040d;

    public static int tv_organization = 0x7f0a040e;

    public static int tv_pass_number = 0x7f0a040f;

    public static int tv_phone_number = 0x7f0a0410;

    public static int tv_phonetic_symbol = 0x7f0a0411;

    public static int tv_play = 0x7f0a0412;

    public static int tv_progress = 0x7f0a0413;

    public static int tv_publish_date = 0x7f0a0415;

    public static int tv_publish_teacher = 0x7f0a0416;

    public static int tv_rank = 0x7f0a0417;

    public static int tv_relationship = 0x7f0a0418;

    public static int tv_remaining_hour = 0x7f0a0419;

    public static int tv_reviews = 0x7f0a041a;

    public static int tv_sbumit = 0x7f0a041b;

    public static int tv_sbumit2 = 0x7f0a041c;

    public static int tv_school = 0x7f0a041d;

    public static int tv_score = 0x7f0a041e;

    public static int tv_second_comment = 0x7f0a041f;

    public static int tv_select = 0x7f0a0420;

    public static int tv_set_top = 0x7f0a0422;

    public static int tv_sign_state = 0x7f0a0424;

    public static int tv_signed = 0x7f0a0425;

    public static int tv_sort = 0x7f0a0426;

    public static int tv_star = 0x7f0a0427;

    public static int tv_start_game = 0x7f0a0428;

    public static int tv_start_time = 0x7f0a0429;

    public static int tv_state = 0x7f0a042a;

    public static int tv_status = 0x7f0a042b;

    public static int tv_student_name = 0x7f0a042c;

    public static int tv_student_number = 0x7f0a042d;

    public static int tv_study_hour = 0x7f0a042e;

    public static int tv_submit = 0x7f0a042f;

    public static int tv_summary = 0x7f0a0430;

    public static int tv_switch = 0x7f0a0431;

    public static int tv_tag = 0x7f0a0432;

    public static int tv_teacher = 0x7f0a0433;

    public static int tv_teacher_reply = 0x7f0a0434;

    public static int tv_text = 0x7f0a0435;

    public static int tv_text_number = 0x7f0a0436;

    public static int tv_time = 0x7f0a0437;

    public static int tv_tips = 0x7f0a0438;

    public static int tv_title = 0x7f0a0439;

    public static int tv_toolbar_title = 0x7f0a043a;

    public static int tv_total_count = 0x7f0a043b;

    public static int tv_total_duration = 0x7f0a043c;

    public static int tv_total_hour = 0x7f0a043d;

    public static int tv_unit = 0x7f0a043e;

    public static int tv_upload = 0x7f0a043f;

    public static int tv_user_name = 0x7f0a0440;

    public static int tv_value = 0x7f0a0441;

    public static int tv_version = 0x7f0a0442;

    public static int tv_watch_time = 0x7f0a0443;

    public static int tv_week = 0x7f0a0444;

    public static int tv_week_day = 0x7f0a0445;

    public static int tv_word = 0x7f0a0446;

    public static int umeng_back = 0x7f0a0453;

    public static int umeng_del = 0x7f0a0454;

    public static int umeng_image_edge = 0x7f0a0458;

    public static int umeng_share_btn = 0x7f0a0459;

    public static int umeng_share_icon = 0x7f0a045a;

    public static int umeng_socialize_follow = 0x7f0a045b;

    public static int umeng_socialize_follow_check = 0x7f0a045c;

    public static int umeng_socialize_share_bottom_area = 0x7f0a045d;

    public static int umeng_socialize_share_edittext = 0x7f0a045e;

    public static int umeng_socialize_share_titlebar = 0x7f0a045f;

    public static int umeng_socialize_share_word_num = 0x7f0a0460;

    public static int umeng_socialize_titlebar = 0x7f0a0461;

    public static int umeng_title = 0x7f0a0462;

    public static int umeng_web_title = 0x7f0a0463;

    public static int up_down = 0x7f0a0468;

    public static int video_player = 0x7f0a0478;

    public static int view_classes_red_dot = 0x7f0a047b;

    public static int view_dashed = 0x7f0a047d;

    public static int view_divider = 0x7f0a047e;

    public static int view_evaluation = 0x7f0a047f;

    public static int view_homework_red_dot = 0x7f0a0480;

    public static int view_material_red_dot = 0x7f0a0482;

    public static int view_overlay = 0x7f0a0484;

    public static int view_performance_red_dot = 0x7f0a0485;

    public static int view_red_dot = 0x7f0a0486;

    public static int view_tag = 0x7f0a0487;

    public static int vp_pager = 0x7f0a0491;

    public static int vwv_voice = 0x7f0a0493;

    public static int webView = 0x7f0a0494;

    public static int wv_view = 0x7f0a04a1;

    public static int zl_container = 0x7f0a04a3;
  }

  public static final class integer {
    private integer() {}

    public static int lrc_animation_duration = 0x7f0b000e;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about = 0x7f0d001c;

    public static int activity_add_student = 0x7f0d001d;

    public static int activity_album_detail = 0x7f0d001e;

    public static int activity_audio = 0x7f0d001f;

    public static int activity_bind_phone = 0x7f0d0020;

    public static int activity_bind_phone_list = 0x7f0d0021;

    public static int activity_bind_student_code = 0x7f0d0022;

    public static int activity_circle_detail = 0x7f0d0023;

    public static int activity_class_sign = 0x7f0d0024;

    public static int activity_comment_detail = 0x7f0d0025;

    public static int activity_day_homework = 0x7f0d0026;

    public static int activity_dub_book_list = 0x7f0d0027;

    public static int activity_dub_detail = 0x7f0d0028;

    public static int activity_dub_play = 0x7f0d0029;

    public static int activity_dub_preview = 0x7f0d002a;

    public static int activity_feedback = 0x7f0d002c;

    public static int activity_help_center = 0x7f0d002d;

    public static int activity_help_center_detail = 0x7f0d002e;

    public static int activity_homework_not_finished = 0x7f0d002f;

    public static int activity_image = 0x7f0d0030;

    public static int activity_login = 0x7f0d0031;

    public static int activity_main = 0x7f0d0032;

    public static int activity_micro_lesson = 0x7f0d0033;

    public static int activity_micro_lesson_detail = 0x7f0d0034;

    public static int activity_micro_lesson_detail_activity2 = 0x7f0d0035;

    public static int activity_micro_lesson_detail_activity3 = 0x7f0d0036;

    public static int activity_more_feedback = 0x7f0d0037;

    public static int activity_music_play = 0x7f0d0038;

    public static int activity_my_class = 0x7f0d0039;

    public static int activity_my_collect = 0x7f0d003a;

    public static int activity_my_dub_detail = 0x7f0d003b;

    public static int activity_my_order_lesson_detail = 0x7f0d003c;

    public static int activity_my_schedule = 0x7f0d003d;

    public static int activity_my_star = 0x7f0d003e;

    public static int activity_normal_homework_detail = 0x7f0d003f;

    public static int activity_order_detail = 0x7f0d0040;

    public static int activity_performance_detail = 0x7f0d0041;

    public static int activity_picture_book = 0x7f0d0042;

    public static int activity_preview = 0x7f0d0043;

    public static int activity_publish_circle = 0x7f0d0044;

    public static int activity_replace_phone = 0x7f0d0045;

    public static int activity_set_name = 0x7f0d0046;

    public static int activity_start = 0x7f0d0047;

    public static int activity_story_list = 0x7f0d0048;

    public static int activity_switch_student = 0x7f0d0049;

    public static int activity_sync_voice_detail = 0x7f0d004a;

    public static int activity_sync_voice_play_detail = 0x7f0d004b;

    public static int activity_task_detail = 0x7f0d004c;

    public static int activity_task_upload = 0x7f0d004d;

    public static int activity_test = 0x7f0d004e;

    public static int activity_upload_homework = 0x7f0d004f;

    public static int activity_upload_image_task = 0x7f0d0050;

    public static int activity_user_circle_detail = 0x7f0d0051;

    public static int activity_user_info = 0x7f0d0052;

    public static int activity_video = 0x7f0d0053;

    public static int activity_web = 0x7f0d0054;

    public static int activity_web_game = 0x7f0d0055;

    public static int activity_welcome = 0x7f0d0056;

    public static int activity_word_book = 0x7f0d0057;

    public static int activity_word_book_add = 0x7f0d0058;

    public static int activity_word_book_detail = 0x7f0d0059;

    public static int activity_word_book_introdution = 0x7f0d005a;

    public static int activity_word_game = 0x7f0d005b;

    public static int activity_word_game_rank = 0x7f0d005c;

    public static int activity_word_study = 0x7f0d005d;

    public static int dialog_add_student_tips = 0x7f0d0078;

    public static int dialog_change_music_speed = 0x7f0d0079;

    public static int dialog_circle_share = 0x7f0d007a;

    public static int dialog_clear_cache = 0x7f0d007b;

    public static int dialog_comment_input = 0x7f0d007c;

    public static int dialog_dub_save = 0x7f0d007d;

    public static int dialog_dub_setting = 0x7f0d007e;

    public static int dialog_filter = 0x7f0d007f;

    public static int dialog_five_star = 0x7f0d0080;

    public static int dialog_micro_lesson_category = 0x7f0d0081;

    public static int dialog_micro_lesson_comment_detail = 0x7f0d0082;

    public static int dialog_micro_lesson_comment_input = 0x7f0d0083;

    public static int dialog_micro_lesson_detail = 0x7f0d0084;

    public static int dialog_music_play_count_down = 0x7f0d0085;

    public static int dialog_music_play_list = 0x7f0d0086;

    public static int dialog_permission_tips = 0x7f0d0087;

    public static int dialog_privacy_reminder = 0x7f0d0088;

    public static int dialog_record_voice = 0x7f0d0089;

    public static int dialog_send_flower = 0x7f0d008a;

    public static int dialog_share = 0x7f0d008b;

    public static int dialog_student_relationship = 0x7f0d008c;

    public static int dialog_switch_class = 0x7f0d008d;

    public static int dialog_sync_voice_description = 0x7f0d008e;

    public static int dialog_tab_filter = 0x7f0d008f;

    public static int dialog_task_check_opinion = 0x7f0d0090;

    public static int dialog_text_tips = 0x7f0d0091;

    public static int dialog_unbind_phone = 0x7f0d0092;

    public static int dialog_update = 0x7f0d0093;

    public static int dialog_verify = 0x7f0d0094;

    public static int dialog_work_follow_result = 0x7f0d0095;

    public static int dialog_workd_follow_recording = 0x7f0d0096;

    public static int empty_class_layout = 0x7f0d0097;

    public static int empty_deleted = 0x7f0d0098;

    public static int empty_landscape_deleted = 0x7f0d0099;

    public static int empty_load_failed = 0x7f0d009a;

    public static int empty_net_error = 0x7f0d009b;

    public static int empty_no_button_layout = 0x7f0d009c;

    public static int empty_no_wordbook_layout = 0x7f0d009d;

    public static int empty_with_botton_layout = 0x7f0d009e;

    public static int footer_device_info = 0x7f0d00a9;

    public static int footer_help_center = 0x7f0d00aa;

    public static int footer_music_list = 0x7f0d00ab;

    public static int fragment_account_info = 0x7f0d00ac;

    public static int fragment_album_introduction = 0x7f0d00ad;

    public static int fragment_content = 0x7f0d00ae;

    public static int fragment_discover = 0x7f0d00af;

    public static int fragment_home = 0x7f0d00b0;

    public static int fragment_homework_content_fragment = 0x7f0d00b1;

    public static int fragment_homework_ready_review = 0x7f0d00b2;

    public static int fragment_image = 0x7f0d00b3;

    public static int fragment_message = 0x7f0d00b4;

    public static int fragment_micro_lesson_comment = 0x7f0d00b5;

    public static int fragment_micro_lesson_introduction = 0x7f0d00b6;

    public static int fragment_micro_lesson_introduction2 = 0x7f0d00b7;

    public static int fragment_micro_lesson_list = 0x7f0d00b8;

    public static int fragment_music_list = 0x7f0d00b9;

    public static int fragment_picture_book = 0x7f0d00bc;

    public static int fragment_student_info = 0x7f0d00bd;

    public static int fragment_study = 0x7f0d00be;

    public static int fragment_task_finished = 0x7f0d00bf;

    public static int fragment_task_not_finished = 0x7f0d00c0;

    public static int fragment_thumb = 0x7f0d00c1;

    public static int fragment_user = 0x7f0d00c2;

    public static int fragment_video = 0x7f0d00c3;

    public static int fragment_word_info = 0x7f0d00c4;

    public static int header_list_total_count = 0x7f0d00c5;

    public static int header_material_detail = 0x7f0d00c6;

    public static int header_picture_book_unit_list = 0x7f0d00c7;

    public static int header_story_list = 0x7f0d00c8;

    public static int header_study_list = 0x7f0d00c9;

    public static int header_watch_homework = 0x7f0d00ca;

    public static int include_light_toolbar = 0x7f0d00cc;

    public static int include_music_player = 0x7f0d00cf;

    public static int include_toolbar_list = 0x7f0d00d2;

    public static int item_bind_phone_list = 0x7f0d00d4;

    public static int item_choose_date = 0x7f0d00d5;

    public static int item_choose_date_list = 0x7f0d00d6;

    public static int item_ciclr_detail_comment = 0x7f0d00d7;

    public static int item_class_circle_list = 0x7f0d00d8;

    public static int item_class_notify_list = 0x7f0d00d9;

    public static int item_comment_detail_list = 0x7f0d00da;

    public static int item_comment_notify = 0x7f0d00db;

    public static int item_day_homework_list = 0x7f0d00dc;

    public static int item_device_info_ist = 0x7f0d00dd;

    public static int item_dub_book_list = 0x7f0d00de;

    public static int item_dub_categort_list = 0x7f0d00df;

    public static int item_dub_list = 0x7f0d00e0;

    public static int item_feedback_list_date = 0x7f0d00e1;

    public static int item_feedback_list_left_image = 0x7f0d00e2;

    public static int item_feedback_list_left_text = 0x7f0d00e3;

    public static int item_feedback_list_right_image = 0x7f0d00e4;

    public static int item_feedback_list_right_text = 0x7f0d00e5;

    public static int item_filter_list = 0x7f0d00e6;

    public static int item_filter_list_root = 0x7f0d00e7;

    public static int item_help_center_item_ist = 0x7f0d00e8;

    public static int item_help_center_list = 0x7f0d00e9;

    public static int item_home_list = 0x7f0d00ea;

    public static int item_homework_day = 0x7f0d00eb;

    public static int item_homework_detail_list = 0x7f0d00ec;

    public static int item_homework_list = 0x7f0d00ed;

    public static int item_homework_list_day = 0x7f0d00ee;

    public static int item_homework_list_normal = 0x7f0d00ef;

    public static int item_homework_list_root = 0x7f0d00f0;

    public static int item_homework_notify_list = 0x7f0d00f1;

    public static int item_installment_list = 0x7f0d00f2;

    public static int item_material_detail = 0x7f0d00f3;

    public static int item_media_list = 0x7f0d00f4;

    public static int item_member_list = 0x7f0d00f5;

    public static int item_menu_game_star = 0x7f0d00f6;

    public static int item_menu_unit = 0x7f0d00f7;

    public static int item_message_list = 0x7f0d00f8;

    public static int item_micro_lesson_category_list = 0x7f0d00f9;

    public static int item_micro_lesson_list = 0x7f0d00fa;

    public static int item_micro_lesson_list2 = 0x7f0d00fb;

    public static int item_micro_lesson_tab_list = 0x7f0d00fc;

    public static int item_music_list = 0x7f0d00fd;

    public static int item_music_play_list = 0x7f0d00fe;

    public static int item_my_class_circle_list = 0x7f0d00ff;

    public static int item_my_order_list = 0x7f0d0100;

    public static int item_my_star = 0x7f0d0101;

    public static int item_my_wordbook_list = 0x7f0d0102;

    public static int item_order_detail_list = 0x7f0d0103;

    public static int item_performance_detail_basic_info = 0x7f0d0104;

    public static int item_performance_detail_evaluation = 0x7f0d0105;

    public static int item_picture_book_lesson_list = 0x7f0d0106;

    public static int item_picture_book_list = 0x7f0d0107;

    public static int item_school_performance_list = 0x7f0d0108;

    public static int item_story_collect_list = 0x7f0d0109;

    public static int item_story_list = 0x7f0d010a;

    public static int item_student_relationship_list = 0x7f0d010b;

    public static int item_study_list = 0x7f0d010c;

    public static int item_study_material_list = 0x7f0d010d;

    public static int item_study_material_list2 = 0x7f0d010e;

    public static int item_switch_class_list = 0x7f0d010f;

    public static int item_switch_student_list = 0x7f0d0110;

    public static int item_sync_voice_detail = 0x7f0d0111;

    public static int item_sync_voice_list = 0x7f0d0112;

    public static int item_system_notify_list = 0x7f0d0113;

    public static int item_task_list = 0x7f0d0114;

    public static int item_unit_list = 0x7f0d0115;

    public static int item_upload_audio_list = 0x7f0d0116;

    public static int item_upload_file_list = 0x7f0d0117;

    public static int item_upload_media_list = 0x7f0d0118;

    public static int item_user_circle_detail_list = 0x7f0d0119;

    public static int item_word_example_list = 0x7f0d011a;

    public static int item_word_explain_list = 0x7f0d011b;

    public static int item_word_game_list = 0x7f0d011c;

    public static int item_word_game_list_2 = 0x7f0d011d;

    public static int item_word_game_rank_list = 0x7f0d011e;

    public static int item_word_game_rank_mine = 0x7f0d011f;

    public static int item_word_homologous_list = 0x7f0d0120;

    public static int item_wordbook_leave_list = 0x7f0d0121;

    public static int item_wordbook_list = 0x7f0d0122;

    public static int layout_circle_detail_video = 0x7f0d0124;

    public static int layout_day_homework_progress = 0x7f0d0125;

    public static int layout_guide_item = 0x7f0d0126;

    public static int layout_homework_audio = 0x7f0d0127;

    public static int layout_homework_content = 0x7f0d0128;

    public static int layout_homework_review = 0x7f0d0129;

    public static int layout_my_submit_homework = 0x7f0d012a;

    public static int layout_refresh_header = 0x7f0d012c;

    public static int layout_unit_selected = 0x7f0d012d;

    public static int music_notification = 0x7f0d0161;

    public static int music_notification_big = 0x7f0d0162;

    public static int socialize_share_menu_item = 0x7f0d0190;

    public static int umeng_socialize_oauth_dialog = 0x7f0d01aa;

    public static int umeng_socialize_share = 0x7f0d01ab;

    public static int view_audio_player = 0x7f0d01b6;

    public static int view_course_footer = 0x7f0d01b7;

    public static int view_course_week = 0x7f0d01b8;

    public static int view_custom_video_player = 0x7f0d01b9;

    public static int view_dub_text = 0x7f0d01ba;

    public static int view_micro_lesson_video_player = 0x7f0d01bb;

    public static int view_no_controller_player = 0x7f0d01bc;
  }

  public static final class menu {
    private menu() {}

    public static int menu_album_detail = 0x7f0e0000;

    public static int menu_circle_detail = 0x7f0e0001;

    public static int menu_filter = 0x7f0e0002;

    public static int menu_game_star = 0x7f0e0003;

    public static int menu_homework_detail = 0x7f0e0004;

    public static int menu_micro_lesson = 0x7f0e0005;

    public static int menu_more_feedback = 0x7f0e0006;

    public static int menu_my_class = 0x7f0e0007;

    public static int menu_my_schedule = 0x7f0e0008;

    public static int menu_my_star = 0x7f0e0009;

    public static int menu_publish_circle = 0x7f0e000a;

    public static int menu_select_unit = 0x7f0e000b;

    public static int menu_sync_voice_play_detail = 0x7f0e000c;

    public static int menu_task_detail = 0x7f0e000d;

    public static int menu_web_more = 0x7f0e000e;

    public static int menu_work_book_edit = 0x7f0e000f;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher216 = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class raw {
    private raw() {}

    public static int ding2 = 0x7f110000;

    public static int incorrect = 0x7f110001;

    public static int pride = 0x7f110003;

    public static int right = 0x7f110004;
  }

  public static final class string {
    private string() {}

    public static int about = 0x7f12001b;

    public static int absenteeism = 0x7f12001c;

    public static int add_product_manager_wechat = 0x7f12001d;

    public static int add_qq_group = 0x7f12001e;

    public static int add_student = 0x7f12001f;

    public static int added_successfully = 0x7f120020;

    public static int all_class_schedule = 0x7f120021;

    public static int already_discount = 0x7f120022;

    public static int already_finish = 0x7f120023;

    public static int already_refund = 0x7f120024;

    public static int already_review = 0x7f120025;

    public static int already_signed = 0x7f120026;

    public static int already_study = 0x7f120027;

    public static int already_study_class_hour = 0x7f120028;

    public static int already_timeout = 0x7f120029;

    public static int already_use_lesson_hour = 0x7f12002a;

    public static int app_name = 0x7f12002d;

    public static int are_you_sure_to_leave = 0x7f12002f;

    public static int are_you_sure_to_save = 0x7f120030;

    public static int area = 0x7f120031;

    public static int ask_for_leave = 0x7f120032;

    public static int assistant = 0x7f120033;

    public static int attendance_free = 0x7f120034;

    public static int attendance_status = 0x7f120035;

    public static int auto = 0x7f120036;

    public static int avatar = 0x7f120037;

    public static int be_late = 0x7f120038;

    public static int bind = 0x7f120039;

    public static int bind_phone_list = 0x7f12003a;

    public static int bind_phone_list_max_hint = 0x7f12003b;

    public static int bind_phone_list_min_hint = 0x7f12003c;

    public static int bind_phone_number = 0x7f12003d;

    public static int bind_phone_same_hint = 0x7f12003e;

    public static int bind_student_code = 0x7f12003f;

    public static int bind_student_code_text = 0x7f120040;

    public static int bind_successfully = 0x7f120041;

    public static int cancel = 0x7f12004e;

    public static int change = 0x7f12007c;

    public static int change_homework = 0x7f12007d;

    public static int change_phone_number = 0x7f12007e;

    public static int change_successfully = 0x7f12007f;

    public static int check_for_version_update = 0x7f120083;

    public static int check_phone_number = 0x7f120084;

    public static int choose_region = 0x7f120086;

    public static int choose_wordbook = 0x7f120087;

    public static int class_announcement = 0x7f120088;

    public static int class_announcement_this_week = 0x7f120089;

    public static int class_circle_details = 0x7f12008a;

    public static int class_course = 0x7f12008b;

    public static int class_location_prefix = 0x7f12008c;

    public static int class_material = 0x7f12008d;

    public static int class_name = 0x7f12008e;

    public static int class_name_prefix = 0x7f12008f;

    public static int class_notify = 0x7f120090;

    public static int class_time = 0x7f120091;

    public static int classes = 0x7f120092;

    public static int classes_circle = 0x7f120093;

    public static int classroom = 0x7f120094;

    public static int classroom_basic_info = 0x7f120095;

    public static int classroom_evaluation = 0x7f120096;

    public static int classroom_performance = 0x7f120097;

    public static int clear_cache = 0x7f120098;

    public static int clear_cache_dialog_text = 0x7f120099;

    public static int click_on_the_small_broadcast_to_listen_to_it = 0x7f12009b;

    public static int click_to_bind_new_phone_number = 0x7f12009c;

    public static int click_to_collapse = 0x7f12009d;

    public static int click_to_enter = 0x7f12009e;

    public static int click_to_expansion = 0x7f12009f;

    public static int click_to_record_voice = 0x7f1200a0;

    public static int close = 0x7f1200a1;

    public static int collect = 0x7f1200a2;

    public static int comment = 0x7f1200a3;

    public static int confirm = 0x7f1200b6;

    public static int confirm_exit = 0x7f1200b7;

    public static int confirm_to_add_word_book = 0x7f1200b8;

    public static int confirm_to_delete_state = 0x7f1200b9;

    public static int confirm_to_delete_word_book = 0x7f1200ba;

    public static int content = 0x7f1200bb;

    public static int continue_to_lift = 0x7f1200bc;

    public static int continue_to_replace = 0x7f1200bd;

    public static int copy = 0x7f1200be;

    public static int copy_audio_link = 0x7f1200bf;

    public static int copy_successful = 0x7f1200c0;

    public static int copy_successfully_you_can_paste_it_into_the_browser_to_play = 0x7f1200c1;

    public static int course_title = 0x7f1200c2;

    public static int cover_is_over = 0x7f1200c3;

    public static int current_student = 0x7f1200c4;

    public static int date_of_birth = 0x7f1200c6;

    public static int day = 0x7f1200c7;

    public static int day_homework = 0x7f1200c8;

    public static int day_homework_detail = 0x7f1200c9;

    public static int define = 0x7f1200cb;

    public static int delete = 0x7f1200cc;

    public static int detail = 0x7f1200cd;

    public static int detail_info = 0x7f1200ce;

    public static int did_the_above_solve_your_problem = 0x7f1200cf;

    public static int does_not_support_opening_the_file_format = 0x7f1200d0;

    public static int dub_share_title = 0x7f1200d1;

    public static int empty_circle_comment_list_text = 0x7f1200d2;

    public static int empty_circle_comment_text = 0x7f1200d3;

    public static int empty_circle_reply_list_text = 0x7f1200d4;

    public static int empty_class_circle_list_text = 0x7f1200d5;

    public static int empty_class_hint = 0x7f1200d6;

    public static int empty_content = 0x7f1200d7;

    public static int empty_data = 0x7f1200d8;

    public static int empty_deleted_text = 0x7f1200d9;

    public static int empty_load_failed_text = 0x7f1200da;

    public static int empty_message_text = 0x7f1200db;

    public static int empty_micro_collect_list = 0x7f1200dc;

    public static int empty_micro_lesson_list = 0x7f1200dd;

    public static int empty_micro_recommend_list = 0x7f1200de;

    public static int empty_my_circle_list_text = 0x7f1200df;

    public static int empty_my_class_homework_text = 0x7f1200e0;

    public static int empty_my_order_text = 0x7f1200e1;

    public static int empty_my_performance_text = 0x7f1200e2;

    public static int empty_net_error_text = 0x7f1200e3;

    public static int empty_not_bind_student_schedule_list_text = 0x7f1200e4;

    public static int empty_not_login_schedule_list_text = 0x7f1200e5;

    public static int empty_schedule_list_text = 0x7f1200e6;

    public static int empty_study_material_text = 0x7f1200e7;

    public static int empty_user_circle_list = 0x7f1200e8;

    public static int empty_user_rank = 0x7f1200e9;

    public static int empty_word_book = 0x7f1200ea;

    public static int english_name = 0x7f1200eb;

    public static int failed_to_load = 0x7f120135;

    public static int feed_back = 0x7f120136;

    public static int feedback = 0x7f120137;

    public static int finished = 0x7f120138;

    public static int first_day = 0x7f120139;

    public static int follow_read = 0x7f12013a;

    public static int friend_circle = 0x7f12013c;

    public static int friendly_tips = 0x7f12013d;

    public static int get_camera_permission_dialog_text = 0x7f12013e;

    public static int get_code = 0x7f12013f;

    public static int get_permission_failed_text = 0x7f120140;

    public static int get_verification_code = 0x7f120141;

    public static int go_bind = 0x7f120142;

    public static int go_finish = 0x7f120143;

    public static int go_publish = 0x7f120144;

    public static int graded_read = 0x7f120145;

    public static int homework_content = 0x7f12014e;

    public static int homework_day = 0x7f12014f;

    public static int homework_detail = 0x7f120150;

    public static int homework_finish_time = 0x7f120151;

    public static int homework_notify = 0x7f120152;

    public static int homework_publish_time = 0x7f120153;

    public static int homework_review = 0x7f120154;

    public static int homework_state = 0x7f120155;

    public static int how_to_get_the_student_code = 0x7f120156;

    public static int i_know = 0x7f120157;

    public static int information_audio_error = 0x7f12015b;

    public static int information_audio_playing_first = 0x7f12015c;

    public static int information_is_deleted = 0x7f12015d;

    public static int input_student_number = 0x7f12015e;

    public static int input_text = 0x7f12015f;

    public static int installment = 0x7f120160;

    public static int intall_apk_hint = 0x7f120161;

    public static int introduction = 0x7f120162;

    public static int is_first_audio = 0x7f120163;

    public static int is_first_video = 0x7f120164;

    public static int is_last_audio = 0x7f120165;

    public static int is_last_video = 0x7f120166;

    public static int is_the_latest_version = 0x7f120167;

    public static int job_completion_progress = 0x7f120168;

    public static int learn_micro_lesson = 0x7f12016a;

    public static int leave_for_make_up = 0x7f12016b;

    public static int leave_my_opinion = 0x7f12016c;

    public static int lesson_name = 0x7f12016d;

    public static int lesson_not_permission = 0x7f12016e;

    public static int let_me_say_some = 0x7f12016f;

    public static int liked_this_class_circle = 0x7f120170;

    public static int liked_this_reply = 0x7f120171;

    public static int listen = 0x7f120172;

    public static int load_failed = 0x7f120173;

    public static int loading = 0x7f120174;

    public static int login = 0x7f120175;

    public static int login_register = 0x7f120176;

    public static int loginout = 0x7f120177;

    public static int make_up = 0x7f120178;

    public static int material = 0x7f120179;

    public static int material_detail = 0x7f12017a;

    public static int message = 0x7f120182;

    public static int micro_lesson = 0x7f120183;

    public static int micro_lesson_area = 0x7f120184;

    public static int micro_lesson_category_dialog_title = 0x7f120185;

    public static int micro_lesson_no_network = 0x7f120186;

    public static int mine = 0x7f120187;

    public static int more = 0x7f120189;

    public static int more_feedback = 0x7f12018a;

    public static int more_feedback_channels = 0x7f12018b;

    public static int more_feedback_explanation = 0x7f12018c;

    public static int my_assignment = 0x7f1201d2;

    public static int my_class = 0x7f1201d3;

    public static int my_class_schedule = 0x7f1201d4;

    public static int my_collect = 0x7f1201d5;

    public static int my_dynamic = 0x7f1201d6;

    public static int my_follow = 0x7f1201d7;

    public static int my_order = 0x7f1201d8;

    public static int my_star = 0x7f1201d9;

    public static int my_submit_homework = 0x7f1201da;

    public static int my_wordbook = 0x7f1201db;

    public static int name = 0x7f1201dc;

    public static int name_cannot_be_empty = 0x7f1201dd;

    public static int name_prefix = 0x7f1201de;

    public static int need_resubmit = 0x7f1201df;

    public static int no_access = 0x7f1201e0;

    public static int no_binding = 0x7f1201e1;

    public static int no_data = 0x7f1201e2;

    public static int no_message = 0x7f1201e3;

    public static int no_micro_lesson = 0x7f1201e4;

    public static int no_net = 0x7f1201e5;

    public static int no_student_number = 0x7f1201e6;

    public static int normal = 0x7f1201e8;

    public static int normal_homework = 0x7f1201e9;

    public static int not_finish = 0x7f1201ea;

    public static int not_review = 0x7f1201eb;

    public static int not_set = 0x7f1201ec;

    public static int not_support_change_after_confirm = 0x7f1201ed;

    public static int notify_message = 0x7f1201ee;

    public static int obtained_automatically_after_binding_student_number = 0x7f1201ef;

    public static int omo_notify = 0x7f1201f0;

    public static int one_to_one = 0x7f1201f1;

    public static int open_system_notify_text = 0x7f1201f2;

    public static int order_date = 0x7f1201f3;

    public static int order_details = 0x7f1201f4;

    public static int order_number = 0x7f1201f5;

    public static int ouch_this_place_is_so_empty = 0x7f1201f6;

    public static int package_content = 0x7f1201f7;

    public static int performance_detail = 0x7f1201fd;

    public static int phone_number = 0x7f1201fe;

    public static int phone_number_cannot_be_empty = 0x7f1201ff;

    public static int phone_number_is_illegal = 0x7f120200;

    public static int phone_number_list = 0x7f120201;

    public static int picture_book_reading = 0x7f12020e;

    public static int play_in_non_wifi_environment_please_pay_attention_to_data_consumption = 0x7f120248;

    public static int play_with_data = 0x7f120249;

    public static int please_bind = 0x7f12024a;

    public static int please_bind_students_first = 0x7f12024b;

    public static int please_choose = 0x7f12024c;

    public static int please_input = 0x7f12024d;

    public static int please_input_correct = 0x7f12024e;

    public static int please_input_feedback_content = 0x7f12024f;

    public static int please_input_new_phone_number = 0x7f120250;

    public static int please_input_phone_number = 0x7f120251;

    public static int please_input_student_code = 0x7f120252;

    public static int please_input_student_name = 0x7f120253;

    public static int please_input_supplementary_explanation = 0x7f120254;

    public static int please_input_verify_code = 0x7f120255;

    public static int please_login = 0x7f120256;

    public static int please_turn_on_gps = 0x7f120257;

    public static int please_turn_on_location_permissions = 0x7f120258;

    public static int point_read = 0x7f120259;

    public static int press_again_to_exit_the_program = 0x7f12025a;

    public static int price_totle = 0x7f12025b;

    public static int product_manager1 = 0x7f12025c;

    public static int product_manager2 = 0x7f12025d;

    public static int publish = 0x7f12025e;

    public static int publish_circle = 0x7f12025f;

    public static int publish_circle_detail_hint = 0x7f120260;

    public static int publish_circle_title_hint = 0x7f120261;

    public static int published_successfully = 0x7f120262;

    public static int qq_group1 = 0x7f120265;

    public static int qq_group2 = 0x7f120266;

    public static int qq_group3 = 0x7f120267;

    public static int read = 0x7f120268;

    public static int ready_finished = 0x7f120269;

    public static int real_price = 0x7f12026a;

    public static int record_voice_dialog_text = 0x7f12026b;

    public static int refresh_fail = 0x7f12026c;

    public static int refresh_finished = 0x7f12026d;

    public static int refresh_page = 0x7f12026e;

    public static int refresh_pull_down = 0x7f12026f;

    public static int refresh_release_to = 0x7f120270;

    public static int refresh_success = 0x7f120271;

    public static int refreshing = 0x7f120272;

    public static int refund_hour = 0x7f120273;

    public static int refunded = 0x7f120274;

    public static int related_courses = 0x7f120275;

    public static int relationship_with_student = 0x7f120276;

    public static int remain_price = 0x7f120277;

    public static int remaining_hour = 0x7f120278;

    public static int replace_phone_number_dialog_text = 0x7f120279;

    public static int replace_phone_number_dialog_title = 0x7f12027a;

    public static int replace_phone_number_hint_text = 0x7f12027b;

    public static int reply = 0x7f12027c;

    public static int reservation_lesson_hour = 0x7f12027d;

    public static int reset = 0x7f12027e;

    public static int reset_word_game = 0x7f12027f;

    public static int reviewed = 0x7f120280;

    public static int reviews = 0x7f120281;

    public static int say_something = 0x7f120283;

    public static int school_performance = 0x7f120284;

    public static int score = 0x7f120285;

    public static int select_audio = 0x7f120287;

    public static int send = 0x7f120288;

    public static int send_flower = 0x7f120289;

    public static int set_meal = 0x7f12028a;

    public static int set_name = 0x7f12028b;

    public static int set_top = 0x7f12028c;

    public static int setting = 0x7f12028d;

    public static int shake_to_sign_in = 0x7f12028e;

    public static int share = 0x7f12028f;

    public static int share_app = 0x7f120290;

    public static int share_to = 0x7f120291;

    public static int sign = 0x7f120292;

    public static int sign_in_for_class = 0x7f120293;

    public static int sign_notify = 0x7f120294;

    public static int silent_read = 0x7f120295;

    public static int star = 0x7f1202a7;

    public static int student_code = 0x7f1202c1;

    public static int student_code_explanation = 0x7f1202c2;

    public static int student_code_limit_exceeded = 0x7f1202c3;

    public static int student_code_not_found = 0x7f1202c4;

    public static int student_disable_toast = 0x7f1202c5;

    public static int student_id_cannot_be_empty = 0x7f1202c6;

    public static int student_id_is_wrong_please_verify = 0x7f1202c7;

    public static int student_name = 0x7f1202c8;

    public static int student_name_cannot_be_empty = 0x7f1202c9;

    public static int student_name_code_not_match = 0x7f1202ca;

    public static int student_number = 0x7f1202cb;

    public static int student_number_prefix = 0x7f1202cc;

    public static int student_relationship_text = 0x7f1202cd;

    public static int student_reply = 0x7f1202ce;

    public static int student_submit_homework = 0x7f1202cf;

    public static int study = 0x7f1202d0;

    public static int study_materials = 0x7f1202d1;

    public static int study_word_game = 0x7f1202d2;

    public static int submit_homework = 0x7f1202d3;

    public static int submit_reply = 0x7f1202d4;

    public static int submit_successfully = 0x7f1202d5;

    public static int successfully_deleted = 0x7f1202d6;

    public static int successfully_lifted = 0x7f1202d7;

    public static int summary = 0x7f1202d8;

    public static int supplementary_explanation = 0x7f1202da;

    public static int swipe_left_to_see_more = 0x7f1202db;

    public static int switch_account = 0x7f1202dc;

    public static int switch_class = 0x7f1202dd;

    public static int switch_micro_lesson = 0x7f1202de;

    public static int switch_student = 0x7f1202df;

    public static int switch_succeeded = 0x7f1202e0;

    public static int sync_voice = 0x7f1202e1;

    public static int system_notify = 0x7f1202e3;

    public static int teacher = 0x7f1202e4;

    public static int teacher_reply = 0x7f1202e5;

    public static int temporary_make_up = 0x7f1202e6;

    public static int text_class = 0x7f1202e7;

    public static int the_class_circle_has_been_deleted = 0x7f1202e8;

    public static int the_content_can_not_be_blank = 0x7f1202e9;

    public static int the_course_has_not_started_yet_sign_in_is_not_supported = 0x7f1202ea;

    public static int the_fifth_day = 0x7f1202eb;

    public static int the_file_does_not_exist = 0x7f1202ec;

    public static int the_fourth_day = 0x7f1202ed;

    public static int the_micro_lesson_has_been_deleted = 0x7f1202ee;

    public static int the_next_day = 0x7f1202ef;

    public static int the_seventh_day = 0x7f1202f0;

    public static int the_sixth_day = 0x7f1202f1;

    public static int the_submitted_content_cannot_be_empty = 0x7f1202f2;

    public static int the_third_day = 0x7f1202f3;

    public static int the_title_can_not_be_blank = 0x7f1202f4;

    public static int think_about_it = 0x7f1202f5;

    public static int this_comment_has_been_deleted = 0x7f1202f6;

    public static int this_function_needs_to_be_bound_to_students = 0x7f1202f7;

    public static int toast_category_not_found = 0x7f1202fc;

    public static int total_class_hour = 0x7f1202fd;

    public static int total_lesson_hour = 0x7f1202fe;

    public static int try_it_now = 0x7f1202ff;

    public static int tv_device_info_footer = 0x7f120301;

    public static int umeng_socialize_sharetodouban = 0x7f12030c;

    public static int umeng_socialize_sharetolinkin = 0x7f12030d;

    public static int umeng_socialize_sharetorenren = 0x7f12030e;

    public static int umeng_socialize_sharetosina = 0x7f12030f;

    public static int umeng_socialize_sharetotencent = 0x7f120310;

    public static int umeng_socialize_sharetotwitter = 0x7f120311;

    public static int unattended = 0x7f120312;

    public static int unbind = 0x7f120313;

    public static int unbind_student_hint = 0x7f120314;

    public static int unbind_student_phone_dialog_text = 0x7f120315;

    public static int unbind_student_phone_dialog_title = 0x7f120316;

    public static int unknow = 0x7f120317;

    public static int unrecognizable_word = 0x7f120318;

    public static int update_now = 0x7f120319;

    public static int upload = 0x7f12031a;

    public static int upload_audio = 0x7f12031b;

    public static int upload_file = 0x7f12031c;

    public static int upload_homework = 0x7f12031d;

    public static int upload_homework_file_text = 0x7f12031e;

    public static int upload_homework_hint_text = 0x7f12031f;

    public static int upload_homework_image_text = 0x7f120320;

    public static int upload_homework_media_text = 0x7f120321;

    public static int upload_homework_record_voice_text = 0x7f120322;

    public static int upload_homework_video_text = 0x7f120323;

    public static int upload_image = 0x7f120324;

    public static int upload_image_and_video = 0x7f120325;

    public static int upload_task_hint_text = 0x7f120326;

    public static int upload_task_video_text = 0x7f120327;

    public static int upload_video = 0x7f120328;

    public static int uploading = 0x7f120329;

    public static int used_hour = 0x7f12032a;

    public static int user_circle_detail_title = 0x7f12032b;

    public static int user_info = 0x7f12032c;

    public static int verification_code_must_be_filled = 0x7f12032d;

    public static int verification_failed = 0x7f12032e;

    public static int video_dub = 0x7f12032f;

    public static int video_loading = 0x7f120330;

    public static int wait_review = 0x7f120331;

    public static int watch_more_homeworkdetail = 0x7f120332;

    public static int wechat = 0x7f120333;

    public static int welcome_page = 0x7f120335;

    public static int word_follow = 0x7f120336;

    public static int word_pass = 0x7f120337;

    public static int works = 0x7f120338;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f130009;

    public static int BottomInBottomOutAnim = 0x7f1300e4;

    public static int SplashTheme = 0x7f130153;

    public static int Theme_UMDefault = 0x7f130217;

    public static int activity_bottom_anim_enter = 0x7f130303;

    public static int add_student_edit = 0x7f130304;

    public static int class_sign_card_text = 0x7f130306;

    public static int filter_dialog_animation = 0x7f130309;

    public static int fl_device_info = 0x7f13030a;

    public static int home_entry_button_text = 0x7f13030b;

    public static int home_week_class_hint = 0x7f13030c;

    public static int homework_not_finished_top_text = 0x7f13030d;

    public static int order_lesson_detail_info_text = 0x7f130311;

    public static int order_lesson_detail_info_title = 0x7f130312;

    public static int order_lesson_detail_text = 0x7f130313;

    public static int picture_white_style = 0x7f130318;

    public static int tv_device_info_left = 0x7f13031c;

    public static int tv_device_info_right = 0x7f13031d;

    public static int umeng_socialize_popup_dialog = 0x7f130324;

    public static int user_info_item_text_left = 0x7f130325;

    public static int user_info_item_text_right = 0x7f130326;

    public static int user_info_item_wrapper = 0x7f130327;

    public static int user_option_text = 0x7f130328;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AttachButton = { 0x7f040130, 0x7f040131 };

    public static int AttachButton_customIsAttach = 0;

    public static int AttachButton_customIsDrag = 1;

    public static int[] LrcView = { 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a };

    public static int LrcView_lrcAnimationDuration = 0;

    public static int LrcView_lrcCurrentTextColor = 1;

    public static int LrcView_lrcDividerHeight = 2;

    public static int LrcView_lrcLabel = 3;

    public static int LrcView_lrcNormalTextColor = 4;

    public static int LrcView_lrcNormalTextSize = 5;

    public static int LrcView_lrcPadding = 6;

    public static int LrcView_lrcPlayDrawable = 7;

    public static int LrcView_lrcTextGravity = 8;

    public static int LrcView_lrcTextSize = 9;

    public static int LrcView_lrcTimeTextColor = 10;

    public static int LrcView_lrcTimeTextSize = 11;

    public static int LrcView_lrcTimelineColor = 12;

    public static int LrcView_lrcTimelineHeight = 13;

    public static int LrcView_lrcTimelineTextColor = 14;

    public static int[] VoiceWaveView = { 16842927, 0x7f04015a, 0x7f040243, 0x7f040245, 0x7f040247, 0x7f040248, 0x7f040452 };

    public static int VoiceWaveView_android_gravity = 0;

    public static int VoiceWaveView_duration = 1;

    public static int VoiceWaveView_lineColor = 2;

    public static int VoiceWaveView_lineSpace = 3;

    public static int VoiceWaveView_lineType = 4;

    public static int VoiceWaveView_lineWidth = 5;

    public static int VoiceWaveView_waveMode = 6;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 0x7f150001;

    public static int provider_paths = 0x7f150002;
  }
}
