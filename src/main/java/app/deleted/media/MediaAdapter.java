/*
 * Shows media files as tiles. Each entry in files gets a preview chosen by its extension, a date
 * label from its last-modified time, and a check mark with a gray overlay when its position is in
 * selectedPositions. Entries with an empty path become blank views. getItemViewType,
 * onCreateViewHolder and onBindViewHolder agree through the view type: -1 picks the blank view and
 * any other value picks the media layout. Callers fill files and selectedPositions and must notify
 * the adapter themselves, because nothing here does.
 */
package app.deleted.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import j.f.b.b.a.u.k;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import statussaver.savevideos.savestory.saveimages.R;

import app.callbacks.ValueListener;
import app.core.ContextHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Blank empty-path holders are plain ViewHolders, so this check skips them and they stay
        // empty.
        if (holder instanceof MediaViewHolder) {

            // position indexes files directly, so the list must match what the adapter was last
            // notified about.
            File file = files.get(position);
            Intrinsics.checkNotNullParameter(file, "file");

            long time;
           // Child views are looked up on every bind rather than kept in the holder, and they come
           // from media_list_item_layout inflated in onCreateViewHolder.
           final ConstraintLayout outter_layout= ((ConstraintLayout) holder.itemView.findViewById(statussaver.savevideos.savestory.saveimages.R.id.outter_layout));
           final ConstraintLayout inner_layout = ((ConstraintLayout) holder.itemView.findViewById(R.id.inner_layout));
           final ImageView check_item= (ImageView) holder.itemView.findViewById(R.id.check_item);
           final ImageView gray_bg= (ImageView) holder.itemView.findViewById(R.id.gray_bg);


           final ImageView img = (ImageView) holder.itemView.findViewById(R.id.media_img);
            final TextView datetxt = (TextView) (holder.itemView.findViewById(R.id.media_date));

                long lastModified = file.lastModified();
                Date date = new Date(lastModified);

                String str = "h:mm";

                time = date.getTime();
                long multiplier = (long) 1000;
                new SimpleDateFormat(str).format(new Date(time * multiplier));
                DateFormat.getDateInstance(3).format(date);
                // The label shows the file's last-modified moment using the default locale's short
                // date and short time styles (3 is DateFormat.SHORT), such as a numeric date
                // followed by hour and minute.
                datetxt.setText(DateFormat.getDateTimeInstance(3, 3).format(new Date(file.lastModified())));
                // Both selection views are set on every bind, because a recycled holder may still
                // carry another tile's visibility.
                if (selectedPositions.contains(position)) {
                    check_item.setVisibility(View.VISIBLE);
                    gray_bg.setVisibility(View.VISIBLE);
                } else {
                    check_item.setVisibility(View.GONE);
                    gray_bg.setVisibility(View.GONE);
                }

            String mediapath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
            // Extensions are tested in order and the first match wins. jpg and png go to Glide on
            // the application context, mp4 goes to Glide on the view's context, audio and document
            // types get fixed icons, and webp is set directly from its file Uri.
            boolean isPicture = ContextHolder.endsWith(mediapath, "jpg", false, 2);
            if (!isPicture) {
                mediapath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
                isPicture = ContextHolder.endsWith(mediapath, "png", false, 2);
            }
            // For non-pictures the chain continues. For example, a path ending in report.docx
            // fails the doc test, then matches docx and gets the document icon.
            if (!isPicture) {
                    mediapath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
                    if (ContextHolder.endsWith(mediapath, "mp4", false, 2)) {

                        Intrinsics.checkNotNullExpressionValue(img, "img");
                        // This request uses the image view's own context rather than the
                        // application context used for pictures, so it follows that context's
                        // lifecycle.
                        RequestManager requestManager = Glide.with(img.getContext());
                        requestManager.as(Drawable.class).load(file.getAbsoluteFile()).into(img);
                    } else {
                        mediapath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
                        if (ContextHolder.endsWith(mediapath, "opus", false, 2)) {

                            img.setImageResource(statussaver.savevideos.savestory.saveimages.R.drawable.audio_icon);
                        } else {
                            mediapath = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
                            if (ContextHolder.endsWith(mediapath, ".m4a", false, 2)) {
                                img.setImageResource(statussaver.savevideos.savestory.saveimages.R.drawable.audio_icon);
                            } else {

                                mediapath = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
                                if (ContextHolder.endsWith(mediapath, "mp3", false, 2)) {
                                    img.setImageResource(statussaver.savevideos.savestory.saveimages.R.drawable.audio_icon);
                                } else {
                                    mediapath = file.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
                                    if (ContextHolder.endsWith(mediapath, "doc", false, 2)) {
                                        img.setImageResource(R.drawable.document_icon);
                                    } else {
                                        mediapath = file.getAbsolutePath();
                                        Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
                                        if (ContextHolder.endsWith(mediapath, "docx", false, 2)) {
                                            img.setImageResource(R.drawable.document_icon);
                                        } else {
                                            mediapath = file.getAbsolutePath();
                                            Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
                                            if (ContextHolder.endsWith(mediapath, "pdf", false, 2)) {
                                                img.setImageResource(R.drawable.document_icon);
                                            } else {
                                                mediapath = file.getAbsolutePath();
                                                Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
                                                if (ContextHolder.endsWith(mediapath, "xls", false, 2)) {
                                                    img.setImageResource(R.drawable.document_icon);
                                                } else {
                                                    mediapath = file.getAbsolutePath();
                                                    Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
                                                    if (ContextHolder.endsWith(mediapath, "xlsx", false, 2)) {
                                                        img.setImageResource(R.drawable.document_icon);
                                                    } else {
                                                        mediapath = file.getAbsolutePath();
                                                        Intrinsics.checkNotNullExpressionValue(mediapath, "file.absolutePath");
                                                        if (ContextHolder.endsWith(mediapath, "webp", false, 2)) {
                                                            img.setImageURI(Uri.fromFile(file));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(img, "img");
                    Context context = img.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "img.context");
                    // The application context ties this request to the app's lifetime rather than
                    // to the current screen.
                    RequestManager requestManager = Glide.with(context.getApplicationContext());
                    requestManager.as(Drawable.class).load(file.getAbsoluteFile()).into(img);
                }

            Intrinsics.checkNotNullExpressionValue(img, "img");
            // CENTER_CROP fills the tile and trims any overflow of whichever preview was set
            // above.
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Shared do-nothing listeners replace handlers from an earlier bind. The long-click
            // one returns false, so long presses are not consumed.
            img.setOnClickListener(NoOpClickListener.instance);

            img.setOnLongClickListener(NoOpLongClickListener.instance);
        }
    }

    /**
     * Holder for the media tile layout. It keeps no view references, which is why binding looks
     * them up each time.
     */
    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public MediaViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, k> requestCache;
    /**
     * Required at construction; the constructor's check rejects null.
     */
    public final ValueListener listeners;
    /**
     * Backing list that positions index directly. It starts empty, so the adapter shows nothing
     * until the list is filled or replaced.
     */
    public List<File> files;

    /**
     * Adapter positions of selected tiles. onBindViewHolder only reads this list to draw the
     * selection state.
     */
    public final List<Integer> selectedPositions;

    public MediaAdapter(ValueListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listeners");
        this.listeners = listener;
        // Both lists start as empty ArrayLists. selectedPositions is final, so callers change its
        // contents rather than replacing it.
        this.files = new ArrayList();
        this.selectedPositions = new ArrayList();

        this.requestCache = new HashMap();
    }

    // An empty path marks a slot without a media item.
    @Override
    public int getItemViewType(final int position) {
        // Any other entry uses its own position as its type, so a recycled holder only comes back
        // to the same position; for example, position 4 always has type 4.
        return Intrinsics.areEqual(files.get(position).getPath(), "") ? -1 : position;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any type other than -1 inflates the media tile; -1 is the empty-slot type from the
        // method above and gets a blank view, which onBindViewHolder leaves as it is.
        if (viewType != -1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_list_item_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(v, "LayoutInflater.from(pare\u2026  false\n                )");
            return new MediaViewHolder(v);

        }
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }



}
