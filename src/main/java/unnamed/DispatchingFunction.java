/*
 * A single Function whose apply calls one of twelve static helpers chosen by the kind byte,
 * passing the two stored constructor arguments plus the apply input. Each branch casts these three
 * values to the types its helper expects. The stored arguments are fixed at construction, so one
 * instance always makes the same kind of call and only the input varies.
 */
package unnamed;

import com.opencsv.ResultSetColumnNameHelperService;

import java.io.File;
import java.util.Comparator;
import java.util.function.Function;

import javax.xml.namespace.QName;

import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.io.monitor.FileEntry;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.common.ValidationContext;
import org.apache.xmlbeans.impl.soap.Detail;
import org.apache.xmlbeans.impl.soap.Name;
import org.apache.xmlbeans.impl.soap.SOAPBody;
import org.apache.xmlbeans.impl.soap.SOAPEnvelope;
import org.apache.xmlbeans.impl.soap.SOAPHeader;
import org.apache.xmlbeans.impl.soap.SOAPPart;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.values.XmlListImpl;
import org.w3c.dom.Document;

public final class DispatchingFunction implements Function {
   /**
    * Picks the branch in apply; every value outside 0 to 10, negative bytes included, reaches the
    * default branch.
    */
   public final byte kind;
   public final Object firstArg;
   public final Object secondArg;

   public DispatchingFunction(Object first, Object second, byte kind) {
      this.kind = kind;
      this.firstArg = first;
      this.secondArg = second;
   }

   public final Object apply(Object input) {
      // Fields are copied into locals before the switch. A mismatch between kind and the runtime
      // types of the arguments surfaces as a ClassCastException at the cast, not at construction.
      byte kind = this.kind;
      Object second = this.secondArg;
      Object first = this.firstArg;

      switch (kind) {
         case 0:
            // Kind 0 uses the input as a Comparator and the two stored values as Files.
            return CompositeFileComparator.c((File)first, (File)second, (Comparator)input);
         case 1:
            // Kinds 1 to 8 all pass the input as a DomImpl.Dom; only the casts of the two stored
            // values differ.
            return DomImpl.T0(
                    (QName)first,
                    (QName)second,
                    (DomImpl.Dom)input
            );
         case 2:
            return DomImpl.C(
                    (Detail)first,
                    (Name)second,
                    (DomImpl.Dom)input
            );
         case 3:
            return DomImpl.O(
                    (SOAPBody)first,
                    (Name)second,
                    (DomImpl.Dom)input
            );
         case 4:
            return DomImpl.y0(
                    (SOAPEnvelope)first,
                    (String)second,
                    (DomImpl.Dom)input
            );
         case 5:
            return DomImpl.k0(
                    (SOAPHeader)first,
                    (Name)second,
                    (DomImpl.Dom)input
            );
         case 6:
            return DomImpl.j(
                    (SOAPBody)first,
                    (Document)second,
                    (DomImpl.Dom)input
            );
         case 7:
            return DomImpl.c(
                    (SOAPPart)first,
                    (String)second,
                    (DomImpl.Dom)input
            );
         case 8:
            return DomImpl.K(
                    (DomImpl.Dom)first,
                    (String)second,
                    (DomImpl.Dom)input
            );
         case 9:
            // Kind 9 differs: the input is the File, and the stored values are the observer and a
            // FileEntry.
            return FileAlterationObserver.e(
                    (FileAlterationObserver)first,
                    (FileEntry)second,
                    (File)input
            );
         case 10:
            // Kind 10 takes the input as a String alongside a stored String array.
            return ResultSetColumnNameHelperService.a(
                    (ResultSetColumnNameHelperService)first,
                    (String[])second,
                    (String)input
            );
         default:
            // The default branch treats the input as a String and the stored values as a
            // SchemaType and a ValidationContext.
            String text = (String)input;
            return XmlListImpl.b(
                    (SchemaType)first,
                    (ValidationContext)second,
                    text
            );
      }
   }
}
