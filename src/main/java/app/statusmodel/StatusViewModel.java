/*
 * Lists status images and videos from shared storage and hands each list to its holder field. Each
 * loader picks between two candidate folders, ordinary or business, in an order set by the Android
 * release. It keeps files by name suffix and always hands over a list, even an empty one. A
 * boolean flag stored under updated_path is read and written through the repository's store.
 */
package app.statusmodel;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.ads.settings.AdsRepository;
import app.core.ContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import o.p.n_2;

import kotlin.jvm.internal.Intrinsics;

public final class StatusViewModel extends ViewModel {
    /**
     * Supplies the preference store for the path flag; its media field must be non-null, or either
     * loader throws before reading any folder.
     */
    public AdsRepository repository;

    /**
     * Holders are created in the constructor; only imageList and videoList are filled by the
     * methods here.
     */
    public n_2<ArrayList<String>> imageList;
    public n_2<ArrayList<String>> mediaList;
    public n_2<ArrayList<String>> videoList;
    public n_2<ArrayList<String>> fileList;

    public final boolean isPathUpdated() {
        // Returns false until setPathUpdated has stored a value.
        return this.repository.tinyDb.prefs.getBoolean("updated_path", false);
    }

    public final void setPathUpdated(boolean updated) {
        this.repository.tinyDb.saveBoolean("updated_path", updated);
    }

    public final void loadImageStatuses(boolean isBusiness) {
        n_2<ArrayList<String>> imageLiveData = this.imageList;
        ArrayList<String> list1;

        Objects.requireNonNull(this.repository.media);

        list1 = new ArrayList<>();

        File folder = null;
        File[] files = null;

        // Release 29 is Android 10. Below it, the folder under the storage root is tried first and
        // the one under Android/media second; from 29 on, the order is swapped.
        if (Build.VERSION.SDK_INT < 29) {
            if (!isBusiness) {
                folder = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/");
                files = folder.listFiles();
                // The fallback happens only when listFiles returns null, meaning the folder is
                // missing or unreadable; an existing but empty first folder ends the search with
                // nothing found.
                if (files == null) {
                    folder = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.lanvedor/WhatsApp/Media/.Statuses");
                    files = folder.listFiles();
                }
            } else {
                folder = new File(Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses");
                files = folder.listFiles();
                if (files == null) {
                    folder = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.lanvedor/WhatsApp Business/Media/.Statuses");
                    files = folder.listFiles();
                }
            }
        } else {
            if (!isBusiness) {
                folder = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.lanvedor/WhatsApp/Media/.Statuses");
                files = folder.listFiles();
                if (files == null) {
                    folder = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/");
                    files = folder.listFiles();
                }
            } else {
                folder = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.lanvedor/WhatsApp Business/Media/.Statuses");
                files = folder.listFiles();
                if (files == null) {
                    folder = new File(Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses");
                    files = folder.listFiles();
                }
            }
        }

        // If neither folder could be listed, files stays null and an empty list is handed over.
        if (files != null) {
            for (File ff : files) {
                Log.e("get", "path111 " + ff.getAbsolutePath());
                // Six spellings are tried: png, jpeg and jpg, each in all lower case and all upper
                // case. Files keep listFiles order, which is not sorted.
                if (ContextHolder.endsWith(ff.getAbsolutePath(), ".png", false, 2) || ContextHolder.endsWith(ff.getAbsolutePath(), ".PNG", false, 2) || ContextHolder.endsWith(ff.getAbsolutePath(), ".JPEG", false, 2) || ContextHolder.endsWith(ff.getAbsolutePath(), ".jpeg", false, 2) || ContextHolder.endsWith(ff.getAbsolutePath(), ".JPG", false, 2) || ContextHolder.endsWith(ff.getAbsolutePath(), ".jpg", false, 2)) {
                    list1.add(ff.getAbsolutePath());
                }
            }
        }

        // A new list is built on every call, so the holder never receives a list that this code
        // changes later.
        imageLiveData.i(list1);
    }

    public final void loadVideoStatuses(boolean isBusiness) {
        n_2<ArrayList<String>> videoLiveData = this.videoList;
        ArrayList<String> list1;

        Objects.requireNonNull(this.repository.media);

        list1 = new ArrayList<>();

        File[] files = null;
        // Same folder choice and null-only fallback as loadImageStatuses, without keeping the
        // chosen folder.
        if (Build.VERSION.SDK_INT < 29) {
            if (!isBusiness) {
                files = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/").listFiles();
                if (files == null) {
                    files = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.lanvedor/WhatsApp/Media/.Statuses").listFiles();
                }
            } else {
                files = new File(Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses").listFiles();
                if (files == null) {
                    files = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.lanvedor/WhatsApp Business/Media/.Statuses").listFiles();
                }
            }
        } else {
            if (!isBusiness) {
                files = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.lanvedor/WhatsApp/Media/.Statuses").listFiles();
                if (files == null) {
                    files = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/").listFiles();
                }
            } else {
                files = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.lanvedor/WhatsApp Business/Media/.Statuses").listFiles();
                if (files == null) {
                    files = new File(Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses").listFiles();
                }
            }
        }

        if (files != null) {
            for (File ff : files) {
                // Only the .mp4 suffix is kept; images and other files in the same folder are
                // skipped.
                if (ContextHolder.endsWith(ff.getAbsolutePath(), ".mp4", false, 2)) {
                    list1.add(ff.getAbsolutePath());
                }
            }
        }

        videoLiveData.i(list1);
    }

    public StatusViewModel(AdsRepository repository) {
        // The null check runs before any field is set, and all four holders exist before the
        // repository is stored, so the loaders never see a null holder.
        Intrinsics.checkNotNullParameter(repository, "dataRepo");
        this.imageList = new n_2<>();
        this.videoList = new n_2<>();
        this.mediaList = new n_2<>();
        this.fileList = new n_2<>();
        this.repository = repository;
    }
}
