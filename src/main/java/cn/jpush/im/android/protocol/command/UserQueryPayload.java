/*
 * Wraps a single user id as command type 34. buildPacket sets the id on a Range message and
 * returns it in a type-34 Packet along with the given rid and name.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos3;

public class UserQueryPayload extends Command {
   @com.google.gson.c.a.a_2
   long userId;

   public UserQueryPayload(long userId, long id, long timestamp) {
      this.commandType = 34;
      this.id = id;
      this.timestamp = timestamp;
      this.userId = userId;
   }

   public final long getUserId() {
      return this.userId;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      MessageProtos3.Range message = MessageProtos3.Range.newBuilder().setUserId(this.userId).build();
      return new Packet(34, rid, name, message);
   }
}
