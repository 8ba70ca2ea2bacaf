/*
 * Maps a JSON object of ad placements onto one RemoteAdDetails per key named in @SerializedName.
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a key missing
 * from the JSON keeps its default.
 */
package com.lanvedor.status.saver.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteAdSettings(
    @SerializedName("splash_interstitial") val Splash_interstitial: RemoteAdDetails = RemoteAdDetails(show = false, priority = 0),
    @SerializedName("dashboard_native") val Dashboard_Native: RemoteAdDetails = RemoteAdDetails(show = false, priority = 0),
    @SerializedName("saved_media_interstitial") val Saved_Media_interstitial: RemoteAdDetails = RemoteAdDetails(show = false, priority = 0),
    @SerializedName("live_image_interstitial") val Live_Images_interstitial: RemoteAdDetails = RemoteAdDetails(show = false, priority = 0),
    @SerializedName("live_video_interstitial") val Live_Video_interstitial: RemoteAdDetails = RemoteAdDetails(show = false, priority = 0),
    @SerializedName("saved_media_banner") val Saved_Media_Banner: RemoteAdDetails = RemoteAdDetails(show = false, priority = 0),
    @SerializedName("video_player_banner") val Video_player_Banner: RemoteAdDetails = RemoteAdDetails(show = false, priority = 0),
    @SerializedName("image_preview_banner") val Image_preview_banner: RemoteAdDetails = RemoteAdDetails(show = false, priority = 0),
    @SerializedName("live_videos_banner") val Live_Videos: RemoteAdDetails = RemoteAdDetails(show = false, priority = 0),
    @SerializedName("live_images_banner") val Live_Images: RemoteAdDetails = RemoteAdDetails(show = false, priority = 0),
    @SerializedName("message_recov_dash_banner") val Recov_Dash_banner: RemoteAdDetails = RemoteAdDetails(show = false, priority = 0)
)
