/*
 * Copies each list a DashBoardViewModel LiveData emits into one MediaFragment field chosen by
 * index: 0 videoFiles, 1 imageFiles, 2 documentFiles, 3 audioFiles, 4 allFiles.
 */
package app.status.media;

import android.util.Log;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public final class MediaListObserver<T> implements Observer<Object> {
    public final int index;
    public final Object target;

    @Override
    public final void onChanged(Object t) {
        // The value is cast to ArrayList and stored by reference. Only index 4 then calls
        // selectTab with the fragment's selectedTab, so lists 0 to 3 reach the screen on that
        // redraw or on a tab click.
        int i = this.index;
        if (i == 0) {
            ArrayList arrayList = (ArrayList) t;
            Log.e("MediaVideos11", "check Path " + arrayList);
            MediaFragment mediaFragment = (MediaFragment) this.target;

            mediaFragment.videoFiles = arrayList;
        } else if (i == 1) {
            ArrayList arrayList = (ArrayList) t;
            Log.e("MediaImages1", "check  " + arrayList);
            MediaFragment mediaFragment = (MediaFragment) this.target;

            mediaFragment.imageFiles = arrayList;
        } else if (i == 2) {
            ArrayList arrayList = (ArrayList) t;
            Log.e("MediaDocs", "check  " + arrayList);
            MediaFragment mediaFragment = (MediaFragment) this.target;

            mediaFragment.documentFiles = arrayList;
        } else if (i == 3) {
            ArrayList arrayList = (ArrayList) t;
            Log.e("MediaAudio", "check  " + arrayList);
            MediaFragment mediaFragment = (MediaFragment) this.target;

            mediaFragment.audioFiles = arrayList;
        } else if (i == 4) {
            ArrayList arrayList = (ArrayList) t;
            MediaFragment mediaFragment = (MediaFragment) this.target;

            mediaFragment.allFiles = arrayList;
            ((MediaFragment) this.target).selectTab(((MediaFragment) this.target).selectedTab);
        } else {
            // throw null raises NullPointerException, so an index outside 0 to 4 fails on the
            // first emission.
            throw null;
        }
    }

    public MediaListObserver(int n, Object object) {
        this.index = n;
        this.target = object;
    }
}
