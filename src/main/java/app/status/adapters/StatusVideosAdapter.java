/*
 * Shows video files from a list of paths, one row per path. Each row inflates
 * layout_device_frm_video_vh into a DeviceVideoHolder. Glide is given the video path and draws a
 * frame from it into user_images. Tapping that image attaches a DeviceVideoClickListener built
 * with the holder and the path. The adapter does not notify on list changes, so callers must.
 */
package app.status.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.status.adapters.holders.DeviceVideoClickListener;
import app.status.adapters.holders.DeviceVideoHolder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import statussaver.savevideos.savestory.saveimages.R;

public final class StatusVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Video paths in display order; position i binds paths.get(i), and an empty list means no
     * rows.
     */
    public ArrayList<String> paths = new ArrayList<>();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Not attached here, because the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_device_frm_video_vh, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…      false\n            )");
        return new DeviceVideoHolder(inflate);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Log.e("get444", "path111 " + paths.size());
        // The cast requires a holder made by onCreateViewHolder; i past paths.size() makes get
        // throw.
        DeviceVideoHolder videosHolder = (DeviceVideoHolder) holder;
        Object obj = paths.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "filePath");

        // Centre crop with ic_image_load as the placeholder; a new into call on a recycled view
        // cancels the load it started before.
        Glide.with(videosHolder.view.getContext()).load(str).centerCrop()
                .placeholder(R.drawable.ic_image_load)
                .into((AppCompatImageView) videosHolder.view.findViewById(R.id.user_images));

        ((AppCompatImageView) videosHolder.view.findViewById(R.id.user_images)).setOnClickListener(new DeviceVideoClickListener(videosHolder, str));
    }

    @Override
    public int getItemCount() {
        // Row count follows the live paths list.
        return paths.size();
    }


}
