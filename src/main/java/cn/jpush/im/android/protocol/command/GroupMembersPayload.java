/*
 * Carries a group id and a list of member ids as command type 10. buildPacket copies them into a
 * SequenceList message inside a type-10 Packet. The getters return the same list reference that
 * the constructor received.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageProtos2;

import java.util.List;

public class GroupMembersPayload extends Command {
   @com.google.gson.c.a.a_2
   long groupId;
   @com.google.gson.c.a.a_2
   List<Long> memberIds;

   public GroupMembersPayload(long groupId, List<Long> memberIds, long id, long timestamp) {
      this.commandType = 10;
      this.id = id;
      this.timestamp = timestamp;
      this.groupId = groupId;
      this.memberIds = memberIds;
   }

   public final long getGroupId() {
      return this.groupId;
   }

   @Override
   protected final Packet buildPacket(long rid, String name) {
      // The ids are added before the count is set. Calling size() means a null list throws a
      // NullPointerException here.
      MessageProtos2.SequenceList message = MessageProtos2.SequenceList.newBuilder().setGroupId(this.groupId).addAllMemberIds(this.memberIds).setMemberCount(this.memberIds.size()).build();
      return new Packet(10, rid, name, message);
   }

   public final List<Long> getMemberIds() {
      return this.memberIds;
   }
}
