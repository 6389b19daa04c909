/*
 * Carries a list of user ids as command type 19. buildPacket copies the ids into the values of a
 * LongListMessage and wraps it in a type-19 Packet. getUserIds returns the same list reference it
 * was given.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos;

import java.util.List;

public class UserIdsPayload extends Command {
   @com.google.gson.c.a.a_2
   List<Long> userIds;

   public UserIdsPayload(List<Long> userIds, long id, long timestamp) {
      this.commandType = 19;
      this.id = id;
      this.timestamp = timestamp;
      this.userIds = userIds;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      MessageProtos.LongListMessage message = MessageProtos.LongListMessage.newBuilder().addAllValues(this.userIds).build();
      return new Packet(19, rid, name, message);
   }

   public final List<Long> getUserIds() {
      return this.userIds;
   }
}
