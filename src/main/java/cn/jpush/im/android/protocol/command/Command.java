/*
 * Base for outgoing commands: each subclass sets commandType, id and timestamp in its constructor
 * and implements buildPacket, and toMessage wraps the resulting Packet in a CommandMessage.
 * Because buildPacket is package-private, subclasses must live in this package.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.core.protocol.command.message.CommandMessage;
import cn.jpush.im.api.BasicCallback;
import com.google.gson.c.a.a_2;
import com.google.gson.c.f;
import com.google.gson.c.g;

public abstract class Command {

    protected static f gson = new g().a().b();
    @a_2
    protected long id = 0;
    @a_2
    protected long timestamp = 0;
    protected int commandType;
    protected BasicCallback callback;


    /**
     * The CommandMessage is keyed by id, while the packet's msgId comes from timestamp; the two
     * differ unless a subclass sets both alike, as CredentialCommand does.
     */
    public final CommandMessage toMessage(final String from) {
        return new CommandMessage(id, buildPacket(timestamp, from));
    }

    /**
     * Implementations pass their own commandType as the Packet type code, so it selects the
     * payload slot in Packet.toProto.
     */
    abstract Packet buildPacket(long msgId, String from);

    public final void setCallback(final BasicCallback callback) {
        this.callback = callback;
    }

    public final String toJson() {
        return gson.b(this).toString();
    }

    public final int getCommandType() {
        return commandType;
    }

    public final BasicCallback getCallback() {
        return callback;
    }
}
