// Stand-in for Android's MediaStore provider (authority "media"), which Robolectric lacks: plain
// stand-in that answers the app's queries from the files under the external storage directory.
package statussaver.mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Register it (start command, tests) with: {@code ProviderInfo info = new ProviderInfo();
 * info.authority = MediaStore.AUTHORITY; Robolectric.buildContentProvider(MediaStoreProvider.class)
 * .create(info);}
 */
public final class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Lists the files of the kind the URI names (…/images/…, …/video/…, …/audio/…, or every file
     * for …/file) in a fresh in-memory table and runs the caller's projection, selection and sort
     * order on it as SQL.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String mimePrefix;
        switch (uri.getPathSegments().get(1)) {
            case "images":
                mimePrefix = "image/";
                break;
            case "video":
                mimePrefix = "video/";
                break;
            case "audio":
                mimePrefix = "audio/";
                break;
            default:
                mimePrefix = "";
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_data TEXT, mime_type TEXT, datetaken INTEGER,"
                + " date_added INTEGER, date_modified INTEGER)");
        addFiles(db, Environment.getExternalStorageDirectory(), mimePrefix);
        Cursor rows = db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
        // the in-memory table lives until the caller closes the cursor
        return new CursorWrapper(rows) {
            @Override
            public void close() {
                super.close();
                db.close();
            }
        };
    }

    private static void addFiles(SQLiteDatabase db, File dir, String mimePrefix) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                addFiles(db, file, mimePrefix);
                continue;
            }
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (!mimePrefix.isEmpty() && (mimeType == null || !mimeType.startsWith(mimePrefix))) {
                continue;
            }
            long modified = file.lastModified();
            // datetaken is in milliseconds, date_added and date_modified in seconds, as in MediaStore
            db.execSQL("INSERT INTO files VALUES (?, ?, ?, ?, ?)", new Object[]{
                    file.getAbsolutePath(), mimeType, modified, modified / 1000, modified / 1000});
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
