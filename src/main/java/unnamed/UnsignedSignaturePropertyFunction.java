/*
 * Binds an UnsignedSignaturePropertiesTypeImpl and a selector byte at construction. apply takes an
 * index and, by selector, either reads the element at that index from one child array or inserts a
 * new element there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.UnsignedSignaturePropertiesTypeImpl;

public final class UnsignedSignaturePropertyFunction implements Function {

    public final UnsignedSignaturePropertiesTypeImpl signature;

    public final byte selector;

    @Override
    public Object apply(Object index) {
        // The argument must be a non-null Integer: null fails on unboxing with a
        // NullPointerException, and any other type throws a ClassCastException.
        int idx = (int)index;
        // Most properties have one selector that reads and one that inserts, such as 1 reading and
        // 2 inserting a sig-and-refs time stamp. The pairs are not laid out evenly, though: 0
        // reads attribute revocation refs while 9 inserts them.
        switch (selector) {
            case 0:
                return signature.getAttributeRevocationRefsArray(idx);
        
            case 1:
                return signature.getSigAndRefsTimeStampArray(idx);
        
            case 2:
                return signature.insertNewSigAndRefsTimeStamp(idx);
        
            case 3:
                return signature.getAttrAuthoritiesCertValuesArray(idx);
        
            case 4:
                return signature.insertNewAttrAuthoritiesCertValues(idx);
        
            case 5:
                return signature.getAttributeRevocationValuesArray(idx);
        
            case 6:
                return signature.insertNewAttributeRevocationValues(idx);
        
            case 7:
                return signature.getRevocationValuesArray(idx);
        
            case 8:
                return signature.insertNewRevocationValues(idx);
        
            case 9:
                return signature.insertNewAttributeRevocationRefs(idx);
        
            case 10:
                return signature.getCompleteCertificateRefsArray(idx);
        
            case 11:
                return signature.insertNewCompleteCertificateRefs(idx);
        
            case 12:
                return signature.getCounterSignatureArray(idx);
        
            case 13:
                return signature.insertNewCounterSignature(idx);
        
            case 14:
                return signature.getRefsOnlyTimeStampArray(idx);
        
            case 15:
                return signature.insertNewRefsOnlyTimeStamp(idx);
        
            case 16:
                return signature.getCompleteRevocationRefsArray(idx);
        
            case 17:
                return signature.insertNewCompleteRevocationRefs(idx);
        
            case 18:
                return signature.getCertificateValuesArray(idx);
        
            case 19:
                return signature.insertNewCertificateValues(idx);
        
            case 20:
                return signature.getAttributeCertificateRefsArray(idx);
        
            case 21:
                return signature.insertNewAttributeCertificateRefs(idx);
        
            case 22:
                return signature.getArchiveTimeStampArray(idx);
        
            case 23:
                return signature.getSignatureTimeStampArray(idx);
        
            case 24:
                return signature.insertNewSignatureTimeStamp(idx);
        
            // Any selector outside 0 to 24, including negatives, inserts a new archive time stamp
            // instead of reading one, so it changes the signature.
            default:
                return signature.insertNewArchiveTimeStamp(idx);
        }
    }

    /**
     * No arguments are checked, so a null signature fails only when apply runs.
     */
    public UnsignedSignaturePropertyFunction(UnsignedSignaturePropertiesTypeImpl sig, byte sel) {
        this.signature = sig;
        this.selector = sel;
    }
    
}
