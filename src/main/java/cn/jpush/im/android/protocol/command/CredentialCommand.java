/*
 * Command of type 1 that carries a username, password, extra string and platform number;
 * buildPacket packs them into a Record, which Packet.toProto places in the account slot.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.Record;
import com.google.a.a.b_2;
import com.google.gson.c.a.a_2;

public final class CredentialCommand extends Command {

    @a_2
    String username;
    @a_2
    String password;
    @a_2
    int platform;
    @a_2
    String extra;

    public CredentialCommand(final String username,
                             final String password,
                             final String extra,
                             final long timestamp) {
        commandType = 1;
        // id mirrors timestamp, so the CommandMessage id and the packet msgId produced by
        // toMessage are the same value.
        id = timestamp;
        this.timestamp = timestamp;
        this.username = username;
        this.password = password;
        // Platform is fixed at 1 for every instance; no parameter sets it.
        platform = 1;
        this.extra = extra;
    }


    @Override
    final Packet buildPacket(final long msgId, final String from) {
        final Record.Builder recordBuilder = Record.newBuilder().setNumber(platform);

        // Each string is set only when non-null; a null leaves its Record field unset while the
        // number is always written.
        if (username != null) recordBuilder.setFirst(b_2.a(username));
        if (password != null) recordBuilder.setSecond(b_2.a(password));
        if (extra != null) recordBuilder.setThird(b_2.a(extra));

        return new Packet(1, msgId, from, recordBuilder.buildChecked());
    }


    public final String getUsername() {
        return username;
    }


    public final String getPassword() {
        return password;
    }
}
