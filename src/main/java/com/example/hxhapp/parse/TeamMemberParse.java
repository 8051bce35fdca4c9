/*
 * Parse object registered under the "TeamMember" class. fromMember copies a TeamMember's six
 * fields into a new, unsaved object, and saving it is left to the caller.
 */
package com.example.hxhapp.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import unnamed.TeamMember;

/**
 * TeamMember 的 Parse 版本
 * 遵循 Parse 的序列化规范
 */
@ParseClassName("TeamMember")
public class TeamMemberParse extends ParseObject {
    
    /**
     * 从 TeamMember 转换为 TeamMemberParse
     */
    public static TeamMemberParse fromMember(TeamMember member) {
        TeamMemberParse parseMember = new TeamMemberParse();
        parseMember.put("userId", member.getUserId());
        parseMember.put("teamId", member.getTeamId());
        parseMember.put("name", member.getName());
        parseMember.put("role", member.getRole());
        parseMember.put("lastActive", member.getLastActive());
        parseMember.put("online", member.isOnline());
        return parseMember;
    }
}
