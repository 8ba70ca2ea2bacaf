package app.messages

import androidx.lifecycle.Observer
import com.lanvedor.status.saver.data.datamodels.MsgLog

/**
 * kind 0 is used for "com.lanvedor.w4b" and 1 for "com.lanvedor"; both update the same way. Any
 * other kind throws.
 */
class LogsCallbackSecond<T>(val kind : Int, val fragment: MessagesFragment) :
    Observer<T> {
    override fun onChanged(o : T) {
        when(kind) {
            // Unchecked cast: the observed value must be an ArrayList of MsgLog at runtime.
            0 -> MessagesFragment.updateMsgLogs(
                fragment,
                o as ArrayList<MsgLog>
            )
            1 -> MessagesFragment.updateMsgLogs(
                fragment,
                o as ArrayList<MsgLog>
            )
            else -> throw NullPointerException()
        }
    }
}
