/*
 * Runs one of several team-screen actions chosen by a byte code. Some act directly on the UI: the
 * role display, snackbars and loading-dialog cleanup. Others are background jobs that call
 * ParseManager and post follow-up Runnables through runOnUiThread. The QR-redeeming branches
 * re-post this same class with code 6 or 5 to report a failure, and the member sync can re-post
 * code 0 to refresh the role-dependent buttons. All paths read or change state held on the given
 * TeamFragment, such as currentUserId, pendingMemberName and pendingTeamName.
 */
package unnamed;

import android.content.SharedPreferences;
import android.provider.Settings;

import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ShowErrorTask implements Runnable {
   /**
    * Values 0 to 7 each have their own branch; every other value falls to the member-identity QR
    * redemption in the default branch.
    */
   public final byte kind;
   public final TeamFragment fragment;
   /**
    * Its meaning depends on kind: a role for 0, a message for 1 to 3, 5 and 6, QR content for 4
    * and the default, and the team key for 7.
    */
   public final String text;

   public ShowErrorTask(TeamFragment fragment, String text, byte kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.text = text;
   }

   // "kind" selects which UI update or background job this task performs.
   @Override
   public final void run() {
      byte kind = this.kind;
      TeamMember closest = null;
      String text = this.text;
      TeamFragment fragment = this.fragment;
      switch(kind) {
      case 0: {
         fragment.memberRoleText.setText(text);
         boolean isAdmin = "管理员".equals(text);
         // All five admin-only buttons follow one rule: 0 (VISIBLE) for the admin role literal, 8
         // (GONE) otherwise. Any other role, including null text, hides them.
         fragment.webLoginScanButton.setVisibility(isAdmin ? 0 : 8);
         fragment.notificationSettingsButton.setVisibility(isAdmin ? 0 : 8);
         fragment.securityButton.setVisibility(isAdmin ? 0 : 8);
         fragment.eventLogButton.setVisibility(isAdmin ? 0 : 8);
         fragment.authenticatorButton.setVisibility(isAdmin ? 0 : 8);
         return;
      }
      case 1:
         fragment.showSnackbar(text);
         return;
      case 2:
         // Unlike codes 1 and 3, this code first closes the modern dialog, then shows the message
         // and refreshes the member list.
         fragment.dismissModernDialog();
         fragment.showSnackbar(text);
         fragment.refreshMembers();
         return;
      case 3:
         fragment.showSnackbar(text);
         return;
      case 4: {
         try {
            HashMap result = ParseManager.getInstance().redeemTeamInviteQr(text);
            // Only Boolean.TRUE under "success" counts as success; a null result, a missing key or
            // any other value takes the failure path below.
            if (result != null && Boolean.TRUE.equals(result.get("success"))) {
               // The casts assume String values; anything else throws ClassCastException, which
               // the catch reports through TeamErrorReporter code 8.
               String inviteCode = (String)result.get("inviteCode");
               String teamName = (String)result.get("teamName");
               String inviteQrToken = (String)result.get("inviteQrToken");
               // Every post back is skipped when f() returns null, so the outcome is then dropped
               // with nothing shown.
               if (fragment.f() != null) {
                  fragment.f().runOnUiThread(new TeamQrSuccessTask(fragment, inviteCode, inviteQrToken, text, teamName, (byte)0));
               }
               return;
            }

            String message;
            if (result != null && result.containsKey("message")) {
               // String.valueOf turns a null message into the text "null" instead of falling back
               // to the default string.
               message = String.valueOf(result.get("message"));
            } else {
               message = fragment.n(R.string.team_qr_invalid_default);
            }

            if (fragment.f() != null) {
               // Re-posting with code 6 shows the message, hides the loading dialog and clears
               // pendingTeamName.
               fragment.f().runOnUiThread(new ShowErrorTask(fragment, message, (byte)6));
            }
         } catch (Exception e) {
            if (fragment.f() != null) {
               fragment.f().runOnUiThread(new TeamErrorReporter(fragment, e, (byte)8));
            }
         }
         return;
      }
      case 5:
         fragment.hideLoadingDialog();
         // This is the member-QR failure path: it clears pendingMemberName and formats text into
         // the identify-failed string.
         fragment.pendingMemberName = null;
         fragment.showSnackbar(fragment.o(R.string.team_member_identify_failed, text));
         return;
      case 6:
         fragment.hideLoadingDialog();
         // This is the team-QR failure path, the counterpart of code 5 for pendingTeamName.
         fragment.pendingTeamName = null;
         fragment.showSnackbar(fragment.o(R.string.team_qr_parse_failed, text));
         return;
      case 7: {
         ArrayList<TeamMember> remoteMembers;
         // Every break identify happens after remoteMembers is assigned, and matched is set before
         // the first break, so the code after the block can read both. matched then chooses
         // between the error toast and the cache sync.
         boolean matched;
         // Shows the cached members, then reconciles the current user and the cache with the server list.
         identify: {
            String currentUserId;
            try {
               List<TeamMember> localMembers = fragment.memberDao.getMembersByTeam(text);
               ArrayList<MemberItem> items = new ArrayList<>();
               for (TeamMember member : localMembers) {
                  // The cached rows are posted before the server request starts, and their display
                  // names are resolved against the whole local list.
                  items.add(new MemberItem(FutureBridge.resolveDisplayName(member, localMembers), member.getRole(), member.getStatus()));
               }

               if (fragment.f() != null) {
                  fragment.f().runOnUiThread(new MemberListUpdateTask(fragment, items, (byte)0));
               }

               remoteMembers = ParseManager.getInstance().getTeamMembers(text);
               // An empty server list, or any exception in this try, ends the job with the cache
               // untouched and no toast.
               if (remoteMembers.isEmpty()) {
                  return;
               }

               currentUserId = fragment.currentUserId;
               matched = false;
               for (TeamMember member : remoteMembers) {
                  // Remote members with a null user id never match, so the name-and-role fallback
                  // below runs for them.
                  if (member.getUserId() != null && member.getUserId().equals(currentUserId)) {
                     matched = true;
                     break;
                  }
               }

               if (matched) {
                  break identify;
               }
            } catch (Exception e) {
               return;
            }

            // The stored user id is unknown on the server: look for a single member with the same name and role.
            TeamMember localUser;
            try {
               localUser = fragment.memberDao.findByUserId(currentUserId);
               if (localUser == null) {
                  break identify;
               }

               String name = localUser.getName();
               String role = localUser.getRole();
               Settings.Secure.getString(fragment.i().getContentResolver(), "android_id");
               long smallestDistance = Long.MAX_VALUE;
               int candidates = 0;
               for (TeamMember member : remoteMembers) {
                  // A null local name or role throws here, and the catch exits the block with
                  // matched still false.
                  if (name.equals(member.getName()) && role.equals(member.getRole())) {
                     ++candidates;
                     long distance = Math.abs(member.getCreatedAt() - localUser.getCreatedAt());
                     if (distance < smallestDistance) {
                        closest = member;
                        smallestDistance = distance;
                     }
                  }
               }

               // Only an exact single match is accepted. The distance search therefore never
               // decides between candidates: two same-name, same-role members leave matched false
               // and lead to the error toast.
               if (candidates != 1 || closest == null) {
                  break identify;
               }
            } catch (Exception e) {
               break identify;
            }

            try {
               // The user adopts the server's id: the fragment field, the preferences and the
               // local row are updated, then code 0 is re-posted so the admin buttons follow the
               // server role.
               if (!currentUserId.equals(closest.getUserId())) {
                  fragment.currentUserId = closest.getUserId();
                  SharedPreferences.Editor editor = PreferencesHelper.getPreferences(fragment.i()).edit();
                  editor.putString("user_id", fragment.currentUserId);
                  editor.putString("user_name", FutureBridge.resolveDisplayName(closest, remoteMembers));
                  editor.putString("current_user_role", closest.getRole());
                  editor.putBoolean("is_admin", "管理员".equals(closest.getRole()));
                  // apply changes the in-memory preferences at once and writes them to disk
                  // asynchronously.
                  editor.apply();
                  localUser.setUserId(closest.getUserId());
                  localUser.setRole(closest.getRole());
                  fragment.memberDao.update(localUser);
                  if (fragment.f() != null) {
                     String role = closest.getRole();
                     fragment.f().runOnUiThread(new ShowErrorTask(fragment, role, (byte)0));
                  }
               }
            } catch (Exception e) {
            }

            // This is reached even if the adoption above threw, so the cache sync still runs once
            // a single candidate was found.
            matched = true;
         }

         if (!matched) {
            try {
               if (fragment.f() != null) {
                  // This toast is posted when the current user cannot be tied to any server
                  // member; the cache is then left as it was.
                  fragment.f().runOnUiThread(new ErrorToastTask(fragment, (byte)14));
               }
            } catch (Exception e) {
            }
         } else {
            try {
               for (TeamMember remote : remoteMembers) {
                  // A null stored value inserts the server row. Otherwise only name, role, status
                  // and createdAt are copied onto the stored row before it is updated, so its
                  // other fields are kept.
                  TeamMember stored = (TeamMember)RoomDatabase.performBlocking((AppDatabase_Impl)fragment.memberDao.database, true, false, new BackupTask((byte)14, remote.getUserId(), remote.getTeamId()));
                  if (stored == null) {
                     fragment.memberDao.insert(remote);
                     continue;
                  }

                  stored.setName(remote.getName());
                  stored.setRole(remote.getRole());
                  stored.setStatus(remote.getStatus());
                  stored.setCreatedAt(remote.getCreatedAt());
                  fragment.memberDao.update(stored);
               }

               // Local rows of this team whose user id is absent from the server list are deleted;
               // rows with a null user id are always kept.
               HashSet<String> remoteIds = new HashSet<>();
               for (TeamMember remote : remoteMembers) {
                  if (remote.getUserId() != null) {
                     remoteIds.add(remote.getUserId());
                  }
               }

               for (TeamMember member : fragment.memberDao.getMembersByTeam(text)) {
                  if (member.getUserId() != null && !remoteIds.contains(member.getUserId())) {
                     fragment.memberDao.delete(member);
                  }
               }

               List<TeamMember> updatedMembers = fragment.memberDao.getMembersByTeam(text);
               ArrayList<MemberItem> items = new ArrayList<>();
               for (TeamMember member : updatedMembers) {
                  // Unlike the first cached list, this one shows the stored name directly instead
                  // of resolveDisplayName.
                  items.add(new MemberItem(member.getName(), member.getRole(), member.getStatus()));
               }

               if (fragment.f() != null) {
                  fragment.f().runOnUiThread(new MemberListUpdateTask(fragment, items, (byte)1));
               }
               return;
            } catch (Exception e) {
            }
         }
         return;
      }
      default: {
         try {
            // The success fields go to DeferredUiUpdate code 6, a failure message returns as code
            // 5, and an exception goes to TeamErrorReporter code 7.
            HashMap result = ParseManager.getInstance().redeemMemberIdentityQr(text);
            if (result != null && Boolean.TRUE.equals(result.get("success"))) {
               String inviteCode = (String)result.get("inviteCode");
               String teamName = (String)result.get("teamName");
               String memberName = (String)result.get("memberName");
               String displayName = (String)result.get("displayName");
               String memberIdentityToken = (String)result.get("memberIdentityToken");
               if (fragment.f() != null) {
                  fragment.f().runOnUiThread(new DeferredUiUpdate(fragment, inviteCode, memberName, memberIdentityToken, text, displayName, teamName, (byte)6));
               }
               return;
            }

            String message;
            if (result != null && result.containsKey("message")) {
               message = String.valueOf(result.get("message"));
            } else {
               message = fragment.n(R.string.team_member_qr_invalid_default);
            }

            if (fragment.f() != null) {
               fragment.f().runOnUiThread(new ShowErrorTask(fragment, message, (byte)5));
            }
         } catch (Exception e) {
            if (fragment.f() != null) {
               fragment.f().runOnUiThread(new TeamErrorReporter(fragment, e, (byte)7));
            }
         }
         return;
      }
      }
   }
}
