package com.pritatec.sdk.control;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * The SDK's config: one JSON file in the app's assets, read once. Its "custom" section holds each
 * channel's own settings, its "options" section the pay and ad options by event name.
 */
public class Config {
    public static final String FILE = "mili_config.json";

    private static Config instance;

    private final JSONObject json;

    private Config(JSONObject json) {
        this.json = json;
    }

    public static synchronized Config GetInstance(Context context) {
        if (instance == null) {
            try (InputStream in = context.getAssets().open(FILE)) {
                instance = new Config(JSON.parseObject(in, JSONObject.class));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + FILE, e);
            }
        }
        return instance;
    }

    /**
     * The value at a dotted path of the "custom" section, such as "m4399.ad_app_id", or null.
     */
    private Object getCustom(String path) {
        Object node = json.getJSONObject("custom");
        for (String key : path.split("\\.")) {
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).get(key);
        }
        return node;
    }

    public <T> T getCustom(String path, Class<T> clazz) {
        Object node = getCustom(path);
        return node instanceof JSONObject ? ((JSONObject) node).toJavaObject(clazz) : null;
    }

    public String getCustom(String path, String def) {
        Object node = getCustom(path);
        return node instanceof String ? (String) node : def;
    }

    /**
     * The option of this event name, or null when the config has none.
     */
    public Option getOption(String eventName) {
        JSONObject option = json.getJSONObject("options").getJSONObject(eventName);
        return option == null ? null : option.toJavaObject(Option.class);
    }
}
