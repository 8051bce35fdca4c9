/*
 * Builds two lookup tables at class load between DynamicRange values and the long profile IDs of
 * DynamicRangeProfiles, then uses them to pick a profile the device supports. The static block
 * fills idToProfile with one entry per ID and profileToIds with one ID list per range. Both are
 * LinkedHashMaps, so iteration follows insertion order. findSupportedProfileId reads only
 * profileToIds and the device's supported set. The JVM runs the static block before any static
 * member is used, so both tables are always complete when it is called.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import androidx.camera.core.DynamicRange;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Maps between camera {@link DynamicRange} values and Android dynamic range profile IDs.
 */
public abstract class DynamicRangeMapping {

    /**
     * Maps a dynamic range profile ID to the corresponding {@link DynamicRange} descriptor.
     */
    public static final LinkedHashMap<Long, DynamicRange> idToProfile;

    /**
     * Maps a dynamic range descriptor to all associated profile IDs.
     */
    public static final LinkedHashMap<DynamicRange, List<Long>> profileToIds;

    static {
        // Standard Dynamic Range
        Long dynamicRangeStandardId = DynamicRangeProfiles.STANDARD;
        // The standard profile ID is the only key paired with DynamicRange.SDR, and its one-element
        // ID list from CollectionUtils2.h is the value stored under SDR in the reverse table.
        DynamicRange dynamicRangeSdr = DynamicRange.SDR;

        LinkedHashMap<Long, DynamicRange> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(dynamicRangeStandardId, dynamicRangeSdr);
        idToProfile = linkedHashMap;

        List<Long> singletonListId = CollectionUtils2.h(dynamicRangeStandardId);
        LinkedHashMap<DynamicRange, List<Long>> linkedHashMap2 = new LinkedHashMap<>();
        linkedHashMap2.put(dynamicRangeSdr, singletonListId);
        profileToIds = linkedHashMap2;

        // High Dynamic Range Type 10
        Long dynamicRangeHlg10Id = Long.valueOf(DynamicRangeProfiles.HLG10);
        // Each single-ID range is written forward first and then read back with get, so the
        // reverse key is exactly the DynamicRange.HLG_10_BIT just stored for that ID.
        idToProfile.put(dynamicRangeHlg10Id, DynamicRange.HLG_10_BIT);
        profileToIds.put(idToProfile.get(dynamicRangeHlg10Id), CollectionUtils2.h(dynamicRangeHlg10Id));

        // High Dynamic Range Type Hdr10
        Long dynamicRangeHdr10Id = Long.valueOf(DynamicRangeProfiles.HDR10);
        idToProfile.put(dynamicRangeHdr10Id, DynamicRange.HDR10_10_BIT);
        profileToIds.put(idToProfile.get(dynamicRangeHdr10Id), CollectionUtils2.h(dynamicRangeHdr10Id));

        // High Dynamic Range Type Hdr10Plus
        Long dynamicRangeHdr10PlusId = Long.valueOf(DynamicRangeProfiles.HDR10_PLUS);
        idToProfile.put(dynamicRangeHdr10PlusId, DynamicRange.HDR10_PLUS_10_BIT);
        profileToIds.put(idToProfile.get(dynamicRangeHdr10PlusId), CollectionUtils2.h(dynamicRangeHdr10PlusId));

        // High Dynamic Range Type Dolby Vision 10-bit
        List<Long> dolbyVisionIds = (List<Long>) CollectionUtils2.i(new Long[]{
                Long.valueOf(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM),
                Long.valueOf(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO),
                Long.valueOf(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF),
                Long.valueOf(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO)
        });
        // All four IDs map to the same DynamicRange.DOLBY_VISION_10_BIT. The array order also sets the order in
        // which findSupportedProfileId tries them.
        for (Object obj : dolbyVisionIds) {
            // longValue unboxes and put re-boxes the ID, so the key equals the Long in the list.
            idToProfile.put(((Long) obj).longValue(), DynamicRange.DOLBY_VISION_10_BIT);
        }
        // The whole four-ID list is stored as DOLBY_VISION_10_BIT's candidates, unlike the single-ID ranges above.
        profileToIds.put(DynamicRange.DOLBY_VISION_10_BIT, dolbyVisionIds);

        // High Dynamic Range Type Dolby Vision 8-bit
        List<Long> dolbyVisionPoIds = (List<Long>) CollectionUtils2.i(new Long[]{
                Long.valueOf(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM),
                Long.valueOf(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO),
                Long.valueOf(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF),
                Long.valueOf(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO)
        });
        // The four 8-bit Dolby Vision IDs all map to DynamicRange.DOLBY_VISION_8_BIT, in the same array-ordered way
        // as the 10-bit group.
        for (Object obj2 : dolbyVisionPoIds) {
            idToProfile.put(((Long) obj2).longValue(), DynamicRange.DOLBY_VISION_8_BIT);
        }
        profileToIds.put(DynamicRange.DOLBY_VISION_8_BIT, dolbyVisionPoIds);
    }

    /**
     * Finds the first compatible profile ID supported by the device for a given {@link DynamicRange}.
     * Returns null if no compatible profile is found.
     */
    public static Long findSupportedProfileId(DynamicRange desiredDynamicRange, DynamicRangeProfiles dynamicRangeProfiles) {
        // A range with no entry in profileToIds, such as one never registered in the static block,
        // gives null here and skips straight to returning null.
        List<Long> compatibleProfileIds = profileToIds.get(desiredDynamicRange);
        if (compatibleProfileIds != null) {
            Set<Long> supportedProfiles = dynamicRangeProfiles.getSupportedProfiles();
            // Returns the first candidate in list order that the device reports. For example, if
            // asked for DOLBY_VISION_10_BIT on a device supporting only DOLBY_VISION_10B_HDR_REF, OEM and OEM_PO are
            // tested first and REF is returned.
            for (Number profileId : compatibleProfileIds) {
                // The ID is boxed back to Long so contains matches the Long elements of the
                // supported set by value.
                if (supportedProfiles.contains(Long.valueOf(profileId.longValue()))) {
                    return profileId.longValue();
                }
            }
        }
        // Null covers two cases: the range has no mapping, or none of its candidate IDs is
        // supported.
        return null;
    }
}
