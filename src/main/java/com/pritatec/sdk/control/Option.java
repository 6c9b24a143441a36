package com.pritatec.sdk.control;

import com.alibaba.fastjson.annotation.JSONField;
import com.pritatec.sdk.open.control.OptionType;

/**
 * One option of the config, bound by its event name: a pay item or an ad.
 */
public class Option {
    @JSONField
    public OptionType type;
    @JSONField
    public String value;
    @JSONField
    public String pay_title;
    @JSONField
    public String ad_id;
    @JSONField
    public String layout = "";

    public String getValue() {
        return value;
    }

    public String getAdId() {
        return ad_id;
    }

    public String getLayout() {
        return layout;
    }
}
