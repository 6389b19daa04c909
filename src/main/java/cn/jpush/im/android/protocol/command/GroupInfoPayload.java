/*
 * Wraps a single group id as command type 9. buildPacket puts the id into a Stamp message and
 * returns it in a type-9 Packet along with the given rid and name.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos2;

public class GroupInfoPayload extends Command {
   @com.google.gson.c.a.a_2
   long groupId;

   public GroupInfoPayload(long groupId, long id, long timestamp) {
      this.commandType = 9;
      this.id = id;
      this.timestamp = timestamp;
      this.groupId = groupId;
   }

   public final long getGroupId() {
      return this.groupId;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      MessageProtos2.Stamp message = MessageProtos2.Stamp.newBuilder().setGroupId(this.groupId).build();
      return new Packet(9, rid, name, message);
   }
}
