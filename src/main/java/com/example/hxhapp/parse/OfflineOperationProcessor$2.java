/*
 * Empty TypeToken subclass whose generic supertype keeps ArrayList<TeamMember> available at
 * runtime.
 */
package com.example.hxhapp.parse;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import unnamed.TeamMember;

class OfflineOperationProcessor$2 extends TypeToken<ArrayList<TeamMember>> {
    public OfflineOperationProcessor$2(OfflineOperationProcessor processor) {}
}
