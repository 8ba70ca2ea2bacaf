/*
 * Plain data holder for one notification message with its id, title, text, timestamp, package and
 * two flags, all public and mutable.
 */
package app.ads.settings.chat;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationEntity {

    public int notificationId;

    public String title;

    public String message;

    public long timestamp;

    public String packageName;

    public boolean ongoing;

    public boolean clearable;

    /**
     * The cancellable argument is stored as clearable; the three strings must be non-null, while
     * the id and flags take any value.
     */
    public NotificationEntity(int messageId, String name, String msg, long timestamp, String packagename, boolean ongoing, boolean cancellable) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(packagename, "packagename");
        this.notificationId = messageId;
        this.title = name;
        this.message = msg;
        this.timestamp = timestamp;
        this.packageName = packagename;
        this.ongoing = ongoing;
        this.clearable = cancellable;
    }
}
