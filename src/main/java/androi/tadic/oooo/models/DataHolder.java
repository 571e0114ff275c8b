/*
 * Keeps app-wide values in static fields so any screen can read them without passing objects
 * around. SocialMedia's Firebase listeners write the link and notice strings as values arrive, and
 * DActivity reads the token for its request header. Nothing is synchronized or persisted, so each
 * value is null or false until its setter runs and is gone when the process ends.
 */
package androi.tadic.oooo.models;

public class DataHolder {

    private static String facebook;
    private static String twitter;
    private static String telegram;
    /**
     * Written from the Firebase share node and used by SocialMedia as the link behind its update
     * button.
     */
    private static String share;
    private static String whatsapp;
    private static String notif;
    /**
     * Read by DActivity as the bearer credential; while it is null the header carries the text
     * "Bearer null".
     */
    private static String token;
    private static boolean update;
    private static boolean vpn;

    public static boolean isVpn() {
        return vpn;
    }

    public static void setVpn(boolean vpn) {
        DataHolder.vpn = vpn;
    }

    public static String getFacebook() {
        return facebook;
    }

    public static void setFacebook(String facebook) {
        DataHolder.facebook = facebook;
    }

    public static String getTwitter() {
        return twitter;
    }

    public static void setTwitter(String twitter) {
        DataHolder.twitter = twitter;
    }

    public static String getTelegram() {
        return telegram;
    }

    public static void setTelegram(String telegram) {
        DataHolder.telegram = telegram;
    }

    public static String getShare() {
        return share;
    }

    public static void setShare(String share) {
        DataHolder.share = share;
    }

    public static String getWhatsapp() {
        return whatsapp;
    }

    public static void setWhatsapp(String whatsapp) {
        DataHolder.whatsapp = whatsapp;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        DataHolder.token = token;
    }

    public static String getNotif() {
        return notif;
    }

    public static void setNotif(String notif) {
        DataHolder.notif = notif;
    }

    public static boolean isUpdate() {
        return update;
    }

    public static void setUpdate(boolean update) {
        DataHolder.update = update;
    }
}
