/*
 * Opens PhotoPreview for the image the StatusImages screen has selected, with mediaSaved set to
 * false.
 */
package app.permission;

import android.content.Intent;

import com.lanvedor.status.saver.activities.PhotoPreview;
import com.lanvedor.status.saver.activities.StatusImages;

import r.q.a.a;
import kotlin.Unit;

public final class OpenPhotoPreview extends r.q.b.h implements a {
    public final StatusImages $receiver;

    @Override // r.q.a.a
    public Object a() {
        Intent intent = new Intent($receiver, PhotoPreview.class);
        // selectedPath is read when a() runs, not when this object is built, so a selection made
        // after construction is the one shown.
        intent.putExtra("imagePath", $receiver.selectedPath);
        intent.putExtra("mediaSaved", false);
        $receiver.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenPhotoPreview(StatusImages $receiver) {
        super(0);
        this.$receiver = $receiver;
    }
}
