/*
 * Wraps a single user id as command type 33. buildPacket sets the id on a Window message and
 * returns it in a type-33 Packet along with the given rid and name.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos3;

public class UserStatusPayload extends Command {
   @com.google.gson.c.a.a_2
   long userId;

   public UserStatusPayload(long userId, long id, long timestamp) {
      this.commandType = 33;
      this.id = id;
      this.timestamp = timestamp;
      this.userId = userId;
   }

   public final long getUserId() {
      return this.userId;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      MessageProtos3.Window message = MessageProtos3.Window.newBuilder().setUserId(this.userId).build();
      return new Packet(33, rid, name, message);
   }
}
