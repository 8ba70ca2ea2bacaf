/*
 * Gathers five kinds of chat media (documents, images, videos, audio, voice notes) from either the
 * regular or the business folder tree and hands each result list to its own field. Each getMedia*
 * method builds the matching inner loader with the business flag and passes it to
 * ContextHolder.launch with Dispatchers.getMain(). A loader's invokeSuspend has no suspension
 * point, so it runs start to end in one pass: it picks a folder by the flag, collects matching
 * File objects from MediaStore or from disk, and calls i on its field. The loaders read
 * dataRepo.media and write one field each.
 */
package app.statussaver.dashboard;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.ViewModel;

import app.ads.settings.AdsRepository;
import app.ads.settings.MediaContext;
import app.core.ContextHolder;
import app.core.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import o.p.n_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.text.StringsKt;

public final class DashBoardViewModel extends ViewModel {
    /**
     * Supplies the MediaContext that all five loaders require to be non-null, and the
     * manage_account flag read by isManageAccount.
     */
    public final AdsRepository dataRepo;
    /**
     * Result fields, one per media kind; within this class each is written only by its matching
     * loader, which passes a newly built ArrayList to i on every run.
     */
    public n_2<ArrayList<File>> documents;
    public n_2<ArrayList<File>> images;
    public n_2<ArrayList<File>> videos;
    public n_2<ArrayList<File>> audio;
    public n_2<ArrayList<File>> voiceNotes;
    /**
     * Never read inside this class; DashBoardMenuListener writes the manage_account choice to it
     * through this public field.
     */
    public final Preferences tinyDb;

    /**
     * Reads the flag from dataRepo, not from tinyDb; if getFlag returns null, the check below
     * throws NullPointerException instead of defaulting to false.
     */
    public final boolean isManageAccount() {
        Boolean flag = dataRepo.getFlag("manage_account");
        Intrinsics.checkNotNull(flag);
        return flag.booleanValue();
    }

    /**
     * Starts a fresh DocumentLoader for the chosen tree; isBusiness true selects the business
     * folder, false the regular one, and the loader later passes its list to documents.i.
     */
    public final void getMediaDocs(boolean isBusiness) {
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // All reading happens in the loader; this method only hands it to ContextHolder.launch
        // with Dispatchers.getMain() and has no result of its own.
        ContextHolder.launch(scope, Dispatchers.getMain(), 0, new DocumentLoader(isBusiness, null), 2, null);
    }

    /**
     * Same pattern as getMediaDocs, with an ImageLoader whose list goes to images.
     */
    public final void getMediaImages(boolean isBusiness) {
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        ContextHolder.launch(scope, Dispatchers.getMain(), 0, new ImageLoader(isBusiness, null), 2, null);
    }

    /**
     * Same pattern as getMediaDocs, with an AudioLoader whose list goes to audio.
     */
    public final void getMediaAudio(boolean isBusiness) {
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        ContextHolder.launch(scope, Dispatchers.getMain(), 0, new AudioLoader(isBusiness, null), 2, null);
    }

    /**
     * Same pattern as getMediaDocs, with a VideoLoader whose list goes to videos.
     */
    public final void getMediaVideos(boolean isBusiness) {
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        ContextHolder.launch(scope, Dispatchers.getMain(), 0, new VideoLoader(isBusiness, null), 2, null);
    }

    /**
     * Same pattern as getMediaDocs, with a VoiceNoteLoader that reads the disk directly and fills
     * voiceNotes.
     */
    public final void getMediaVoiceNotes(boolean isBusiness) {
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        ContextHolder.launch(scope, Dispatchers.getMain(), 0, new VoiceNoteLoader(isBusiness, null), 2, null);
    }

    /**
     * Both dependencies are checked for null first, so a missing one fails construction before any
     * field is set.
     */
    public DashBoardViewModel(Preferences preferences, AdsRepository adsRepository) {
        Intrinsics.checkNotNullParameter(preferences, "tinyDB");
        Intrinsics.checkNotNullParameter(adsRepository, "dataRepo");
        this.tinyDb = preferences;
        this.dataRepo = adsRepository;
        // All five result fields are created here so each is non-null before any loader writes to
        // it.
        this.videos = new n_2<>();
        this.images = new n_2<>();
        this.documents = new n_2<>();
        this.audio = new n_2<>();
        this.voiceNotes = new n_2<>();
    }

