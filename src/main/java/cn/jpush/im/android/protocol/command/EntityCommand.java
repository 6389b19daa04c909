/*
 * Command of type 3 that sends a number and an optional string as an Ack: userId goes into
 * ackedAt, and nickname, when present, becomes the primary label of a nested Labels message.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.Ack;
import cn.jpush.im.android.proto.Labels;
import com.google.a.a.b_2;
import com.google.gson.c.a.a_2;

public class EntityCommand extends Command {

    public static final String CLASS_NAME = "cn.jpush.im.android.c.b.a.b.u";

    @a_2
    long userId;
    @a_2
    String nickname;

    /**
     * The parameter names do not follow the fields: cid is stored as userId and the string uid as
     * nickname.
     */
    public EntityCommand(final long cid,
                         final String uid,
                         final long id,
                         final long timestamp) {
        commandType = 3;
        this.id = id;
        this.timestamp = timestamp;
        userId = cid;
        nickname = uid;
    }

    @Override
    final Packet buildPacket(final long msgId, final String from) {
        final Ack.Builder ackBuilder = Ack.newBuilder()
                .setAckedAt(userId);
        // With a null nickname no Labels message is attached at all, so only ackedAt is sent.
        if (nickname != null) {
            ackBuilder.setLabels(Labels
                    .newBuilder()
                    .setPrimaryLabel(b_2.a(nickname))
                    .build());
        }
        return new Packet(3, msgId, from, ackBuilder.buildChecked());
    }
}
