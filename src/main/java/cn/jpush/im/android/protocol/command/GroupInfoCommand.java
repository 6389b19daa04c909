/*
 * Command of type 12 that sends a group id with an optional name and description packed into a
 * ByteRecord. Packet.toProto places that record in the sticker slot.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.ByteRecord;
import com.google.a.a.b_2;
import com.google.gson.c.a.a_2;

public class GroupInfoCommand extends Command {
    @a_2
    long groupId;
    @a_2
    String name;
    @a_2
    String description;

    public GroupInfoCommand(final long groupId,
                            final String name,
                            final String description,
                            final long id,
                            final long timestamp) {
        commandType = 12;
        this.id = id;
        this.timestamp = timestamp;
        this.groupId = groupId;
        this.name = name;
        this.description = description;
    }

    public final long getGroupId() {
        return groupId;
    }

    @Override
    final Packet buildPacket(final long msgId, final String from) {
        // The group id travels in the ByteRecord's timestamp field, name in key and description in
        // value, so a receiver must read it back under those field names.
        final ByteRecord.Builder byteRecordBuilder = ByteRecord.newBuilder()
                .setTimestamp(groupId);

        // Null strings are skipped, leaving key or value unset; groupId is always written, even
        // when it is 0.
        if (name != null) {
            byteRecordBuilder.setKey(
                    b_2.a(name));
        }

        if (description != null) {
            byteRecordBuilder.setValue(
                    b_2.a(description));
        }
        return new Packet(12, msgId, from, byteRecordBuilder.buildChecked());
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }
}
