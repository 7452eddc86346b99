/*
 * Declares integer handles for resources and attributes, grouped by kind into nested final classes
 * of R2, so code can name a drawable, view id, layout, string or attribute by field rather than by
 * literal. Attr holds one handle per attribute. Styleable groups some of those same values into
 * int arrays and adds plain index constants giving each attribute's position in its array, so a
 * value read from a styled array is found by index. Every field is static and final with a literal
 * initializer, so no state changes at run time.
 */
package com.huewu.pla.sample;

/**
 * R2 holds nothing but its nested classes, each acting only as a namespace for constants. The int
 * fields are constant variables in Java terms, so the compiler copies their values into any class
 * that reads them; a changed value here reaches those classes only after they are recompiled too.
 */
public final class R2 {
    /**
     * Attribute handles, listed by name rather than by value. The numbers run from 2130771968 to
     * 2130772064 in an order unrelated to the alphabetical listing. The Styleable arrays below
     * repeat these exact values, so changing one here means changing it in every array that
     * contains it.
     */
    public static final class Attr {
        /**
         * This handle and listViewStyle (2130771969) appear in none of the Styleable arrays below,
         * so no Styleable index constant points at them.
         */
        public static final int absListViewStyle = 2130771968;
        public static final int accessibilityFocusable = 2130772038;
        public static final int addStatesFromChildren = 2130772046;
        public static final int alpha = 2130772022;
        public static final int alwaysDrawnWithCache = 2130772045;
        public static final int animateLayoutChanges = 2130772039;
        public static final int animationCache = 2130772043;
        public static final int cacheColorHint = 2130772055;
        public static final int choiceMode = 2130772058;
        public static final int clickable = 2130772008;
        public static final int clipChildren = 2130772040;
        public static final int clipToPadding = 2130772041;
        public static final int contentDescription = 2130772019;
        public static final int descendantFocusability = 2130772047;
        public static final int dividerHeight = 2130772060;
        public static final int drawSelectorOnTop = 2130772050;
        public static final int drawingCacheQuality = 2130772012;
        public static final int duplicateParentState = 2130772014;
        public static final int fadeScrollbars = 2130771990;
        public static final int fadingEdge = 2130772000;
        public static final int fadingEdgeLength = 2130772002;
        public static final int fastScrollAlwaysVisible = 2130772059;
        public static final int fastScrollEnabled = 2130772056;
        public static final int filterTouchesWhenObscured = 2130772011;
        public static final int fitsSystemWindows = 2130771986;
        public static final int focusable = 2130771983;
        public static final int focusableInTouchMode = 2130771984;
        public static final int footerDividersEnabled = 2130772062;
        public static final int hapticFeedbackEnabled = 2130772018;
        public static final int headerDividersEnabled = 2130772061;
        /**
         * First value of the View group: Styleable.View_id is 1 and Styleable.View[1] is
         * 2130771974, the same number as this field.
         */
        public static final int id = 2130771974;
        public static final int importantForAccessibility = 2130772037;
        public static final int isScrollContainer = 2130771989;
        public static final int keepScreenOn = 2130772013;
        public static final int layerType = 2130772033;
        public static final int layoutAnimation = 2130772042;
        public static final int layoutDirection = 2130772034;
        public static final int listSelector = 2130772049;
        public static final int listViewStyle = 2130771969;
        public static final int longClickable = 2130772009;
        public static final int minHeight = 2130772015;
        public static final int minWidth = 2130772016;
        public static final int nextFocusDown = 2130772006;
        public static final int nextFocusForward = 2130772007;
        public static final int nextFocusLeft = 2130772003;
        public static final int nextFocusRight = 2130772004;
        public static final int nextFocusUp = 2130772005;
        public static final int onClick = 2130772020;
        public static final int overScrollFooter = 2130772064;
        public static final int overScrollHeader = 2130772063;
        public static final int overScrollMode = 2130772021;
        public static final int padding = 2130771978;
        public static final int paddingBottom = 2130771982;
        public static final int paddingLeft = 2130771979;
        public static final int paddingRight = 2130771981;
        public static final int paddingTop = 2130771980;
        public static final int persistentDrawingCache = 2130772044;
        /**
         * The four pla handles are exactly the entries of Styleable.PinterestLikeAdapterView,
         * stored there in numeric order: plaColumnNumber (2130771970), plaLandscapeColumnNumber
         * (2130771971), plaColumnPaddingLeft (2130771972), plaColumnPaddingRight (2130771973).
         * That differs from the alphabetical order used in this class.
         */
        public static final int plaColumnNumber = 2130771970;
        public static final int plaColumnPaddingLeft = 2130771972;
        public static final int plaColumnPaddingRight = 2130771973;
        public static final int plaLandscapeColumnNumber = 2130771971;
        public static final int requiresFadingEdge = 2130772001;
        public static final int rotation = 2130772027;
        public static final int rotationX = 2130772028;
        public static final int rotationY = 2130772029;
        public static final int saveEnabled = 2130772010;
        public static final int scaleX = 2130772030;
        public static final int scaleY = 2130772031;
        public static final int scrollX = 2130771976;
        public static final int scrollY = 2130771977;
        public static final int scrollbarAlwaysDrawHorizontalTrack = 2130771998;
        public static final int scrollbarAlwaysDrawVerticalTrack = 2130771999;
        public static final int scrollbarDefaultDelayBeforeFade = 2130771992;
        public static final int scrollbarFadeDuration = 2130771991;
        public static final int scrollbarSize = 2130771993;
        public static final int scrollbarStyle = 2130771988;
        public static final int scrollbarThumbHorizontal = 2130771994;
        public static final int scrollbarThumbVertical = 2130771995;
        public static final int scrollbarTrackHorizontal = 2130771996;
        public static final int scrollbarTrackVertical = 2130771997;
        public static final int scrollbars = 2130771987;
        public static final int scrollingCache = 2130772052;
        public static final int smoothScrollbar = 2130772057;
        public static final int soundEffectsEnabled = 2130772017;
        public static final int splitMotionEvents = 2130772048;
        public static final int stackFromBottom = 2130772051;
        public static final int tag = 2130771975;
        public static final int textAlignment = 2130772036;
        public static final int textDirection = 2130772035;
        public static final int textFilterEnabled = 2130772053;
        public static final int transcriptMode = 2130772054;
        public static final int transformPivotX = 2130772025;
        public static final int transformPivotY = 2130772026;
        public static final int translationX = 2130772023;
        public static final int translationY = 2130772024;
        public static final int verticalScrollbarPosition = 2130772032;
        public static final int visibility = 2130771985;
    }

