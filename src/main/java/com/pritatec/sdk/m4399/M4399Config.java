/*
 * Bound from the "m4399" custom config; ImplMainActivity passes game_key to the pay SDK.
 */
package com.pritatec.sdk.m4399;

import com.alibaba.fastjson.annotation.JSONField;

public class M4399Config {
    @JSONField
    public String game_key;
}
