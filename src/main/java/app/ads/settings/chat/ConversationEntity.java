/*
 * Plain data holder for one conversation: id, title, last message text, timestamp and package
 * name, all public and mutable.
 */
package app.ads.settings.chat;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationEntity {

    public int conversationId;

    public String title;

    public String lastMessage;

    public long timestamp;

    public String packageName;

    /**
     * A null title, lastMsg or packageName throws before any field is set.
     */
    public ConversationEntity(int headId, String title, String lastMsg, long timestamp, String packageName) {
        Intrinsics.checkNotNullParameter(title, "name");
        Intrinsics.checkNotNullParameter(lastMsg, "lastmsg");
        Intrinsics.checkNotNullParameter(packageName, "packagename");
        this.conversationId = headId;
        this.title = title;
        this.lastMessage = lastMsg;
        this.timestamp = timestamp;
        this.packageName = packageName;
    }
}
