/* Stand-in for the Umeng push SDK (a push service): not the real SDK. A push message: its
 * title and text, read from the raw JSON it is made from. */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    /**
     * The SDK's message has many more fields than these.
     */
    public String title;
    public String text;

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        this.title = raw.optString("title");
        this.text = raw.optString("text");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
