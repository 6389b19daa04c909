/*
 * Carries a list of long ids as command type 18. buildPacket copies the ids into the values of a
 * LongArrayMessage and returns it in a type-18 Packet. getIds returns the same list the
 * constructor was given.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos;

import java.util.List;

public class IdListPayload extends Command {
   @com.google.gson.c.a.a_2
   List<Long> ids;

   public IdListPayload(List<Long> ids, long id, long timestamp) {
      this.commandType = 18;
      this.id = id;
      this.timestamp = timestamp;
      this.ids = ids;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      MessageProtos.LongArrayMessage message = MessageProtos.LongArrayMessage.newBuilder().addAllValues(this.ids).build();
      return new Packet(18, rid, name, message);
   }

   public final List<Long> getIds() {
      return this.ids;
   }
}
