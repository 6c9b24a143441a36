/*
 * Concrete application class; its startup registration comes from ImplMainApplication.
 */
package com.pritatec.sdk.m4399;

public class MainApplication extends ImplMainApplication {

}
