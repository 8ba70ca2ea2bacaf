/*
 * Renders a full Facebook native ad into the owner's container from a layout id chosen by the
 * caller, and falls back to AdMob on failure. It works like the banner listener but reads
 * owner.nativeAd and stores the inflated view as headerContainer. It also fills a body text and a
 * media view, and registers the media and icon views with the ad. On error, it clears
 * owner.unifiedNativeAd, then logs the message, and asks for an AdMob load when loadType is 3.
 * owner.container and owner.nativeAd must be set before the callback arrives.
 */
package app.ads.nativeads

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdListener
import statussaver.savevideos.savestory.saveimages.R

/**
 * layoutId may be null when constructed, but onAdLoaded applies !! to it, so it must be non-null
 * for any load that succeeds.
 */
class NativeAdLoadListener (val owner: NativeAdManager, val loadType :Int, val layoutId:Int?) : NativeAdListener {
    override fun onMediaDownloaded(ad: Ad) {}

    override fun onLoggingImpression(ad: Ad) {}

    override fun onAdClicked(ad: Ad) {}

    override fun onAdLoaded(ad: Ad) {
        Log.e("facebook_ads", "fb OnLoaded")
        val localAd = owner.nativeAd

        // Only the ad still held in owner.nativeAd is drawn, so stale callbacks from an ad that
        // has been replaced or cleared do nothing.
        if (localAd != null && localAd === ad) {
            // Detaches the ad from any views registered earlier before it is bound to the new
            // layout.
            localAd.unregisterView()

            // Add the Ad view into the ad container.
            owner.facebookLayout = owner.container?.findViewById(R.id.native_ad_container)
            val inflater = LayoutInflater.from(owner.container?.context)
            // Inflate the Ad view.
            owner.headerContainer = inflater.inflate(layoutId!!, owner.facebookLayout, false) as ConstraintLayout
            // The inflated view is kept in owner.headerContainer, and all later field lookups
            // except AdChoices search inside it.
            owner.facebookLayout?.addView(owner.headerContainer)

            // Add the AdChoices icon
            val adChoicesContainer =
                owner.facebookLayout?.findViewById<LinearLayout>(R.id.ad_choices_container)!!
            // The AdChoices slot is looked up in the outer facebookLayout as a LinearLayout; the
            // !! throws if that id is missing or absent.
            val adOptionsView =
                AdOptionsView(owner.container?.context, localAd, owner.facebookLayout)
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(adOptionsView, 0)

            // Create native UI using the ad metadata.
            val nativeAdIcon =
                owner.headerContainer?.findViewById<MediaView>(R.id.native_ad_icon)
            // headerContainer was assigned just above, so the !! only guards the title lookup; a
            // missing title id would fail on the first use below.
            val nativeAdTitle: TextView =
                owner.headerContainer!!.findViewById(R.id.native_ad_title)
            val nativeAdMedia =
                owner.headerContainer?.findViewById<MediaView>(R.id.native_ad_media)
            val nativeAdSocialContext =
                owner.headerContainer?.findViewById<TextView>(R.id.native_ad_social_context)
            val nativeAdBody = owner.headerContainer?.findViewById<TextView>(R.id.native_ad_body)
            val sponsoredLabel =
                owner.headerContainer?.findViewById<TextView>(R.id.native_ad_sponsored_label)
            val nativeAdCallToAction =
                owner.headerContainer?.findViewById<Button>(R.id.native_ad_call_to_action)

            // Set the Text.
            nativeAdTitle.setText(localAd.advertiserName)
            nativeAdBody?.setText(localAd.adBodyText)
            nativeAdSocialContext?.setText(localAd.adSocialContext)
            // INVISIBLE keeps the button's space when the ad has no call to action.
            nativeAdCallToAction?.visibility =
                if (localAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdCallToAction?.setText(localAd.adCallToAction)
            sponsoredLabel?.setText(localAd.sponsoredTranslation)

            // Register the Title and CTA button to listen for clicks.
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(nativeAdTitle)
            // The button is required here; the !! throws if the layout has no
            // native_ad_call_to_action.
            clickableViews.add(nativeAdCallToAction!!)
            // Registers the inflated header, not the outer layout, along with the media and icon
            // views, which may be null if the layout lacks them.
            localAd.registerViewForInteraction(
                owner.headerContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews
            )
            owner.facebookLayout?.visibility = View.VISIBLE
        }
    }

    override fun onError(p0: Ad?, p1: AdError?) {
        // This clears owner.unifiedNativeAd; owner.nativeAd is left as it was.
        owner.unifiedNativeAd = null
        Log.e("facebook_ads","fb OnError ${p1!!.getErrorMessage()}")
        if (loadType == 3){owner.loadAdmob(loadType)}
    }
}
