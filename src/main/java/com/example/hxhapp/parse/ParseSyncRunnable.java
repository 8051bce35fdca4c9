/*
 * Runs one of two Parse upload jobs, chosen by mode, and reports the outcome through the callback.
 * In mode 0 it takes a request slot from ParseManager and reads the team, its members and its
 * batches from the local database. It then reconciles each with the remote records: it fetches
 * them, updates matches in place, creates the missing ones and deletes remote records that no
 * local row claims. Any other mode treats the payload as a member list and upserts each member one
 * at a time without deleting anything. Mode 0 always clears the manager's syncing flag and start
 * time when it ends.
 */
package com.example.hxhapp.parse;

import com.example.hxhapp.R;
import com.parse.ParseException;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BatchRecord;
import unnamed.InviteSession;
import unnamed.TeamMember;

/**
 * Mode 0 pushes the local team, its members and the owned batches to Parse (payload is the
 * ParseSyncManager); any other mode uploads the given team members (payload is the member list).
 * The result is reported through the SyncCallback.
 */
public final class ParseSyncRunnable implements Runnable {
  /**
   * Selects the job: 0 runs the full team sync and any other value runs the member-only upload. It
   * also decides which type payload is cast to in run.
   */
  public final byte mode;
  /**
   * Holds a ParseSyncManager in mode 0 and a List of TeamMember otherwise. A mismatch fails with
   * ClassCastException at the cast in run, before any callback is called.
   */
  public final Object payload;
  public final ParseSyncManager.SyncCallback callback;

  /**
   * The argument order is payload, callback, mode, which differs from the field order.
   */
  public ParseSyncRunnable(Object payload, ParseSyncManager.SyncCallback callback, byte mode) {
    this.mode = mode;
    this.payload = payload;
    this.callback = callback;
  }

