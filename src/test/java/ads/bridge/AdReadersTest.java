/*
 * Robolectric test that feeds each reader, getter, binder and installer in this package one SDK
 * object built with a known value, and checks what comes back or what changed. read goes through
 * ArgReader.read and call goes through ReflectedCall.call, both with a null second argument and
 * the inputs wrapped in an argument list.
 */
package ads.bridge;

import static org.junit.Assert.*;

import android.net.Uri;
import android.view.View;

import com.amazon.device.ads.DTBAdSize;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.bytedance.sdk.openadsdk.api.banner.*;
import com.chartboost.sdk.*;
import com.fyber.fairbid.ads.*;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.inmobi.media.ads.network.common.model.*;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.*;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.tapjoy.*;
import com.yandex.mobile.ads.video.playback.model.MediaFile;

import credentials.CredentialBridge;
import net.pubnative.lite.sdk.vpaid.models.vast.Companion;
import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;
import net.pubnative.lite.sdk.vpaid.response.AdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdReadersTest {
    /**
     * Builds a fresh ArrayList on each call, and passing no values yields an empty list.
     */
    private static ArrayList args(Object... values) {
        return new ArrayList(Arrays.asList(values));
    }

    private static Object read(ArgReader reader, Object... values) {
        return reader.read(args(values), (CredentialBridge) null);
    }

    private static Object call(ReflectedCall call, Object... values) {
        return call.call(args(values), null);
    }

    @Test
    public void s8_readersReturnWhatTheirSdkObjectGives() {
        View view = new View(RuntimeEnvironment.getApplication());
        Uri uri = Uri.parse("https://cdn.example/i.png");
        byte[] body = {1};
        ArrayList ads = args();
        // Strings and numbers are compared with equals. Lists, views, URIs and byte arrays are
        // compared with assertSame, so those readers must return the held instance itself.
        assertEquals("p", read(new AdParamsFunction(), new AdParams("p")));
        assertSame(ads, read(new AdSetExtractor(), new AdSet(ads)));
        assertEquals("vast", read(new WebVastExtractor(), new Ad("vast")));
        assertEquals("unit", read(new AdViewUnitIdReader(), new AdView("unit")));
        assertEquals(7L, read(new AppLovinAdIdFetcher(), new AppLovinAd(7L)));
        assertSame(uri, read(new AppLovinIconUriReader(), new AppLovinNativeAdImpl(uri)));
        assertEquals("u2", read(new CampaignUnitIdFunction(), new CampaignEx("u2")));
        assertEquals("data", read(new CreativeDataReader(), new CreativeParams("data")));
        assertSame(view, read(new IconViewReader(), new UnifiedNativeAdView(view)));
        assertSame(view, read(new NativeStarRatingFetcher(), new NativeAdView(view)));
        assertEquals("pre", read(new PreloadedDataReader(), new DependencyHolder("pre")));
        assertSame(ads, read(new TapjoyVideoListenerReader(), new TJPlacement(ads)));
        // Parsing the text rewarded yields null here.
        assertNull(read(new PlacementTypeParser(), "rewarded"));
        // From here on, the getters are driven through ReflectedCall instead of ArgReader.
        assertSame(body, call(new AdResponseBodyGetter(), new ApiAdResponse(body)));
        assertEquals("img", call(new CampaignImageUrlGetter(), new com.mintegral.msdk.base.entity.CampaignEx("img")));
        assertEquals("click", call(new CompanionClickThroughGetter(), new Companion("click")));
        assertEquals("mp4", call(new MediaFileUrlGetter(), new MediaFile("mp4")));
        assertEquals("id", call(new PlacementIdGetter(), new MBridgeIds("id")));
        assertEquals("http", call(new PlacementResponseGetter(), new TJPlacementData("http")));
        assertEquals("pub", call(new PubSettingsGetter(), new DTBAdSize("pub")));
        ImpressionData impression = new ImpressionData("c", "9.1");
        // This reader goes through apply with the argument list and null. The same impression
        // object then feeds the version getter.
        assertEquals("c", new CampaignIdReader().apply(args(impression), null));
        assertEquals("9.1", call(new ImpressionSdkVersionGetter(), impression));

        PAGBannerAd pag = new PAGBannerAd();
        PAGBannerAdInteractionListener a = new PAGBannerAdInteractionListener() { };
        // Binders and setters return null and leave the listener stored on the object they were
        // given.
        assertNull(read(new BannerListenerBinder(), pag, a));
        assertSame(a, pag.listener);
        MBBannerView mb = new MBBannerView();
        BannerAdListener b = new BannerAdListener() { };
        assertNull(call(new BannerListenerSetter(), mb, b));
        assertSame(b, mb.listener);
        InterstitialListener c = new InterstitialListener() { };
        // The registrar takes only the listener and puts it in the static listener field.
        assertNull(read(new InterstitialListenerRegistrar(), c));
        assertSame(c, Interstitial.listener);

        ChartboostDelegate held = new ChartboostDelegate() { };
        // The getter returns whichever delegate is currently set.
        Chartboost.setDelegate(held);
        assertSame(held, call(new ChartboostDelegateGetter()));
        // Installing wraps the current delegate. Afterwards the static delegate is a wrapper whose
        // getDelegate gives back the original.
        assertNull(read(new ChartboostDelegateInstaller()));
        assertSame(held, ((ChartboostDelegateWrapper) Chartboost.getDelegate()).getDelegate());
    }
}
