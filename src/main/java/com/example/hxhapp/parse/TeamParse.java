/*
 * Parse object registered under the "Team" class. fromTeam builds a new, unsaved object from an
 * InviteSession, writing the password fields only when they are non-empty, and toString reports
 * only whether each password is present, never its value.
 */
package com.example.hxhapp.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import unnamed.InviteSession;

/**
 * Team 的 Parse 版本
 * 遵循 Parse 的序列化规范
 */
@ParseClassName("Team")
public class TeamParse extends ParseObject {
    
    /**
     * 从 Team 转换为 TeamParse
     */
    public static TeamParse fromTeam(InviteSession team) {
        TeamParse parseTeam = new TeamParse();
        parseTeam.put("teamId", team.getTeamId());
        parseTeam.put("name", team.getName());
        parseTeam.put("inviteCode", team.getInviteCode());
        parseTeam.put("createdBy", team.getCreatedBy());
        // 只有在有值时才设置密码字段，避免空字符串
        if (team.getPassword() != null && !team.getPassword().isEmpty()) {
            parseTeam.put("password", team.getPassword());
        }
        if (team.getAdminPassword() != null && !team.getAdminPassword().isEmpty()) {
            parseTeam.put("adminPassword", team.getAdminPassword());
        }
        parseTeam.put("creationDate", team.getCreationDate());
        return parseTeam;
    }
    
    @Override
    public final String toString() {
        return "TeamParse{" +
                "teamId='" + getString("teamId") + '\'' +
                ", name='" + getString("name") + '\'' +
                ", inviteCode='" + getString("inviteCode") + '\'' +
                ", createdBy='" + getString("createdBy") + '\'' +
                ", hasPassword=" + (getString("password") != null) +
                ", hasAdminPassword=" + (getString("adminPassword") != null) +
                '}';
    }
}