    /**
     * Collects files whose MIME type is one of eight office or text types and whose path lies in
     * the chosen documents folder, then hands them to documents.
     */
    public final class DocumentLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope scope;
        private final boolean business;

        /**
         * completion goes up to SuspendLambda; business is kept so create and invoke can copy it
         * into each new instance.
         */
        public DocumentLoader(boolean business, Continuation completion) {
            super(2, completion);
            this.business = business;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            DocumentLoader documentLoader = new DocumentLoader(this.business, completion);
            documentLoader.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) documentLoader;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object completionArg) {
            Continuation completion = (Continuation) completionArg;
            Intrinsics.checkNotNullParameter(completion, "completion");
            DocumentLoader documentLoader = new DocumentLoader(this.business, completion);
            documentLoader.scope = (CoroutineScope) obj;
            return documentLoader.invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            // The resumed value goes through ContextHolder.throwOnFailure before any query is
            // made.
            ContextHolder.throwOnFailure(obj);
            n_2<ArrayList<File>> liveData = DashBoardViewModel.this.documents;
            AdsRepository adsRepository = DashBoardViewModel.this.dataRepo;
            boolean business = this.business;
            MediaContext media = adsRepository.media;
            // A null media makes requireNonNull throw NullPointerException here, before the list
            // or cursor exist.
            Objects.requireNonNull(media);
            ArrayList list = new ArrayList();
            // Text for the path filter below; the business variant has no trailing slash, so it
            // also matches a sibling folder whose name merely starts with that text.
            String folder = "/WhatsApp/Media/WhatsApp Documents/";
            if (business) {
                folder = "/WhatsApp Business/Media/WhatsApp Business Documents";
            }
            // Each extension is turned into a MIME type because the selection compares the
            // mime_type column, not file names.
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
            String mimeTypeFromExtension2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
            String mimeTypeFromExtension3 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
            String mimeTypeFromExtension4 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
            String mimeTypeFromExtension5 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
            String mimeTypeFromExtension6 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
            String mimeTypeFromExtension7 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
            String mimeTypeFromExtension8 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtx");
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
            // Eight values for the eight mime_type=? placeholders in the selection; adding or
            // removing a type means changing both together, since each placeholder needs one
            // argument.
            String[] mimeTypes = {mimeTypeFromExtension, mimeTypeFromExtension2, mimeTypeFromExtension3, mimeTypeFromExtension4, mimeTypeFromExtension5, mimeTypeFromExtension6, mimeTypeFromExtension7, mimeTypeFromExtension8};
            Timber.e("SampleStatusDocuments11  " + business, new Object[0]);
            // Asks the external Files collection for only the _data column of rows with a listed
            // type; no sort order is given, so list order follows the provider.
            Cursor query = media.context.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_data"}, "mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=?", mimeTypes, null);
            // A null cursor leaves columnIndex null and the loop condition false, so the result is
            // an empty list.
            Integer columnIndex = query != null ? Integer.valueOf(query.getColumnIndexOrThrow("_data")) : null;
            while (query != null && query.moveToNext()) {
                String path = query.getString(columnIndex.intValue());
                File file = new File(path);
                Intrinsics.checkNotNullExpressionValue(path, "absolutePathOfImage");
                // Keeps a row only when its path contains folder with matching case (ignoreCase is
                // false); a PDF elsewhere on storage passes the MIME filter but is dropped here.
                if (StringsKt.contains(path, folder, false)) {
                    Timber.e("SampleStatusDocuments  " + path, new Object[0]);
                    list.add(file);
                }
            }
            // Closed once every row is read and before the list is handed on.
            if (query != null) {
                query.close();
            }
            // Handed over even when empty, so a run that finds nothing still reaches documents as
            // an empty list.
            liveData.i(list);
            return Unit.INSTANCE;
        }
    }

    /**
     * Lists audio rows under the chosen audio folder, drops .aac files, and hands the rest to
     * audio.
     */
    public final class AudioLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope scope;
        private final boolean business;

        public AudioLoader(boolean business, Continuation completion) {
            super(2, completion);
            this.business = business;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            AudioLoader audioLoader = new AudioLoader(this.business, completion);
            audioLoader.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) audioLoader;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object completionArg) {
            Continuation completion = (Continuation) completionArg;
            Intrinsics.checkNotNullParameter(completion, "completion");
            AudioLoader audioLoader = new AudioLoader(this.business, completion);
            audioLoader.scope = (CoroutineScope) obj;
            return audioLoader.invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            ContextHolder.throwOnFailure(obj);
            n_2<ArrayList<File>> liveData = DashBoardViewModel.this.audio;
            AdsRepository adsRepository = DashBoardViewModel.this.dataRepo;
            boolean business = this.business;
            MediaContext media = adsRepository.media;
            Objects.requireNonNull(media);
            ArrayList list = new ArrayList();
            String folder = business ? "/WhatsApp Business/Media/WhatsApp Business Audio" : "/WhatsApp/Media/WhatsApp Audio/";
            // LIKE with % on both sides matches folder anywhere in the stored path, so SQL does
            // the folder filter here instead of Java; the business text lacks a trailing slash and
            // thus also matches longer folder names.
            Cursor query = media.context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "_data like?", new String[]{"%" + folder + "%"}, null);
            Integer columnIndex = query != null ? Integer.valueOf(query.getColumnIndexOrThrow("_data")) : null;
            while (query != null && query.moveToNext()) {
                String path = query.getString(columnIndex.intValue());
                File file = new File(path);
                String absolutePathOfImage = path;
                Intrinsics.checkNotNullExpressionValue(absolutePathOfImage, "absolutePathOfImage");
                // Skips any path containing .aac anywhere, e.g. /x/AUD-1.aac is dropped while
                // /x/AUD-1.opus is kept; the test is case-sensitive, so .AAC passes.
                if (!StringsKt.contains(absolutePathOfImage, ".aac", false)) {
                    Timber.e("SampleStatusAudios " + path, new Object[0]);
                    list.add(file);
                }
            }
            if (query != null) {
                query.close();
            }
            // Called even with nothing found; the order is whatever the provider returns, as no
            // sort was requested.
            liveData.i(list);
            return Unit.INSTANCE;
        }
    }

    /**
     * Takes every row from the images collection whose path contains the chosen images folder,
     * newest first, with no further filtering.
     */
    public final class ImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope scope;
        private final boolean business;

        public ImageLoader(boolean business, Continuation completion) {
            super(2, completion);
            this.business = business;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            ImageLoader imageLoader = new ImageLoader(this.business, completion);
            imageLoader.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) imageLoader;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object completionArg) {
            Continuation completion = (Continuation) completionArg;
            Intrinsics.checkNotNullParameter(completion, "completion");
            ImageLoader imageLoader = new ImageLoader(this.business, completion);
            imageLoader.scope = (CoroutineScope) obj;
            return imageLoader.invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            ContextHolder.throwOnFailure(obj);
            n_2<ArrayList<File>> liveData = DashBoardViewModel.this.images;
            AdsRepository adsRepository = DashBoardViewModel.this.dataRepo;
            boolean business = this.business;
            MediaContext media = adsRepository.media;
            Objects.requireNonNull(media);
            ArrayList list = new ArrayList();
            String folder = business ? "/WhatsApp Business/Media/WhatsApp Business Images" : "/WhatsApp/Media/WhatsApp Images/";
            // datetaken DESC orders by capture time, latest first; the % wildcards let folder sit
            // anywhere in the stored path.
            Cursor query = media.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "_data like?", new String[]{"%" + folder + "%"}, "datetaken DESC");
            Integer columnIndex = query != null ? Integer.valueOf(query.getColumnIndexOrThrow("_data")) : null;
            while (query != null && query.moveToNext()) {
                String path = query.getString(columnIndex.intValue());
                File file = new File(path);
                Timber.e("SampleStatusVideos  " + path, new Object[0]);
                // Each row is kept; unlike the document and audio loaders there is no Java-side
                // check.
                list.add(file);
            }
            if (query != null) {
                query.close();
            }
            // An empty or null-cursor result still reaches images as an empty list.
            liveData.i(list);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same flow as ImageLoader but over the video collection and the video folder, also newest
     * first, writing to videos.
     */
    public final class VideoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope scope;
        private final boolean business;

        public VideoLoader(boolean business, Continuation completion) {
            super(2, completion);
            this.business = business;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            VideoLoader videoLoader = new VideoLoader(this.business, completion);
            videoLoader.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) videoLoader;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object completionArg) {
            Continuation completion = (Continuation) completionArg;
            Intrinsics.checkNotNullParameter(completion, "completion");
            VideoLoader videoLoader = new VideoLoader(this.business, completion);
            videoLoader.scope = (CoroutineScope) obj;
            return videoLoader.invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            ContextHolder.throwOnFailure(obj);
            n_2<ArrayList<File>> liveData = DashBoardViewModel.this.videos;
            AdsRepository adsRepository = DashBoardViewModel.this.dataRepo;
            boolean business = this.business;
            MediaContext media = adsRepository.media;
            Objects.requireNonNull(media);
            ArrayList list = new ArrayList();
            String folder = business ? "/WhatsApp Business/Media/WhatsApp Business Video" : "/WhatsApp/Media/WhatsApp Video/";
            // The business text ends without a slash, so a folder whose name extends it also
            // matches; the regular text ends with a slash.
            Cursor query = media.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "_data like?", new String[]{"%" + folder + "%"}, "datetaken DESC");
            Integer columnIndex = query != null ? Integer.valueOf(query.getColumnIndexOrThrow("_data")) : null;
            while (query != null && query.moveToNext()) {
                String path = query.getString(columnIndex.intValue());
                File file = new File(path);
                Timber.e("SampleStatusVideos  " + path, new Object[0]);
                list.add(file);
            }
            if (query != null) {
                query.close();
            }
            liveData.i(list);
            return Unit.INSTANCE;
        }
    }

    /**
     * Unlike the other four loaders, reads the file system directly instead of MediaStore, walking
     * one level of subfolders under the chosen voice-notes folder and keeping .opus files.
     */
    public final class VoiceNoteLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope scope;
        private final boolean business;

        public VoiceNoteLoader(boolean business, Continuation completion) {
            super(2, completion);
            this.business = business;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            VoiceNoteLoader voiceNoteLoader = new VoiceNoteLoader(this.business, completion);
            voiceNoteLoader.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) voiceNoteLoader;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object completionArg) {
            Continuation completion = (Continuation) completionArg;
            Intrinsics.checkNotNullParameter(completion, "completion");
            VoiceNoteLoader voiceNoteLoader = new VoiceNoteLoader(this.business, completion);
            voiceNoteLoader.scope = (CoroutineScope) obj;
            return voiceNoteLoader.invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            ContextHolder.throwOnFailure(obj);
            n_2<ArrayList<File>> liveData = DashBoardViewModel.this.voiceNotes;
            AdsRepository adsRepository = DashBoardViewModel.this.dataRepo;
            boolean business = this.business;
            // media must be non-null here too, or this throws before any file is listed.
            Objects.requireNonNull(adsRepository.media);
            ArrayList list = new ArrayList();
            String folder = "/WhatsApp/Media/WhatsApp Voice Notes/";
            if (business) {
                folder = "/WhatsApp Business/Media/WhatsApp Business Voice Notes";
            }
            // The folder text is appended to the external storage root, e.g. /storage/emulated/0
            // plus the regular folder; listFiles returns null if that path is not a readable
            // directory.
            File[] folders = new File(Environment.getExternalStorageDirectory().toString() + folder).listFiles();
            if (folders != null) {
                // Only entries inside subfolders are collected: a file placed directly in folder
                // returns null from listFiles below and is skipped, and deeper nesting is not
                // searched.
                for (File file : folders) {
                    StringBuilder builder = new StringBuilder("check ");
                    builder.append(file.getAbsoluteFile());
                    Log.e("checkFolder ", builder.toString());
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File voiceNote : files) {
                            String absolutePath = voiceNote.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "voiceNotes.absolutePath");
                            // Substring test, so sub/PTT-1.opus is kept and sub/PTT-1.opus.bak
                            // would be too; matching is case-sensitive.
                            if (StringsKt.contains(absolutePath, ".opus", false)) {
                                list.add(voiceNote);
                            }
                        }
                    }
                }
            }
            // Files reach voiceNotes in listFiles order, which is unspecified and not sorted by
            // date.
            liveData.i(list);
            return Unit.INSTANCE;
        }
    }
}
