/*
 * Starts PhotoPreview with the StatusImages screen's selected image path and mediaSaved set to
 * false; its body matches OpenPhotoPreview line for line.
 */
package app.permission;

import android.content.Intent;

import com.lanvedor.status.saver.activities.PhotoPreview;
import com.lanvedor.status.saver.activities.StatusImages;

import r.q.a.a;
import kotlin.Unit;

public final class OpenPhotoPreviewFromMenu extends r.q.b.h implements a {
    public final StatusImages $receiver;

    @Override // r.q.a.a
    public Object a() {
        Intent intent = new Intent($receiver, PhotoPreview.class);
        // The path is taken at the moment a() runs, so it reflects the latest selection on the
        // screen.
        intent.putExtra("imagePath", $receiver.selectedPath);
        intent.putExtra("mediaSaved", false);
        $receiver.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenPhotoPreviewFromMenu(StatusImages $receiver) {
        super(0);
        this.$receiver = $receiver;
    }
}