  @SuppressWarnings("unchecked")
  @Override public final void run() {
    switch (mode) {
      case 0:
        ParseSyncManager instance = (ParseSyncManager) payload;
        ParseSyncManager.SyncCallback currentCallback = callback;
        ParseManager parseManager = ParseManager.getInstance();
        // With no free slot the sync stops before any database or network work. The flag and start
        // time are reset here because the finally block below never runs on this path, and no slot
        // is released because none was taken.
        if (!parseManager.tryAcquireRequestSlot()) {
          instance.syncing = false;
          instance.syncStartTime = 0;
          currentCallback.onError(instance.context
              .getString(R.string.sync_err_max_connections));
          return;
        }
        try {
          String teamId = "";
          String userId = "";
          InviteSession localTeam = instance.database.teamDao().getTeam(teamId);
          List<TeamMember> localMembers = instance.database.teamMemberDao().getMembers(teamId);
          // Round isolation runs before the batches are read. When it reports failure with a
          // positive boundary, only batches modified since that boundary go on. With failed true
          // and boundaryMs 0, every batch is still used.
          ParseSyncManager.RoundIsolationResult roundIsolationResult = instance
              .isolateLocalRoundBeforeUpload(null, teamId);
          List<BatchRecord> localBatches = instance.database.batchDao().getBatches(teamId);
          if (roundIsolationResult.failed && roundIsolationResult.boundaryMs > 0) {
            localBatches =
                ParseSyncManager.filterModifiedSince(roundIsolationResult.boundaryMs, localBatches);
          }

          // Collects the batches whose owner id equals userId. A batch with a missing or empty
          // owner is first given an owner value and written back to the database, so the local
          // table changes even if the upload later fails.
          List<BatchRecord> ownedBatches = new ArrayList<>();
          for (BatchRecord batch : localBatches) {
            if (batch.getOwnerId() == null || batch.getOwnerId().isEmpty()) {
              batch.setOwnerId("");
              instance.database.batchDao().update(batch);
            }
            if (userId.equals(batch.getOwnerId())) {
              ownedBatches.add(batch);
            }
          }

          // getFirst throws OBJECT_NOT_FOUND when no remote team matches, and only that code
          // switches to building a new TeamParse from the local row. Any other Parse error is
          // rethrown and ends the sync through the outer catch.
          if (localTeam != null) {
            ParseQuery<TeamParse> teamQuery = ParseQuery.getQuery(TeamParse.class);
            teamQuery.whereEqualTo("teamId", localTeam.getTeamId());
            TeamParse teamParse;
            try {
              teamParse = teamQuery.getFirst();
              teamParse.put("name", localTeam.getName());
              teamParse.put("inviteCode", localTeam.getInviteCode());
              teamParse.put("createdBy", localTeam.getCreatedBy());
              teamParse.put("creationDate", localTeam.getCreationDate());
            } catch (ParseException parseException) {
              if (parseException.getCode() != ParseException.OBJECT_NOT_FOUND) {
                throw parseException;
              }
              teamParse = TeamParse.fromTeam(localTeam);
            }
            teamParse.save();
          }

          // Reconciliation runs only when local members exist, so an empty local list never
          // deletes remote members. The query returns at most 1000 rows, and remote members beyond
          // that are neither updated nor deleted.
          if (!localMembers.isEmpty()) {
            ParseQuery<TeamMemberParse> memberQuery = ParseQuery.getQuery(TeamMemberParse.class);
            memberQuery.whereEqualTo("teamId", "");
            memberQuery.setLimit(1000);
            List<TeamMemberParse> remoteMembers = memberQuery.find();
            HashMap<String, TeamMemberParse> remoteMap = new HashMap<>();
            for (TeamMemberParse remoteMember : remoteMembers) {
              // Remote members are keyed by userId. If two remote rows share a userId, the later
              // one wins the map and the earlier one stays in the delete list, so it is removed.
              remoteMap.put(remoteMember.getString("userId"), remoteMember);
            }
            List<TeamMemberParse> membersToSave = new ArrayList<>();
            List<TeamMemberParse> membersToDelete = new ArrayList<>();
            // Becomes true as soon as any local member carries the role literal tested below.
            boolean hasAdmin = false;
            for (TeamMember member : localMembers) {
              if ("\u7ba1\u7406\u5458".equals(member.getRole())) {
                hasAdmin = true;
                break;
              }
            }
            // Remote admins are only removed when the local list still has an admin.
            for (TeamMemberParse remoteMember : remoteMembers) {
              if ("\u7ba1\u7406\u5458".equals(remoteMember.getString("role")) && !hasAdmin) {
                continue;
              }
              membersToDelete.add(remoteMember);
            }
            for (TeamMember localMember : localMembers) {
              TeamMemberParse existing = remoteMap.get(localMember.getUserId());
              if (existing != null) {
                existing.put("name", localMember.getName());
                existing.put("role", localMember.getRole());
                existing.put("lastActive", localMember.getLastActive());
                existing.put("online", localMember.isOnline());
                membersToSave.add(existing);
                // Taking the matched record out keeps it from being both saved and deleted.
                membersToDelete.remove(existing);
              } else {
                membersToSave.add(TeamMemberParse.fromMember(localMember));
              }
            }

            // Saves run before deletes, so if a save throws, nothing is deleted.
            ParseSyncManager.saveAllInBatches(membersToSave);
            ParseSyncManager.deleteAllInBatches(membersToDelete);
          }

          if (!ownedBatches.isEmpty()) {
            ParseQuery<ProductBatchParse> batchQuery =
                ParseQuery.getQuery(ProductBatchParse.class);
            batchQuery.whereEqualTo("teamId", "");
            batchQuery.setLimit(1000);
            List<ProductBatchParse> remoteBatches = batchQuery.find();
            HashMap<Long, ProductBatchParse> remoteBatchMap = new HashMap<>();
            for (ProductBatchParse remoteBatch : remoteBatches) {
              try {
                // A remote batch whose localId cannot be read stays out of the map but remains in
                // batchesToDelete, so it is deleted at the end.
                remoteBatchMap.put(remoteBatch.getLong("localId"), remoteBatch);
              } catch (Exception ignored) {
                // a record whose local id cannot be read is left out of the lookup
              }
            }

            List<ProductBatchParse> batchesToSave = new ArrayList<>();
            // Every remote batch the query returns is a deletion candidate until an owned local
            // batch with the same localId claims it.
            List<ProductBatchParse> batchesToDelete = new ArrayList<>(remoteBatches);
            for (BatchRecord ownedBatch : ownedBatches) {
              if (ownedBatch.getOwnerId() == null || ownedBatch.getOwnerId().isEmpty()) {
                ownedBatch.setOwnerId(userId);
              }
              ProductBatchParse existing = remoteBatchMap.get(ownedBatch.getLocalId());
              if (existing != null) {
                ParseSyncManager.fillParseObject(existing, ownedBatch);
                batchesToSave.add(existing);
                batchesToDelete.remove(existing);
              } else {
                batchesToSave.add(ProductBatchParse.fromBatch(ownedBatch));
              }
            }
            // As with members, if a save throws, none of the unclaimed remote batches are deleted.
            ParseSyncManager.saveAllInBatches(batchesToSave);
            ParseSyncManager.deleteAllInBatches(batchesToDelete);
          }

          // onSuccess is called inside the try, so an exception thrown from it is reported again
          // through onError.
          currentCallback.onSuccess();
        } catch (Exception exception) {
          // Every failure, including a rethrown Parse error, becomes the formatted unknown-error
          // string built from the exception's message.
          currentCallback.onError(instance.context.getString(
              R.string.sync_err_unknown_fmt, exception.getMessage()));
        } finally {
          // The finally block runs after both success and failure, so the slot taken above is
          // returned and the next sync can start.
          instance.syncing = false;
          instance.syncStartTime = 0;
          parseManager.releaseRequestSlot();
        }
        break;
      default:
        List<TeamMember> members = (List<TeamMember>) payload;
        ParseSyncManager.SyncCallback teamSyncCallback = callback;
        try {
          // The whole list is queried under the first member's team id. An empty list throws
          // IndexOutOfBoundsException, which the ParseException handler does not catch, so the
          // callback is never called.
          String teamId = members.get(0).getTeamId();
          ParseQuery<TeamMemberParse> query = ParseQuery.getQuery(TeamMemberParse.class);
          query.whereEqualTo("teamId", teamId);
          // Unlike mode 0, this query has no setLimit call, so it uses the query's default result
          // limit.
          List<TeamMemberParse> remoteMembers = query.find();
          List<String> remoteUserIds = new ArrayList<>();
          for (TeamMemberParse teamMemberParse : remoteMembers) {
            remoteUserIds.add(teamMemberParse.getString("userId"));
          }
          for (TeamMember member : members) {
            // Each member gets its own save call. A failure partway leaves the earlier saves in
            // place and skips the rest.
            if (remoteUserIds.contains(member.getUserId())) {
              for (TeamMemberParse remoteMember : remoteMembers) {
                if (remoteMember.getString("userId").equals(member.getUserId())) {
                  remoteMember.put("name", member.getName());
                  remoteMember.put("role", member.getRole());
                  remoteMember.put("lastActive", member.getLastActive());
                  remoteMember.put("online", member.isOnline());
                  remoteMember.save();
                  break;
                }
              }
            } else {
              TeamMemberParse.fromMember(member).save();
            }
          }
          teamSyncCallback.onSuccess();
        } catch (ParseException parseException) {
          // Only Parse errors reach the callback here, and their raw message is passed on as is.
          teamSyncCallback.onError(parseException.getMessage());
        }
        break;
    }
  }
}
