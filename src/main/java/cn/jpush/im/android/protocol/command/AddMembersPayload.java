/*
 * Carries a group id and a list of member ids as command type 11. The constructor fills the id and
 * timestamp fields inherited from Command. buildPacket turns them into a SequenceInfo message
 * inside a type-11 Packet.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos2;

import java.util.List;

public class AddMembersPayload extends Command {
   @com.google.gson.c.a.a_2
   long groupId;
   @com.google.gson.c.a.a_2
   List<Long> memberIds;

   public AddMembersPayload(long groupId, List<Long> memberIds, long id, long timestamp) {
      this.commandType = 11;
      this.id = id;
      this.timestamp = timestamp;
      this.groupId = groupId;
      this.memberIds = memberIds;
   }

   public final long getGroupId() {
      return this.groupId;
   }

   @Override
   final Packet buildPacket(long rid, String name) {
      // The member count is taken from memberIds.size(), so the list must be non-null when the
      // packet is built, or a NullPointerException follows.
      MessageProtos2.SequenceInfo message = MessageProtos2.SequenceInfo.newBuilder().setGroupId(this.groupId).setMemberCount(this.memberIds.size()).addAllMemberIds(this.memberIds).build();
      return new Packet(11, rid, name, message);
   }

   public final List<Long> getMemberIds() {
      return this.memberIds;
   }
}
