/*
 * Holds one ad placement's on/off switch and priority, read from JSON through Gson.
 */
package com.lanvedor.status.saver.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteAdDetails(
    @SerializedName("show") val show: Boolean = true,
    @SerializedName("priority") val priority: Int = 1
)
