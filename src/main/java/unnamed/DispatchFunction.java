/*
 * Turns one of 24 fixed calls into a Function. kind, set once at construction, picks the call;
 * target is the object the call is made on or with, and the argument given to apply supplies the
 * other operand. Each branch casts target and argument to the types its call expects, so a
 * mismatched pairing fails only when apply runs.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.collections4.properties.OrderedProperties;
import org.apache.commons.collections4.properties.SortedProperties;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.compressors.FileNameUtil;
import org.apache.commons.io.output.BrokenOutputStream;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.concurrent.Computable;
import org.apache.commons.lang3.concurrent.Memoizer;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.stream.Streams;
import org.apache.commons.logging.impl.LogFactoryImpl;
import org.apache.poi.openxml4j.opc.ZipPackage;
import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.ss.formula.functions.LogicalFunction;
import org.apache.poi.util.GenericRecordXmlWriter;
import org.apache.poi.xddf.usermodel.text.XDDFTextBody;
import org.apache.poi.xddf.usermodel.text.XDDFTextParagraph;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFFontInfo;
import org.apache.poi.xssf.usermodel.XSSFEvaluationWorkbook;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.xmlbeans.impl.schema.SchemaTypeLoaderImpl;
import org.apache.xmlbeans.impl.soap.Detail;
import org.apache.xmlbeans.impl.soap.Text;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.tool.MavenPlugin;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextSpacing;
import org.openxmlformats.schemas.presentationml.x2006.main.CTEmbeddedFontListEntry;

public final class DispatchFunction implements Function {
   /**
    * Values 0 to 22 pick a listed branch; any other value, including 23, takes the ZipPackage
    * call.
    */
   public final byte kind;
   /**
    * Must have the type the chosen branch casts it to, or apply throws ClassCastException.
    */
   public final Object target;

   public DispatchFunction(final Object target, final byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(final Object arg) {
      // A wrong argument type throws ClassCastException; a null argument passes the cast and
      // reaches the call as null.
      return switch (kind) {
         case 0 -> BrokenOutputStream.j((Supplier) target, (String) arg);
         case 1 -> BrokenOutputStream.a((IOException) target, (String) arg);
         case 2 -> DomImpl.w0((Detail) target, (DomImpl.Dom) arg);
         case 3 -> DomImpl.i0((Text) target, (DomImpl.Dom) arg);
         case 4 -> Failable.s((FailableFunction) target, arg);
         case 5 -> FileNameUtil.a((Map.Entry) target, (String) arg);
         case 6 -> Functions.apply((Functions.FailableFunction) target, arg);
         case 7 -> ((GenericRecordXmlWriter) target).writeProp((Map.Entry) arg);
         case 8 -> ((LogFactoryImpl) target).newInstance((String) arg);
         case 9 -> LogicalFunction.a((LogicalFunction) target, (ValueEval) arg);
         case 10 -> MavenPlugin.a((File) target, (String) arg);
         case 11 -> Memoizer.d((Computable) target, arg);
         case 12 -> OrderedProperties.b((OrderedProperties) target, arg);
         // Gives the path from target to the argument, as Path.relativize does.
         case 13 -> ((Path) target).relativize((Path) arg);
         case 14 -> SchemaTypeLoaderImpl.a((SchemaTypeLoaderImpl) target, (String) arg);
         case 15 -> SortedProperties.a((SortedProperties) target, (String) arg);
         // Returns null when the properties hold no such key, as Properties.getProperty does.
         case 16 -> ((Properties) target).getProperty((String) arg);
         case 17 -> Streams.ArrayCollector.b((Streams.ArrayCollector) target, (List) arg);
         case 18 -> org.apache.commons.lang3.Streams.ArrayCollector.b((org.apache.commons.lang3.Streams.ArrayCollector) target, (List) arg);
         // Here the argument is passed first and target second, the reverse of most branches.
         case 19 -> XDDFTextBody.a((CTTextParagraph) arg, (XDDFTextBody) target);
         case 20 -> XDDFTextParagraph.f((XDDFTextParagraph) target, (CTTextSpacing) arg);
         case 21 -> XSLFFontInfo.a((XMLSlideShow) target, (CTEmbeddedFontListEntry) arg);
         case 22 -> XSSFEvaluationWorkbook.a((XSSFSheet) target, (XSSFSheet) arg);
         default -> ZipPackage.e((ZipPackage) target, (ZipArchiveEntry) arg);
      };
   }
}
