/*
 * Concrete main activity; all its behaviour is inherited from ImplMainActivity.
 */
package com.pritatec.sdk.m4399;

public class MainActivity extends ImplMainActivity{

}