    /**
     * Drawable handles kept as plain constants. None of these values appears in a Styleable array,
     * so editing one touches nothing else in this class.
     */
    public static final class Drawable2 {
        public static final int empty_photo = 2130837700;
        public static final int ic_launcher = 2130837749;
        public static final int news_item_bg = 2130837910;
        public static final int xlistview_arrow = 2130838284;
    }

    /**
     * View id handles, alphabetical by name but not by value: visible is 2131099649 and invisible
     * 2131099650, while card_list is 2131100225. Code should therefore compare ids by field, never
     * by relative order or arithmetic.
     */
    public static final class Id2 {
        public static final int afterDescendants = 2131099688;
        public static final int all = 2131099686;
        public static final int always = 2131099662;
        public static final int alwaysScroll = 2131099692;
        public static final int animation = 2131099684;
        public static final int anyRtl = 2131099675;
        public static final int auto = 2131099659;
        public static final int beforeDescendants = 2131099687;
        public static final int blocksDescendants = 2131099689;
        public static final int card_list = 2131100225;
        public static final int center = 2131099679;
        public static final int defaultPosition = 2131099665;
        public static final int disabled = 2131099690;
        public static final int firstStrong = 2131099674;
        public static final int gone = 2131099651;
        public static final int gravity = 2131099676;
        public static final int hardware = 2131099669;
        public static final int high = 2131099661;
        public static final int horizontal = 2131099653;
        public static final int ifContentScrolls = 2131099663;
        public static final int inherit = 2131099672;
        public static final int insideInset = 2131099656;
        public static final int insideOverlay = 2131099655;
        public static final int invisible = 2131099650;
        public static final int left = 2131099666;
        public static final int like = 2131100227;
        public static final int list = 2131099786;
        public static final int locale = 2131099673;
        public static final int low = 2131099660;
        public static final int ltr = 2131099670;
        public static final int multipleChoice = 2131099694;
        public static final int multipleChoiceModal = 2131099695;
        public static final int never = 2131099664;
        public static final int news_list = 2131100185;
        public static final int news_pic = 2131099783;
        public static final int news_time = 2131100187;
        public static final int news_title = 2131100186;
        public static final int no = 2131099683;
        public static final int none = 2131099652;
        public static final int normal = 2131099691;
        public static final int outsideInset = 2131099658;
        public static final int outsideOverlay = 2131099657;
        /**
         * The ptr_id values form a run from 2131100367 to 2131100372 whose numeric order is
         * header, image, spinner, textwrapper, text, last_updated, not the alphabetical order in
         * which they are listed.
         */
        public static final int ptr_id_header = 2131100367;
        public static final int ptr_id_image = 2131100368;
        public static final int ptr_id_last_updated = 2131100372;
        public static final int ptr_id_spinner = 2131100369;
        public static final int ptr_id_text = 2131100371;
        public static final int ptr_id_textwrapper = 2131100370;
        public static final int right = 2131099667;
        public static final int rtl = 2131099671;
        public static final int scrapped_view = 2131099648;
        public static final int scrolling = 2131099685;
        public static final int singleChoice = 2131099693;
        public static final int software = 2131099668;
        public static final int textEnd = 2131099678;
        public static final int textStart = 2131099677;
        public static final int thumbnail = 2131100226;
        public static final int vertical = 2131099654;
        public static final int viewEnd = 2131099681;
        public static final int viewStart = 2131099680;
        public static final int visible = 2131099649;
        /**
         * The xlistview ids form a run from 2131100579 to 2131100587. Footer content, progress bar
         * and hint text take 579, 580 and 581; header content, text, hint, time, arrow and
         * progress bar take 582 through 587.
         */
        public static final int xlistview_footer_content = 2131100579;
        public static final int xlistview_footer_hint_textview = 2131100581;
        public static final int xlistview_footer_progressbar = 2131100580;
        public static final int xlistview_header_arrow = 2131100586;
        public static final int xlistview_header_content = 2131100582;
        public static final int xlistview_header_hint_textview = 2131100584;
        public static final int xlistview_header_progressbar = 2131100587;
        public static final int xlistview_header_text = 2131100583;
        public static final int xlistview_header_time = 2131100585;
    }

