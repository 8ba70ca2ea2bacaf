/*
 * Listens to posted notifications from the packages com.lanvedor and com.lanvedor.w4b and splits
 * each title and text into a sender and a message. It stores conversations and messages through
 * AdsRepository. A deletion notice instead raises a local notification that shows the last stored
 * message. On creation it also starts fourteen file observers, kept in the companion object; each
 * callback scans the reported file and posts a notification that opens DashBoardActivity. A local
 * broadcast with action "notionserving" can restart the observers or clear isRunning, and
 * onStartCommand toggles the component so the system binds the listener again.
 */
package com.lanvedor.status.saver.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.settings.AdsRepository
import app.ads.settings.chat.ConversationEntity
import app.ads.settings.chat.NotificationEntity
import app.media.observer.AnimatedGifObserver
import app.media.observer.AudioObserver
import app.media.observer.BizAppVoiceObserver
import app.media.observer.DocumentObserver
import app.media.observer.ImageObserver
import app.media.observer.StickerObserver
import app.media.observer.VideoObserver
import app.observers.AudioFolderObserver
import app.observers.DocumentFolderObserver
import app.observers.GifFolderObserver
import app.observers.ImageFolderObserver
import app.observers.StickerFolderObserver
import app.observers.WhatsAppVideoObserver
import app.observers.WhatsAppVoiceObserver
import com.lanvedor.status.saver.activities.messages.DashBoardActivity
import com.lanvedor.status.saver.activities.messageslist.MessagesListActivity
import org.koin.android.ext.android.inject
import statussaver.savevideos.savestory.saveimages.R
import java.io.File
import java.util.Calendar
import java.util.Date

