/*
 * Holds one user id as command type 6. buildPacket sets the id as the value of a LongValueMessage,
 * builds it with buildChecked, and returns it in a type-6 Packet with the given rid and name.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos;

public final class UserInfoPayload extends Command {
   @com.google.gson.c.a.a_2
   long userId;

   public UserInfoPayload(long userId, long id, long timestamp) {
      this.commandType = 6;
      this.id = id;
      this.timestamp = timestamp;
      this.userId = userId;
   }

   public final long getUserId() {
      return this.userId;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      MessageProtos.LongValueMessage.Builder builder = MessageProtos.LongValueMessage.newBuilder().setValue(this.userId);
      return new Packet(6, rid, name, builder.buildChecked());
   }
}
