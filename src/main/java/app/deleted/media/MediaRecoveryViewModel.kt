/*
 * Lists recovered media files from a storage folder, filtered by a numeric media type and sorted
 * newest first. Each listing call first starts a coroutine that reads an account flag, moves files
 * from the matching legacy folder into a new folder, and points recoveryDir at that folder. The
 * move copies each file, deletes the original, passes both paths to the media scanner with
 * MediaScanListener, then removes the legacy folder. Callers set mediaType before calling
 * getFileList.
 */
package app.deleted.media

import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.settings.AdsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File

class MediaRecoveryViewModel(private val dataRepos: AdsRepository) : ViewModel() {

    /**
     * Selects the filter in getFileList: 0 all, 1 images, 2 videos, 3 audio, 4 documents; any
     * other value yields an empty list.
     */
    var mediaType = 0
    /**
     * Starts at the same legacy path that backUpdataFromOldToNew(0) empties and deletes; the
     * coroutine in getFileList reassigns it from the account flag.
     */
    var recoveryDir: File =
        File(Environment.getExternalStorageDirectory(), "/MessageRecovery/WhatsApp/DeletedMedia/")

    private val parentJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + parentJob)

    fun getFileList(): MutableList<File> {

        // Moves old media and switches the folder in the background; the listing below does not wait for it
        viewModelScope.launch {
            // The flag read and the folder switch run inside this child, and await ends the outer
            // coroutine only after it finishes.
            val job = viewModelScope.async {
                // A null flag throws here; true selects the business folders and migration type 1,
                // false the personal ones.
                if (dataRepos.getFlag("manage_account")!!) {
                    backUpdataFromOldToNew(1)
                    recoveryDir = File(
                        Environment.getExternalStorageDirectory(),
                        "/Status Saver/MessageRecovery/BusinessWA DeletedMedia/"
                    )
                } else {
                    backUpdataFromOldToNew(0)
                    recoveryDir = File(
                        Environment.getExternalStorageDirectory(),
                        "/Status Saver/MessageRecovery/WhatsApp DeletedMedia/"
                    )
                }
            }
            job.await()
        }

        // mkdirs creates a missing folder so the listing normally sees a directory; if listFiles
        // still returns null, the !! below throws.
        if (!recoveryDir.exists())
            recoveryDir.mkdirs()
        val files = ArrayList(recoveryDir.listFiles()!!.toList())

        val filterFiles = ArrayList<File>()

        // Each filter tests the whole absolute path for a case-sensitive substring, not just the
        // extension; for example, /x/clip.mp4 matches 2, but /x/CLIP.MP4 matches only 0.
        when (mediaType) {
            0 -> {//All media
                files.forEach {
                    filterFiles.add(it)
                }
            }
            1 -> {//Images
                val imagesList = files
                for (file in imagesList) {
                    if (file.absolutePath.contains("jpg") || file.absolutePath.contains("webp")) {
                        filterFiles.add(file)
                    }
                }
            }
            2 -> {//Videos
                val videosList = files
                for (file in videosList) {
                    if (file.absolutePath.contains("mp4")) {
                        filterFiles.add(file)
                    }
                }
            }
            3 -> {// Audio
                val audioList = files
                for (file in audioList) {
                    if (file.absolutePath.contains("opus") || file.absolutePath.contains("m4a") ||
                        file.absolutePath.contains("mp3")
                    ) {
                        filterFiles.add(file)
                    }
                }
            }
            4 -> {// Docs
                val docsList = files
                for (file in docsList) {
                    if (file.absolutePath.contains("doc") || file.absolutePath.contains("pdf")) {
                        filterFiles.add(file)
                    }
                }
            }
        }

        // Lists of zero or one file are returned unsorted; longer ones take the comparator's
        // newest-first order.
        if (filterFiles.size > 1) {
            filterFiles.sortWith(FileModifiedComparator)
        }

        return filterFiles
    }

    /**
     * type 1 migrates the business legacy folder and any other value the personal one; the work is
     * launched in viewModelScope, so it is cancelled with the ViewModel.
     */
    fun backUpdataFromOldToNew(type: Int) {
        viewModelScope.launch {
            val oldFolder: File
            if (type == 1) {
                oldFolder = File(
                    Environment.getExternalStorageDirectory(),
                    "/MessageRecovery/WhatsApp Business/DeletedMedia/"
                )

                //Delete the .ReservedMedia file
                val reservedFile = File(
                    Environment.getExternalStorageDirectory(),
                    "/MessageRecovery/WhatsApp Business/.ReservedMedia"
                )
                // File.delete returns false when the file is absent, so a missing file does not
                // stop the migration.
                reservedFile.delete()

            } else {
                oldFolder = File(
                    Environment.getExternalStorageDirectory(),
                    "/MessageRecovery/WhatsApp/DeletedMedia/"
                )

                //Delete the .ReservedMedia file
                val reservedFile = File(
                    Environment.getExternalStorageDirectory(),
                    "/MessageRecovery/WhatsApp/.ReservedMedia"
                )
                if (reservedFile.exists())
                    reservedFile.delete()
            }

            val statusDirectory = File(
                Environment.getExternalStorageDirectory(),
                "/MessageRecovery/Statuses"
            )

            val filesToMove = ArrayList<File>()

            // Nothing moves when the legacy folder is missing; a plain file at that path is
            // skipped by isDirectory but still deleted at the end.
            if (oldFolder.exists()) {

                if (oldFolder.isDirectory) {
                    filesToMove.addAll(oldFolder.listFiles()!!)
                }

                if (filesToMove.size > 0) {

                    for (file in filesToMove) {

                        val newFile: File
                        if (type == 1)
                            newFile = File(
                                Environment.getExternalStorageDirectory(),
                                "/Status Saver/MessageRecovery/BusinessWA DeletedMedia/" + file.name
                            )
                        else
                            newFile = File(
                                Environment.getExternalStorageDirectory(),
                                "/Status Saver/MessageRecovery/WhatsApp DeletedMedia/" + file.name
                            )
                        // copyTo creates missing parent folders; a file of the same name already
                        // moved there is replaced.
                        file.copyTo(newFile, true)
                        // Both the old and the new path are passed, so the scanner rechecks each
                        // location after the move.
                        val paths = arrayOf<String>(file.absolutePath, newFile.absolutePath)

                        // Deleting after copyTo makes each step a move; if copyTo throws, the
                        // original stays and the loop stops.
                        file.delete()
                        MediaScannerConnection.scanFile(
                            dataRepos.context,
                            paths,
                            null,
                            MediaScanListener
                        )
                    }
                }
                // File.delete removes a directory only when it is empty, so a folder that still
                // holds any entry stays.
                oldFolder.delete()
            }
        }
    }
}
