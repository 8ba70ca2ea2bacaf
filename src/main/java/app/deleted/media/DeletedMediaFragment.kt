/*
 * Shows recovered files from a deleted-media folder in a two-column grid, and lets the user
 * filter, open, multi-select and delete them. The list always comes from mediaModel.getFileList()
 * through loadMedia, which refills mediaAdapter.files; tab clicks, swipe refresh, resume and the
 * activity's flush call all reload through it. A long press turns on selection mode and registers
 * this fragment as the activity's selectionController, so the activity can later call start
 * (select all), stop (delete selected) or reset (cancel). Selection state lives in
 * mediaAdapter.selectedPositions and selectionMode, and the adapter and activity learn the
 * selected count through updateSelectionCount.
 */
package app.deleted.media

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.FileObserver
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.FlushListener
import app.callbacks.MediaActionListener
import app.callbacks.ValueListener
import app.core.RecyclerItemTouchListener
import com.lanvedor.status.saver.activities.MediaPlayer
import com.lanvedor.status.saver.activities.PhotoPreview
import com.lanvedor.status.saver.activities.messages.DashBoardActivity
import org.koin.android.ext.android.inject
import statussaver.savevideos.savestory.saveimages.R
import java.io.File
import java.net.URLConnection


/**
 * Hosted only by DashBoardActivity: several members cast context or activity to it and throw
 * ClassCastException under any other host.
 */
class DeletedMediaFragment:Fragment(), AdapterView.OnItemSelectedListener, FlushListener,MediaActionListener {
    /**
     * Koin resolves the view model lazily on first use; the tab listeners write its mediaType
     * before reloading, so the next getFileList call runs with the new tab value.
     */
    private val mediaModel by inject<MediaRecoveryViewModel> ()
    /**
     * Set in onViewCreated and read with ?. in loadMedia, so a reload before they are bound simply
     * skips the empty-state toggling.
     */
    private var recentMediaIcon:ImageView?=null
    private var recentMediaText:TextView?=null
    /**
     * The leading slash in the child path still resolves under the external storage root;
     * onViewCreated creates this folder when it is missing.
     */
    private val deletedMediaDir = File(
            Environment.getExternalStorageDirectory(),
            "/MessageRecovery/WhatsApp/DeletedMedia/"
    )
    /**
     * Becomes true on the first long press of an entry with a non-empty path, and stop or reset
     * set it back to false; start fills the selection without changing it.
     */
    var selectionMode=false
    /**
     * The adapter reports its selected count through this listener, which forwards the number to
     * the activity's selection counter.
     */
    private val adapterListener : ValueListener = object: ValueListener{
        override fun setMode(value: Int) {
            (context as DashBoardActivity).updateSelectionCount(value)
        }
    }
    /**
     * Built together with the fragment rather than the view, so its files and selectedPositions
     * outlive onDestroyView and are reused when the view is created again.
     */
    private val mediaAdapter = MediaAdapter(adapterListener)

    init {
        // The observer is created without startWatching(), so it never reports events
        DeletionObserver(deletedMediaDir.toString())
    }

    /**
     * onEvent reloads only when the event code equals MOVED_TO or CREATE exactly; every other
     * event, including deletions, is ignored.
     */
    inner class DeletionObserver constructor(path: String) : FileObserver(path,DELETE or ALL_EVENTS) {
        override fun onEvent(event: Int, path: String?) {
            if (event == MOVED_TO || event == CREATE) {
                loadMedia()
            }
        }
    }

