package cn.torverex.yj.umsfront.bean;

import org.litepal.crud.LitePalSupport;

/**
 * Local record of the last SMS code sent to a phone for one code type, stored with LitePal.
 */
public class SendCodeRecordBean extends LitePalSupport {

    private int type;
    private String phone;
    private long time;

    public SendCodeRecordBean() {
    }

    public SendCodeRecordBean(int type, String phone, long time) {
        this.type = type;
        this.phone = phone;
        this.time = time;
    }

    public String getPhone() {
        return phone;
    }

    public long getTime() {
        return time;
    }
}
