package cn.m4399.operate;

import android.content.Context;

/**
 * Stand-in for the 4399 operate SDK's settings. build() makes them the ones that
 * SingleOperateCenter.init starts with.
 */
public class OperateCenterConfig {
    static OperateCenterConfig current;

    boolean debug;
    int orientation;
    String gameKey;
    String gameName;

    public static class Builder {
        private final OperateCenterConfig config = new OperateCenterConfig();

        public Builder(Context context) {
        }

        public Builder setDebugEnabled(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder setGameKey(String gameKey) {
            config.gameKey = gameKey;
            return this;
        }

        public Builder setGameName(String gameName) {
            config.gameName = gameName;
            return this;
        }

        public OperateCenterConfig build() {
            current = config;
            return config;
        }
    }
}
