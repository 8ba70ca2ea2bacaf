/*
 * Fragment that lists video paths from a StatusViewModel in a three-column grid and shows the
 * noStatus text when there are none. onCreateView inflates the video layout; onViewCreated
 * attaches the layout manager and the fragment's one adapter to the RecyclerView, then observes
 * fileList, whose every update replaces the adapter's paths and redraws. findCachedView caches
 * views per id for the life of one view; onDestroyView empties it.
 */
package com.lanvedor.status.saver.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ContextHolder;
import app.status.adapters.StatusVideosAdapter;
import app.statusmodel.StatusViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import r.q.a.a;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class SavedVideoFragment extends Fragment {
    /**
     * Id-to-view cache, made lazily by findCachedView and cleared with the view so a later layout
     * never gets views from the one before.
     */
    public HashMap viewCache;
    /**
     * The supplier here hands over the parent activity; when getActivity returns null because the
     * fragment is detached, it throws IllegalStateException.
     */
    public final Lazy viewModel$delegate = ContextHolder.resolveViewModel(this, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, null, new a() {
        @Override
        public final Object a() {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                return activity;
            }
            throw new IllegalStateException("Parent activity should not be null".toString());
        }
    }, l.a.a.e.b.f);
    public final StatusVideosAdapter adapter = new StatusVideosAdapter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(statussaver.savevideos.savestory.saveimages.R.layout.fragment_status_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Three spans in a vertical, non-reversed grid; the lookup below keeps each item to one
        // span, so three per row.
        GridLayoutManager grid = new GridLayoutManager(getActivity(), 3, 1, false);
        // Every item takes a single span
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });

        RecyclerView recyclerView2 = (RecyclerView) findCachedView(statussaver.savevideos.savestory.saveimages.R.id.rv_check);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(grid);
        }

        // Second lookup of rv_check, answered from the cache; if the view is absent the adapter is
        // not set and no error is raised.
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(statussaver.savevideos.savestory.saveimages.R.id.rv_check);
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(adapter);
        }

        ((StatusViewModel) viewModel$delegate.getValue()).fileList.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public final void onChanged(Object obj) {
                // Updates arrive only while the view lifecycle owner is active, so they stop after
                // onDestroyView until onViewCreated observes again.
                ArrayList arrayList = (ArrayList) obj;
                // The empty message is hidden on a list with items and shown again on an empty
                // one.
                TextView textView = (TextView) findCachedView(statussaver.savevideos.savestory.saveimages.R.id.noStatus);
                // The noStatus view has to be in the layout; a null lookup makes this check throw.
                Intrinsics.checkNotNullExpressionValue(textView, "noStatus");
                if (arrayList != null && arrayList.size() > 0) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
                StatusVideosAdapter adapter = SavedVideoFragment.this.adapter;
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                // Clear then addAll swaps the whole list: an update with 4 paths leaves the
                // adapter with 4, not old plus new, and logs "path111 4".
                adapter.paths.clear();
                adapter.paths.addAll(arrayList);
                Log.e("get222", "path111 " + adapter.paths.size());
                adapter.notifyDataSetChanged();
            }
        });
    }

    // Looks up views by id once and keeps them for later calls
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A stored null is treated as a miss, so a missing id triggers findViewById on each call.
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Without a view there is nothing to look in; null is returned and no entry is cached.
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
