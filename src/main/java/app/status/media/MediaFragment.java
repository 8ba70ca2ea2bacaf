/*
 * Shows status media in a two-column grid whose single adapter is refilled by selectTab from one
 * of five file lists, chosen by five text-view tabs. DashBoardViewModel LiveData feeds those lists
 * through MediaListObserver; the voice-notes list lands in allFiles and also redraws the current
 * tab. Tapping an item routes it by markers in its path: documents go to a FileProvider chooser
 * intent, video and audio to MediaPlayer, and images to PhotoPreview. Swipe-to-refresh asks the
 * view model to reload every category. Views come from findCachedView, which needs the fragment's
 * view to exist.
 */
package app.status.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ValueListener;
import app.core.ContextHolder;
import app.core.RecyclerItemTouchListener;
import app.core.RecyclerItemTouchListener.OnItemClickListener;
import app.deleted.media.MediaAdapter;
import app.statussaver.dashboard.DashBoardViewModel;

import com.lanvedor.status.saver.activities.MediaPlayer;
import com.lanvedor.status.saver.activities.PhotoPreview;

import l.a.a.e.b;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import statussaver.savevideos.savestory.saveimages.R;

public final class MediaFragment extends Fragment {
    /**
     * Passed into MediaAdapter. Its setMode is empty, so any setMode call that reaches it does
     * nothing.
     */
    public final ValueListener tabListener = new NoOpTabListener();

    /**
     * Field initializers run top to bottom, so tabListener is already set when the adapter is
     * built. Its files list is the one selectTab refills and onItemClick indexes by position.
     */
    public final MediaAdapter adapter = new MediaAdapter(tabListener);

    /**
     * Resolved on the first getViewModel() call, not at construction. ActivityProvider supplies
     * the host activity at that point and throws IllegalStateException if the fragment has none.
     */
    public final Lazy viewModel = ContextHolder.lazyViewModel(this, Reflection.getOrCreateKotlinClass(DashBoardViewModel.class), null, null, new ActivityProvider(this), b.f);

    /**
     * The five lists start empty. MediaListObserver replaces them by reference rather than filling
     * them. selectTab copies from them into the adapter, so a replacement shows only after the
     * next selectTab.
     */
    public List<File> audioFiles = new ArrayList<>();
    public List<File> videoFiles = new ArrayList<>();
    public List<File> imageFiles = new ArrayList<>();
    public List<File> documentFiles = new ArrayList<>();
    public List<File> allFiles = new ArrayList<>();


