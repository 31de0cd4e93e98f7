/*
 * Holds each interface text in a static field and fills the fields for one of two languages.
 * cinitclone reads the stored choice and calls load. After language is changed, load must be
 * called again: it reassigns every field, building new arrays rather than changing the old ones,
 * so arrays a caller kept from an earlier load keep the old language's texts.
 */
package game;

/**
 * The texts of the interface in the chosen language: 0 Vietnamese, 1 English. The choice is kept
 * in the record store under "indLanguage"; load fills the texts for language.
 */
public final class Strings {

    /**
     * Only the value 1 selects English; load tests language == 1, so any other value gives the
     * Vietnamese texts.
     */
    public static int language;

    public static String title, nameTitle, noticeText, waitMessage, hintText, newChannelInfo;
    public static String leftLabel, rightLabel, topLabel, bottomLabel, startLabel, exitLabel,
            okLabel, acceptLabel, sendLabel, inputLabel, inputPrompt, nextLabel, openLabel,
            pointerLabel, defaultLabel, firstExtraLabel, secondExtraLabel, accountLabel, passwordLabel,
            loginLabel, botTitle, stopLabel;
    public static String noDate, months, weeks, days, hours, minutes;
    public static String[] languageNames, labels, confirmLabels, infoLabels, titles, eventLabels,
            gameChannel, soundChannel, networkChannel, loggingChannel;
    public static String[][] optionLabels;
    // the world screen's actions (Chat, More): zones, bag, pulse, free, reload, npc, then a bag item's use n and give;
    // the zone buttons, and the prompt of "use n" around the item's name
    public static String[] actionLabels, usePrompt;
    public static String zoneLabel;

    static {
        Static.regClass(171);
        cinitclone();
    }

    /**
     * Each assignment picks its text from en, so adding a text means adding both versions here.
     * Texts that are the same in both languages, such as okLabel and languageNames, are still
     * reassigned on each call.
     */
    public static void load() {
        boolean en = language == 1;
        title = en ? "Language" : "Ngôn ngữ";
        languageNames = new String[] {"Tiếng Việt", "English"};
        nameTitle = en ? "Character name" : "Tên nhân vật";
        noticeText = en ? "Loading..." : "Đang tải...";
        waitMessage = en ? "Please wait..." : "Xin chờ...";
        hintText = en ? "Drag to move" : "Kéo để di chuyển";
        newChannelInfo = en ? "New channel" : "Kênh mới";
        leftLabel = en ? "Select" : "Chọn";
        rightLabel = en ? "Exit" : "Thoát";
        topLabel = en ? "Back" : "Quay lại";
        bottomLabel = en ? "Create" : "Tạo";
        startLabel = en ? "Select" : "Chọn";
        exitLabel = en ? "Back" : "Quay lại";
        okLabel = "OK";
        acceptLabel = "OK";
        sendLabel = en ? "Send" : "Gửi";
        inputLabel = en ? "Back" : "Quay lại";
        inputPrompt = en ? "Delete" : "Xóa";
        nextLabel = en ? "Next" : "Tiếp";
        openLabel = en ? "Open" : "Mở";
        pointerLabel = en ? "Close" : "Đóng";
        defaultLabel = en ? "Select" : "Chọn";
        firstExtraLabel = en ? "Add" : "Thêm";
        secondExtraLabel = en ? "More" : "Khác";
        accountLabel = en ? "Account" : "Tài khoản";
        passwordLabel = en ? "Password" : "Mật khẩu";
        loginLabel = en ? "Login" : "Đăng nhập";
        botTitle = en ? "Bots" : "Tự động";
        stopLabel = en ? "Stop" : "Dừng";
        noDate = en ? "Unknown" : "Không rõ";
        months = en ? "months" : "tháng";
        weeks = en ? "weeks" : "tuần";
        days = en ? "days" : "ngày";
        hours = en ? "hours" : "giờ";
        minutes = en ? "minutes" : "phút";
        labels = en ? new String[] {"Name", "Style", "Look"} : new String[] {"Tên", "Kiểu", "Mẫu"};
        confirmLabels = en ? new String[] {"Style 1", "Style 2"} : new String[] {"Kiểu 1", "Kiểu 2"};
        String look = en ? "Look " : "Mẫu ";
        // Two rows of four, filled below from one running index.
        optionLabels = new String[2][4];
        // Cell i goes to row i / 4, column i % 4, with the number i % 4 + 1. For example, i = 5
        // goes to row 1, column 1, as "Look 2" or "Mẫu 2", so each row repeats Look 1 to Look 4.
        for (int i = 0; i < 8; i++) {
            optionLabels[i / 4][i % 4] = look + (i % 4 + 1);
        }
        infoLabels = en ? new String[] {"Name", "Level"} : new String[] {"Tên", "Cấp"};
        titles = new String[] {"", "Boss", en ? "Elite" : "Tinh anh", en ? "Leader" : "Thủ lĩnh"};
        // joined as: name + label of the kind + amount + eventLabels[0] + last field
        eventLabels = new String[] {"@", ":", "+", "-", "*", ":", "="};
        // The channel number is appended as an int: channel + 1 gives "Channel 1" or "Kênh 1". The
        // network channel is the only one with two more lines after the intro.
        String channel = en ? "Channel " : "Kênh ";
        String intro = en ? "Messages of this channel show here" : "Tin nhắn của kênh hiện ở đây";
        gameChannel = new String[] {channel + 1, intro};
        soundChannel = new String[] {channel + 2, intro};
        networkChannel = new String[] {channel + 3, intro,
                en ? "Select a line to open it" : "Chọn một dòng để mở",
                en ? "Private chats open as new channels" : "Chat riêng mở thành kênh mới"};
        loggingChannel = new String[] {channel + 4, intro};
        actionLabels = en ? new String[] {"Zones", "Bag", "Pulse", "Free", "Reload", "Npc", "Use n", "Give"}
                : new String[] {"Khu vực", "Hành trang", "Xung", "Giải phóng", "Tải lại", "Npc", "Dùng n", "Tặng"};
        usePrompt = en ? new String[] {"Use ", " how many times?"} : new String[] {"Dùng ", " mấy lần?"};
        zoneLabel = en ? "Zone " : "Khu ";
    }

    public static void cinitclone() {
        // Any stored value other than 1 becomes 0, so language is always 0 or 1 after startup.
        language = RecordStorage.readValue("indLanguage") == 1 ? 1 : 0;
        load();
    }

    /**
     * Nothing is released: the texts stay set.
     */
    public static void clears() {
    }
}
