/*
 * Hosts a three-page tabbed screen (messages, deleted media, media) whose header switches between
 * normal controls and multi-select controls. Selection runs through the public
 * selectionController: showSelectionHeader and updateSelectionCount enter and track it, while
 * exitSelectionMode, page changes and back presses end it. Media lists are requested from a lazily
 * created view model through initViewModels, and refreshObservers reloads them before flushing
 * every registered FlushListener. View lookups go through a per-activity id cache, and a LiveData
 * of remote ad settings decides whether a native banner is placed in the layout.
 */
package com.lanvedor.status.saver.activities.messages;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.status.adapters.TabsPagerAdapter;
import app.callbacks.FlushListener;
import app.callbacks.MediaActionListener;
import app.core.ContextHolder;
import app.ads.nativeads.NativeAdManager;
import app.status.media.MediaFragment;
import app.statussaver.dashboard.DashBoardViewModel;
import app.deleted.media.DeletedMediaFragment;
import app.messages.MessagesFragment;
import app.tools.text.builders.StringBuilders;

import com.google.android.material.tabs.TabLayout;
import com.lanvedor.status.saver.models.RemoteAdDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import statussaver.savevideos.savestory.saveimages.R;

import unnamed.DashBoardDialogClickListener;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class DashBoardActivity extends AppCompatActivity {

    public final static int DEFAULT_POSITION = 0;
    /**
     * Listeners flushed by refreshObservers, in the order they were added.
     */
    public List<FlushListener> observers;
    /**
     * Maps a view id to the View found for it and is filled lazily by getView. A null lookup
     * result is stored too, but get still returns null for it, so that id is searched again on the
     * next call.
     */
    public HashMap viewCache;
    /**
     * Not assigned anywhere in this class, yet read without a null check by
     * updateSelectionCount(0) and by the clear and select-all buttons, so it must be set before
     * those run. onBackPressed instead finishes the activity if the reset throws.
     */
    public MediaActionListener selectionController;
    /**
     * selectionMode is true while the selection header is showing. allSelected is toggled only by
     * the select-all button.
     */
    public boolean selectionMode, allSelected;
    /**
     * Created while the activity is constructed; pages are appended in onCreate, and their adding
     * order sets their tab positions.
     */
    public TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());

    /**
     * Nothing is built until getValue is first called, so the view model is created by the first
     * getViewModel call, which here happens in initViewModels during onCreate.
     */
    public final Lazy viewModel = ContextHolder.lazyViewModel(this, Reflection.getOrCreateKotlinClass(DashBoardViewModel.class), null, null, null, l.a.a.e.b.f);

    public final DashBoardViewModel getViewModel() {
        return (DashBoardViewModel)viewModel.getValue();
    }


    public DashBoardActivity() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        StringBuilder builder = StringBuilders.create("MessageRecovery");
        String separator = File.separator;
        String deletedMediaPath = builder.append(separator).append("WhatsApp").append(separator).append("DeletedMedia")
                .append(separator).toString();
        // Refreshes the media and message tabs when files in the deleted media folder change
        new FileObserver(new File(externalStorageDirectory, deletedMediaPath).toString(), FileObserver.ALL_EVENTS) {
            @Override
            public void onEvent(int event, String path) {
                // The event value must equal one of these four constants exactly; any other value
                // falls through the switch and is ignored.
                switch(event){
                    case FileObserver.MOVED_TO:
                    case FileObserver.CREATE:
                    case FileObserver.MOVED_FROM:
                    case FileObserver.CLOSE_WRITE:
                        FragmentActivity activity = DashBoardActivity.this;
                        int position = DashBoardActivity.DEFAULT_POSITION;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        List<Fragment> fragments = fragmentManager.getFragments();
                        // Flushes each attached deleted-media or messages fragment. The continue
                        // skips the second type check once the first one has matched.
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof DeletedMediaFragment) {
                                ((DeletedMediaFragment) fragment).flush();
                                continue;
                            }
                            if (fragment instanceof MessagesFragment) {
                                ((MessagesFragment) fragment).flush();
                            }
                        }
                        Log.e("refreshMedia","Observe "+event);
                }
            }
        };
        new Handler();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dash_board);

        // Starts a fresh list, so any listener added through addObserver before this point is
        // discarded.
        this.observers = (List)(new ArrayList());
        // The adding order fixes the tab indexes: 0 is messages, 1 is deleted media, 2 is media.
        // The tab titles, the tab extra and the delete button all rely on these indexes.
        pagerAdapter.addFragment(new MessagesFragment());
        pagerAdapter.addFragment(new DeletedMediaFragment());
        pagerAdapter.addFragment(new MediaFragment());

        ViewPager viewPager = (ViewPager)this.getView(R.id.msg_viewpager);
        viewPager.setAdapter(pagerAdapter);

        // A true boolean extra named tab opens page 1 (deleted media) instead of page 0. A missing
        // extra or a false one keeps page 0.
        if (this.getIntent().hasExtra("tab") && this.getIntent().getBooleanExtra("tab", false)) {
            viewPager = (ViewPager)this.getView(R.id.msg_viewpager);
            viewPager.setCurrentItem(1);
        }

        TabLayout tabLayout = (TabLayout)this.findViewById(R.id.tab_layout);
        ((TabLayout)this.getView(R.id.tab_layout)).setupWithViewPager((ViewPager)this.getView(R.id.msg_viewpager));
        // getTabAt only works after setupWithViewPager has created one tab per adapter page, so
        // this order is required. Indexes 0 to 2 must match the three pages added above.
        TabLayout.Tab tab = ((TabLayout)this.getView(R.id.tab_layout)).getTabAt(0);
        tab.setText(this.getString(R.string.message));
        tab = ((TabLayout)this.getView(R.id.tab_layout)).getTabAt(1);
        tab.setText(this.getString(R.string.media));
        tab = ((TabLayout)this.getView(R.id.tab_layout)).getTabAt(2);
        tab.setText(this.getString(R.string.unseenmedia));
        ((ImageView)this.getView(R.id.manage_option)).setOnClickListener((View.OnClickListener)(new OptionClickListener(0, this)));
        ((ImageView)this.getView(R.id.drawer_menu_icon)).setOnClickListener((View.OnClickListener)(new OptionClickListener(1, this)));
        ((ImageView)this.getView(R.id.uncheck_selection)).setOnClickListener((View.OnClickListener)(new OptionClickListener(2, this)));
        ((ImageView)this.getView(R.id.select_all)).setOnClickListener((View.OnClickListener)(new OptionClickListener(3, this)));
        ((ImageView)this.getView(R.id.delete_all)).setOnClickListener((View.OnClickListener)(new OptionClickListener(4, this)));
        viewPager = (ViewPager)this.getView(R.id.msg_viewpager);

        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            // Leaving a page ends any active selection
            @Override
            public void onPageSelected(int position) {
                // Both branches return unless a controller exists and is ready. Only then is the
                // selection reset and the header restored, so changing to any page ends an active
                // selection.
                if (position == 0) {
                    MediaActionListener selectionController = DashBoardActivity.this.selectionController;
                    if (selectionController == null) {
                        return;
                    }

                    if (!selectionController.isReady()) {
                        return;
                    }
                } else {
                    MediaActionListener controller = DashBoardActivity.this.selectionController;
                    if (controller == null) {
                        return;
                    }

                    if (!controller.isReady()) {
                        return;
                    }
                }

                MediaActionListener controller = DashBoardActivity.this.selectionController;
                controller.reset();
                DashBoardActivity.this.exitSelectionMode();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        viewPager.addOnPageChangeListener(pageListener);
        // Requests every media list for the account type stored in the view model.
        this.initViewModels();

        // Each emitted RemoteAdDetails decides whether a native banner is placed in rl_layout,
        // ranked by its priority. When show is false, nothing happens.
        this.getViewModel().dataRepo.recoverDashBanner.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                RemoteAdDetails remoteAdDetails = (RemoteAdDetails)value;
                if (remoteAdDetails.getShow()) {
                    ConstraintLayout constraintLayout = (ConstraintLayout)DashBoardActivity.this.getView(R.id.rl_layout);
                    if (constraintLayout != null) {
                        String admobId = DashBoardActivity.this.getString(R.string.admob_message_recov_dash_bannerr);
                        String fbId = DashBoardActivity.this.getString(R.string.facebook_message_recover_native_banner);
                        NativeAdManager.selectPriority(new NativeAdManager(constraintLayout, admobId, fbId), remoteAdDetails.getPriority(), 1, R.layout.facebook_native_banner_layout, null, 8);
                    }

                }
            }
        });
    }

    /**
     * Hides the title, the menu icon and the back icon, then shows select-all, delete, uncheck and
     * a counter starting at 1. Sets selectionMode last so that it matches what is on screen.
     */
    public final void showSelectionHeader() {
        TextView textView = (TextView)this.getView(R.id.pl_header_txt);
        textView.setVisibility(View.GONE);

        ImageView manageOption = (ImageView)this.getView(R.id.manage_option);
        manageOption.setVisibility(View.GONE);

        ImageView imageView = (ImageView)this.getView(R.id.drawer_menu_icon);
        imageView.setVisibility(View.GONE);

        textView = (TextView)this.getView(R.id.pl_header_txt);
        textView.setVisibility(View.GONE);

        ImageView selectAll = (ImageView)this.getView(R.id.select_all);
        selectAll.setVisibility(View.VISIBLE);

        ImageView deleteAll = (ImageView)this.getView(R.id.delete_all);
        deleteAll.setVisibility(View.VISIBLE);

        imageView = (ImageView)this.getView(R.id.uncheck_selection);
        imageView.setVisibility(View.VISIBLE);

        textView = (TextView)this.getView(R.id.select_txt);
        textView.setVisibility(View.VISIBLE);

        textView = (TextView)this.getView(R.id.select_txt);
        textView.setText((CharSequence)"1");

        this.selectionMode = true;
    }

    /**
     * A count of 0 leaves selection mode and resets the controller. Any other count only updates
     * the counter text; for example, 3 shows "3".
     */
    public final void updateSelectionCount(int count) {
        if (count == 0) {
            this.exitSelectionMode();
            MediaActionListener selectionController = this.selectionController;
            selectionController.reset();
        } else {
            TextView textView = (TextView)this.getView(R.id.select_txt);
            textView.setText((CharSequence)String.valueOf(count));
        }

    }

    /**
     * Synchronized with refreshObservers so the list is not changed while it is being iterated.
     * Creates the list if onCreate has not yet done so, and a null observer throws
     * NullPointerException from requireNonNull.
     */
    public final synchronized void addObserver(FlushListener observer) {
        if (this.observers == null) {
            this.observers = new ArrayList();
        }

        List<FlushListener> observers = this.observers;
        Objects.requireNonNull(observer);
        observers.add(observer);
    }

    /**
     * Reloads the media lists first, then flushes each non-null listener in insertion order. The
     * list must already exist, which onCreate or addObserver ensures.
     */
    public final synchronized void refreshObservers() {
        this.initViewModels();
        List<FlushListener> listeners = this.observers;
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            FlushListener listener = (FlushListener)iterator.next();
            if (listener != null) {
                listener.flush();
            }
        }

    }

    /**
     * Reads isManageAccount again before each of the five requests, so all five lists follow the
     * account type stored at call time.
     */
    public final void initViewModels() {
        this.getViewModel().getMediaVideos(this.getViewModel().isManageAccount());
        this.getViewModel().getMediaImages(this.getViewModel().isManageAccount());
        this.getViewModel().getMediaDocs(this.getViewModel().isManageAccount());
        this.getViewModel().getMediaAudio(this.getViewModel().isManageAccount());
        this.getViewModel().getMediaVoiceNotes(this.getViewModel().isManageAccount());
    }

    /**
     * Reverses showSelectionHeader: restores the title and icons, hides the selection controls and
     * counter, and clears selectionMode. It neither resets the controller nor touches allSelected,
     * so callers reset the controller themselves.
     */
    public final void exitSelectionMode() {
        TextView textView = (TextView)this.getView(R.id.pl_header_txt);
        textView.setVisibility(View.VISIBLE);

        ImageView manageOption = (ImageView)this.getView(R.id.manage_option);
        manageOption.setVisibility(View.VISIBLE);

        ImageView imageView = (ImageView)this.getView(R.id.drawer_menu_icon);
        imageView.setVisibility(View.VISIBLE);

        textView = (TextView)this.getView(R.id.pl_header_txt);
        textView.setVisibility(View.VISIBLE);

        ImageView selectAll = (ImageView)this.getView(R.id.select_all);
        selectAll.setVisibility(View.GONE);

        ImageView deleteAll = (ImageView)this.getView(R.id.delete_all);
        deleteAll.setVisibility(View.GONE);

        imageView = (ImageView)this.getView(R.id.uncheck_selection);
        imageView.setVisibility(View.GONE);

        textView = (TextView)this.getView(R.id.select_txt);
        textView.setVisibility(View.GONE);

        this.selectionMode = false;
    }


    @Override
    public void onBackPressed() {
        // In selection mode, back only resets the controller and leaves selection mode. Otherwise,
        // or if that path throws, the activity finishes unless it is already finishing.
        try {
            if (this.selectionMode) {
                MediaActionListener controller = this.selectionController;
                controller.reset();
                this.exitSelectionMode();
            } else if (!this.isFinishing()) {
                this.finish();
            }

        } catch (Exception ex) {
            if (!this.isFinishing()) {
                this.finish();
            }

        }
    }

    /**
     * Returns the cached view for an id, calling findViewById only on a cache miss; the map is
     * created on first use.
     */
    public View getView(int i)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(i);
        if (view == null)
        {
            view = this.findViewById(i);
            this.viewCache.put(i, view);

        }
        return view;

    }


    /**
     * Static, so click listeners can open it from an activity reference. The flag only picks the
     * message text, and the buttons pass the activity to DashBoardDialogClickListener with index 0
     * for delete and 1 for cancel.
     */
    public static final void showDeleteDialog(final DashBoardActivity activity, boolean isMessageTab) {
        AlertDialog.Builder builder = new AlertDialog.Builder((Context)activity, R.style.MyAlertDialogStyle);
        builder.setTitle((CharSequence)activity.getString(R.string.delete));
        builder.setMessage((CharSequence)(isMessageTab ? "Do you want to Delete the selected messages?" : "Do you want to Delete the selected media?"));
        builder.setPositiveButton((CharSequence)activity.getString(R.string.delete), (DashBoardDialogClickListener)(new DashBoardDialogClickListener(0, activity)));
        builder.setNegativeButton((CharSequence)activity.getString(R.string.cancel), (DashBoardDialogClickListener)(new DashBoardDialogClickListener(1, activity)));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


}
