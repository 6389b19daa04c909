/*
 * Wraps a single user id as command type 32. buildPacket sets the id on a Span message and returns
 * it in a type-32 Packet along with the given rid and name.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos3;

public class UserSettingsPayload extends Command {
   @com.google.gson.c.a.a_2
   long userId;

   public UserSettingsPayload(long userId, long id, long timestamp) {
      this.commandType = 32;
      this.id = id;
      this.timestamp = timestamp;
      this.userId = userId;
   }

   public final long getUserId() {
      return this.userId;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      MessageProtos3.Span message = MessageProtos3.Span.newBuilder().setUserId(this.userId).build();
      return new Packet(32, rid, name, message);
   }
}
