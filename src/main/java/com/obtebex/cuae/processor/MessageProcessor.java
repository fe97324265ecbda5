/*
 * Stores messages through the DAO and serves them back raw, by id, or as only those whose display
 * window contains the current moment, newest first.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.messages.MessageEntity;
import com.obtebex.cuae.db.creditunion.messages.MessagesDao;
import com.obtebex.cuae.util.DateTimeUtil;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MessageProcessor {
    private final MessagesDao messagesDao;

    public MessageProcessor(MessagesDao messagesDao) {
        this.messagesDao = messagesDao;
    }

    public long insertMessageList(List<MessageEntity> messageList) {
        return messagesDao.updateMessages(messageList);
    }

    /**
     * Removes out-of-window messages in place through the iterator, so the list from the DAO must
     * allow removal. It then sorts what remains by appear date. For example, a message that
     * appeared yesterday and disappears tomorrow stays, while one that disappeared an hour ago is
     * dropped.
     */
    public List<MessageEntity> getDateFilteredMessageList() {
        Calendar today = GregorianCalendar.getInstance(Locale.getDefault());

        List<MessageEntity> messageList = getMessageList();
        Iterator<MessageEntity> iterator = messageList.iterator();

        while (iterator.hasNext()) {
            MessageEntity message = iterator.next();
            Calendar appearAt = DateTimeUtil.parseISO8601Date(message.getAppearAt());
            Calendar disappearAt = DateTimeUtil.parseISO8601Date(message.getDisappearAt());
            // Both bounds are inclusive: a message goes only when now is strictly before its
            // appear time or strictly after its disappear time. Calendar.before and after return
            // false for a null argument, so a null parsed bound never removes a message.
            if (today.before(appearAt) || today.after(disappearAt)) {
                iterator.remove();
            }
        }

        // Returns 1 when m1 appears earlier, so later appear dates come first. Collections.sort is
        // stable, so messages with equal dates keep their order. Dates are parsed again on every
        // comparison.
        Collections.sort(messageList, (m1, m2) -> {
            Calendar date1 = DateTimeUtil.parseISO8601Date(m1.getAppearAt());
            Calendar date2 = DateTimeUtil.parseISO8601Date(m2.getAppearAt());
            if (date1.before(date2)) {
                return 1;
            } else if (date1.after(date2)) {
                return -1;
            }
            return 0;
        });

        return messageList;
    }

    public List<MessageEntity> getMessageList() {
        return messagesDao.getAllMessages();
    }

    public MessageEntity getMessage(long messageId) {
        return messagesDao.getMessage(messageId);
    }
}
