/*
 * Handles taps and long presses on rows of the message list, switching between a multi-select mode
 * and a per-message action dialog. State is shared through activity.selectionMode and
 * activity.adapter.selectedPositions, which the adapter reads when it rebinds rows. A long press
 * starts selection, selects the row and shows the bulk-action views. In selection mode, taps
 * toggle rows, and mode ends when the last one is removed. Outside selection mode, a tap opens a
 * dialog that copies the text or toggles the message's ongoing flag through ToggleSaveAction.
 */
package app.messages.list

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.core.RecyclerItemTouchListener
import com.lanvedor.status.saver.activities.messageslist.MessagesListActivity
import statussaver.savevideos.savestory.saveimages.R
import unnamed.DialogActionClickListener

/**
 * activity is public so that ToggleSaveAction can reach the adapter and view model through this
 * listener.
 */
class MessageItemListener (val activity: MessagesListActivity) : RecyclerItemTouchListener.OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {

        if (activity.selectionMode){



            // selectedPositions holds positions as values, so remove(position) removes that value,
            // not the element at that index.
            if (activity.adapter.selectedPositions.contains(position)){
                activity.adapter.selectedPositions.remove(position)
                // Deselecting the last row leaves selection mode, so the next tap opens the dialog
                // again.
                if (activity.adapter.selectedPositions.size==0){
                    activity.selectionMode = false

                }
            }else if (activity.adapter.items.get(position).title!= ""){
                // Only rows with a non-empty title can be added, so a tap on a row with an empty
                // title changes nothing.
                activity.adapter.selectedPositions.add(position)
            }
            activity.updateSelectedCount(activity.adapter.selectedPositions.size)

            // A full rebind is used because any row's selection overlay may have changed.
            activity.adapter.notifyDataSetChanged()

        }else{
            // The dialog needs the tapped view's context, so view must not be null here.
            val dialog = Dialog(view!!.context)
            dialog.setContentView(R.layout.delete_copy_dialog_layout)
            // ongoing decides which of the delete and undelete options the dialog offers.
            val isSaved = activity.adapter.items[position].ongoing
            // Runs only when the copy option is clicked; it reads the message at that moment.
            val copyAction  = {

                val clipboard: ClipboardManager = view!!.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData =
                    ClipData.newPlainText("Copied Text", activity.adapter.items.get(position).message)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(view.context, "copied", Toast.LENGTH_SHORT).show()
            }
            // Kind 0 sets the item's ongoing flag to true; kind 1, below, sets it to false.
            val action = ToggleSaveAction(0,position,this)


            val unMarkAction = ToggleSaveAction(1,position,this)
            val txt = activity.adapter.items[position].message

            val copy = dialog.findViewById<TextView>(R.id.copy_txt)
            val delete = dialog.findViewById<TextView>(R.id.delete_txt)
            val undelete = dialog.findViewById<TextView>(R.id.undelete_txt)
            val sticker = dialog.findViewById<TextView>(R.id.sticker_txt)

            // Exactly one of delete or undelete stays visible: ongoing true hides delete, false
            // hides undelete.
            if (isSaved){
                delete.visibility=View.GONE
            }else{
                undelete.visibility=View.GONE
            }
            sticker.setText(txt)
            copy.setOnClickListener (DialogActionClickListener(0,copyAction,dialog))
            delete.setOnClickListener (DialogActionClickListener(1,action,dialog))
            undelete.setOnClickListener (DialogActionClickListener(2,unMarkAction,dialog))

            try {
                // If the dialog has no window, the !! throws, the error is only printed, and the
                // dialog still shows with its default background.
                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            dialog.show()



        }
    }

    override fun onItemLongClick(view: View?, position: Int) {
        // A long press while already selecting is ignored, so it cannot add a row twice.
        if (!activity.selectionMode){
            activity.selectionMode = true
            activity.adapter.selectedPositions.add(position)
            activity.updateSelectedCount(activity.adapter.selectedPositions.size)
            activity.adapter.notifyDataSetChanged()

            // These views appear when selection starts; the tap handler that leaves selection mode
            // does not change them back.
            val selectAll = activity.findViewById<ImageView>(R.id.select_all)
            selectAll.visibility = View.VISIBLE
            val delete_all = activity.findViewById<ImageView>(R.id.delete_all)
            delete_all.visibility = View.VISIBLE
            val selectedTxt = activity.findViewById<TextView>(R.id.selected_txt)
            selectedTxt.visibility = View.VISIBLE
            val header_txt = activity.findViewById<TextView>(R.id.pl_header_txt)
            header_txt.visibility = View.GONE
        }
    }
}
