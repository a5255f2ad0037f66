/*
 * Stand-in for the XinGe (Tencent) push service client: a notification to show on this device at a
 * date (yyyyMMdd), hour and minute.
 */
package com.tencent.android.tpush;

public class XGLocalMessage {
    private String title;
    private String content;
    private String date;
    private String hour;
    private String min;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
