/*
 * Writes insets into the inherited builder, converting the type index and the insets value to
 * their platform forms first.
 */
package unnamed;

public class PropertyWriter extends InsetsBuilderImpl {
   public PropertyWriter(final InsetsCompat insets) {
      super(insets);
   }

   public PropertyWriter() {
   }

   @Override
   public void setInsets(int type, InsetsRect insets) {
      InsetsBuilders.setInsets(this.builder, TypeMapper.toPlatformType(type), insets.toPlatform());
   }
}
