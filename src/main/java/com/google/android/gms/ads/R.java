package com.google.android.gms.ads;

/**
 * Defines resource identifiers referenced by the Google Mobile Ads SDK.
 */
public final class R {

  private R() {}

  /** Attributes for the Google Play Services AdView and other ad-related views. */
  public static final class styleable {

    private styleable() {}

    public static final int[] AdsAttrs =
        new int[] {
          attr.adSize,
          attr.adSizes,
          attr.adUnitId
        };
    public static final int[] LoadingImageView =
        new int[] {
          attr.circleCrop,
          attr.imageAspectRatio,
          attr.imageAspectRatioAdjust
        };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
  }

  /** ID resources for ad-related views. */
  public static final class id {

    private id() {}

    public static final int adjust_height = 0x7f07001d;
    public static final int adjust_width = 0x7f07001e;
    public static final int none = 0x7f070051;
    public static final int normal = 0x7f070052;
    public static final int wrap_content = 0x7f07008d;
  }

  /** String resources for ad-related views and messages. */
  public static final class string {

    private string() {}

    public static final int accept = 0x7f0c0021;
    public static final int auth_google_play_services_client_facebook_display_name = 0x7f0c0025;
    public static final int auth_google_play_services_client_google_display_name = 0x7f0c0026;
    public static final int common_android_wear_notification_needs_update_text = 0x7f0c0028;
    public static final int common_android_wear_update_text = 0x7f0c0029;
    public static final int common_android_wear_update_title = 0x7f0c002a;
    public static final int common_google_play_services_api_unavailable_text = 0x7f0c002b;
    public static final int common_google_play_services_enable_button = 0x7f0c002c;
    public static final int common_google_play_services_enable_text = 0x7f0c002d;
    public static final int common_google_play_services_enable_title = 0x7f0c002e;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0c002f;
    public static final int common_google_play_services_install_button = 0x7f0c0030;
    public static final int common_google_play_services_install_text_phone = 0x7f0c0031;
    public static final int common_google_play_services_install_text_tablet = 0x7f0c0032;
    public static final int common_google_play_services_install_title = 0x7f0c0033;
    public static final int common_google_play_services_invalid_account_text = 0x7f0c0034;
    public static final int common_google_play_services_invalid_account_title = 0x7f0c0035;
    public static final int common_google_play_services_needs_enabling_title = 0x7f0c0036;
    public static final int common_google_play_services_network_error_text = 0x7f0c0037;
    public static final int common_google_play_services_network_error_title = 0x7f0c0038;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f0c0039;
    public static final int common_google_play_services_notification_ticker = 0x7f0c003a;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f0c003b;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f0c003c;
    public static final int common_google_play_services_unknown_issue = 0x7f0c003d;
    public static final int common_google_play_services_unsupported_text = 0x7f0c003e;
    public static final int common_google_play_services_unsupported_title = 0x7f0c003f;
    public static final int common_google_play_services_update_button = 0x7f0c0040;
    public static final int common_google_play_services_update_text = 0x7f0c0041;
    public static final int common_google_play_services_update_title = 0x7f0c0042;
    public static final int common_google_play_services_updating_text = 0x7f0c0043;
    public static final int common_google_play_services_updating_title = 0x7f0c0044;
    public static final int common_open_on_phone = 0x7f0c0045;
    public static final int common_signin_button_text = 0x7f0c0046;
    public static final int common_signin_button_text_long = 0x7f0c0047;
    public static final int create_calendar_message = 0x7f0c004a;
    public static final int create_calendar_title = 0x7f0c004b;
    public static final int decline = 0x7f0c004c;
    public static final int store_picture_message = 0x7f0c0053;
    public static final int store_picture_title = 0x7f0c0054;
  }

  /** Raw resources used by ad-related views. */
  public static final class raw {

    private raw() {}

    public static final int gtm_analytics = 0x7f0b0000;
  }

  /** Integer values used by Google Play Services. */
  public static final class integer {

    private integer() {}

    public static final int google_play_services_version = 0x7f080004;
  }

  /** Styles used by the Google Mobile Ads SDK. */
  public static final class style {
    private style() {}
    public static final int Theme_IAPTheme = 0x7f0d011c;
  }

  /** Drawable resources used by Google Play Services. */
  public static final class drawable {

    private drawable() {}

    public static final int common_full_open_on_phone = 0x7f060053;
    public static final int common_ic_googleplayservices = 0x7f060054;
    public static final int common_signin_btn_icon_dark = 0x7f060055;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f060056;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f060057;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f060058;
    public static final int common_signin_btn_icon_disabled_light = 0x7f060059;
    public static final int common_signin_btn_icon_focus_dark = 0x7f06005a;
    public static final int common_signin_btn_icon_focus_light = 0x7f06005b;
    public static final int common_signin_btn_icon_light = 0x7f06005c;
    public static final int common_signin_btn_icon_normal_dark = 0x7f06005d;
    public static final int common_signin_btn_icon_normal_light = 0x7f06005e;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f06005f;
    public static final int common_signin_btn_icon_pressed_light = 0x7f060060;
    public static final int common_signin_btn_text_dark = 0x7f060061;
    public static final int common_signin_btn_text_disabled_dark = 0x7f060062;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f060063;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f060064;
    public static final int common_signin_btn_text_disabled_light = 0x7f060065;
    public static final int common_signin_btn_text_focus_dark = 0x7f060066;
    public static final int common_signin_btn_text_focus_light = 0x7f060067;
    public static final int common_signin_btn_text_light = 0x7f060068;
    public static final int common_signin_btn_text_normal_dark = 0x7f060069;
    public static final int common_signin_btn_text_normal_light = 0x7f06006a;
    public static final int common_signin_btn_text_pressed_dark = 0x7f06006b;
    public static final int common_signin_btn_text_pressed_light = 0x7f06006c;
    public static final int ic_plusone_medium_off_client = 0x7f06006f;
    public static final int ic_plusone_small_off_client = 0x7f060070;
    public static final int ic_plusone_standard_off_client = 0x7f060071;
    public static final int ic_plusone_tall_off_client = 0x7f060072;
  }

  /** Color resources used by Google Play Services. */
  public static final class color {

    private color() {}

    public static final int common_action_bar_splitter = 0x7f04002a;
    public static final int common_signin_btn_dark_text_default = 0x7f04002b;
    public static final int common_signin_btn_dark_text_disabled = 0x7f04002c;
    public static final int common_signin_btn_dark_text_focused = 0x7f04002d;
    public static final int common_signin_btn_dark_text_pressed = 0x7f04002e;
    public static final int common_signin_btn_default_background = 0x7f04002f;
    public static final int common_signin_btn_light_text_default = 0x7f040030;
    public static final int common_signin_btn_light_text_disabled = 0x7f040031;
    public static final int common_signin_btn_light_text_focused = 0x7f040032;
    public static final int common_signin_btn_light_text_pressed = 0x7f040033;
    public static final int common_signin_btn_text_dark = 0x7f040034;
    public static final int common_signin_btn_text_light = 0x7f040035;
  }

  /**
   * Attributes for the Google Play Services AdView and other ad-related views.
   */
  public static final class attr {

    private attr() {}

    public static final int adSize = 0x7f020022;
    public static final int adSizes = 0x7f020023;
    public static final int adUnitId = 0x7f020024;
    public static final int circleCrop = 0x7f020048;
    public static final int imageAspectRatio = 0x7f020088;
    public static final int imageAspectRatioAdjust = 0x7f020089;
  }
}
