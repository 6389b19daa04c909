/*
 * Command type 35 carries nothing beyond id and timestamp. buildPacket wraps an empty Cursor2
 * message in a type-35 Packet tagged with the caller's rid and name.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos3;

public final class EmptyPayload extends Command {
   public EmptyPayload(long id, long timestamp) {
      this.commandType = 35;
      this.id = id;
      this.timestamp = timestamp;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      MessageProtos3.Cursor2 message = MessageProtos3.Cursor2.newBuilder().build();
      return new Packet(35, rid, name, message);
   }
}