    /**
     * Maps a tab index to a media filter: 0 all, 1 images, 2 video, 3 audio, 4 documents, matching
     * the tab views wired in onViewCreated. Any other index matches no branch and does nothing.
     */
    class TabClickListener(private val tabIndex:Int, private val fragment:DeletedMediaFragment): View.OnClickListener{
        override fun onClick(v: View?) {
            when(tabIndex){
                0->{
                    // mediaType is set before loadMedia so the reload reads the new filter; the
                    // highlight below changes even when permission is missing and no reload
                    // happens.
                    fragment.mediaModel.mediaType=0
                    Log.e("listItems"," item: 0")
                    if (ContextCompat.checkSelfPermission(fragment.context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.loadMedia()
                    }

                    // Exactly one tab gets the accent color and selected background, and the other
                    // four get the dark color and unselected background.
                    fragment.requireView().findViewById<TextView>(R.id.tv_all).setTextColor(fragment.resources.getColor(R.color.colorAccent))
                    fragment.requireView().findViewById<TextView>(R.id.tv_all).setBackgroundResource(R.drawable.selected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_images).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_images).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_video).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_video).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_audio).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_audio).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_document).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_document).setBackgroundResource(R.drawable.unselected_custom_tab)
                }
                1->{
                    // Same steps as index 0, except that tv_images becomes the highlighted tab.
                    fragment.mediaModel.mediaType=1
                    Log.e("listItems"," item: 1")

                    if (ContextCompat.checkSelfPermission(fragment.context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.loadMedia()
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tv_all).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_all).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_images).setTextColor(fragment.resources.getColor(R.color.colorAccent))
                    fragment.requireView().findViewById<TextView>(R.id.tv_images).setBackgroundResource(R.drawable.selected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_video).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_video).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_audio).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_audio).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_document).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_document).setBackgroundResource(R.drawable.unselected_custom_tab)

                }
                2->{
                    // Example: tapping tv_video creates a click with index 2, so mediaType becomes
                    // 2, the list reloads if storage permission is granted, and only tv_video is
                    // highlighted.
                    fragment.mediaModel.mediaType=2
                    Log.e("listItems"," item: 2")

                    if (ContextCompat.checkSelfPermission(fragment.context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.loadMedia()
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tv_all).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_all).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_images).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_images).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_video).setTextColor(fragment.resources.getColor(R.color.colorAccent))
                    fragment.requireView().findViewById<TextView>(R.id.tv_video).setBackgroundResource(R.drawable.selected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_audio).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_audio).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_document).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_document).setBackgroundResource(R.drawable.unselected_custom_tab)

                }
                3->{
                    // Same steps as the other branches, with tv_audio as the highlighted tab.
                    fragment.mediaModel.mediaType=3
                    Log.e("listItems"," item: 3")

                    if (ContextCompat.checkSelfPermission(fragment.context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.loadMedia()
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tv_all).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_all).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_images).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_images).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_video).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_video).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_audio).setTextColor(fragment.resources.getColor(R.color.colorAccent))
                    fragment.requireView().findViewById<TextView>(R.id.tv_audio).setBackgroundResource(R.drawable.selected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_document).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_document).setBackgroundResource(R.drawable.unselected_custom_tab)
                }
                4->{
                    // Same steps as the other branches, with tv_document as the highlighted tab.
                    fragment.mediaModel.mediaType=4
                    Log.e("listItems"," item: 4")

                    if (ContextCompat.checkSelfPermission(fragment.context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.loadMedia()
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tv_all).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_all).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_images).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_images).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_video).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_video).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_audio).setTextColor(fragment.resources.getColor(R.color.colorPrimaryDark))
                    fragment.requireView().findViewById<TextView>(R.id.tv_audio).setBackgroundResource(R.drawable.unselected_custom_tab)
                    fragment.requireView().findViewById<TextView>(R.id.tv_document).setTextColor(fragment.resources.getColor(R.color.colorAccent))
                    fragment.requireView().findViewById<TextView>(R.id.tv_document).setBackgroundResource(R.drawable.selected_custom_tab)

                }
            }


        }

    }
    /**
     * Lets the activity ask whether this fragment is in selection mode before it routes selection
     * actions here.
     */
    override fun isReady(): Boolean {
        return selectionMode
    }

    /**
     * Both spinner callbacks are empty, so the fragment only takes on the listener type here.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }


    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
    /**
     * Filled in onViewCreated with five labels in tab index order and passed to the ArrayAdapter
     * built there.
     */
    private val tabTitles = mutableListOf<String>()
    /**
     * Called by the activity to refresh the list; it needs the view, because loadMedia calls
     * requireView.
     */
    override fun flush() {
        loadMedia()
    }



    /**
     * This pairs with addObserver in onViewCreated. The removal locks on the activity instance.
     * observers!! throws if the list is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val activity = this.activity as DashBoardActivity
        synchronized(activity) {
            activity.observers!!.remove(this)
        }
    }

    /**
     * Counts resumes that happen without storage permission, so the system dialog is requested
     * only on the first one.
     */
    private var permissionRequestCount = 0
    override fun onResume() {
        val dashBoardActivity = context as DashBoardActivity
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // With permission granted, every resume reloads, which picks up files added while the
        // fragment was paused.
        if (ContextCompat.checkSelfPermission(context!!, permission) == PackageManager.PERMISSION_GRANTED) {
            loadMedia()
        } else {
            Log.i("media_fragment","request" + permissionRequestCount)

            // Example: first resume without permission, count 0, the request is made and the count
            // becomes 1; a later resume still without permission logs 1, skips the request and
            // makes the count 2.
            if (permissionRequestCount == 0) {
                ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE), 100)
            }
            permissionRequestCount += 1
        }
        super.onResume()
    }

    /**
     * Deletes the selected files, then reloads and leaves selection mode. Deleting comes first so
     * the reload no longer lists files that were removed; the result of delete() is not checked,
     * so a file that fails to delete shows up again after the reload.
     */
    override fun stop() {
        // The loop variable indexes selectedPositions, not the files list, so the log prints the
        // slot in the selection rather than the grid position.
        for (it in mediaAdapter.selectedPositions.indices) {
            Log.i("adapter:","1position|:" + it)
            // Positions at or past the end of the list are skipped; for example, a selection of
            // [0, 3] over three files deletes only files[0].
            if (mediaAdapter.selectedPositions[it] < mediaAdapter.files.size) {
                mediaAdapter.files[mediaAdapter.selectedPositions[it]].delete()
            }
        }
        loadMedia()
        mediaAdapter.selectedPositions.clear()
        mediaAdapter.notifyDataSetChanged()
        selectionMode = false
    }

    /**
     * Selects every entry whose path is non-empty, clearing first so no position is added twice,
     * then redraws and sends the new count to the activity through the adapter listener.
     */
    override fun start() {

        mediaAdapter.selectedPositions.clear()
        for (it in mediaAdapter.files.indices) {
            if(mediaAdapter.files[it].path!=""){
                mediaAdapter.selectedPositions +=it
                Log.i("adapter:","position|:" + it)
            }

        }

        mediaAdapter.notifyDataSetChanged()
        mediaAdapter.listeners.setMode(mediaAdapter.selectedPositions.size)
    }

    /**
     * Drops the selection and leaves selection mode without deleting anything or reloading the
     * list.
     */
    override fun reset() {
        mediaAdapter.selectedPositions.clear()
        mediaAdapter.notifyDataSetChanged()
        selectionMode = false
    }
    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.media_msg_fragment, container, false)

    /**
     * Registers with the activity's observer list, which onDestroyView undoes; then binds views,
     * creates the media folder when needed, and wires the grid, refresh, item touches and tabs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as DashBoardActivity).addObserver(this)
        tabTitles.add(getString(R.string.all))
        tabTitles.add(getString(R.string.image))
        tabTitles.add(getString(R.string.video))
        tabTitles.add(getString(R.string.audio))
        tabTitles.add(getString(R.string.document))

        recentMediaIcon = view.findViewById(R.id.recent_media_icon) as ImageView
        recentMediaText= view.findViewById(R.id.recent_media_txt) as TextView
        var arrayAdapter = ArrayAdapter<String>(context!!,android.R.layout.simple_spinner_item,tabTitles)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) // The drop down vieww
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // File.mkdir creates only the last folder in the path, so it succeeds only when the parent
        // folders already exist; its result is ignored.
        if(!deletedMediaDir.exists())
        {
            deletedMediaDir.mkdir()
        }
        // Two columns per row; the adapter is shared with the selection methods, so they redraw
        // the same grid.
        requireView().findViewById<RecyclerView>(R.id.media_recycler).layoutManager =GridLayoutManager(context, 2)

        requireView().findViewById<RecyclerView>(R.id.media_recycler).adapter = mediaAdapter
        // The refresh spinner stops at the end of loadMedia, which sets isRefreshing to false.
        requireView().findViewById<SwipeRefreshLayout>(R.id.media_msg_swipe).setOnRefreshListener{
            loadMedia()
        }
        requireView().findViewById<RecyclerView>(R.id.media_recycler).addOnItemTouchListener(
                RecyclerItemTouchListener(context, requireView().findViewById<RecyclerView>(R.id.media_recycler), object : RecyclerItemTouchListener.OnItemClickListener {
                    // In selection mode a tap toggles the position and pushes the new count to the
                    // activity. Otherwise a tap opens the file according to substrings of its full
                    // absolute path: documents first, then video and audio, then images. A path
                    // that matches none of these opens nothing.
                    override  fun onItemClick(view: View?, position: Int) {
                        try {
                            if (selectionMode) {
                                // A position that is already selected is removed; an entry with an
                                // empty path can never be added.
                                if(mediaAdapter.selectedPositions.contains(position))
                                {
                                    mediaAdapter.selectedPositions.remove(position)

                                }else if(mediaAdapter.files[position].path!="")
                                {
                                    mediaAdapter.selectedPositions.add(position)

                                }

                                (context as DashBoardActivity).updateSelectionCount(mediaAdapter.selectedPositions.size)
                                mediaAdapter.notifyDataSetChanged()

                            } else {
                                if(mediaAdapter.files[position].path!=""){
                                    val file = mediaAdapter.files[position]
                                    // These checks run on the whole absolute path, not just the
                                    // extension, and in this order, so a path containing "doc" or
                                    // "pdf" anywhere is handled as a document before the media
                                    // checks are reached.
                                    if(file.absolutePath.contains("doc")||file.absolutePath.contains("docx")||file.absolutePath.contains("pdf")
                                        ||file.absolutePath.contains("xls")|| file.absolutePath.contains("xlsx")) {

                                        // The authority must match a FileProvider declared in the
                                        // manifest, and getUriForFile throws for a file outside
                                        // its configured paths; the outer catch logs that case.
                                        val uri: Uri = FileProvider.getUriForFile(
                                            view!!.context,
                                            "statussaver.savevideos.savestory.saveimages.provider",
                                            file
                                        )
                                        // The type is guessed from the file name and can be null
                                        // for an extension the JDK does not know.
                                        val mime =
                                            URLConnection.guessContentTypeFromName(file.absolutePath)
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        // Without the read grant, the app chosen to open the file
                                        // could not read the content URI.
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                            intent.setDataAndType(uri, mime)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        // createChooser wraps the view intent; if starting it
                                        // fails, the inner catch shows a toast instead of logging
                                        // through the outer catch.
                                        try{
                                            context!!.startActivity( Intent.createChooser(
                                                intent,
                                                "Select Application"
                                            ))
                                        }catch (e:Exception){
                                            Toast.makeText(context,"There's no program to open this file", Toast.LENGTH_LONG).show()
                                        }
                                    }else if(
                                        file.absolutePath.contains("mp4")
                                        ||file.absolutePath.contains("opus",false)
                                        ||file.absolutePath.contains("mp3")
                                        ||file.absolutePath.contains(".m4a")
                                    ) {
                                        // Audio and video both go to the MediaPlayer screen, and
                                        // the path is always passed under the "videoPath" key.
                                        val intent = Intent(context, MediaPlayer::class.java)
                                        intent.putExtra("videoPath",file.absolutePath)
                                        intent.putExtra("mediaSaved",true)
                                        context!!.startActivity(intent)

                                    } else if(
                                            file.absolutePath.contains(".png")
                                            ||file.absolutePath.contains(".PNG")
                                            ||file.absolutePath.contains(".JPEG")
                                            ||file.absolutePath.contains(".jpeg")
                                            ||file.absolutePath.contains(".JPG")
                                            ||file.absolutePath.contains(".jpg")
                                    ) {
                                        // Example: ".../DeletedMedia/pic.jpg" fails the document
                                        // and media checks, contains ".jpg", and opens
                                        // PhotoPreview with imagePath set to that path.
                                        val intent = Intent(activity, PhotoPreview::class.java)
                                        intent.putExtra("imagePath",file.absolutePath)
                                        intent.putExtra("mediaSaved",true)
                                        startActivity(intent)

                                    }
                                }
                            }

                        } catch (e: Exception) {
                            // Any failure while handling a tap, including a position that no
                            // longer exists in files, is only logged and the tap has no further
                            // effect.
                            Log.e("media_recycler", "execption $e")
                        }
                    }

                    // selectionController is set before the path check, so it is set even on a long
                    // press of an empty-path entry. This lets the activity route start, stop and
                    // reset to this fragment.
                    override  fun onItemLongClick(view: View?, position: Int) {
                        (context as DashBoardActivity).selectionController = this@DeletedMediaFragment
                        // Only the first long press on an entry with a non-empty path starts
                        // selection; long presses while selectionMode is already true change
                        // nothing.
                        if( mediaAdapter.files[position].path!=""){

                            if (!selectionMode) {
                                selectionMode = true
                                mediaAdapter.selectedPositions += position
                                mediaAdapter.notifyDataSetChanged()
                                (context as DashBoardActivity).showSelectionHeader()
                            }
                        }
                    }
                })

        )
        // Each tab view gets a listener with its own index, so the index order here must match the
        // branches in TabClickListener.
        requireView().findViewById<TextView>(R.id.tv_all).setOnClickListener(TabClickListener(0,this))
        requireView().findViewById<TextView>(R.id.tv_images).setOnClickListener(TabClickListener(1,this))
        requireView().findViewById<TextView>(R.id.tv_video).setOnClickListener(TabClickListener(2,this))
        requireView().findViewById<TextView>(R.id.tv_audio).setOnClickListener(TabClickListener(3,this))
        requireView().findViewById<TextView>(R.id.tv_document).setOnClickListener(TabClickListener(4,this))
    }


    /**
     * Replaces the adapter's list with a fresh getFileList result, shows the empty-state icon and
     * text only when the list has no entries, stops the refresh spinner and redraws.
     * selectedPositions is left untouched, so any selected indices now refer to the new list.
     * requireView means the fragment's view must exist when this runs; otherwise it throws
     * IllegalStateException.
     */
    fun loadMedia() {
        try {
            mediaAdapter.files.clear()
            mediaAdapter.files.addAll(mediaModel.getFileList())
        }
        catch (e:Exception){
            // an unreadable media folder leaves the list empty
        }
        // Example: three files returned hides the icon and text; zero files, or a failed load
        // after the clear, shows them.
        if (mediaAdapter.files.size > 0) {
            recentMediaIcon?.visibility = View.GONE
            recentMediaText?.visibility = View.GONE

        }
        else {
            recentMediaIcon?.visibility = View.VISIBLE
            recentMediaText?.visibility = View.VISIBLE
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.media_msg_swipe).isRefreshing = false
        mediaAdapter.notifyDataSetChanged()
    }




}
