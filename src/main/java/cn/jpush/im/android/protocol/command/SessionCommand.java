/*
 * Command of type 23 that wraps a session id in a SessionData message, which Packet.toProto places
 * in the sessionData slot.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.core.protocol.account.SessionData;
import com.google.a.a.b_2;
import com.google.gson.c.a.a_2;

public class SessionCommand extends Command {
    @a_2
    String sessionId;

    public SessionCommand(final String sessionId,
                          final long id,
                          final long timestamp) {
        commandType = 23;
        this.id = id;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }

    @Override
    final Packet buildPacket(final long msgId, final String from) {
        final SessionData.Builder sessionBuilder = SessionData.newBuilder();
        // A null sessionId yields an empty SessionData, but the packet is still built and sent
        // with type 23.
        if (sessionId != null) {
            sessionBuilder.setContent(b_2.a(sessionId));
        }
        return new Packet(23, msgId, from, sessionBuilder.buildChecked());
    }
}
