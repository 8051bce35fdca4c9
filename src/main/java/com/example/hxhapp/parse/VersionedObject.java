/*
 * Contract for objects carrying an id, a numeric version and a last-modified date.
 */
package com.example.hxhapp.parse;

import java.util.Date;

public interface VersionedObject {
    String getObjectId();
    void setObjectId(String objectId);
    long getVersion();
    void setVersion(long version);
    Date getLastModified();
    void setLastModified(Date date);
}
