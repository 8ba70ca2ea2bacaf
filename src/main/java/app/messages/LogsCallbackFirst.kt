package app.messages

import androidx.lifecycle.Observer
import app.ads.settings.chat.ConversationEntity

/**
 * kind 0 is used for "com.lanvedor.w4b" and 1 for "com.lanvedor"; both update the same way. Any
 * other kind throws.
 */
class LogsCallbackFirst<T>(val kind : Int, val fragment: MessagesFragment) :
    Observer<T> {
    override fun onChanged(o : T) {
        when(kind) {
            // Unchecked cast: the observed value must be an ArrayList of ConversationEntity at runtime.
            0 -> MessagesFragment.updateMsgLogs(
                fragment,
                o as ArrayList<ConversationEntity>
            )
            1 -> MessagesFragment.updateMsgLogs(
                fragment,
                o as ArrayList<ConversationEntity>
            )
            else -> throw NullPointerException()
        }
    }
}
