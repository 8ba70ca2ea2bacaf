/*
 * Renders a Facebook native banner ad into the owner's ad container once it loads, and falls back
 * to AdMob when it fails. Data flows one way from the callback into NativeAdManager fields:
 * nativeBannerAd must already hold the ad, and container must be set before loading starts. On
 * load, the listener inflates a layout into native_ad_container and stores it as footerContainer.
 * It then fills the layout from the ad's metadata and registers it for clicks. On error, it clears
 * nativeBannerAd and may call owner.loadAdmob.
 */
package app.ads.nativeads

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdListener
import statussaver.savevideos.savestory.saveimages.R

/**
 * Holds no ad state of its own; everything is read from or written to owner, and loadType is
 * consulted only in onError.
 */
class BannerAdLoadListener (val owner: NativeAdManager, val loadType :Int) : NativeAdListener {
    /**
     * Media, impression and click callbacks are left empty; only load and error change any state.
     */
    override fun onMediaDownloaded(ad: Ad) {}

    override fun onLoggingImpression(ad: Ad) {}

    override fun onAdClicked(ad: Ad) {}

    override fun onAdLoaded(ad: Ad) {
        Log.e("facebook_ads_banner", "fb OnLoaded")
        val localAd = owner.nativeBannerAd

        // The identity check drops callbacks from an ad the owner no longer holds, for example
        // after onError set nativeBannerAd to null.
        if (localAd != null && localAd === ad) {
            // Unregister last ad
            localAd.unregisterView()

            // Add the Ad view into the ad container.
            owner.facebookContainer = owner.container?.findViewById(R.id.native_ad_container)
            // The inflater takes its context from owner.container, so the container must be set
            // before the ad finishes loading.
            val inflater = LayoutInflater.from(owner.container?.context)
            // Inflate the Ad view.
            val view = inflater.inflate(R.layout.facebook_native_banner_layout, owner.facebookContainer, false) as ConstraintLayout
            owner.footerContainer = view
            owner.facebookContainer?.addView(view)

            // Add the AdChoices icon
            val adChoicesContainer = owner.facebookContainer?.findViewById<RelativeLayout>(R.id.ad_choices_container)
            val adOptionsView = AdOptionsView(owner.container?.context, localAd, owner.facebookContainer)
            // The AdChoices slot is cleared first so that repeated loads leave one icon, not a
            // stack of them.
            adChoicesContainer?.removeAllViews()
            adChoicesContainer?.addView(adOptionsView, 0)

            // Create native UI using the ad metadata.
            val nativeAdTitle = owner.facebookContainer?.findViewById<TextView>(R.id.native_ad_title)
            val nativeAdSocialContext = owner.facebookContainer?.findViewById<TextView>(R.id.native_ad_social_context)
            val sponsoredLabel = owner.facebookContainer?.findViewById<TextView>(R.id.native_ad_sponsored_label)
            // The !! throws if the inflated layout has no native_icon_view, because registration
            // below needs a non-null icon view.
            val nativeAdIconView = owner.facebookContainer?.findViewById<MediaView>(R.id.native_icon_view)!!
            val nativeAdCallToAction = owner.facebookContainer?.findViewById<Button>(R.id.native_ad_call_to_action)

            // Set the Text.
            nativeAdCallToAction?.setText(localAd.getAdCallToAction())
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when there is no call to action.
            nativeAdCallToAction?.visibility = if (localAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdTitle?.setText(localAd.getAdvertiserName())
            nativeAdSocialContext?.setText(localAd.getAdSocialContext())
            sponsoredLabel?.setText(localAd.getSponsoredTranslation())

            // Register the Title and CTA button to listen for clicks.
            val clickableViews: MutableList<View?> = ArrayList()
            // Both title and button are required; the !! throws if either id is missing from the
            // layout.
            clickableViews.add(nativeAdTitle!!)
            clickableViews.add(nativeAdCallToAction!!)
            // Registers the whole container, but only the title and button in the list respond to
            // clicks.
            localAd.registerViewForInteraction(owner.facebookContainer, nativeAdIconView, clickableViews)
            owner.facebookContainer?.visibility = View.VISIBLE
        }
    }

    override fun onError(p0: Ad?, p1: AdError?) {
        // Clearing the reference also makes any later onAdLoaded for this ad fail the identity
        // check.
        owner.nativeBannerAd = null
        Log.e("facebook_ads_banner","fb OnError ${p1!!.getErrorMessage()}")
        // Only when loadType is 3 does a failure hand over to the AdMob load path, passing the
        // same loadType on.
        if (loadType == 3){owner.loadAdmob(loadType)}
    }
}
