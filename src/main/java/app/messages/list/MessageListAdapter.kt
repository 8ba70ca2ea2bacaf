/*
 * Adapts a list of NotificationEntity records to message rows in a RecyclerView. Each row shows
 * the message text, a selection overlay, and a background color picked from the entity's ongoing
 * flag. Both lists are public mutable fields that the item listener and ToggleSaveAction change
 * directly, followed by notifyDataSetChanged.
 */
package app.messages.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.settings.chat.NotificationEntity
import statussaver.savevideos.savestory.saveimages.R

class MessageListAdapter : RecyclerView.Adapter<MessageListAdapter.MessageViewHolder>() {

    /**
     * Edited from outside; callers must call a notify method after changing it so that rows
     * redraw.
     */
    @JvmField var items = mutableListOf<NotificationEntity>()
    /**
     * Holds row positions, not item ids, so entries refer to places in items.
     */
    @JvmField var selectedPositions = mutableListOf<Int>()
    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val msgLog = items[position]
        val txt = holder.itemView.findViewById<TextView>(R.id.msg_list_item_txt)
        val root = holder.itemView.findViewById<ConstraintLayout>(R.id.msg_layout)
        val selectionView = holder.itemView.findViewById<View>(R.id.selection_view1)
        // Selection is matched against the holder's layout position, not the bound position
        // argument.
        val holderPosition = holder.layoutPosition
        val isSelected: Boolean = selectedPositions.contains(holderPosition)
        selectionView.visibility = if (isSelected) View.VISIBLE else View.GONE

        val isDeleted = msgLog.ongoing
        // Example: ongoing true gives R.color.deleted_color; ongoing false gives
        // R.color.colorAccent.
        val colorRes = if (isDeleted) R.color.deleted_color else R.color.colorAccent
        val color = root.context.resources.getColor(colorRes)

        root.setBackgroundColor(color)

        txt.text = msgLog.message

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.msg_list_item_layout,
                parent,
                false
            )
        )
    }

    /**
     * The count comes from items alone; selectedPositions does not affect it.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