    /**
     * Current tab for selectTab: 0 allFiles, 1 imageFiles, 2 videoFiles, 3 audioFiles, 4
     * documentFiles. It starts at 0 and lets the index-4 observer redraw whichever tab is chosen.
     */
    public int selectedTab;
    /**
     * Inflates without attaching to container, since the fragment manager adds the returned view
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_unseen_media, container, false);
    }

    /**
     * Every findCachedView call here relies on getView(), which returns the hierarchy once
     * onCreateView has returned.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        RecyclerView recyclerView = (RecyclerView)findCachedView(R.id.media_recycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "media_recycler");
        // Two equal columns. The same cached RecyclerView is fetched again below to set the
        // adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        RecyclerView recyclerView0 = (RecyclerView)findCachedView(R.id.media_recycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView0, "media_recycler");
        recyclerView0.setAdapter(adapter);
        // The observer index decides the target field: 0 videoFiles, 1 imageFiles, 2
        // documentFiles, 3 audioFiles, 4 allFiles (fed from voiceNotes). The fragment itself is
        // the lifecycle owner.
        getViewModel().videos.observe(this, new MediaListObserver<>(0, this));
        getViewModel().images.observe(this, new MediaListObserver<>(1, this));
        getViewModel().documents.observe(this, new MediaListObserver<>(2, this));
        getViewModel().audio.observe(this, new MediaListObserver<>(3, this));
        // Only this observer calls selectTab, so a new voice-notes list redraws the current tab
        // with all five lists as they stand. The tab listeners that follow swap 0 and 1 (tv_all
        // gets 1, tv_images gets 0), and TabClickListener swaps them back, so tv_all selects tab 0
        // and tv_images selects tab 1.
        getViewModel().voiceNotes.observe(this, new MediaListObserver<>(4, this));
        ((TextView)findCachedView(R.id.tv_all)).setOnClickListener(new TabClickListener(1, this));
        ((TextView)findCachedView(R.id.tv_video)).setOnClickListener(new TabClickListener(2, this));
        ((TextView)findCachedView(R.id.tv_audio)).setOnClickListener(new TabClickListener(3, this));
        ((TextView)findCachedView(R.id.tv_document)).setOnClickListener(new TabClickListener(4, this));
        ((TextView)findCachedView(R.id.tv_images)).setOnClickListener(new TabClickListener(0, this));
        // Taps are resolved by position into adapter.files, which selectTab rebuilt last, so a
        // position maps into the list the current tab copied.
        RecyclerView recyclerView2 = (RecyclerView)findCachedView(R.id.media_recycler);
        recyclerView2.addOnItemTouchListener(new RecyclerItemTouchListener(getContext(), (RecyclerView)findCachedView(R.id.media_recycler), new OnItemClickListener() {
            // Long presses are accepted but ignored.
            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // Any exception while choosing or launching, such as a position past the end of
                // adapter.files or a null context, ends in the log line at the bottom rather than
                // propagating.
                try {
                    // Items with an empty path get no action.
                    if (!Intrinsics.areEqual(adapter.files.get(position).getPath(), "")) {
                        File file = adapter.files.get(position);
                        // Markers are tested against the whole absolute path, not just the
                        // extension. For example, /x/pdfs/a.mp4 contains pdf and goes to the
                        // document chooser, not the player.
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                        // Documents open in an external app, media in the built-in viewers
                        if (!ContextHolder.containsText(absolutePath, "doc", false, 2) && !ContextHolder.containsText(file.getAbsolutePath(), "docx", false, 2) && !ContextHolder.containsText(file.getAbsolutePath(), "pdf", false, 2) && !ContextHolder.containsText(file.getAbsolutePath(), "xls", false, 2) && !ContextHolder.containsText(file.getAbsolutePath(), "xlsx", false, 2)) {
                            Intrinsics.checkNotNull(file);
                            String absolutePath2 = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath2, "file!!.absolutePath");
                            // Any of mp4, opus, mp3 or .m4a skips the nested tests and falls
                            // through to the MediaPlayer launch after them, so video and audio
                            // share one player. For example, /s/a.opus passes the mp4 test, fails
                            // the opus test and jumps there.
                            if (!ContextHolder.containsText(absolutePath2, "mp4", false, 2)) {
                                String absolutePath3 = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath3, "file!!.absolutePath");
                                if (!ContextHolder.containsText(absolutePath3, "opus", false, 2)) {
                                    String absolutePath4 = file.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(absolutePath4, "file!!.absolutePath");
                                    if (!ContextHolder.containsText(absolutePath4, "mp3", false, 2)) {
                                        String absolutePath5 = file.getAbsolutePath();
                                        Intrinsics.checkNotNullExpressionValue(absolutePath5, "file!!.absolutePath");
                                        if (!ContextHolder.containsText(absolutePath5, ".m4a", false, 2)) {
                                            String absolutePath6 = file.getAbsolutePath();
                                            Intrinsics.checkNotNullExpressionValue(absolutePath6, "file.absolutePath");
                                            // At this point no document, video or audio marker
                                            // matched. Only the listed spellings count as images,
                                            // with .jpg tested separately below; a path with none
                                            // of them returns and the tap does nothing.
                                            if (!ContextHolder.containsText(absolutePath6, ".png", false, 2) && !ContextHolder.containsText(file.getAbsolutePath(), ".PNG", false, 2) && !ContextHolder.containsText(file.getAbsolutePath(), ".JPEG", false, 2) && !ContextHolder.containsText(file.getAbsolutePath(), ".jpeg", false, 2) && !ContextHolder.containsText(file.getAbsolutePath(), ".JPG", false, 2)) {
                                                String absolutePath7 = file.getAbsolutePath();
                                                Intrinsics.checkNotNullExpressionValue(absolutePath7, "file.absolutePath");
                                                if (!ContextHolder.containsText(absolutePath7, ".jpg", false, 2)) {
                                                    return;
                                                }
                                            }
                                            // Image branch: PhotoPreview gets the absolute path
                                            // under imagePath, with mediaSaved set to true.
                                            Intent intent = new Intent(getActivity(), PhotoPreview.class);
                                            intent.putExtra("imagePath", file.getAbsolutePath());
                                            intent.putExtra("mediaSaved", true);
                                            startActivity(intent);
                                            return;
                                        }
                                    }
                                }
                            }
                            // Shared video and audio branch. The path travels as videoPath even
                            // for audio files.
                            String absolutePath8 = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath8, "file.absolutePath");
                            Intrinsics.checkNotNullParameter(absolutePath8, "path");
                            Intent intent2 = new Intent(getContext(), MediaPlayer.class);
                            intent2.putExtra("videoPath", absolutePath8);
                            intent2.putExtra("mediaSaved", true);
                            // getContext() is null once the fragment is detached. checkNotNull
                            // then throws, and the outer catch logs it.
                            Context o2 = getContext();
                            Intrinsics.checkNotNull(o2);
                            o2.startActivity(intent2);
                            return;
                        }
                        // Guessed from the file name. URLConnection returns null for unknown
                        // extensions, which leaves the intent with no MIME type.
                        String mimeType = URLConnection.guessContentTypeFromName(file.getAbsolutePath());
                        Intent intent3 = new Intent(Intent.ACTION_VIEW);
                        // The read grant lets the chosen app open the content URI without file
                        // access of its own.
                        intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intrinsics.checkNotNull(view);
                        Context context = view.getContext();
                        File file2 = file;
                        // The authority must match a FileProvider declared for the app.
                        // getUriForFile throws when the file lies outside that provider's
                        // configured paths; this happens before the inner try, so the outer catch
                        // logs it and no toast appears.
                        Uri uriForFile = FileProvider.getUriForFile(context, "statussaver.savevideos.savestory.saveimages.provider", file2);
                        intent3.setDataAndType(uriForFile,
                                mimeType);
                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent viewIntent = intent3;
                        // Only failures in starting the chooser show the toast. Earlier failures
                        // go to the outer log.
                        try {
                            Context context2 = getContext();
                            Intrinsics.checkNotNull(context2);
                            context2.startActivity(Intent.createChooser(viewIntent,
                                    "Select Application"));
                            return;
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "There's no program to open this file", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    return;
                } catch (Exception e2) {
                    Log.e("media_recycler", "execption " + e2);
                    return;
                }
            }
        }));

        ((SwipeRefreshLayout)findCachedView(R.id.media_msg_swipe)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Asks the view model to reload all five categories, each with the current
            // isManageAccount() value. New lists arrive through the observers registered earlier,
            // and the spinner is stopped right after these five calls return.
            @Override
            public final void onRefresh() {
                MediaFragment fragment = MediaFragment.this;
                fragment.getViewModel().getMediaAudio(MediaFragment.this.getViewModel().isManageAccount());
                MediaFragment.this.getViewModel().getMediaDocs(MediaFragment.this.getViewModel().isManageAccount());
                MediaFragment.this.getViewModel().getMediaImages(MediaFragment.this.getViewModel().isManageAccount());
                MediaFragment.this.getViewModel().getMediaVideos(MediaFragment.this.getViewModel().isManageAccount());
                MediaFragment.this.getViewModel().getMediaVoiceNotes(MediaFragment.this.getViewModel().isManageAccount());
                SwipeRefreshLayout layout = (SwipeRefreshLayout) MediaFragment.this.findCachedView(R.id.media_msg_swipe);
                Intrinsics.checkNotNullExpressionValue(layout, "media_msg_swipe");
                layout.setRefreshing(false);
            }
        });
    }

    // Views already looked up by id
    public HashMap viewCache;

    /**
     * Clears cached views so that, after the view is recreated, findCachedView searches the new
     * hierarchy instead of returning views from the destroyed one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Memoizes views by id in viewCache. With no view yet (before onCreateView or after
     * onDestroyView), it returns null and caches nothing. An id missing from the layout is stored
     * as null, which reads back like a miss, so it is searched again on every call.
     */
    public View findCachedView(int itd) {
        if (viewCache == null) viewCache = new HashMap();
        Object view = viewCache.get(itd);
        if (view == null) {
            View findViewById;
            View view2 = getView();
            if (view2 == null) {
                findViewById = null;
            } else {
                findViewById = view2.findViewById(itd);
                viewCache.put(itd, findViewById);
            }
            return findViewById;
        } else {
            return (View) view;
        }
    }
    /**
     * Casts the Lazy's value. The first call creates the view model.
     */
    public final DashBoardViewModel getViewModel() {
        return (DashBoardViewModel) viewModel.getValue();
    }

