package moj.feature.search;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int bg_circle_dark = 2131230915;

    public static final int bg_circle_dark_blue = 2131230916;

    public static final int bg_circle_holo_maroon_stroke = 2131230918;

    public static final int bg_rect_18dp_rounded_blue = 2131231018;

    public static final int ic_close_pill = 2131231624;

    public static final int ic_retry = 2131232209;

    public static final int ic_sorry_no_results = 2131232295;

    public static final int ic_zero_result_suggestion = 2131232440;

    private drawable() {}
  }

  public static final class id {
    public static final int app_bar = 2131361955;

    public static final int barrier = 2131362028;

    public static final int btn_follow = 2131362127;

    public static final int cl_author_handle_badge = 2131362252;

    public static final int cl_root = 2131362275;

    public static final int frame_search_host = 2131362785;

    public static final int guideline_text_barrier = 2131362881;

    public static final int ib_reply_mic = 2131362929;

    public static final int ib_toolbar_search_back = 2131362937;

    public static final int iv_author_badge = 2131363283;

    public static final int iv_bucket_pic = 2131363307;

    public static final int iv_chevron = 2131363320;

    public static final int iv_delete = 2131363336;

    public static final int iv_delete_search = 2131363337;

    public static final int iv_image = 2131363389;

    public static final int iv_post_thumbnail = 2131363442;

    public static final int iv_profile = 2131363445;

    public static final int iv_profileBadge = 2131363446;

    public static final int iv_profile_badge = 2131363447;

    public static final int iv_profile_badge_search = 2131363450;

    public static final int iv_profile_pic = 2131363454;

    public static final int iv_query_delete = 2131363463;

    public static final int iv_search_logo = 2131363473;

    public static final int iv_search_logo_small = 2131363474;

    public static final int iv_suggestion = 2131363496;

    public static final int layout_title = 2131363580;

    public static final int ll_creator_badges = 2131363667;

    public static final int progress_bar_search = 2131364111;

    public static final int rl_tag_search = 2131364216;

    public static final int root_view = 2131364233;

    public static final int rv_epoxy_pre_search = 2131364278;

    public static final int rv_epoxy_search = 2131364279;

    public static final int rv_list = 2131364295;

    public static final int rv_result_guide_suggestions = 2131364306;

    public static final int rv_zero_search_suggestions = 2131364334;

    public static final int search_instruction_tv = 2131364394;

    public static final int search_view = 2131364399;

    public static final int search_view_container = 2131364400;

    public static final int speechtotext_done_rl = 2131364483;

    public static final int speechtotext_done_tv = 2131364484;

    public static final int speechtotext_record_processingloader = 2131364485;

    public static final int speechtotext_record_rippleloader = 2131364486;

    public static final int speechtotext_record_rl = 2131364487;

    public static final int speechtotext_recordicon_iv = 2131364488;

    public static final int speechtotext_result_tv = 2131364489;

    public static final int tabs = 2131364583;

    public static final int text_processing_loader = 2131364642;

    public static final int toolbar = 2131364682;

    public static final int toolbar_layout = 2131364687;

    public static final int tv_author_handle = 2131364970;

    public static final int tv_cta = 2131365048;

    public static final int tv_desc_search = 2131365066;

    public static final int tv_discuss_count = 2131365071;

    public static final int tv_follower_count = 2131365110;

    public static final int tv_follower_count_label = 2131365111;

    public static final int tv_following_count = 2131365115;

    public static final int tv_following_count_label = 2131365116;

    public static final int tv_footer_search = 2131365120;

    public static final int tv_like_count = 2131365161;

    public static final int tv_like_count_label = 2131365162;

    public static final int tv_name = 2131365187;

    public static final int tv_post_caption = 2131365225;

    public static final int tv_post_play_count = 2131365229;

    public static final int tv_query_title = 2131365249;

    public static final int tv_result_suggestion = 2131365268;

    public static final int tv_search_header = 2131365279;

    public static final int tv_search_header_cta = 2131365280;

    public static final int tv_search_more_btn = 2131365281;

    public static final int tv_subtitle = 2131365320;

    public static final int tv_suggestion_count = 2131365321;

    public static final int tv_suggestion_name = 2131365322;

    public static final int tv_suggestions_for_zero_result_search = 2131365323;

    public static final int tv_suggestions_title = 2131365324;

    public static final int tv_tag_name = 2131365333;

    public static final int tv_title = 2131365343;

    public static final int tv_title_search = 2131365346;

    public static final int tv_user_handle = 2131365392;

    public static final int tv_username = 2131365401;

    public static final int tv_watch_count = 2131365413;

    public static final int tv_watch_live = 2131365415;

    public static final int view_suggestions = 2131365529;

    public static final int view_top_padding = 2131365530;

    public static final int viewpager = 2131365538;

    public static final int voiceParentLayout = 2131365544;

    private id() {}
  }

  public static final class string {
    public static final int label_popular_searches = 2131887510;

    public static final int label_popular_suggestions = 2131887511;

    public static final int live = 2131887567;

    public static final int live_downloaded = 2131887568;

    public static final int live_streams = 2131887596;

    public static final int matching_query = 2131888347;

    public static final int more = 2131888581;

    public static final int processing = 2131888891;

    public static final int recent_searches = 2131888964;

    public static final int record_audio_permisssion = 2131888967;

    public static final int search_all_title = 2131889125;

    public static final int search_hashtags_title = 2131889129;

    public static final int search_hint = 2131889130;

    public static final int search_hint_with_video = 2131889131;

    public static final int search_live_stream_watch_count = 2131889132;

    public static final int search_more_label = 2131889134;

    public static final int search_no_result_message = 2131889136;

    public static final int search_posts_title = 2131889138;

    public static final int search_profile_follower_count = 2131889139;

    public static final int search_profile_title = 2131889140;

    public static final int search_results_suggestion_name = 2131889142;

    public static final int search_user_title = 2131889145;

    public static final int search_video_count = 2131889146;

    public static final int search_video_play_count = 2131889147;

    public static final int search_zero_result_suggestions = 2131889148;

    public static final int see_all = 2131889151;

    public static final int speak_to_search = 2131889290;

    public static final int speech_to_text_instructions = 2131889292;

    public static final int tap_here_to_start = 2131889448;

    public static final int top_tags = 2131889565;

    public static final int top_users = 2131889566;

    public static final int top_videos = 2131889567;

    public static final int try_searching_for = 2131889602;

    public static final int watch_live = 2131889827;

    private string() {}
  }

  public static final class layout {
    public static final int activity_search = 2131558469;

    public static final int dialog_speech_to_text = 2131558576;

    public static final int fragment_search = 2131558663;

    public static final int fragment_search_epoxy = 2131558664;

    public static final int fragment_search_list = 2131558665;

    public static final int item_pre_search_header = 2131558931;

    public static final int item_search_autocomplete = 2131558940;

    public static final int item_search_post = 2131558941;

    public static final int item_search_post_preview = 2131558942;

    public static final int item_suggestion_search_post = 2131558956;

    public static final int item_tag_search_list = 2131558958;

    public static final int layout_profile_wide = 2131559115;

    public static final int layout_search_all_header_item = 2131559132;

    public static final int layout_search_item = 2131559133;

    public static final int layout_search_item_pill = 2131559134;

    public static final int layout_search_live_stream = 2131559135;

    public static final int viewholder_result_search_guide = 2131559469;

    public static final int viewholder_zero_result_search_suggestions = 2131559478;

    private layout() {}
  }

  public static final class style {
    public static final int SearchView = 2131952135;

    public static final int exploreTabTextStyle = 2131952962;

    private style() {}
  }

  public static final class attr {
    public static final int circleColor = 2130968878;

    public static final int circleDrawOnlystroke = 2130968880;

    public static final int circleRadius = 2130968881;

    public static final int circleStrokeWidth = 2130968882;

    public static final int loader_animDur = 2130969536;

    public static final int loader_circleRadius = 2130969537;

    public static final int loader_defaultColor = 2130969538;

    public static final int loader_dotsDist = 2130969539;

    public static final int loader_expandOnSelect = 2130969540;

    public static final int loader_isSingleDir = 2130969541;

    public static final int loader_noOfDots = 2130969542;

    public static final int loader_selectedColor = 2130969543;

    public static final int loader_selectedRadius = 2130969544;

    public static final int ripple_animDuration = 2130969866;

    public static final int ripple_circleColor = 2130969867;

    public static final int ripple_circleInitialRadius = 2130969868;

    public static final int ripple_fromAlpha = 2130969869;

    public static final int ripple_interpolator = 2130969870;

    public static final int ripple_toAplha = 2130969871;

    private attr() {}
  }

  public static final class styleable {
    public static final int[] CircleView = { 2130968878, 2130968880, 2130968881, 2130968882 };

    public static final int CircleView_circleColor = 0;

    public static final int CircleView_circleDrawOnlystroke = 1;

    public static final int CircleView_circleRadius = 2;

    public static final int CircleView_circleStrokeWidth = 3;

    public static final int[] DotsLoaderBaseView = { 2130969536, 2130969537, 2130969538, 2130969543 };

    public static final int DotsLoaderBaseView_loader_animDur = 0;

    public static final int DotsLoaderBaseView_loader_circleRadius = 1;

    public static final int DotsLoaderBaseView_loader_defaultColor = 2;

    public static final int DotsLoaderBaseView_loader_selectedColor = 3;

    public static final int[] LinearDotsLoader = { 2130969539, 2130969540, 2130969541, 2130969542, 2130969544 };

    public static final int LinearDotsLoader_loader_dotsDist = 0;

    public static final int LinearDotsLoader_loader_expandOnSelect = 1;

    public static final int LinearDotsLoader_loader_isSingleDir = 2;

    public static final int LinearDotsLoader_loader_noOfDots = 3;

    public static final int LinearDotsLoader_loader_selectedRadius = 4;

    public static final int[] RippleLoader = { 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871 };

    public static final int RippleLoader_ripple_animDuration = 0;

    public static final int RippleLoader_ripple_circleColor = 1;

    public static final int RippleLoader_ripple_circleInitialRadius = 2;

    public static final int RippleLoader_ripple_fromAlpha = 3;

    public static final int RippleLoader_ripple_interpolator = 4;

    public static final int RippleLoader_ripple_toAplha = 5;

    private styleable() {}
  }
}
