/*
 * Row holder for ImagesDeviceAdapter. Its public view field is searched for the image and download
 * views on every bind.
 */
package app.status.adapters.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class StatusImageHolder extends RecyclerView.ViewHolder {

    public View view;

    public StatusImageHolder(View itemViewGroup) {
        super(itemViewGroup);
        Intrinsics.checkNotNullParameter(itemViewGroup,"itemViewGroup");
        this.view = itemViewGroup;
    }

}