    /**
     * Stores the tab, then for 0 to 4 replaces adapter.files with a copy of the chosen list. It
     * styles the chosen tab with colorAccent and selected_custom_tab and the other four with
     * colorPrimaryDark and unselected_custom_tab. Any other value only updates selectedTab.
     */
    public final void selectTab(int i) {
       selectedTab = i;

        switch (i) {
            // All tab: allFiles, which holds the voice-notes list, with tv_all highlighted.
            case 0:
                // Clearing first and copying with addAll keeps the adapter's list apart from
                // allFiles, so a later observer replacement does not change the grid until
                // selectTab runs again. Exceptions from the copy or refresh are ignored, and the
                // tab styling still runs.
                adapter.files.clear();
                try{
                    adapter.files.addAll(allFiles);
                    adapter.notifyDataSetChanged();
                }
                catch (Exception ignored){
                }

                ((TextView)findCachedView(R.id.tv_all)).setTextColor(getResources().getColor(R.color.colorAccent));
                ((TextView)findCachedView(R.id.tv_all)).setBackgroundResource(R.drawable.selected_custom_tab);

                ((TextView)findCachedView(R.id.tv_images)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_images)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_video)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_video)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_audio)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_audio)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_document)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_document)).setBackgroundResource(R.drawable.unselected_custom_tab);
                return;
            // Images tab: imageFiles, with tv_images highlighted.
            case 1:
                adapter.files.clear();
                try{
                    adapter.files.addAll(imageFiles);
                    adapter.notifyDataSetChanged();
                }
                catch (Exception ignored){
                }

                ((TextView)findCachedView(R.id.tv_all)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_all)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_images)).setTextColor(getResources().getColor(R.color.colorAccent));
                ((TextView)findCachedView(R.id.tv_images)).setBackgroundResource(R.drawable.selected_custom_tab);

                ((TextView)findCachedView(R.id.tv_video)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_video)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_audio)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_audio)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_document)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_document)).setBackgroundResource(R.drawable.unselected_custom_tab);
                return;
            // Videos tab: videoFiles, with tv_video highlighted.
            case 2:
                adapter.files.clear();
                try{
                    adapter.files.addAll(videoFiles);
                    adapter.notifyDataSetChanged();
                }
                catch (Exception ignored){
                }

                ((TextView)findCachedView(R.id.tv_all)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_all)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_images)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_images)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_video)).setTextColor(getResources().getColor(R.color.colorAccent));
                ((TextView)findCachedView(R.id.tv_video)).setBackgroundResource(R.drawable.selected_custom_tab);

                ((TextView)findCachedView(R.id.tv_audio)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_audio)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_document)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_document)).setBackgroundResource(R.drawable.unselected_custom_tab);
                return;
            // Audio tab: audioFiles, with tv_audio highlighted.
            case 3:
                adapter.files.clear();
                try{
                    adapter.files.addAll(audioFiles);
                    adapter.notifyDataSetChanged();
                }
                catch (Exception ignored){
                }

                ((TextView)findCachedView(R.id.tv_all)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_all)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_images)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_images)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_video)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_video)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_audio)).setTextColor(getResources().getColor(R.color.colorAccent));
                ((TextView)findCachedView(R.id.tv_audio)).setBackgroundResource(R.drawable.selected_custom_tab);

                ((TextView)findCachedView(R.id.tv_document)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_document)).setBackgroundResource(R.drawable.unselected_custom_tab);
                return;
            // Documents tab: documentFiles, with tv_document highlighted. As the last case, it
            // needs no return.
            case 4:
                adapter.files.clear();
                try{
                    adapter.files.addAll(documentFiles);
                    adapter.notifyDataSetChanged();
                }
                catch (Exception ignored){
                }

                ((TextView)findCachedView(R.id.tv_all)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_all)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_images)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_images)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_video)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_video)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_audio)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ((TextView)findCachedView(R.id.tv_audio)).setBackgroundResource(R.drawable.unselected_custom_tab);

                ((TextView)findCachedView(R.id.tv_document)).setTextColor(getResources().getColor(R.color.colorAccent));
                ((TextView)findCachedView(R.id.tv_document)).setBackgroundResource(R.drawable.selected_custom_tab);
        }
    }
}