    /**
     * Layout handles. They are separate from the view ids in Id2 even where names overlap:
     * Layout.xlistview_header is 2130903300, while Id2.xlistview_header_content is 2131100582.
     */
    public static final class Layout {
        public static final int act_pull_to_refresh_sample = 2130903067;
        public static final int act_sample = 2130903068;
        public static final int infos_list = 2130903173;
        public static final int item_sample = 2130903189;
        public static final int ptr_header = 2130903237;
        public static final int xlistview_footer = 2130903299;
        public static final int xlistview_header = 2130903300;
    }

    /**
     * String handles. The xlistview strings run header hint normal 2131230725, ready 726, loading
     * 727, last time 728, then footer hint normal 729 and ready 730, interleaved in value with
     * neither the listing order nor the ptr strings (721 to 724).
     */
    public static final class StringRes {
        public static final int app_name = 2131230720;
        public static final int ptr_last_updated = 2131230724;
        public static final int ptr_pull_to_refresh = 2131230721;
        public static final int ptr_refreshing = 2131230723;
        public static final int ptr_release_to_refresh = 2131230722;
        public static final int xlistview_footer_hint_normal = 2131230729;
        public static final int xlistview_footer_hint_ready = 2131230730;
        public static final int xlistview_header_hint_loading = 2131230727;
        public static final int xlistview_header_hint_normal = 2131230725;
        public static final int xlistview_header_hint_ready = 2131230726;
        public static final int xlistview_header_last_time = 2131230728;
    }

