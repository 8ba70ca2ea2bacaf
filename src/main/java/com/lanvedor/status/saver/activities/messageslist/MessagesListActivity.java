/*
 * Shows the messages stored for one sender and app, chosen by the "name" and "package" intent
 * extras, in a vertical RecyclerView backed by MessageListAdapter. An observed query from the view
 * model's DAO replaces the adapter's items on every change and scrolls to the last row. Header
 * buttons go through ButtonClickListener and row touches through MessageItemListener. The
 * selectionMode flag decides whether back and select-all act on the selection, and
 * exitSelectionMode restores the plain header. Views are found through findCachedView, which keeps
 * one id-to-view map.
 */
package com.lanvedor.status.saver.activities.messageslist;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ContextHolder;
import app.core.RecyclerItemTouchListener;
import app.messages.list.ListViewModel;
import app.messages.list.MessageItemListener;
import app.messages.list.MessageListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import statussaver.savevideos.savestory.saveimages.R;

public final class MessagesListActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    /**
     * The view model is resolved when getValue is first called, through getViewModel.
     */
    public final Lazy viewModelLazy = ContextHolder.lazyViewModel(this, Reflection.getOrCreateKotlinClass(ListViewModel.class), null, null, null, l.a.a.e.b.f);
    /**
     * Read by back handling and select-all, and cleared by exitSelectionMode.
     */
    public boolean selectionMode;

    /**
     * One adapter instance is shared by the RecyclerView, the observer and ButtonClickListener,
     * which edit its items and selectedPositions directly.
     */
    public final MessageListAdapter adapter = new MessageListAdapter();
    public HashMap viewCache;

    @Override
    public void onBackPressed() {
        // In selection mode, back only clears the selection and restores the header, and the
        // activity stays open.
        if (selectionMode) {
            MessageListAdapter messageListAdapter = adapter;
            messageListAdapter.selectedPositions.clear();
            messageListAdapter.notifyDataSetChanged();
            Log.i("text_adapter:", "unCheckAll|:");
            exitSelectionMode();
            exitSelectionMode();
        } else {
            // Outside selection mode, control passes to the dispatcher's default back handling.
            this.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_list);

        String name = getIntent().getStringExtra("name");
        String packagename = getIntent().getStringExtra("package");

        // If either extra is missing, the header text is not set and no query is observed, so the
        // list stays empty.
        if (packagename != null && name != null) {
            TextView textView = (TextView) findCachedView(R.id.pl_header_txt);
            Intrinsics.checkNotNullExpressionValue(textView, "pl_header_txt");
            textView.setText(name);

            ListViewModel viewModel = getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(packagename, "packagename");
            viewModel.repository.dao.observeMessages(name, packagename).observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    List items = (List) value;
                    // The emitted list is copied into a new ArrayList, so the adapter never holds
                    // the list the query delivered.
                    ArrayList items2 = new ArrayList<>();
                    items2.addAll(items);
                    MessageListAdapter messageListAdapter = adapter;
                    Objects.requireNonNull(messageListAdapter);
                    Intrinsics.checkNotNullParameter(items2, "<set-?>");
                    messageListAdapter.items = items2;
                    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.msg_list_recycler);
                    // Scroll to the newest message
                    recyclerView.scrollToPosition(adapter.items.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is not reversed.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);

        final RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.msg_list_recycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "msg_list_recycler");
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.msg_list_recycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "msg_list_recycler");
        recyclerView2.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        ((ImageView) findCachedView(R.id.msg_list_backBtn)).setOnClickListener(new ButtonClickListener(0, this));

        ((ImageView) findCachedView(R.id.select_all)).setOnClickListener(new ButtonClickListener(1, this));
        ((ImageView) findCachedView(R.id.delete_all)).setOnClickListener(new ButtonClickListener(2, this));

        // The lookup returns the same cached recycler as above, so the touch listener watches the
        // view it is added to.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, (RecyclerView) findCachedView(R.id.msg_list_recycler), new MessageItemListener(this)));
    }

    // Looks up a view by id once and caches it
    public View findCachedView(int i) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // A null result from findViewById is stored too, but a stored null also reads as a miss,
        // so such ids are searched again on every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public final ListViewModel getViewModel() {
        return (ListViewModel) viewModelLazy.getValue();
    }

    /**
     * A count of 0 ends selection mode, and any other count is written into selected_txt.
     */
    public final void updateSelectedCount(int i) {
        if (i == 0) {
            exitSelectionMode();
        } else {
            TextView textView = (TextView) findCachedView(R.id.selected_txt);
            Intrinsics.checkNotNullExpressionValue(textView, "selected_txt");
            textView.setText(String.valueOf(i));
        }
    }

    public final void exitSelectionMode() {
        selectionMode = false;

        // 8 is View.GONE and 0 is View.VISIBLE, so select-all, delete and the count are hidden and
        // the title is shown again.
        ImageView imageView = (ImageView) findCachedView(R.id.select_all);
        Intrinsics.checkNotNull(imageView);
        imageView.setVisibility(8);

        ImageView imageView2 = (ImageView) findCachedView(R.id.delete_all);
        Intrinsics.checkNotNull(imageView2);
        imageView2.setVisibility(8);

        TextView textView = (TextView) findCachedView(R.id.selected_txt);
        Intrinsics.checkNotNull(textView);
        textView.setVisibility(8);

        TextView textView2 = (TextView) findCachedView(R.id.pl_header_txt);
        Intrinsics.checkNotNullExpressionValue(textView2, "pl_header_txt");
        textView2.setVisibility(0);
    }

}
