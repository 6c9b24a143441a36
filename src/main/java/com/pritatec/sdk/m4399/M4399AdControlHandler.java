/*
 * Drives the AdUnion ad SDK for MiliControl. initOnSplash initialises the SDK with the configured
 * ad app id and reports true or false. Each eventAd method then reports AdResult.create at once
 * and maps the SDK listener callbacks onto later AdResult values for the same callback. Banner and
 * native banner share the container from getAdBannerView, the native insert inflates a template
 * over the window, and the in-game splash borrows IngameSplashActivity through
 * MiliControl.ingameAcitivty. The interstitial, video and banner objects live in fields, so their
 * listeners can reach them and a loaded video can be shown again.
 */
package com.pritatec.sdk.m4399;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritatec.core.type.Action1;
import com.pritatec.sdk.AdResult;
import com.pritatec.sdk.MiliControl;
import com.pritatec.sdk.MiliLog;
import com.pritatec.sdk.control.BaseHandler;
import com.pritatec.sdk.control.Config;
import com.pritatec.sdk.control.Option;
import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionNative;
import com.mob4399.adunion.AdUnionParams;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuSplashAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;
import com.mob4399.adunion.model.NativeAdSize;

public class M4399AdControlHandler extends BaseHandler {

    Handler mHandler = new Handler();

