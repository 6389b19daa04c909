/*
 * Command of type 7 that sends a thread id with an optional title and summary as a
 * BytesPayloadMessage, which Packet.toProto places in the video slot.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.BytesPayloadMessage;
import com.google.a.a.b_2;
import com.google.gson.c.a.a_2;

public final class ThreadInfoCommand extends Command {

    @a_2
    long threadId;

    @a_2
    String title;

    @a_2
    String summary;

    public ThreadInfoCommand(final long threadId,
                             final String title,
                             final String summary,
                             final long id,
                             final long timestamp) {

        commandType = 7;
        this.id = id;
        this.timestamp = timestamp;
        this.threadId = threadId;
        this.title = title;
        this.summary = summary;
    }


    public final long getThreadId() {
        return threadId;
    }


    @Override
    final Packet buildPacket(final long msgId, final String from) {
        // threadId goes into the number field, title into firstBytes and summary into secondBytes;
        // a receiver must read them back under these names.
        final BytesPayloadMessage.Builder threadInfoBuilder = BytesPayloadMessage
                .newBuilder()
                .setNumber(threadId);
        // Null strings are skipped, leaving those byte fields unset; the number is always written,
        // even when it is 0.
        if (title != null) {
            threadInfoBuilder.setFirstBytes(
                    b_2.a(title));
        }

        if (summary != null) {
            threadInfoBuilder.setSecondBytes(
                    b_2.a(summary));
        }
        return new Packet(7, msgId, from, threadInfoBuilder.buildChecked());
    }


    public final String getTitle() {
        return title;
    }


    public final String getSummary() {
        return summary;
    }
}
