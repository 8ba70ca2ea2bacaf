/*
 * A no-argument action that sets the ongoing flag of one message and saves it through the
 * repository. kind 0 sets it to true and kind 1 to false.
 */
package app.messages.list

class ToggleSaveAction (private val kind : Int, private val position: Int,private val listener: MessageItemListener)  : () -> Unit {
    override fun invoke() {
        // Any other kind throws; position is read from adapter.items when invoked, not when
        // created.
        when (kind) {
            0 -> {
                listener.activity.viewModel.repository.getUnreadCount(listener.activity.adapter.items[position].notificationId,true,true)
                listener.activity.adapter.items[position].ongoing = true
                listener.activity.adapter.notifyDataSetChanged()
            }
            1-> {
                listener.activity.viewModel.repository.getUnreadCount(listener.activity.adapter.items[position].notificationId,false,true)
                listener.activity.adapter.items[position].ongoing = false
                listener.activity.adapter.notifyDataSetChanged()
            }
            else -> throw NullPointerException()} }
}
