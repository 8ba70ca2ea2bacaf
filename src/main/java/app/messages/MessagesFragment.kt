/*
 * Shows conversation rows for one of two package names, chosen by the stored "manage_account"
 * flag, and lets the user open a row or select rows for deletion. LiveData from
 * viewModel.getPackageItems reaches LogsCallbackFirst or LogsCallbackSecond, which call
 * updateMsgLogs to replace the adapter's rows and toggle the empty-state views. Selection lives in
 * isSelectionMode and logAdapter.selectedPositions. A long press turns selection on and hands this
 * fragment to the host activity as selectionController. From then on, start, reset and stop select
 * all, clear, or delete using that shared state, and flush reloads the list after swipe-to-refresh
 * and after stop.
 */
package app.messages

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.settings.chat.ConversationEntity
import app.callbacks.FlushListener
import app.callbacks.MediaActionListener
import app.callbacks.ValueListener
import app.core.RecyclerItemTouchListener
import android.app.Activity
import com.lanvedor.status.saver.activities.messages.DashBoardActivity
import com.lanvedor.status.saver.activities.messageslist.MessagesListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import statussaver.savevideos.savestory.saveimages.R

/**
 * Registered with the host DashBoardActivity in onViewCreated and removed again in onDestroyView.
 */
class MessagesFragment : Fragment(), FlushListener, MediaActionListener {

    /**
     * Resolved lazily by Koin on first access. Its repository supplies the manage_account flag and
     * the DAO that stop deletes through.
     */
    private val viewModel :PackageViewModel by viewModel()
    /**
     * Set by the first long press and cleared by reset or stop. While it is true, taps toggle
     * selection instead of opening a conversation.
     */
    private var isSelectionMode = false
    /**
     * Null until onViewCreated looks them up, and the safe calls in updateMsgLogs skip them while
     * they are null.
     */
    private var recentIcon : ImageView? = null
    private var recentText : TextView? = null

    /**
     * The adapter holds this listener, and start calls it with the selected count. The cast needs
     * the fragment to be attached to a DashBoardActivity.
     */
    private val itemListeners = object : ValueListener {
        override fun setMode(mode: Int) {
            (context as DashBoardActivity).updateSelectionCount(mode)
        }
    }

    /**
     * Created with the fragment rather than its view, so msgLogs and selectedPositions outlive a
     * destroyed view. The size check in onViewCreated can therefore see rows from an earlier view.
     */
    private val logAdapter = MsgLogAdapter(itemListeners)

    companion object {
        // Replaces the whole list instead of merging it, so an empty newLogs removes every row and
        // shows the empty-state views. selectedPositions is left untouched, which is why the click
        // and delete paths check each index against msgLogs.size.
        fun updateMsgLogs(instance: MessagesFragment,newLogs :ArrayList<ConversationEntity>){
            instance.apply {
                logAdapter.msgLogs.clear()
                logAdapter.msgLogs.addAll(newLogs)
                logAdapter.apply {
                    notifyDataSetChanged()
                }
                if (logAdapter.msgLogs.size > 0){
                    recentIcon?.visibility = View.GONE
                    recentText?.visibility = View.GONE
                }else{
                    recentIcon?.visibility = View.VISIBLE
                    recentText?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.text_msg_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as DashBoardActivity).addObserver(this)

        recentIcon = requireView().findViewById(R.id.recent_msg_icon)
        recentText = requireView().findViewById(R.id.recent_msg_txt)
        // The manage_account flag must already be stored, because the !! throws before the try
        // below. When true, logs for "com.lanvedor.w4b" are shown, otherwise logs for
        // "com.lanvedor".
        val manageAccount = viewModel.repository.getFlag("manage_account")!!
        try {
            if (manageAccount) {
                viewModel.getPackageItems("com.lanvedor.w4b")
                    .observe(viewLifecycleOwner, LogsCallbackSecond(0, this))
            } else {
                viewModel.getPackageItems("com.lanvedor")
                    .observe(viewLifecycleOwner, LogsCallbackSecond(1, this))
            }
        }catch (e : Exception){

        }

        // This only hides the empty state. When no rows exist yet, the views keep their layout
        // visibility until the first updateMsgLogs call.
        if (logAdapter.msgLogs.size > 0){
            recentIcon?.visibility = View.GONE
            recentText?.visibility = View.GONE
        }

        val msgLogRecycler = requireView().findViewById<RecyclerView>(R.id.msg_log_recycler)
        msgLogRecycler.layoutManager = LinearLayoutManager(view.context)
        requireView().findViewById<RecyclerView>(R.id.msg_log_recycler).adapter = logAdapter
        logAdapter.apply {
            notifyDataSetChanged()
        }
        // flush stops the spinner right after it subscribes, not when the new data arrives.
        requireView().findViewById<SwipeRefreshLayout>(R.id.text_msg_swipe).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                flush()
            }
        })

