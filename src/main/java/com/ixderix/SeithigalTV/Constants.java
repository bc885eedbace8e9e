/*
 * Keeps two fixed web addresses, an HLS playlist and an embed page, as static final strings
 * referenced by name.
 */
package com.ixderix.SeithigalTV;

public class Constants {

    public static final String URL = "https://hlsent4-lh.akamaihd.net/i/ams50_sirasatv@310953/master.m3u8?hdnea=st=1533094035~exp=1533094635~acl=!*/i/ams50_sirasatv@310953/*!/payload/yuppTVCom_5_-1_617418cfe23643de_LK_203.0.113.10/*~hmac=YOUR_STREAM_HMAC";
    public static final String WEB_URL = "https://www.yupptv.com/yupptvnew/channels/sirasa-tv/live/embed";

}
