/*
 * Concrete splash screen; its choice of next screen comes from ImplSplashActivity.
 */
package com.pritatec.sdk.m4399;

public class SplashActivity extends ImplSplashActivity {
}