        /*
            recyclerview item click event
        */
        requireView().findViewById<RecyclerView>(R.id.msg_log_recycler).addOnItemTouchListener(RecyclerItemTouchListener(
            context,requireView().findViewById(R.id.msg_log_recycler),object : RecyclerItemTouchListener.OnItemClickListener {
                // In selection mode, a tap removes an already selected index, or adds it only if
                // it lies in 0 until msgLogs.size. With 3 rows, tapping row 1 twice sends the
                // counts 1 and then 0 to the activity.
                override fun onItemClick(view: View?, position: Int) {
                    if (isSelectionMode) {
                        if (logAdapter.selectedPositions.contains(position)) {
                            logAdapter.selectedPositions.remove(position)
                        } else if (position < logAdapter.msgLogs.size && position > -1) {
                            logAdapter.selectedPositions.add(position)
                        }
                        (context as DashBoardActivity).updateSelectionCount(logAdapter.selectedPositions.size)
                        logAdapter.notifyDataSetChanged()
                    } else if (position >= 0 && position < logAdapter.msgLogs.size) {
                        // Outside selection mode, a tap opens the conversation with its title and
                        // package as extras. A row whose title is null opens nothing.
                        val intent = Intent(view!!.context, MessagesListActivity::class.java)
                        val name = logAdapter.msgLogs[position].title
                        val packageName = logAdapter.msgLogs[position].packageName
                        if (name != null) {
                            intent.putExtra("name", name)
                            intent.putExtra("package", packageName)
                            view.context.startActivity(intent)
                        }
                    }
                }

                // Only the first long press acts: it turns selection on, registers this fragment
                // as selectionController, selects the pressed row and shows the header. Later long
                // presses do nothing until reset or stop.
                override fun onItemLongClick (view: View?, position: Int) {
                    if (!isSelectionMode) {
                        isSelectionMode = true
                        val dashBoardActivity = activity as DashBoardActivity
                        try {
                            dashBoardActivity.selectionController = this@MessagesFragment
                        } catch (e : Exception) {

                        }
                        logAdapter.selectedPositions.add(position)
                        logAdapter.notifyDataSetChanged()
                        (context as DashBoardActivity).showSelectionHeader()
                    }
                }
            })
        )
    }
    override fun onDestroyView() {
        super.onDestroyView()
        val dashBoardActivity = activity as DashBoardActivity
        // observers must be non-null here. The removal is synchronized on the activity, which
        // is the same lock object any other synchronized access to that list would use.
        synchronized(dashBoardActivity) {
            dashBoardActivity.observers!!.remove(this)
        }
    }

    /**
     * Checked on every resume, so the permission button hides once access is granted in the system
     * settings.
     */
    override fun onResume() {
        super.onResume()
        checkNotificationAccess()
    }

    /**
     * Access counts as granted when the secure setting's listener string contains this app's
     * package name. A null or empty setting counts as not granted, and then the button opens the
     * notification listener settings screen.
     */
    private fun checkNotificationAccess() {
        var enabled = false
        val activity: Activity = this.activity!!
        val contentResolver = activity.contentResolver
        val enabledNotificationListeners = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
        val packageName = activity.applicationContext.packageName
        if (enabledNotificationListeners != null && enabledNotificationListeners.length > 0) {
            enabled = enabledNotificationListeners.contains(packageName)
        }
        val button = requireView().findViewById<Button>(R.id.btn_permission)
        if (!enabled) {
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
                }
            })
        } else {
            button.visibility = View.GONE
        }
    }

    override fun isReady(): Boolean {
        return isSelectionMode
    }

    /**
     * Clears the selection first so no index appears twice, then adds 0 until size. With 4 rows,
     * the selection becomes [0, 1, 2, 3] and setMode receives 4. isSelectionMode is not changed
     * here.
     */
    override fun start() {
        logAdapter.selectedPositions.clear()
        val size = logAdapter.msgLogs.size
        for (i in 0 until size) {
            logAdapter.selectedPositions.add(i)
            Log.i("text_adapter:", "position|:$i")
        }
        logAdapter.apply {
            notifyDataSetChanged()
            listeners.setMode(logAdapter.selectedPositions.size)
        }
    }

    /**
     * Subscribes to the list for the flagged package again and turns off the refresh spinner. The
     * !! throws if no flag is stored.
     */
    override fun flush() {
        val manageAccount = viewModel.repository.getFlag("manage_account")
        if (manageAccount!!) {
            viewModel.getPackageItems("com.lanvedor.w4b")
                .observe(viewLifecycleOwner, LogsCallbackFirst(0, this))
        }else{
            viewModel.getPackageItems("com.lanvedor")
                .observe(viewLifecycleOwner, LogsCallbackFirst(1, this))

        }
        val textMsgSwipe = requireView().findViewById<SwipeRefreshLayout>(R.id.text_msg_swipe)
        textMsgSwipe.setRefreshing(false)

    }

    /**
     * Leaves selection mode without deleting anything, and the redraw hides every row's selection
     * marker.
     */
    override fun reset() {
        logAdapter.selectedPositions.clear()
        logAdapter.apply {
            notifyDataSetChanged()
        }
        Log.i("text_adapter:", "unCheckAll|:")
        isSelectionMode = false
    }

    /**
     * Collects the selected rows that are in range, deletes them through the DAO, then clears the
     * selection, reloads and leaves selection mode. With 4 rows, a selection of [2, 5] deletes
     * only row 2. A DAO exception is only logged, and the rest of the method still runs.
     */
    override fun stop() {
        val list: ArrayList<ConversationEntity> = ArrayList()
        val packages: MutableList<String?> = ArrayList()
        try {
            val size = logAdapter.selectedPositions.size
            for (i in 0 until size) {
                Log.i("adapter:", "1position|:$i")
                // Indices at or past msgLogs.size are skipped. The second list holds each row's
                // title, which deleteMessagesByIds receives.
                if (logAdapter.selectedPositions[i] < logAdapter.msgLogs.size) {
                    list.add(logAdapter.msgLogs[logAdapter.selectedPositions[i]])
                    packages.add(logAdapter.msgLogs[logAdapter.selectedPositions[i]].title)
                }
            }
        }catch (e : Exception){

        }
        viewModel.apply {
            try {
                repository.dao.deleteConversations(list)
                repository.dao.deleteMessagesByIds(packages)
            }catch (e : Exception){
                Log.e("sqllite_exep",e.toString())
            }
        }
        logAdapter.selectedPositions.clear()
        logAdapter.apply {
            notifyDataSetChanged()
        }
        Log.i("text_adapter:", "unCheckAll|:")
        flush()
        isSelectionMode=false
    }
}