    /**
     * Each int array here lists attribute handles from Attr in ascending numeric order, and each
     * Name_attr constant is a zero-based position in the array called Name. A TypedArray obtained
     * for one of these arrays with obtainStyledAttributes holds its values in the array's order,
     * so a value is read at the matching index constant. Inserting, removing or reordering an
     * array entry shifts every later position, and the index constants for that array must be
     * renumbered to match.
     */
    public static final class Styleable {
        /**
         * Positions in AbsListView, 0 through 10 with none skipped. Traced:
         * AbsListView_cacheColorHint is 6, and AbsListView[6] is 2130772055, equal to
         * Attr.cacheColorHint.
         */
        public static final int AbsListView_cacheColorHint = 6;
        public static final int AbsListView_choiceMode = 9;
        public static final int AbsListView_drawSelectorOnTop = 1;
        public static final int AbsListView_fastScrollAlwaysVisible = 10;
        public static final int AbsListView_fastScrollEnabled = 7;
        public static final int AbsListView_listSelector = 0;
        public static final int AbsListView_scrollingCache = 3;
        public static final int AbsListView_smoothScrollbar = 8;
        public static final int AbsListView_stackFromBottom = 2;
        public static final int AbsListView_textFilterEnabled = 4;
        public static final int AbsListView_transcriptMode = 5;
        /**
         * Positions in ListView, 0 through 4. ListView_overScrollHeader is 3, and ListView[3] is
         * 2130772063, equal to Attr.overScrollHeader. overScrollFooter follows at 4 with
         * 2130772064.
         */
        public static final int ListView_dividerHeight = 0;
        public static final int ListView_footerDividersEnabled = 2;
        public static final int ListView_headerDividersEnabled = 1;
        public static final int ListView_overScrollFooter = 4;
        public static final int ListView_overScrollHeader = 3;
        /**
         * Positions in PinterestLikeAdapterView, 0 through 3. Traced:
         * PinterestLikeAdapterView_plaLandscapeColumnNumber is 1, and PinterestLikeAdapterView[1]
         * is 2130771971, equal to Attr.plaLandscapeColumnNumber. The landscape count sits before
         * the padding entries because the array follows numeric order.
         */
        public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
        public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
        /**
         * Positions in ViewGroup, 0 through 9. ViewGroup_descendantFocusability is 8, and
         * ViewGroup[8] is 2130772047, equal to Attr.descendantFocusability.
         */
        public static final int ViewGroup_addStatesFromChildren = 7;
        public static final int ViewGroup_alwaysDrawnWithCache = 6;
        public static final int ViewGroup_animateLayoutChanges = 0;
        public static final int ViewGroup_animationCache = 4;
        public static final int ViewGroup_clipChildren = 1;
        public static final int ViewGroup_clipToPadding = 2;
        public static final int ViewGroup_descendantFocusability = 8;
        public static final int ViewGroup_layoutAnimation = 3;
        public static final int ViewGroup_persistentDrawingCache = 5;
        public static final int ViewGroup_splitMotionEvents = 9;
        /**
         * Positions in View run from 1 to 65. No View_ constant names position 0 or positions 66
         * and 67, though the View array has entries there. Traced: View_accessibilityFocusable is
         * 65, and View[65] is 2130772038, equal to Attr.accessibilityFocusable.
         */
        public static final int View_accessibilityFocusable = 65;
        public static final int View_alpha = 49;
        public static final int View_clickable = 35;
        public static final int View_contentDescription = 46;
        public static final int View_drawingCacheQuality = 39;
        public static final int View_duplicateParentState = 41;
        public static final int View_fadeScrollbars = 17;
        public static final int View_fadingEdge = 27;
        public static final int View_fadingEdgeLength = 29;
        public static final int View_filterTouchesWhenObscured = 38;
        public static final int View_fitsSystemWindows = 13;
        public static final int View_focusable = 10;
        public static final int View_focusableInTouchMode = 11;
        public static final int View_hapticFeedbackEnabled = 45;
        public static final int View_id = 1;
        public static final int View_importantForAccessibility = 64;
        public static final int View_isScrollContainer = 16;
        public static final int View_keepScreenOn = 40;
        public static final int View_layerType = 60;
        public static final int View_layoutDirection = 61;
        public static final int View_longClickable = 36;
        public static final int View_minHeight = 42;
        public static final int View_minWidth = 43;
        public static final int View_nextFocusDown = 33;
        public static final int View_nextFocusForward = 34;
        public static final int View_nextFocusLeft = 30;
        public static final int View_nextFocusRight = 31;
        public static final int View_nextFocusUp = 32;
        public static final int View_onClick = 47;
        public static final int View_overScrollMode = 48;
        public static final int View_padding = 5;
        public static final int View_paddingBottom = 9;
        public static final int View_paddingLeft = 6;
        public static final int View_paddingRight = 8;
        public static final int View_paddingTop = 7;
        public static final int View_requiresFadingEdge = 28;
        public static final int View_rotation = 54;
        public static final int View_rotationX = 55;
        public static final int View_rotationY = 56;
        public static final int View_saveEnabled = 37;
        public static final int View_scaleX = 57;
        public static final int View_scaleY = 58;
        public static final int View_scrollX = 3;
        public static final int View_scrollY = 4;
        public static final int View_scrollbarAlwaysDrawHorizontalTrack = 25;
        public static final int View_scrollbarAlwaysDrawVerticalTrack = 26;
        public static final int View_scrollbarDefaultDelayBeforeFade = 19;
        public static final int View_scrollbarFadeDuration = 18;
        public static final int View_scrollbarSize = 20;
        public static final int View_scrollbarStyle = 15;
        public static final int View_scrollbarThumbHorizontal = 21;
        public static final int View_scrollbarThumbVertical = 22;
        public static final int View_scrollbarTrackHorizontal = 23;
        public static final int View_scrollbarTrackVertical = 24;
        public static final int View_scrollbars = 14;
        public static final int View_soundEffectsEnabled = 44;
        public static final int View_tag = 2;
        public static final int View_textAlignment = 63;
        public static final int View_textDirection = 62;
        public static final int View_transformPivotX = 52;
        public static final int View_transformPivotY = 53;
        public static final int View_translationX = 50;
        public static final int View_translationY = 51;
        public static final int View_verticalScrollbarPosition = 59;
        public static final int View_visibility = 12;
        /**
         * Eleven handles, 2130772049 through 2130772059, matching AbsListView_listSelector at 0 up
         * to AbsListView_fastScrollAlwaysVisible at 10. The array is an ordinary mutable Java
         * array even though the field holding it is final.
         */
        public static final int[] AbsListView = { 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059 };
        /**
         * Five handles, 2130772060 through 2130772064, one for each ListView_ index constant.
         */
        public static final int[] ListView = { 2130772060, 2130772061, 2130772062, 2130772063, 2130772064 };
        /**
         * Four handles whose positions match the PinterestLikeAdapterView_ index constants: 0
         * column number, 1 landscape column number, 2 left padding, 3 right padding.
         */
        public static final int[] PinterestLikeAdapterView = { 2130771970, 2130771971, 2130771972, 2130771973 };
        /**
         * Sixty-eight entries. Position 0 holds 16842970, a value that is not among the Attr
         * fields, and positions 1 to 65 hold Attr values 2130771974 through 2130772038 in
         * ascending order. Positions 66 and 67 hold 2130772129 and 2130772130, which no Attr field
         * here names. Because position 0 is occupied, every View_ index constant is one higher
         * than it would be if the array began at Attr.id.
         */
        public static final int[] View = { 16842970, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772129, 2130772130 };
        /**
         * Ten handles, 2130772039 through 2130772048, matching ViewGroup_animateLayoutChanges at 0
         * up to ViewGroup_splitMotionEvents at 9. These values lie between the end of the View run
         * (2130772038) and the start of AbsListView (2130772049), so the arrays do not overlap.
         */
        public static final int[] ViewGroup = { 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048 };
    }
}
