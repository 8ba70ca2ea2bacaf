// Stand-in for com.bumptech.glide.RequestBuilder under R8's name j.d.a.g: records the request and
// hands it on to the real Glide in v(ImageView).
package j.d.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public final class g<T> {
    /** The model (path or File). */
    public Object J;
    /** Whether the model was set. */
    public boolean M;
    private final h requestManager;
    private final Class<T> resourceClass;
    private boolean centerCrop;
    private int placeholderId;

    public g(b glide, h requestManager, Class<T> resourceClass, Context context) {
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
    }

    /** centerCrop(). */
    public g<T> b() {
        centerCrop = true;
        return this;
    }

    /** placeholder(int). */
    public g<T> i(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    /** into(ImageView). Glide decodes video files to a frame itself. */
    public void v(ImageView view) {
        RequestBuilder<T> request = requestManager.manager.as(resourceClass).load(J);
        if (centerCrop) {
            request = request.centerCrop();
        }
        if (placeholderId != 0) {
            request = request.placeholder(placeholderId);
        }
        request.into(view);
    }
}
