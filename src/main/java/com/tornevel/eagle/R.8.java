package com.tornevel.eagle;

public final class R {

    public static final class styleable {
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
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_width = 0;
        public static final int CropImageView_aspectRatioX = 2;
        public static final int CropImageView_aspectRatioY = 3;
        public static final int CropImageView_fixAspectRatio = 1;
        public static final int CropImageView_guidelines = 0;
        public static final int CropImageView_imageResource = 4;
        public static final int CustomGenderSelectView_femaleImg = 1;
        public static final int CustomGenderSelectView_femaleImgSelected = 3;
        public static final int CustomGenderSelectView_maleImg = 0;
        public static final int CustomGenderSelectView_maleImgSelected = 2;
        public static final int CustomMyFirendTopView_leftImageSrc = 1;
        public static final int CustomMyFirendTopView_showBubble = 2;
        public static final int CustomMyFirendTopView_textValue = 0;
        public static final int CustomTabView_btntext = 1;
        public static final int CustomTabView_hideImg = 3;
        public static final int CustomTabView_index = 0;
        public static final int CustomTabView_select = 4;
        public static final int CustomTabView_showImg = 2;
        public static final int CustomTheme_showcaseViewStyle = 0;
        public static final int CustomTwoTextViewOneImageView_hintText = 4;
        public static final int CustomTwoTextViewOneImageView_imageSrc = 5;
        public static final int CustomTwoTextViewOneImageView_isOptional = 7;
        public static final int CustomTwoTextViewOneImageView_showImage = 6;
        public static final int CustomTwoTextViewOneImageView_text1Color = 0;
        public static final int CustomTwoTextViewOneImageView_text1Value = 1;
        public static final int CustomTwoTextViewOneImageView_text2Color = 2;
        public static final int CustomTwoTextViewOneImageView_text2Value = 3;
        public static final int EagleCalendarView_currentDayBgPic = 11;
        public static final int EagleCalendarView_currentDayCellBgColor = 10;
        public static final int EagleCalendarView_currentDayTextColor = 9;
        public static final int EagleCalendarView_fridayName = 21;
        public static final int EagleCalendarView_mondayName = 17;
        public static final int EagleCalendarView_multiSelectable = 15;
        public static final int EagleCalendarView_nomalDaysCellBgColor = 5;
        public static final int EagleCalendarView_nomalDaysTextColor = 4;
        public static final int EagleCalendarView_perAndNextMonthDaysCellBgColor = 8;
        public static final int EagleCalendarView_perAndNextMonthDaysTextColor = 7;
        public static final int EagleCalendarView_perCurrentDaySelectable = 16;
        public static final int EagleCalendarView_saturdayName = 22;
        public static final int EagleCalendarView_saturdaysAndSundaysTextColor = 6;
        public static final int EagleCalendarView_selectedDaysBgColor = 13;
        public static final int EagleCalendarView_selectedDaysBgPic = 14;
        public static final int EagleCalendarView_selectedDaysTextColor = 12;
        public static final int EagleCalendarView_sundayName = 23;
        public static final int EagleCalendarView_textSize = 3;
        public static final int EagleCalendarView_thursdayName = 20;
        public static final int EagleCalendarView_tuesdayName = 18;
        public static final int EagleCalendarView_wednesdayName = 19;
        public static final int EagleCalendarView_weekNameCellBgColor = 2;
        public static final int EagleCalendarView_weekNameColor = 0;
        public static final int EagleCalendarView_weekNameTextSize = 1;
        public static final int EagleTimePickerByWheelView_backGroundColor = 2;
        public static final int EagleTimePickerByWheelView_defaultHour = 7;
        public static final int EagleTimePickerByWheelView_defaultMinute = 8;
        public static final int EagleTimePickerByWheelView_hourName = 3;
        public static final int EagleTimePickerByWheelView_labelSize = 9;
        public static final int EagleTimePickerByWheelView_maxHours = 0;
        public static final int EagleTimePickerByWheelView_maxMinutes = 1;
        public static final int EagleTimePickerByWheelView_minuteName = 4;
        public static final int EagleTimePickerByWheelView_rollingTextColor = 11;
        public static final int EagleTimePickerByWheelView_selectedTextColor = 10;
        public static final int EagleTimePickerByWheelView_showHourName = 5;
        public static final int EagleTimePickerByWheelView_showMinuteName = 6;
        public static final int EagleTimePicker_backgroundColor = 2;
        public static final int EagleTimePicker_hourText = 3;
        public static final int EagleTimePicker_maxHour = 0;
        public static final int EagleTimePicker_maxMinute = 1;
        public static final int EagleTimePicker_minuteText = 4;
        public static final int EagleTimePicker_showHourText = 6;
        public static final int EagleTimePicker_showMinuteText = 7;
        public static final int EagleTimePicker_textColor = 5;
        public static final int GIFView_src = 0;
        public static final int LinePageIndicator_android_background = 0;
        public static final int LinePageIndicator_centered = 1;
        public static final int LinePageIndicator_gapWidth = 6;
        public static final int LinePageIndicator_lineWidth = 5;
        public static final int LinePageIndicator_selectedColor = 2;
        public static final int LinePageIndicator_strokeWidth = 3;
        public static final int LinePageIndicator_unselectedColor = 4;
        public static final int ListView_dividerHeight = 0;
        public static final int ListView_footerDividersEnabled = 2;
        public static final int ListView_headerDividersEnabled = 1;
        public static final int ListView_overScrollFooter = 4;
        public static final int ListView_overScrollHeader = 3;
        public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
        public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
        public static final int RoundProgressBar_Inside_Interval = 5;
        public static final int RoundProgressBar_Paint_Color = 3;
        public static final int RoundProgressBar_Paint_Width = 2;
        public static final int RoundProgressBar_Show_Bottom = 4;
        public static final int RoundProgressBar_fill = 1;
        public static final int RoundProgressBar_max = 0;
        public static final int ShowcaseView_sv_backgroundColor = 0;
        public static final int ShowcaseView_sv_buttonBackgroundColor = 3;
        public static final int ShowcaseView_sv_buttonForegroundColor = 4;
        public static final int ShowcaseView_sv_buttonText = 5;
        public static final int ShowcaseView_sv_detailTextAppearance = 6;
        public static final int ShowcaseView_sv_detailTextColor = 1;
        public static final int ShowcaseView_sv_showOutsideRings = 10;
        public static final int ShowcaseView_sv_showcaseColor = 8;
        public static final int ShowcaseView_sv_tintButtonColor = 9;
        public static final int ShowcaseView_sv_titleTextAppearance = 7;
        public static final int ShowcaseView_sv_titleTextColor = 2;
        public static final int TopNavbar_rightImg = 2;
        public static final int TopNavbar_rightText = 1;
        public static final int TopNavbar_showBack = 4;
        public static final int TopNavbar_showBtn = 3;
        public static final int TopNavbar_topTitle = 0;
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
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static final int View_accessibilityFocusable = 64;
        public static final int View_alpha = 48;
        public static final int View_clickable = 34;
        public static final int View_contentDescription = 45;
        public static final int View_drawingCacheQuality = 38;
        public static final int View_duplicateParentState = 40;
        public static final int View_fadeScrollbars = 16;
        public static final int View_fadingEdge = 26;
        public static final int View_fadingEdgeLength = 28;
        public static final int View_filterTouchesWhenObscured = 37;
        public static final int View_fitsSystemWindows = 12;
        public static final int View_focusable = 9;
        public static final int View_focusableInTouchMode = 10;
        public static final int View_hapticFeedbackEnabled = 44;
        public static final int View_id = 0;
        public static final int View_importantForAccessibility = 63;
        public static final int View_isScrollContainer = 15;
        public static final int View_keepScreenOn = 39;
        public static final int View_layerType = 59;
        public static final int View_layoutDirection = 60;
        public static final int View_longClickable = 35;
        public static final int View_minHeight = 41;
        public static final int View_minWidth = 42;
        public static final int View_nextFocusDown = 32;
        public static final int View_nextFocusForward = 33;
        public static final int View_nextFocusLeft = 29;
        public static final int View_nextFocusRight = 30;
        public static final int View_nextFocusUp = 31;
        public static final int View_onClick = 46;
        public static final int View_overScrollMode = 47;
        public static final int View_padding = 4;
        public static final int View_paddingBottom = 8;
        public static final int View_paddingLeft = 5;
        public static final int View_paddingRight = 7;
        public static final int View_paddingTop = 6;
        public static final int View_requiresFadingEdge = 27;
        public static final int View_rotation = 53;
        public static final int View_rotationX = 54;
        public static final int View_rotationY = 55;
        public static final int View_saveEnabled = 36;
        public static final int View_scaleX = 56;
        public static final int View_scaleY = 57;
        public static final int View_scrollX = 2;
        public static final int View_scrollY = 3;
        public static final int View_scrollbarAlwaysDrawHorizontalTrack = 24;
        public static final int View_scrollbarAlwaysDrawVerticalTrack = 25;
        public static final int View_scrollbarDefaultDelayBeforeFade = 18;
        public static final int View_scrollbarFadeDuration = 17;
        public static final int View_scrollbarSize = 19;
        public static final int View_scrollbarStyle = 14;
        public static final int View_scrollbarThumbHorizontal = 20;
        public static final int View_scrollbarThumbVertical = 21;
        public static final int View_scrollbarTrackHorizontal = 22;
        public static final int View_scrollbarTrackVertical = 23;
        public static final int View_scrollbars = 13;
        public static final int View_soundEffectsEnabled = 43;
        public static final int View_tag = 1;
        public static final int View_textAlignment = 62;
        public static final int View_textDirection = 61;
        public static final int View_transformPivotX = 51;
        public static final int View_transformPivotY = 52;
        public static final int View_translationX = 49;
        public static final int View_translationY = 50;
        public static final int View_verticalScrollbarPosition = 58;
        public static final int View_visibility = 11;
        public static final int[] AbsListView = new int[] { 2130772066, 2130772067, 2130772068, 2130772069,
                2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076 };
        public static final int[] CircleImageView = { 2130772093, 2130772094 };
        public static final int[] CropImageView = new int[] { 2130771980, 2130771981,
                2130771982, 2130771983, 2130771984 };
        public static final int[] CustomGenderSelectView = new int[] {
                2130772156, 2130772157, 2130772158, 2130772159
        };
        public static final int[] CustomMyFirendTopView = { 2130772153, 2130772154, 2130772155 };
        public static final int[] CustomTabView = new int[] {
                2130772083, 2130772084, 2130772085, 2130772086, 2130772087
        };
        public static final int[] CustomTheme = new int[] { 2130771979 };
        public static final int[] CustomTwoTextViewOneImageView = {
                2130772145, 2130772146, 2130772147, 2130772148, 2130772149, 2130772150, 2130772151, 2130772152
        };
        public static final int[] EagleCalendarView = new int[] {
                2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106,
                2130772107, 2130772108, 2130772109, 2130772110, 2130772111, 2130772112,
                2130772113, 2130772114, 2130772115, 2130772116, 2130772117, 2130772118,
                2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 2130772124
        };
        public static final int[] EagleTimePicker = new int[] { 2130772125, 2130772126, 2130772127,
                2130772128, 2130772129, 2130772130, 2130772131, 2130772132 };
        public static final int[] EagleTimePickerByWheelView = new int[] { 2130772133, 2130772134,
                2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140,
                2130772141, 2130772142, 2130772143, 2130772144 };
        public static final int[] GIFView = { 2130772082 };
        public static final int[] LinePageIndicator = new int[] { 16842964, 2130772166, 2130772167, 2130772168,
                2130772169, 2130772170, 2130772171 };
        public static final int[] ListView = new int[] { 2130772077, 2130772078, 2130772079, 2130772080, 2130772081 };
        public static final int[] PinterestLikeAdapterView = new int[] { 2130771987,
                2130771988, 2130771989, 2130771990 };
        public static final int[] RoundProgressBar = new int[] { 2130772095, 2130772096, 2130772097, 2130772098,
                2130772099, 2130772100 };
        public static final int[] ShowcaseView = new int[] { 2130771968, 2130771969,
                2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976,
                2130771977, 2130771978 };
        public static final int[] TopNavbar = new int[] { 2130772088, 2130772089, 2130772090, 2130772091, 2130772092 };
        public static final int[] View = new int[] { 2130771991, 2130771992, 2130771993, 2130771994, 2130771995,
                2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002,
                2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009,
                2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016,
                2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023,
                2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030,
                2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037,
                2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044,
                2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051,
                2130772052, 2130772053, 2130772054, 2130772055 };
        public static final int[] ViewGroup = new int[] { 2130772056, 2130772057,
                2130772058, 2130772059, 2130772060,
                2130772061, 2130772062, 2130772063,
                2130772064, 2130772065 };
        public static final int[] ViewPagerIndicator = new int[] { 2130772160, 2130772161,
                2130772162, 2130772163, 2130772164, 2130772165 };
    }
}