    @Override
    public String[] getCheckPermissions() {
        //广告SDK需要的动态权限
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    @Override
    public void initOnSplash(Action1<Boolean> callback) {
        //广告平台初始化
        String adAppId = Config.GetInstance(getActivity()).getCustom("m4399.ad_app_id", "");

        MiliLog.d("adAppId = " + adAppId);
        // If "m4399.ad_app_id" is empty, the SDK is not initialised and the callback gets false.
        if (!TextUtils.isEmpty(adAppId)) {
            // Debug is off here whatever BuildConfig.DEBUG says.
            AdUnionParams params = new AdUnionParams.Builder(adAppId).setDebug(false).build();
            // The callback gets true from onSucceed or false from onFailed.
            AdUnionSDK.init(getActivity(), params, new OnAuInitListener() {
                @Override
                public void onSucceed() {
                    MiliLog.d("4399 init success!");
                    callback.act(true);
                }

                @Override
                public void onFailed(String errorMsg) {
                    MiliLog.e("ad init error:%s", errorMsg);
                    callback.act(false);
                }
            });
            // Logged right after init is requested, possibly before its listener has answered.
            MiliLog.i("AdUnion4399=>Version:" + AdUnionSDK.getSDKVersion());
        } else {
            callback.act(false);
        }
    }

    @Override
    public void eventAdIngameSplash(String eventName, Option option, Action1<AdResult> callback) {
        // Opens IngameSplashActivity, then loads the ad onto it after 1000 ms. The runnable reads
        // MiliControl.ingameAcitivty, which is set in that activity's onCreate; if it is not set by
        // then, the callback gets error.
        callback.act(AdResult.create);

        //打开游戏内闪屏页，延时后在其上加载闪屏广告
        Intent intent=new Intent(getContext(),IngameSplashActivity.class);
        // startActivity returns before the new activity's onCreate has run and set
        // MiliControl.ingameAcitivty, which is why the ad load is posted on a delay instead of
        // running here.
        getActivity().startActivity(intent);

        // Posting on the game activity's decor view runs the load on the main thread 1000 ms
        // later.
        getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MiliControl.ingameAcitivty == null) {
                    callback.act(AdResult.error);
                    return;
                }
                final AdUnionSplash splash = new AdUnionSplash();

                // The ad is drawn into the in-game activity's decor view, so the game screen
                // underneath stays untouched.
                splash.loadSplashAd(MiliControl.ingameAcitivty, (ViewGroup) MiliControl.ingameAcitivty.getWindow().getDecorView(), option.getAdId(), new OnAuSplashAdListener() {
                    @Override
                    public void onSplashExposure() {
                        MiliLog.i("splash exposure");
                        // Exposure is the first sign of success, so loaded and open are reported
                        // together, in that order.
                        callback.act(AdResult.loaded);
                        callback.act(AdResult.open);
                    }

                    @Override
                    public void onSplashDismissed() {
                        MiliLog.d("splash close");
                        callback.act(AdResult.close);
                        // Finishing returns to the game. Clearing the field means the next in-game
                        // splash goes through the null check again.
                        MiliControl.ingameAcitivty.finish();
                        MiliControl.ingameAcitivty = null;
                    }

                    @Override
                    public void onSplashLoadFailed(String errMsg) {
                        MiliLog.e("spalsh error:%s", errMsg);
                        callback.act(AdResult.error);
                        // Failure cleans up the same way as a dismissal.
                        MiliControl.ingameAcitivty.finish();
                        MiliControl.ingameAcitivty = null;
                    }

                    @Override
                    public void onSplashClicked() {
                        MiliLog.d("splash click");
                        callback.act(AdResult.click);
                    }
                });
            }
        },1000);


    }

    @Override
    public void eventAdSplash(String eventName, Option option, Action1<AdResult> callback) {
        // As in every eventAd method, create is reported before any SDK call.
        callback.act(AdResult.create);

        //***实现闪屏加载的广告
        //横屏时切换到竖屏
        int screenOrient = getActivity().getRequestedOrientation();
        // Only these two landscape values switch to sensor portrait; reverse landscape and other
        // modes are left as they are.
        if(screenOrient == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || screenOrient == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        final AdUnionSplash splash = new AdUnionSplash();
        // Unlike the in-game splash, this one covers the current game activity's own decor view,
        // so no extra screen has to be finished on close.
        splash.loadSplashAd(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView(), option.getAdId(), new OnAuSplashAdListener() {
            @Override
            public void onSplashExposure() {
                MiliLog.i("splash exposure");
                callback.act(AdResult.loaded);
                callback.act(AdResult.open);
            }

            @Override
            public void onSplashDismissed() {
                MiliLog.d("splash close");
                callback.act(AdResult.close);
            }

            @Override
            public void onSplashLoadFailed(String errMsg) {
                MiliLog.e("spalsh error:%s", errMsg);
                callback.act(AdResult.error);
            }

            @Override
            public void onSplashClicked() {
                MiliLog.d("splash click");
                callback.act(AdResult.click);
            }
        });
    }


    @Override
    protected ViewGroup getAdBannerView() {
        // The container is looked up first. The root layout is inflated into android.R.id.content
        // only when it is absent, so repeated calls reuse one container.
        ViewGroup bannerView = getActivity().findViewById(com.pritatec.sdk.m4399.ad.R.id.m4399_banner_container);

        if (bannerView == null) {
            ViewGroup contentView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            // With a non-null root, inflate attaches the layout and returns contentView, which is
            // why the container is looked up again afterwards.
            LayoutInflater.from(getActivity()).inflate(com.pritatec.sdk.m4399.ad.R.layout.m4399_layout_banner_root, contentView);
            bannerView = contentView.findViewById(com.pritatec.sdk.m4399.ad.R.id.m4399_banner_container);
        }

        return bannerView;
    }

    /**
     * Replaced on each eventAdBanner call; holding it here keeps a reference to the live banner
     * after the method returns.
     */
    private AdUnionBanner adUnionBanner;

    @Override
    public void eventAdBanner(String eventName, Option option, Action1<AdResult> callback) {
        callback.act(AdResult.create);

        //***实现banner广告
        adUnionBanner = new AdUnionBanner(getActivity(), option.getAdId(), new OnAuBannerAdListener() {
            @Override
            public void onBannerLoaded(View view) {
                // Loaded is reported before the view is attached.
                callback.act(AdResult.loaded);
                MiliLog.i("banner-loaded");
                // 添加广告视图到布局
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // addView fails if the view still has a parent, so it is detached just above
                // first, and an earlier banner is replaced. Reports then go complete, then open.
                getAdBannerView().removeAllViews();
                // getAdBannerView finds the same container on each call.
                getAdBannerView().addView(view);
                callback.act(AdResult.complete);
                callback.act(AdResult.open);
            }

            @Override
            public void onBannerFailed(String errMsg) {
                MiliLog.e("banner-error:%s", errMsg);
                callback.act(AdResult.error);
            }

            @Override
            public void onBannerClicked() {
                MiliLog.i("banner-clicked");
                callback.act(AdResult.click);
                // A click empties the container, so the banner disappears after one tap, just as
                // it does on close.
                if (getAdBannerView() != null) {
                    getAdBannerView().removeAllViews();
                }
            }

            @Override
            public void onBannerClosed() {
                MiliLog.i("banner-closed");
                callback.act(AdResult.close);
                if (getAdBannerView() != null) {
                    getAdBannerView().removeAllViews();
                }
            }
        });
        // Loading is asynchronous; results come back through the listener above.
        adUnionBanner.loadAd();
    }

    /**
     * Read by the listener to show the ad it belongs to, and set to null after a load failure or a
     * close.
     */
    private AdUnionInterstitial adUnionInterstitial;

    @Override
    public void eventAdInsert(String eventName, Option option, Action1<AdResult> callback) {
        callback.act(AdResult.create);
        //***实现插屏广告
        adUnionInterstitial = new AdUnionInterstitial(getActivity(), option.getAdId(), new OnAuInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded() {
                MiliLog.i("insert-loaded");
                callback.act(AdResult.loaded);
                // Open is reported before show is called, and complete right after it.
                callback.act(AdResult.open);
                // Null once a failure or close has cleared the field, in which case nothing is
                // shown.
                if (adUnionInterstitial != null) {
                    adUnionInterstitial.show();
                    callback.act(AdResult.complete);
                }
            }

            @Override
            public void onInterstitialLoadFailed(String errMsg) {
                MiliLog.e("insert-error:%s", errMsg);
                callback.act(AdResult.error);
                adUnionInterstitial = null;
            }

            @Override
            public void onInterstitialClicked() {
                callback.act(AdResult.click);
            }

            @Override
            public void onInterstitialClosed() {
                callback.act(AdResult.close);
                adUnionInterstitial = null;
            }
        });
    }

    /**
     * Kept across calls. While it is non-null, eventAdVideo only calls show on it, and all events
     * still go to the callback captured when it was created.
     */
    private AdUnionVideo cachedFullScreenVideoAd;

    @Override
    public void eventAdVideo(String eventName, Option option, Action1<AdResult> callback) {
        //***实现全屏激励视频广告
        //全流程式实现全屏激励视频广告的 load + show
        MiliLog.d("===eventAdVideo===");
        callback.act(AdResult.create);

        // E.g. a second call made before close or failure skips creation, and its callback only
        // gets create.
        if (cachedFullScreenVideoAd != null) {
            MiliLog.d("播放");
            cachedFullScreenVideoAd.show();
        } else {
            cachedFullScreenVideoAd = new AdUnionVideo(getActivity(), option.getAdId(), new OnAuVideoAdListener() {
                @Override
                public void onVideoAdLoaded() {
                    MiliLog.i("video-loaded");
                    callback.act(AdResult.loaded);
                    if (cachedFullScreenVideoAd != null) {
                        cachedFullScreenVideoAd.show();
                    }

                }

                @Override
                public void onVideoAdShow() {
                    MiliLog.d("video onVideoAdShow");
                    // Open and complete are both reported when the video starts showing, not when
                    // onVideoAdComplete fires.
                    callback.act(AdResult.open);
                    callback.act(AdResult.complete);
                }

                @Override
                public void onVideoAdFailed(String errMsg) {
                    MiliLog.e("video-error msg:%s", errMsg);
                    callback.act(AdResult.error);
                    cachedFullScreenVideoAd = null;
                }

                @Override
                public void onVideoAdClicked() {
                    callback.act(AdResult.click);
                }

                @Override
                public void onVideoAdClosed() {
                    MiliLog.d("video onVideoAdClosed");
                    callback.act(AdResult.close);
                    // Clearing on close, failure and completion makes the next call build a fresh
                    // AdUnionVideo.
                    cachedFullScreenVideoAd = null;
                }

                @Override
                public void onVideoAdComplete() {
                    MiliLog.d(">>>> video ad complete <<<<<");
                    cachedFullScreenVideoAd = null;
                }
            });
        }
    }

    @Override
    public void eventAdNativeBanner(String eventName, Option option, Action1<AdResult> callback) {
        callback.act(AdResult.create);
        // The native view goes into the same container as the regular banner.
        new AdUnionNative(getActivity(), option.getAdId(), new NativeAdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), new AuNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final View adview) {
                callback.act(AdResult.loaded);
                // addView appends, so earlier views stay until a close clears the whole container.
                getAdBannerView().addView(adview);
            }

            @Override
            public void onNativeAdError(String errStr) {
                MiliLog.d(errStr);
                callback.act(AdResult.error);
            }

            @Override
            public void onNativeAdExposure() {
                // Exposure reports complete before open, the reverse of the native insert below.
                callback.act(AdResult.complete);
                callback.act(AdResult.open);
                MiliLog.d("banner-open");
            }

            @Override
            public void onNativeAdClicked() {
                callback.act(AdResult.click);
            }

            @Override
            public void onNativeAdClosed() {
                callback.act(AdResult.close);
                // removeAllViews empties the shared container, including any regular banner in it.
                getAdBannerView().removeAllViews();
            }
        });
    }

    /**
     * adInsertViewRoot is the inflated template on the decor view and adInsertView its ad
     * container; both are replaced on each load.
     */
    protected ViewGroup adInsertViewRoot;
    protected ViewGroup adInsertView;

    //***以下是自定义个性化排版模式，可参考此方式进行自定义开发实现
    @Override
    public void eventAdNativeInsert(String eventName, Option option, Action1<AdResult> callback) {

        callback.act(AdResult.create);

        // Captured once, so the load and close listeners add and remove the template on the same
        // window.
        final ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        new AdUnionNative(getActivity(), option.getAdId(), new NativeAdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), new AuNativeAdListener() {
            @Override
            public void onNativeAdLoaded(View adView) {

                MiliLog.d("原生广告加载成功");
                callback.act(AdResult.loaded);

                LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                //插屏模板按 option 中的 layout 名称查找，找不到时使用默认布局
                String inputInsertLayout = option.getLayout();
                // getIdentifier returns 0 when no layout has that name; e.g. a missing name falls
                // back to m4399_ad_insert.
                int inputId = getActivity().getResources().getIdentifier(inputInsertLayout, "layout", getActivity().getPackageName());
                if (inputId <= 0) inputId = com.pritatec.sdk.m4399.ad.R.layout.m4399_ad_insert;
                // An earlier root is removed first, so the lookup below finds the new one.
                decorView.removeView(adInsertViewRoot);
                // Inflating with the decor view as root adds the template above the whole game
                // screen.
                layoutInflater.inflate(inputId, decorView);

                // Any template named by option must contain the m4399_insert_root and
                // m4399_layout_container ids, or these lookups return null.
                adInsertViewRoot = getActivity().findViewById(com.pritatec.sdk.m4399.ad.R.id.m4399_insert_root);

                adInsertView = adInsertViewRoot.findViewById(com.pritatec.sdk.m4399.ad.R.id.m4399_layout_container);

                if (adView != null) {
                    // Emptied first so the container holds only this ad.
                    if (adInsertView.getChildCount() > 0) {
                        adInsertView.removeAllViews();
                    }
                    adInsertView.addView(adView);
                }
            }

            @Override
            public void onNativeAdError(String errStr) {
                MiliLog.d("native-onNativeAdError: " + errStr);
                // A load failure leaves any earlier template in place.
                callback.act(AdResult.error);
            }

            @Override
            public void onNativeAdExposure() {
                MiliLog.d("native-onNativeAdExposure");
                callback.act(AdResult.open);
                callback.act(AdResult.complete);
            }

            @Override
            public void onNativeAdClicked() {
                MiliLog.d("native-onNativeAdClicked");
                callback.act(AdResult.click);
            }

            @Override
            public void onNativeAdClosed() {
                MiliLog.d("native-onNativeAdClosed");
                // Removes the whole template and clears the field, so the next load starts without
                // an old root.
                decorView.removeView(adInsertViewRoot);
                adInsertViewRoot = null;
                callback.act(AdResult.close);
            }
        });
    }
}
