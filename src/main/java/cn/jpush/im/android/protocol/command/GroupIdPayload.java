/*
 * Wraps a single group id as command type 31. buildPacket puts the id into a Limit message and
 * returns it in a type-31 Packet along with the given rid and name.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos3;

public class GroupIdPayload extends Command {
   @com.google.gson.c.a.a_2
   long groupId;

   public GroupIdPayload(long groupId, long id, long timestamp) {
      this.commandType = 31;
      this.id = id;
      this.timestamp = timestamp;
      this.groupId = groupId;
   }

   public final long getGroupId() {
      return this.groupId;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      MessageProtos3.Limit message = MessageProtos3.Limit.newBuilder().setGroupId(this.groupId).build();
      return new Packet(31, rid, name, message);
   }
}
