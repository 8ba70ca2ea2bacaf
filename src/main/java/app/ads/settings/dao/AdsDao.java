/*
 * Declares the storage operations for NotificationEntity and ConversationEntity: bulk and varargs
 * inserts, deletes, lookups by title and package, two LiveData queries and the unread count behind
 * AdsRepository.getUnreadCount.
 */
package app.ads.settings.dao;

import androidx.lifecycle.LiveData;

import app.ads.settings.chat.ConversationEntity;
import app.ads.settings.chat.NotificationEntity;

import java.util.ArrayList;
import java.util.List;

public interface AdsDao {

    void insertMessageList(ArrayList<NotificationEntity> messages);

    void insertConversations(ConversationEntity... conversations);

    void insertMessages(NotificationEntity... messages);

    void deleteMessagesByIds(List<String> ids);

    void upsertConversation(ConversationEntity conversation);

    void deleteConversations(List<ConversationEntity> conversation);

    NotificationEntity getLastMessage(String packageName, String title);

    /**
     * Name comes before package here, as in getMessage and observeMessages, but after it in
     * getLastMessage and getConversation; both are Strings, so swapped arguments still compile.
     */
    boolean hasMessage(String name, String packageName);

    NotificationEntity getMessage(String name, String packageName);

    ConversationEntity getConversation(String packageName, String title);

    LiveData<List<ConversationEntity>> observeConversations(String packageName);

    LiveData<List<NotificationEntity>> observeMessages(String title, String packageName);

    int countUnread(int uid, boolean ongoing, boolean clearable);

    List<ConversationEntity> getConversationsForPackage(String packageName);
}
