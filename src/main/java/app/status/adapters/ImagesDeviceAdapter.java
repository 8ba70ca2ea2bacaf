/*
 * Shows image files given as path strings, one row per path. Each row inflates
 * layout_status_images_holder into a StatusImageHolder, and Glide draws the file into user_images.
 * Two StatusImageRowClickListener objects are attached per row, both carrying the holder and the
 * path. Callers fill the public paths list; the adapter never calls a notify method itself, so
 * whoever changes the list must tell the RecyclerView.
 */
package app.status.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.status.adapters.holders.StatusImageHolder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import statussaver.savevideos.savestory.saveimages.R;

import unnamed.StatusImageRowClickListener;

public final class ImagesDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Ordered file paths, one per row: position i binds paths.get(i). While the list is empty no
     * rows are shown.
     */
    public ArrayList<String> paths = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing false leaves attaching to the RecyclerView, which adds the row itself; the
        // inflated root becomes the holder's view field.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_status_images_holder, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…      false\n            )");
        return new StatusImageHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Log.e("get444", "path111 " + paths.size());
        // The cast relies on onCreateViewHolder having built the holder. The position must be
        // below paths.size(), or get throws IndexOutOfBoundsException.
        StatusImageHolder deviceImgHolder = (StatusImageHolder) holder;
        Object obj = paths.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "filePath");

        // Centre-cropped to the view's bounds, with ic_image_load shown until the file decodes;
        // calling into on a recycled view cancels that view's earlier request.
        Glide.with(deviceImgHolder.view.getContext()).load(str).centerCrop()
                .placeholder(R.drawable.ic_image_load)
                .into((AppCompatImageView) deviceImgHolder.view.findViewById(R.id.user_images));

        // Action 0 downloads the status, action 1 opens it
        ((AppCompatImageView) deviceImgHolder.view.findViewById(R.id.iv_download)).setOnClickListener(new StatusImageRowClickListener(0, deviceImgHolder, str));

        ((AppCompatImageView) deviceImgHolder.view.findViewById(R.id.user_images)).setOnClickListener(new StatusImageRowClickListener(1, deviceImgHolder,str));

    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the count is 0 until paths is filled.
        return paths.size();
    }


}
