package app.ads.settings.chat;

import r.q.b.g;

public final class ConversationEntity {

    public int conversationId;

    public String title;

    public String lastMessage;

    public long timestamp;

    public String packageName;

    /**
     * headId fills conversationId and lastMsg fills lastMessage; the labels given with title and
     * lastMsg are "name" and "lastmsg".
     */
    public ConversationEntity(int headId, String title, String lastMsg, long timestamp, String packageName) {
        g.e(title, "name");
        g.e(lastMsg, "lastmsg");
        g.e(packageName, "packagename");
        this.conversationId = headId;
        this.title = title;
        this.lastMessage = lastMsg;
        this.timestamp = timestamp;
        this.packageName = packageName;
    }
}