class NotificationListener : NotificationListenerService() {
    /**
     * Koin injection here is lazy, so the context and repository are resolved on first access
     * through the getters below, which must happen after Koin has been started.
     */
    private val contextLazy: Lazy<Context> = inject()
    private val repositoryLazy: Lazy<AdsRepository> = inject()
    @get:JvmName("getInjectedContext") private val context:Context get() = contextLazy.value
    private val dataRepository:AdsRepository get() = repositoryLazy.value
    /**
     * Read and written only by commandReceiver; nothing else in this class changes it.
     */
    private var isRunning = false
    /**
     * Registered in onCreate for the local action "notionserving". Any exception while handling a
     * command is swallowed, so a bad intent never reaches the service.
     */
    private val commandReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                Log.d("onserlog", "received")
                // The command comes from an extra with the same name as the action. A missing
                // extra gives null, which falls through to the final branch.
                val command = intent.getStringExtra("notionserving")
                if (command == "true" && !isRunning) {
                    startFileObservers()
                    isRunning = true
                } else if (command == "true" && isRunning) {

                } else if (command == "update") {

                } else if (command == "startforeground") {

                } else if (command == "stopforeground") {

                } else {
                    // Any value not matched above, including null, clears the flag.
                    isRunning = false
                }
            } catch (e: Exception) {
            }
        }
    }
    override fun onCreate() {
        super.onCreate()
        try {
            // Below Android M, storage permission is granted at install, so observers start
            // without a check. The short-circuit also keeps hasStoragePermission from being called
            // on those versions. On M and later, the runtime WRITE_EXTERNAL_STORAGE grant must
            // already be present.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasStoragePermission()) {
                startFileObservers()
            }
            // Registered on the application context's LocalBroadcastManager, so only broadcasts
            // sent inside this app reach the receiver. If an exception is swallowed here, the
            // service keeps running without observers or receiver.
            val localBroadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)
            val filter = IntentFilter("notionserving")
            localBroadcastManager.registerReceiver(commandReceiver, filter)
        } catch (exception: Exception) {

        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(context.applicationContext).unregisterReceiver(commandReceiver)
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        // Only these two package names are handled. Any other notification, and a null sbn, is
        // ignored.
        if (sbn?.packageName?.equals("com.lanvedor")==true || sbn?.packageName?.equals("com.lanvedor.w4b")==true) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val millis = calendar[Calendar.MILLISECOND]
            // Epoch milliseconds at the moment of handling. It becomes the timestamp of both the
            // conversation update and the stored message.
            val date = Date().time
            val user = sbn.user
            val tickerText = sbn.notification.tickerText
            // These are the standard title and text extras. Bundle.getString returns null when the
            // key is missing or holds a non-String CharSequence, and a null title skips all
            // processing below.
            var name = sbn.notification.extras.getString("android.title")
            var message = sbn.notification.extras.getString("android.text")
            // A missing value stays null and is logged as the text "null"; this value is only
            // logged.
            val textlines = sbn.notification.extras.getString("android.bigText")?.toString()
            Log.i(
                "statusbar_notification",
                "sender:$name msg:$message textlines:$textlines date:$date ticker:$tickerText"
            )
            if (name != null) {
                try {
                    if (name != null && (name as CharSequence).isNotEmpty()) {
                        // Titles come as "sender: text", "group (n messages)" or "sender @ group"
                        if (name.contains(":")) {
                            // Example: title "Group (2 messages): Sender" with text "hi" splits
                            // into "Group (2 messages)" and " Sender". The message becomes "
                            // Sender: hi", and the "(" split then leaves the name "Group ", which
                            // is trimmed wherever it is used.
                            val msgstring = name.split(":")
                            message = msgstring[1].plus(": ").plus(message)
                            name = msgstring[0]
                            if (name.contains("messages)")) {
                                val parts = name.split("(")
                                name = parts[0]
                            }
                        } else if (name.contains("@")) {
                            // Example: title "Sender @ Group" with text "hi" gives the message
                            // "Sender : hi" and the name " Group". The conversation is keyed by
                            // the group and each message carries its sender.
                            val msgstring = name.split("@")
                            message = msgstring[0].plus(": ").plus(message)
                            name = msgstring[1]
                        }
                        // When the text is null, nothing is stored for this notification.
                        if (message != null) {
                            // if user deleted the message
                            if (message.contains("This message was deleted")) {
                                // Looks up the last stored message for the trimmed name and
                                // package. When none exists, nothing happens beyond the early
                                // return below.
                                dataRepository?.let { dt ->
                                    val lstMsg =
                                        dt.dao.getLastMessage(name!!.trim(), sbn.packageName)
                                    lstMsg?.let { msg ->
                                        if (!msg.clearable) {
                                            notifyMessageList(
                                                msg.title + ": " + msg.message, msg.title,
                                                msg.packageName
                                            )
                                        }
                                        // Called for every found entry, whether or not the alert
                                        // was shown.
                                        dt.getUnreadCount(msg.notificationId, true, true)
                                    }
                                }
                                // Returns early so the deletion notice is never written as a
                                // conversation update or as a message.
                                return
                            } else {
                                // Text equal to "new messages", in any letter case, is treated as
                                // a summary and updates no conversation.
                                if (!message.equals("new messages", ignoreCase = true)) {
                                    // An existing conversation for this name and package gets the
                                    // new last message and timestamp before it is passed to
                                    // upsertConversation. Any exception from these repository
                                    // calls is swallowed.
                                    if (dataRepository.dao.hasMessage(name.trim(), sbn.packageName)) {
                                        dataRepository.dao.getConversation(name.trim(), sbn.packageName)
                                            .apply {
                                                lastMessage = message.trim()
                                                timestamp = date
                                            }.run {
                                                try {
                                                    dataRepository.dao.upsertConversation(this)
                                                    // The tinyDb flag "manage_account" picks which
                                                    // package's conversations are queried:
                                                    // com.lanvedor.w4b when set, otherwise com.lanvedor.
                                                    if (dataRepository.tinyDb.prefs.getBoolean("manage_account", false)) {
                                                        dataRepository.dao.getConversationsForPackage(
                                                            "com.lanvedor.w4b"
                                                        )
                                                    } else {
                                                        dataRepository.dao.getConversationsForPackage(
                                                            "com.lanvedor"
                                                        )
                                                    }
                                                } catch (e:Exception){

                                                }
                                            }
                                    } else {
                                        // The first message from a name creates a conversation
                                        // with the trimmed title and text, under the package that
                                        // posted the notification.
                                        try {
                                            dataRepository.apply {
                                                dao.insertConversations(
                                                    ConversationEntity(0, name.trim(), message.trim(), date, sbn.packageName)
                                                )
                                            }
                                        } catch (e: Exception) {

                                        }
                                    }
                                }
                            }
                            // Runs for both new and existing conversations, so every non-summary
                            // message is also considered for storage as its own entry.
                            try {
                                if (!message.equals(
                                        "new messages",
                                        ignoreCase = true
                                    )
                                ) {
                                    // Looks up the newest stored message by trimmed name and package.
                                    val hasDuplicate = dataRepository.dao.getMessage(
                                        name.trim(),
                                        sbn.packageName
                                    )
                                    // When a match is found, a new entry is inserted only if the
                                    // match's trimmed text differs from the new trimmed text. A
                                    // repost of the identical text, such as a grouped notification
                                    // being refreshed, adds nothing.
                                    if (hasDuplicate != null) {
                                        if (hasDuplicate.message.trim() != message?.trim())
                                            dataRepository.run {
                                                val notificationEntity = NotificationEntity(0, name.trim(), message.trim(), date, sbn.packageName, false, false)
                                                dao.insertMessages(notificationEntity)                                            }
                                    } else {
                                        // No match means the message is new, so it is always
                                        // inserted.
                                        dataRepository.run {
                                            val notificationEntity = NotificationEntity(0, name.trim(), message.trim(), date, sbn.packageName, false, false)
                                            dao.insertMessages(notificationEntity)
                                        }
                                    }
                                }
                            } catch (exception: Exception) {

                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Runs each time the service is started with an intent, in addition to the binding the system
     * does for notification listeners.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Toggling the component forces the system to rebind the listener
        packageManager.setComponentEnabledSetting(
            ComponentName(this, NotificationListener::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        packageManager.setComponentEnabledSetting(
            ComponentName(this, NotificationListener::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        // requestRebind exists only from API 24. On older versions the disable and enable toggle
        // above is the only nudge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationListenerService.requestRebind(
                ComponentName(applicationContext, NotificationListener::class.java)
            )
        }

        // START_STICKY asks the system to recreate the service after it is killed for memory. The
        // toggle then runs again with a null intent.
        return START_STICKY

    }


    /**
     * A single shared no-op callback for media scans; scan results are not used.
     */
    private object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {}
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE through the injected context. onCreate reaches this method
     * only on M and later.
     */
    fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        TODO("VERSION.SDK_INT < M")
    }

    fun notifyRecoveredMedia(msg: String, file: File) {
        // Asks the media scanner to index the file so gallery apps list it. The scan is
        // asynchronous, and the notification is posted without waiting for it.
        MediaScannerConnection.scanFile(
            this,
            arrayOf(file.absolutePath),
            null,
            ScanCompletedListener
        )
        Log.i("recovered_media", msg)
        val intent = Intent(dataRepository?.context, DashBoardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("tab", true)
        // Request code 1 is shared with notifyMessageList, but the two intents target different
        // activities, so they stay distinct PendingIntents. FLAG_UPDATE_CURRENT replaces the
        // extras of any existing matching one.
        val pendingIntent = PendingIntent.getActivity(
            dataRepository.context, 1, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The channel is created on every call on O and later. Creating an existing channel id
        // again keeps the user's settings for it, so repeated calls are harmless.
        val notificationBuilder = run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel2(
                    "my_service121",
                    "My Background Service121"
                )
            }
            NotificationCompat.Builder(this, "my_service121")
        }

        notificationBuilder.apply {
            setContentTitle(dataRepository?.context?.getString(R.string.message_list_app_txt))
            setContentText(msg)
            color = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            // Priority affects only pre-O devices; from O onward, the channel's importance governs
            // how the notification is shown.
            priority = NotificationCompat.PRIORITY_HIGH
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }

        val notification = notificationBuilder.build()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 12211 means each recovered file replaces the previous notification instead
        // of adding another.
        notificationManager.notify(12211, notification)
    }

    /**
     * Alerts that a message was deleted. It passes the stored title and package as the extras
     * "name" and "package" to MessagesListActivity.
     */
    fun notifyMessageList(msg: String, name: String, pack: String) {
        Log.i("recovered_media", msg)
        val intent = Intent(dataRepository?.context, MessagesListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("name", name)
        intent.putExtra("package", pack)
        val pendingIntent = PendingIntent.getActivity(
            dataRepository.context, 1, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationBuilder = run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel2(
                    "my_service12",
                    "My Background Service12"
                )
            }
            NotificationCompat.Builder(this, "my_service12")
        }

        notificationBuilder.apply {
            setContentTitle(dataRepository?.context?.getString(R.string.message_list_app_txt))
            setContentText(msg)
            color = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            priority = NotificationCompat.PRIORITY_HIGH
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }

        val notification = notificationBuilder.build()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Uses id 12233, separate from 12211, so message alerts and media alerts do not replace
        // each other. Each new message alert still replaces the last one.
        notificationManager.notify(12233, notification)
    }

    /**
     * Builds a high-importance channel and returns its id. Both callers build their notification
     * with the same literal id anyway.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel2(channelId: String, channelName: String): String {
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_HIGH
        )
        chan.lightColor = Color.BLUE
        // Private visibility hides the notification content on a secure lock screen.
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    /**
     * Replaces the whole observer set. It stops any watchers held in the companion object, builds
     * new ones, and starts them. Because the fields are static, calling this again from the
     * receiver or from a new service instance stops the earlier set first instead of leaving two
     * sets running.
     */
    private fun startFileObservers() {
        val whatsAppDir = Environment.getExternalStorageDirectory().absolutePath
        val imagesDir = File(
            whatsAppDir,
            "WhatsApp/Media/WhatsApp Images"
        )
        val observer1 = imagesObserver
        val observer2 = videosObserver
        val observer3 = audioObserver
        val observer4 = documentsObserver
        val observer5 = gifObserver
        val observer6 = stickersObserver
        val observer7 = voiceNotesObserver

        // Stopping the old observers before reassigning their fields is the only chance to reach
        // them; once overwritten, they could no longer be stopped.
        observer1?.stopWatching()
        observer2?.stopWatching()
        observer3?.stopWatching()
        observer4?.stopWatching()
        observer5?.stopWatching()
        observer6?.stopWatching()
        observer7?.stopWatching()

        val obs1 = statusImagesObserver
        val obs2 = statusVideosObserver
        val obs3 = statusDocumentsObserver
        val obs4 = statusAudioObserver
        val obs5 = statusGifsObserver
        val obs6 = statusStickersObserver
        val obs7 = statusVoiceObserver

        obs1?.stopWatching()
        obs2?.stopWatching()
        obs3?.stopWatching()
        obs4?.stopWatching()
        obs5?.stopWatching()
        obs6?.stopWatching()
        obs7?.stopWatching()

        // Every observer gets the same callback. It turns the reported path into a File and posts
        // the same "media file received" text through notifyRecoveredMedia.
        imagesObserver = ImageFolderObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        videosObserver = WhatsAppVideoObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        audioObserver = WhatsAppVoiceObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        documentsObserver = AudioFolderObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        gifObserver = StickerFolderObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        stickersObserver = DocumentFolderObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        voiceNotesObserver = GifFolderObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        statusImagesObserver = ImageObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        statusAudioObserver = AudioObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        statusVideosObserver = VideoObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        statusDocumentsObserver = BizAppVoiceObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        statusGifsObserver = StickerObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        statusStickersObserver = DocumentObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        statusVoiceObserver = AnimatedGifObserver() { msg ->
            notifyRecoveredMedia(context.getString(R.string.media_file_recvd), File(msg))
        }
        // Watching begins only after all fourteen observers are built, so an exception in any
        // constructor leaves none of the new set running.
        imagesObserver!!.startWatching()
        videosObserver!!.startWatching()
        audioObserver!!.startWatching()
        documentsObserver!!.startWatching()
        gifObserver!!.startWatching()
        stickersObserver!!.startWatching()
        voiceNotesObserver!!.startWatching()
        statusImagesObserver!!.startWatching()
        statusVideosObserver!!.startWatching()
        statusDocumentsObserver!!.startWatching()
        statusAudioObserver!!.startWatching()
        statusGifsObserver!!.startWatching()
        statusStickersObserver!!.startWatching()
        statusVoiceObserver!!.startWatching()
    }

    /**
     * These fields live for the whole process, not just one service instance. They are the only
     * references to the running observers and are what startFileObservers stops on its next call.
     */
    companion object {
        var imagesObserver: ImageFolderObserver? = null
        var videosObserver: WhatsAppVideoObserver? = null
        var audioObserver: WhatsAppVoiceObserver? = null
        var documentsObserver: AudioFolderObserver? = null
        var gifObserver: StickerFolderObserver? = null
        var stickersObserver: DocumentFolderObserver? = null
        var voiceNotesObserver: GifFolderObserver? = null
        var statusImagesObserver: ImageObserver? = null
        var statusVideosObserver: VideoObserver? = null
        var statusAudioObserver: AudioObserver? = null
        var statusDocumentsObserver: BizAppVoiceObserver? = null
        var statusGifsObserver: StickerObserver? = null
        var statusStickersObserver: DocumentObserver? = null
        var statusVoiceObserver: AnimatedGifObserver? = null
    }
}
