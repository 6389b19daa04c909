/*
 * Command type 36 carries no fields beyond id and timestamp. buildPacket wraps an empty Pagination
 * message in a type-36 Packet with the given rid and name.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos3;

public final class HeartbeatPayload extends Command {
   public HeartbeatPayload(long id, long timestamp) {
      this.commandType = 36;
      this.id = id;
      this.timestamp = timestamp;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      MessageProtos3.Pagination message = MessageProtos3.Pagination.newBuilder().build();
      return new Packet(36, rid, name, message);
   }
}
