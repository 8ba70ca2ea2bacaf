/*
 * Binds conversation rows to a RecyclerView. Each row shows a title, the last message and a time,
 * plus a marker when its index is in selectedPositions. MessagesFragment fills and clears both
 * lists and calls notifyDataSetChanged afterwards, while this adapter only reads them when
 * binding.
 */
package app.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.settings.chat.ConversationEntity
import app.callbacks.ValueListener
import java.text.DateFormat
import java.util.Date
import statussaver.savevideos.savestory.saveimages.R

class MsgLogAdapter(val listeners : ValueListener) : RecyclerView.Adapter<MsgLogAdapter.MsgLogViewHolder>() {

    var msgLogs: MutableList<ConversationEntity> = ArrayList()
    /**
     * Holds row indices rather than entries, so they match the right rows only while msgLogs keeps
     * the same order and length.
     */
    var selectedPositions: MutableList<Int> = ArrayList()


    class MsgLogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgLogViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.msg_log_item_layout, parent, false)
        return MsgLogViewHolder(view)
    }


    override fun onBindViewHolder(holder: MsgLogViewHolder, position: Int) {
        val i = msgLogs[position]
        val name = holder.itemView.findViewById<TextView>(R.id.name)
        val lastMssg = holder.itemView.findViewById<TextView>(R.id.last_msg)
        val time = holder.itemView.findViewById<TextView>(R.id.time)
        val constraintLayout = holder.itemView.findViewById<ConstraintLayout>(R.id.item_layout)
        val selectionView = holder.itemView.findViewById<View>(R.id.selection_view)
        val conversationTime = Date(i.timestamp)
        val date1 : Date = Date(System.currentTimeMillis())
        val diffInMillisec : Long = date1.getTime() - conversationTime.getTime()
        // Counts whole hours since the message, rounded down. A message 25.5 hours old gives 25,
        // so its row shows date and time. One 24.9 hours old gives 24, so its row shows only the
        // time.
        val dates : Long = diffInMillisec / (60 * 60 * 1000)

        name.text = i.title
        lastMssg.text = i.lastMessage
        if (dates > 24){
            val template: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
            time.text = template.format(Date(i.timestamp))
        }else{
            val template: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
            time.text = template.format(Date(i.timestamp))

        }


        // Set on every bind because views are recycled. Without the else branch, a reused view
        // could keep a marker from another row.
        selectionView.visibility = if (selectedPositions.contains(position)) View.VISIBLE else View.GONE
        constraintLayout.setOnClickListener(EmptyClickListener.instance)
    }

    override fun getItemCount(): Int {
        return msgLogs.size
    }
}
