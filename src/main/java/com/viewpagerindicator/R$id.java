/*
 * Maps names to fixed int IDs that other code reads as R$id.<name>; nothing here computes or
 * stores anything at run time. Each field is a public static final int initialised with a literal,
 * so the Java compiler copies the number into every class that reads it, and a changed value here
 * reaches those callers only after they are recompiled. Fields are listed in ASCII name order,
 * capitalised names first, not in numeric order, so related IDs show up better by value than by
 * position: many groups below occupy runs of consecutive numbers. There are no methods, shared
 * state or call order to respect.
 */
package com.viewpagerindicator;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, though no instance is needed because every member is static. Reading
 * R$id.pager, for example, yields 2131099780 as a constant expression, usable as a switch case
 * label.
 */
public final class R$id {
    /**
     * Background here (2131100053) and background further down (2131100035) are two separate
     * constants because Java names are case-sensitive; writing one where the other was meant still
     * compiles but yields a different number. The same applies to Font and font (2131100048 versus
     * 2131100032) and to Font_Size and font_size (2131100051 versus 2131100033).
     */
    public static final int Background = 2131100053;
    public static final int Backup_Everything = 2131100029;
    public static final int Close_Messager = 2131100060;
    public static final int Font = 2131100048;
    public static final int Font_Size = 2131100051;
    public static final int Keyboard_Style = 2131100055;
    public static final int Restore_Everything = 2131100030;
    public static final int Width = 2131100049;
    /**
     * The abs__ names take values from 2131099657 to 2131099681, interleaved with listMode,
     * tabMode, showHome, horizontal, none and the other short names that fill 2131099648 to
     * 2131099662. abs__action_bar_container (2131099679) sits just below abs__action_bar
     * (2131099680) although the names sort the other way.
     */
    public static final int abs__action_bar = 2131099680;
    public static final int abs__action_bar_container = 2131099679;
    public static final int abs__action_bar_subtitle = 2131099676;
    public static final int abs__action_bar_title = 2131099675;
    public static final int abs__action_menu_presenter = 2131099657;
    public static final int abs__actions = 2131099664;
    public static final int abs__content = 2131099681;
    public static final int abs__custom = 2131099667;
    public static final int abs__home = 2131099670;
    public static final int abs__home_wrapper = 2131099663;
    public static final int abs__imageButton = 2131099677;
    public static final int abs__iprogress = 2131099665;
    public static final int abs__nav_list = 2131099666;
    public static final int abs__nav_tabs = 2131099668;
    public static final int abs__nav_tabs_layout = 2131099671;
    public static final int abs__tab = 2131099673;
    public static final int abs__tab_custom = 2131099674;
    public static final int abs__tab_icon = 2131099672;
    public static final int abs__textButton = 2131099678;
    public static final int abs__up = 2131099669;
    /**
     * additionalSMSSecurityText, its DescriptionToggle, its Check and
     * additional_sms_security_description_row hold 2131099790 through 2131099793, one apart in
     * that order. Many Text, DescriptionToggle, Check and description_row sets below follow the
     * same four-step pattern, for example callMask at 2131099705 to 2131099708. Several break it,
     * so code should refer to each member by name rather than by adding an offset to the Text ID.
     */
    public static final int additionalSMSSecurityCheck = 2131099792;
    public static final int additionalSMSSecurityDescriptionToggle = 2131099791;
    public static final int additionalSMSSecurityText = 2131099790;
    public static final int additional_sms_security_description_row = 2131099793;
    /**
     * addressdialog through addressSave run from 2131099682 to 2131099691, with each Text directly
     * followed by its Button. For example, addressText is 2131099683 and addressButton 2131099684,
     * and cityText is 2131099685 and cityButton 2131099686. State and zip follow the same pattern,
     * with addressSave last.
     */
    public static final int addressButton = 2131099684;
    public static final int addressSave = 2131099691;
    public static final int addressText = 2131099683;
    public static final int addressdialog = 2131099682;
    public static final int auto_closing_keyboard = 2131100057;
    public static final int background = 2131100035;
    public static final int backup_contact_list_to_email = 2131100028;
    public static final int birthdayButton = 2131099748;
    public static final int birthdayText = 2131099747;
    public static final int callHistoryFilterCheck = 2131099725;
    public static final int callHistoryFilterDescriptionToggle = 2131099724;
    public static final int callHistoryFilterText = 2131099723;
    public static final int callMaskCheck = 2131099707;
    public static final int callMaskDescriptionToggle = 2131099706;
    public static final int callMaskText = 2131099705;
    /**
     * callSilenceDescriptionToggle (2131099710) and call_silence_description_row (2131099712)
     * share a run with silenceText (2131099709) and silenceCheck (2131099711), so that set has no
     * single prefix; a search for the callSilence name alone misses its Text and Check.
     * callTerminatorDescriptionToggle (2131099702) is placed the same way beside endCallText
     * (2131099701) and endCallCheck (2131099703), with call_terminator_description_row at
     * 2131099704.
     */
    public static final int callSilenceDescriptionToggle = 2131099710;
    public static final int callTerminatorDescriptionToggle = 2131099702;
    public static final int call_history_filter_description_row = 2131099726;
    public static final int call_mask_description_row = 2131099708;
    public static final int call_silence_description_row = 2131099712;
    public static final int call_terminator_description_row = 2131099704;
    /**
     * callfilters (2131099692) and endCall (2131099693) sit directly after addressSave, ahead of
     * the sendToVoicemail set at 2131099694 to 2131099697.
     */
    public static final int callfilters = 2131099692;
    public static final int change_log = 2131100044;
    public static final int cityButton = 2131099686;
    public static final int cityText = 2131099685;
    public static final int close_app = 2131100045;
    /**
     * color_picker_view, old_color_panel and new_color_panel take the consecutive values
     * 2131099771, 2131099772 and 2131099773. The old panel's ID is therefore the lower of the two
     * panel IDs, even though new sorts first by name.
     */
    public static final int color_picker_view = 2131099771;
    /**
     * contactAddressText, contactCityText, contactStateText and contactZipText (2131099741 to
     * 2131099744) are distinct from addressText, cityText, stateText and zipText (2131099683,
     * 2131099685, 2131099687, 2131099689), and they have no Button partners. A lookup with one
     * set's ID does not match an entry registered under the other.
     */
    public static final int contactAddressText = 2131099741;
    public static final int contactCityText = 2131099742;
    public static final int contactStateText = 2131099743;
    public static final int contactZipText = 2131099744;
    public static final int contact_list_options = 2131100031;
    public static final int contact_list_style = 2131100039;
    public static final int contact_menu_list = 2131099731;
    public static final int contact_menu_title = 2131099730;
    public static final int contact_settings_background = 2131099732;
    public static final int contactmenu = 2131099729;
    public static final int contactname = 2131099782;
    public static final int contactphoto = 2131099784;
    public static final int contactrow = 2131099781;
    public static final int contactsettings = 2131099733;
    public static final int customContactButton = 2131099700;
    public static final int customContactEditText = 2131099699;
    public static final int customContactText = 2131099698;
    public static final int customDummyBodyButton = 2131099814;
    public static final int customDummyTextBody = 2131099813;
    public static final int customDummyTextTitle = 2131099811;
    public static final int customDummyTitleButton = 2131099812;
    public static final int customNotificationBodyButton = 2131099878;
    /**
     * customNotificationIcon1 to customNotificationIcon4 hold 2131099884 to 2131099887, and
     * customNotificationIconSelection1 to Selection4 hold 2131099888 to 2131099891, so in this
     * first block a Selection is its Icon plus four. In the suffixed groups the gap varies:
     * Icon2_1 is 2131099892 against Selection2_1 at 2131099896, a gap of four, but Icon4_1 is
     * 2131099910 against Selection4_1 at 2131099915, a gap of five, because
     * iconPack1RegularSelectors (2131099914) sits between them.
     */
    public static final int customNotificationIcon1 = 2131099884;
    public static final int customNotificationIcon2 = 2131099885;
    public static final int customNotificationIcon2_1 = 2131099892;
    public static final int customNotificationIcon2_2 = 2131099893;
    public static final int customNotificationIcon2_3 = 2131099894;
    public static final int customNotificationIcon2_4 = 2131099895;
    public static final int customNotificationIcon3 = 2131099886;
    public static final int customNotificationIcon3_1 = 2131099900;
    public static final int customNotificationIcon3_2 = 2131099901;
    public static final int customNotificationIcon3_3 = 2131099902;
    public static final int customNotificationIcon3_4 = 2131099903;
    public static final int customNotificationIcon4 = 2131099887;
    public static final int customNotificationIcon4_1 = 2131099910;
    public static final int customNotificationIcon4_2 = 2131099911;
    public static final int customNotificationIcon4_3 = 2131099912;
    public static final int customNotificationIcon4_4 = 2131099913;
    /**
     * Unlike groups 2 to 4, suffixed groups 5 and 6 have no unsuffixed customNotificationIcon5,
     * customNotificationIcon6 or matching Selection fields. Groups 4, 5 and 6 each follow an
     * iconPack Button and Icons pair; for instance, iconPack2RegularButton 2131099919 and
     * iconPack2RegularIcons 2131099920 come directly before Icon5_1 at 2131099921.
     */
    public static final int customNotificationIcon5_1 = 2131099921;
    public static final int customNotificationIcon5_2 = 2131099922;
    public static final int customNotificationIcon5_3 = 2131099923;
    public static final int customNotificationIcon5_4 = 2131099924;
    public static final int customNotificationIcon6_1 = 2131099932;
    public static final int customNotificationIcon6_2 = 2131099933;
    public static final int customNotificationIcon6_3 = 2131099934;
    public static final int customNotificationIcon6_4 = 2131099935;
    public static final int customNotificationIconCheck = 2131099881;
    public static final int customNotificationIconDescriptionToggle = 2131099880;
    public static final int customNotificationIconSelection1 = 2131099888;
    public static final int customNotificationIconSelection2 = 2131099889;
    public static final int customNotificationIconSelection2_1 = 2131099896;
    public static final int customNotificationIconSelection2_2 = 2131099897;
    public static final int customNotificationIconSelection2_3 = 2131099898;
    public static final int customNotificationIconSelection2_4 = 2131099899;
    public static final int customNotificationIconSelection3 = 2131099890;
    public static final int customNotificationIconSelection3_1 = 2131099904;
    public static final int customNotificationIconSelection3_2 = 2131099905;
    public static final int customNotificationIconSelection3_3 = 2131099906;
    public static final int customNotificationIconSelection3_4 = 2131099907;
    public static final int customNotificationIconSelection4 = 2131099891;
    public static final int customNotificationIconSelection4_1 = 2131099915;
    public static final int customNotificationIconSelection4_2 = 2131099916;
    public static final int customNotificationIconSelection4_3 = 2131099917;
    public static final int customNotificationIconSelection4_4 = 2131099918;
    public static final int customNotificationIconSelection5_1 = 2131099926;
    public static final int customNotificationIconSelection5_2 = 2131099927;
    public static final int customNotificationIconSelection5_3 = 2131099928;
    public static final int customNotificationIconSelection5_4 = 2131099929;
    public static final int customNotificationIconSelection6_1 = 2131099937;
    public static final int customNotificationIconSelection6_2 = 2131099938;
    public static final int customNotificationIconSelection6_3 = 2131099939;
    public static final int customNotificationIconSelection6_4 = 2131099940;
    public static final int customNotificationIconText = 2131099879;
    /**
     * customNotificationSound2Check (2131099841) and its DescriptionToggle (2131099840) put the 2
     * after Sound, while the matching Text is customNotificationSoundText2 (2131099839), with the
     * 2 at the end. custom_notification_sound2_description_row at 2131099842 completes the set.
     * The first sound set, from customNotificationSoundText to its row, runs 2131099835 to
     * 2131099838.
     */
    public static final int customNotificationSound2Check = 2131099841;
    public static final int customNotificationSound2DescriptionToggle = 2131099840;
    public static final int customNotificationSoundCheck = 2131099837;
    public static final int customNotificationSoundDescriptionToggle = 2131099836;
    public static final int customNotificationSoundText = 2131099835;
    public static final int customNotificationSoundText2 = 2131099839;
    public static final int customNotificationTextBody = 2131099877;
    public static final int customNotificationTextTitle = 2131099875;
    public static final int customNotificationTitleButton = 2131099876;
    /**
     * The regular LED colour set (2131099855 to 2131099858) lies above the shady one (2131099847
     * to 2131099850). regularNotificationLed fills 2131099851 to 2131099854 between them, and
     * shadyNotificationLed takes 2131099843 to 2131099846, so the shady sets come first
     * numerically even though Regular sorts first by name.
     */
    public static final int customRegularLedColorCheck = 2131099857;
    public static final int customRegularLedColorDescriptionToggle = 2131099856;
    public static final int customRegularLedColorText = 2131099855;
    public static final int customShadyLedColorCheck = 2131099849;
    public static final int customShadyLedColorDescriptionToggle = 2131099848;
    public static final int customShadyLedColorText = 2131099847;
    /**
     * Every customShadyNotificationIcon, customShadyNotificationIconSelection and Shady iconPack
     * field is exactly 58 above its regular counterpart. For example, customShadyNotificationIcon1
     * is 2131099942 against 2131099884, customShadyNotificationIconSelection6_4 is 2131099998
     * against 2131099940, and shadyIconRow is 2131099941 against regularIconRow at 2131099883.
     * Code that converts between the two by adding 58 depends on this exact layout, while
     * referring to both names keeps working if values change.
     */
    public static final int customShadyNotificationIcon1 = 2131099942;
    public static final int customShadyNotificationIcon2 = 2131099943;
    public static final int customShadyNotificationIcon2_1 = 2131099950;
    public static final int customShadyNotificationIcon2_2 = 2131099951;
    public static final int customShadyNotificationIcon2_3 = 2131099952;
    public static final int customShadyNotificationIcon2_4 = 2131099953;
    public static final int customShadyNotificationIcon3 = 2131099944;
    public static final int customShadyNotificationIcon3_1 = 2131099958;
    public static final int customShadyNotificationIcon3_2 = 2131099959;
    public static final int customShadyNotificationIcon3_3 = 2131099960;
    public static final int customShadyNotificationIcon3_4 = 2131099961;
    public static final int customShadyNotificationIcon4 = 2131099945;
    public static final int customShadyNotificationIcon4_1 = 2131099968;
    public static final int customShadyNotificationIcon4_2 = 2131099969;
    public static final int customShadyNotificationIcon4_3 = 2131099970;
    public static final int customShadyNotificationIcon4_4 = 2131099971;
    public static final int customShadyNotificationIcon5_1 = 2131099979;
    public static final int customShadyNotificationIcon5_2 = 2131099980;
    public static final int customShadyNotificationIcon5_3 = 2131099981;
    public static final int customShadyNotificationIcon5_4 = 2131099982;
    public static final int customShadyNotificationIcon6_1 = 2131099990;
    public static final int customShadyNotificationIcon6_2 = 2131099991;
    public static final int customShadyNotificationIcon6_3 = 2131099992;
    public static final int customShadyNotificationIcon6_4 = 2131099993;
    public static final int customShadyNotificationIconSelection1 = 2131099946;
    public static final int customShadyNotificationIconSelection2 = 2131099947;
    public static final int customShadyNotificationIconSelection2_1 = 2131099954;
    public static final int customShadyNotificationIconSelection2_2 = 2131099955;
    public static final int customShadyNotificationIconSelection2_3 = 2131099956;
    public static final int customShadyNotificationIconSelection2_4 = 2131099957;
    public static final int customShadyNotificationIconSelection3 = 2131099948;
    public static final int customShadyNotificationIconSelection3_1 = 2131099962;
    public static final int customShadyNotificationIconSelection3_2 = 2131099963;
    public static final int customShadyNotificationIconSelection3_3 = 2131099964;
    public static final int customShadyNotificationIconSelection3_4 = 2131099965;
    public static final int customShadyNotificationIconSelection4 = 2131099949;
    public static final int customShadyNotificationIconSelection4_1 = 2131099973;
    public static final int customShadyNotificationIconSelection4_2 = 2131099974;
    public static final int customShadyNotificationIconSelection4_3 = 2131099975;
    public static final int customShadyNotificationIconSelection4_4 = 2131099976;
    public static final int customShadyNotificationIconSelection5_1 = 2131099984;
    public static final int customShadyNotificationIconSelection5_2 = 2131099985;
    public static final int customShadyNotificationIconSelection5_3 = 2131099986;
    public static final int customShadyNotificationIconSelection5_4 = 2131099987;
    public static final int customShadyNotificationIconSelection6_1 = 2131099995;
    public static final int customShadyNotificationIconSelection6_2 = 2131099996;
    public static final int customShadyNotificationIconSelection6_3 = 2131099997;
    public static final int customShadyNotificationIconSelection6_4 = 2131099998;
    /**
     * custom_contact (2131100024) belongs to a run from save at 2131100020 to send_mms at
     * 2131100063 that mixes lower-case and capitalised names. For example, Backup_Everything at
     * 2131100029 follows directly after backup_contact_list_to_email at 2131100028, with
     * Restore_Everything at 2131100030.
     */
    public static final int custom_contact = 2131100024;
    public static final int custom_notification_icon_description_row = 2131099882;
    public static final int custom_notification_image = 2131099763;
    public static final int custom_notification_progress_bar = 2131099767;
    public static final int custom_notification_progress_bar_spinner = 2131099765;
    public static final int custom_notification_progress_title_container = 2131099764;
    public static final int custom_notification_sound2_description_row = 2131099842;
    public static final int custom_notification_sound_description_row = 2131099838;
    public static final int custom_notification_title = 2131099766;
    /**
     * customorimport (2131099768) directly precedes custom_or_import_list and
     * custom_or_import_title (2131099769, 2131099770). The joined and underscored spellings are
     * therefore different IDs in one run, not duplicates.
     */
    public static final int custom_or_import_list = 2131099769;
    public static final int custom_or_import_title = 2131099770;
    public static final int custom_regular_led_color_description_row = 2131099858;
    public static final int custom_shady_led_color_description_row = 2131099850;
    public static final int customorimport = 2131099768;
    public static final int delete_all_contact_threads = 2131100042;
    /**
     * dialerKillerText, dialerKillerToggle, dialerKillerCheck and dialer_killer_row (2131099798 to
     * 2131099801) use Toggle and _row instead of DescriptionToggle and _description_row.
     * icsPreparer (2131099802 to 2131099805) repeats that form, so a name pattern built on the
     * longer suffixes does not match these.
     */
    public static final int dialerKillerCheck = 2131099800;
    public static final int dialerKillerText = 2131099798;
    public static final int dialerKillerToggle = 2131099799;
    public static final int dialer_killer_row = 2131099801;
    /**
     * The disableRegularNotificationBody set (2131099867 to 2131099869) ends in
     * regular_notifications_body_description_row (2131099870). The disableRegularNotificationText
     * set (2131099863 to 2131099865) ends in regular_notifications_title_description_row
     * (2131099866), so the row names drop the disable prefix and use "title" for the Text set.
     */
    public static final int disableRegularNotificationBodyCheck = 2131099869;
    public static final int disableRegularNotificationBodyDescriptionToggle = 2131099868;
    public static final int disableRegularNotificationBodyText = 2131099867;
    public static final int disableRegularNotificationTextCheck = 2131099865;
    public static final int disableRegularNotificationTextDescriptionToggle = 2131099864;
    public static final int disableRegularNotificationTextText = 2131099863;
    public static final int disable_header = 2131100038;
    public static final int down = 2131100062;
    /**
     * dummyText, dummyTextsDescriptionToggle, dummyCheck and dummy_texts_description_row run
     * 2131099806 to 2131099809. dummyTextRow (2131099810) is a separate ID from
     * dummy_texts_description_row. It is followed by customDummyTextTitle, customDummyTitleButton,
     * customDummyTextBody and customDummyBodyButton at 2131099811 to 2131099814.
     */
    public static final int dummyCheck = 2131099808;
    public static final int dummyText = 2131099806;
    public static final int dummyTextRow = 2131099810;
    public static final int dummyTextsDescriptionToggle = 2131099807;
    public static final int dummy_texts_description_row = 2131099809;
    public static final int emailButton = 2131099746;
    public static final int emailText = 2131099745;
    public static final int enableDisableCheck = 2131099788;
    public static final int enableDisableDescriptionToggle = 2131099787;
    public static final int enableDisableMMSServiceCheck = 2131099796;
    public static final int enableDisableMMSServiceDescriptionToggle = 2131099795;
    public static final int enableDisableMMSServiceText = 2131099794;
    public static final int enableDisableText = 2131099786;
    public static final int enable_disable_description_row = 2131099789;
    public static final int enable_disable_mms_service_description_row = 2131099797;
    /**
     * endCall (2131099693) is a different ID from endCallText and endCallCheck (2131099701,
     * 2131099703), which sit in the call terminator run rather than beside it.
     */
    public static final int endCall = 2131099693;
    public static final int endCallCheck = 2131099703;
    public static final int endCallText = 2131099701;
    public static final int export = 2131100021;
    public static final int export_delete = 2131100058;
    public static final int font = 2131100032;
    public static final int font_color = 2131100034;
    public static final int font_size = 2131100033;
    /**
     * forwardlayout, forwardviewtitle, forwardview and forwardviewclosebutton take 2131099774 to
     * 2131099777 in that order. The title's ID (2131099775) is therefore below the view's
     * (2131099776), even though it sorts after it.
     */
    public static final int forwardlayout = 2131099774;
    public static final int forwardview = 2131099776;
    public static final int forwardviewclosebutton = 2131099777;
    public static final int forwardviewtitle = 2131099775;
    public static final int globalRegularContactNotificationsCheck = 2131099817;
    public static final int globalRegularContactNotificationsDescriptionToggle = 2131099816;
    public static final int globalRegularContactNotificationsText = 2131099815;
    public static final int global_regular_contact_notifications_description_row = 2131099818;
    public static final int help = 2131100046;
    public static final int homeAsUp = 2131099654;
    public static final int horizontal = 2131099658;
    /**
     * Each iconPack set is split around its icons. For regular pack 1, iconPack1RegularButton and
     * iconPack1RegularIcons are 2131099908 and 2131099909, followed by the four
     * customNotificationIcon4 fields, then iconPack1RegularSelectors at 2131099914, then the four
     * Selection4 fields. Pack 2 wraps group 5 and pack 3 wraps group 6 the same way.
     */
    public static final int iconPack1RegularButton = 2131099908;
    public static final int iconPack1RegularIcons = 2131099909;
    public static final int iconPack1RegularSelectors = 2131099914;
    public static final int iconPack1ShadyButton = 2131099966;
    public static final int iconPack1ShadyIcons = 2131099967;
    public static final int iconPack1ShadySelectors = 2131099972;
    public static final int iconPack2RegularButton = 2131099919;
    public static final int iconPack2RegularIcons = 2131099920;
    public static final int iconPack2RegularSelectors = 2131099925;
    public static final int iconPack2ShadyButton = 2131099977;
    public static final int iconPack2ShadyIcons = 2131099978;
    public static final int iconPack2ShadySelectors = 2131099983;
    public static final int iconPack3RegularButton = 2131099930;
    public static final int iconPack3RegularIcons = 2131099931;
    public static final int iconPack3RegularSelectors = 2131099936;
    public static final int iconPack3ShadyButton = 2131099988;
    public static final int iconPack3ShadyIcons = 2131099989;
    public static final int iconPack3ShadySelectors = 2131099994;
    public static final int icsPreparerCheck = 2131099804;
    public static final int icsPreparerText = 2131099802;
    public static final int icsPreparerToggle = 2131099803;
    public static final int ics_preparer_row = 2131099805;
    public static final int import_contact = 2131100025;
    public static final int indicator = 2131099779;
    public static final int layout = 2131099762;
    public static final int linearLayout = 2131099727;
    public static final int listMode = 2131099650;
    public static final int main_wallpaper = 2131099778;
    public static final int mainsettings = 2131099785;
    /**
     * messager_wallpaper (2131099999) begins a run that crosses into messagerLayout at 2131100000
     * and continues through messagerView, messagerBottom, messagerEdit and messagerSubmitButton to
     * messagerrow at 2131100005. It is followed by sms, mms, sentnotifier and receivednotifier at
     * 2131100006 to 2131100009.
     */
    public static final int messagerBottom = 2131100002;
    public static final int messagerEdit = 2131100003;
    public static final int messagerLayout = 2131100000;
    public static final int messagerSubmitButton = 2131100004;
    public static final int messagerView = 2131100001;
    public static final int messager_options = 2131100047;
    public static final int messager_wallpaper = 2131099999;
    public static final int messagerrow = 2131100005;
    /**
     * missedCallNotificationsSuppressionDescriptionToggle (2131099720) and
     * missed_call_notifications_suppression_description_row (2131099722) pair with
     * stockNotificationsSuppressionText (2131099719) and stockNotificationsSuppressionCheck
     * (2131099721). They do not pair with missedCallNotificationsText, DescriptionToggle and
     * Check, which hold 2131099859 to 2131099861, with their row at 2131099862.
     */
    public static final int missedCallNotificationsCheck = 2131099861;
    public static final int missedCallNotificationsDescriptionToggle = 2131099860;
    public static final int missedCallNotificationsSuppressionDescriptionToggle = 2131099720;
    public static final int missedCallNotificationsText = 2131099859;
    public static final int missed_call_notifications_description_row = 2131099862;
    public static final int missed_call_notifications_suppression_description_row = 2131099722;
    public static final int mms = 2131100007;
    public static final int mod_prefs = 2131100026;
    public static final int nameButton = 2131099736;
    public static final int nameText = 2131099735;
    public static final int new_color_panel = 2131099773;
    public static final int new_contact = 2131100023;
    public static final int none = 2131099660;
    public static final int normal = 2131099649;
    public static final int noteButton = 2131099750;
    public static final int noteText = 2131099749;
    public static final int notification_graphics = 2131100056;
    public static final int old_color_panel = 2131099772;
    public static final int pager = 2131099780;
    public static final int popup_header_theme = 2131100040;
    public static final int receivednotifier = 2131100009;
    /**
     * The recovery phrase set departs from the usual Text, DescriptionToggle, Check order.
     * recoveryPhraseDescriptionToggle is 2131099871, recoveryPhrase 2131099872,
     * recoveryPhraseButton 2131099873 and recovery_phrase_description_row 2131099874, with a
     * Button where other sets have a Check.
     */
    public static final int recoveryPhrase = 2131099872;
    public static final int recoveryPhraseButton = 2131099873;
    public static final int recoveryPhraseDescriptionToggle = 2131099871;
    public static final int recovery_phrase_description_row = 2131099874;
    /**
     * regularContactNotificationsVibration (2131099819 to 2131099822) comes before
     * regularContactNotificationsSound (2131099823 to 2131099826) numerically, the reverse of name
     * order. The shady versions repeat that order at 2131099827 to 2131099834.
     */
    public static final int regularContactNotificationsSoundCheck = 2131099825;
    public static final int regularContactNotificationsSoundDescriptionToggle = 2131099824;
    public static final int regularContactNotificationsSoundText = 2131099823;
    public static final int regularContactNotificationsVibrationCheck = 2131099821;
    public static final int regularContactNotificationsVibrationDescriptionToggle = 2131099820;
    public static final int regularContactNotificationsVibrationText = 2131099819;
    public static final int regularIconRow = 2131099883;
    public static final int regularNotificationLedCheck = 2131099853;
    public static final int regularNotificationLedDescriptionToggle = 2131099852;
    public static final int regularNotificationLedText = 2131099851;
    public static final int regular_contact_notifications_sound_description_row = 2131099826;
    public static final int regular_contact_notifications_vibration_description_row = 2131099822;
    public static final int regular_notification_led_description_row = 2131099854;
    public static final int regular_notifications_body_description_row = 2131099870;
    public static final int regular_notifications_title_description_row = 2131099866;
    public static final int reports = 2131100050;
    public static final int reset_settings_to_default = 2131100027;
    /**
     * The restore sets put the row first. restoreToSoundRow, restoreToSoundText and
     * restoreToSoundButton are 2131099713, 2131099714 and 2131099715, and restoreToVibrationRow,
     * Text and Button are 2131099716 to 2131099718.
     */
    public static final int restoreToSoundButton = 2131099715;
    public static final int restoreToSoundRow = 2131099713;
    public static final int restoreToSoundText = 2131099714;
    public static final int restoreToVibrationButton = 2131099718;
    public static final int restoreToVibrationRow = 2131099716;
    public static final int restoreToVibrationText = 2131099717;
    public static final int save = 2131100020;
    public static final int sendToVoicemailCheck = 2131099696;
    public static final int sendToVoicemailDescriptionToggle = 2131099695;
    public static final int sendToVoicemailText = 2131099694;
    /**
     * send_mms, at 2131100063, is the highest value in this class; wrap_content, at 2131099648, is
     * the lowest.
     */
    public static final int send_mms = 2131100063;
    public static final int send_to_voicemail_description_row = 2131099697;
    public static final int sentnotifier = 2131100008;
    public static final int set_dial_code = 2131100043;
    public static final int set_theme = 2131100052;
    public static final int settingsTable = 2131099734;
    public static final int shadyContactNotificationsSoundCheck = 2131099833;
    public static final int shadyContactNotificationsSoundDescriptionToggle = 2131099832;
    public static final int shadyContactNotificationsSoundText = 2131099831;
    public static final int shadyContactNotificationsVibrationCheck = 2131099829;
    public static final int shadyContactNotificationsVibrationDescriptionToggle = 2131099828;
    public static final int shadyContactNotificationsVibrationText = 2131099827;
    public static final int shadyIconRow = 2131099941;
    public static final int shadyNotificationLedCheck = 2131099845;
    public static final int shadyNotificationLedDescriptionToggle = 2131099844;
    public static final int shadyNotificationLedText = 2131099843;
    public static final int shady_contact_notifications_sound_description_row = 2131099834;
    public static final int shady_contact_notifications_vibration_description_row = 2131099830;
    public static final int shady_notification_led_description_row = 2131099846;
    public static final int showCustom = 2131099656;
    public static final int showHome = 2131099653;
    public static final int showTitle = 2131099655;
    public static final int signatureText = 2131099751;
    public static final int signatureTextButton = 2131099752;
    public static final int silence = 2131100022;
    public static final int silenceCheck = 2131099711;
    public static final int silenceText = 2131099709;
    /**
     * smileylayout, smileyscrollview, smileytablelayout, smileytablerow1 to smileytablerow3 and
     * smileyviewclosebutton run 2131100012 to 2131100018. By contrast, smileys (2131100059) lies
     * in the later run that ends at send_mms.
     */
    public static final int smileylayout = 2131100012;
    public static final int smileys = 2131100059;
    public static final int smileyscrollview = 2131100013;
    public static final int smileytablelayout = 2131100014;
    public static final int smileytablerow1 = 2131100015;
    public static final int smileytablerow2 = 2131100016;
    public static final int smileytablerow3 = 2131100017;
    public static final int smileyviewclosebutton = 2131100018;
    public static final int sms = 2131100006;
    public static final int sort_method = 2131100036;
    public static final int soundCheck = 2131099756;
    public static final int soundText = 2131099755;
    /**
     * star_row (2131099757) precedes starText, star, starEnabledText and starEnabledCheck
     * (2131099758 to 2131099761). Here the row ID is the lowest of its set, rather than the
     * highest as in the description_row sets.
     */
    public static final int star = 2131099759;
    public static final int starEnabledCheck = 2131099761;
    public static final int starEnabledText = 2131099760;
    public static final int starText = 2131099758;
    public static final int star_row = 2131099757;
    public static final int stateButton = 2131099688;
    public static final int stateText = 2131099687;
    public static final int stockNotificationsSuppressionCheck = 2131099721;
    public static final int stockNotificationsSuppressionText = 2131099719;
    public static final int swap_press_longpress = 2131100041;
    public static final int tabMode = 2131099651;
    public static final int tableLayout = 2131099728;
    /**
     * telephoneText, telephoneButton, telephoneText2 and telephoneButton2 hold 2131099737 to
     * 2131099740, keeping each Text next to its Button. nameText and nameButton (2131099735,
     * 2131099736) use the same pairing, as do email, birthday, note and signature up to
     * signatureTextButton at 2131099752.
     */
    public static final int telephoneButton = 2131099738;
    public static final int telephoneButton2 = 2131099740;
    public static final int telephoneText = 2131099737;
    public static final int telephoneText2 = 2131099739;
    public static final int thumbcontainer = 2131099783;
    public static final int time_format = 2131100054;
    public static final int transitions = 2131100037;
    public static final int triangle = 2131099661;
    public static final int underline = 2131099662;
    /**
     * up (2131100061) and down (2131100062) are adjacent, with up one below down.
     */
    public static final int up = 2131100061;
    public static final int useLogo = 2131099652;
    public static final int vertical = 2131099659;
    public static final int vibrationCheck = 2131099754;
    public static final int vibrationText = 2131099753;
    /**
     * video_layout (2131100010) comes one before video (2131100011), reversing name order.
     */
    public static final int video = 2131100011;
    public static final int video_layout = 2131100010;
    public static final int viewer = 2131100019;
    public static final int wrap_content = 2131099648;
    public static final int zipButton = 2131099690;
    public static final int zipText = 2131099689;
}
