/*
 * Command of type 2 that wraps a token string in a Token message, which Packet.toProto places in
 * the target slot.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.Token;
import com.google.a.a.b_2;
import com.google.gson.c.a.a_2;

public final class TokenCommand extends Command {

    @a_2
    String token;


    public TokenCommand(final String token,
                        final long id,
                        final long timestamp) {

        commandType = 2;
        this.id = id;
        this.timestamp = timestamp;
        this.token = token;
    }


    @Override
    final Packet buildPacket(final long msgId, final String from) {

        final Token.Builder tokenBuilder = Token.newBuilder();

        // A null token gives an empty Token, but the type-2 packet is still built.
        if (token != null) {
            tokenBuilder.setContent(b_2.a(token));
        }

        return new Packet(2, msgId, from, tokenBuilder.buildChecked());
    }
}
