package unnamed;

public final class ChainedSchemaInit implements Consumer2 {
   public static final ChainedSchemaInit instance = new ChainedSchemaInit();

   static
   {
      Class<SchemaEntry> firstType = SchemaEntry.class;
      Class<SchemaEntry> secondType = SchemaEntry.class;
      Class<SchemaEntry> thirdType = SchemaEntry.class;
      Class<SchemaEntry> fourthType = SchemaEntry.class;
      Class<SchemaEntry> fifthType = SchemaEntry.class;
      SchemaChain.register(SchemaChain.link(SchemaEntry.class,
              SchemaChain.tag(SchemaChain.link(fifthType,
              SchemaChain.tag(SchemaChain.link(fourthType, SchemaChain.tag(SchemaChain.link(thirdType, SchemaChain.tag(SchemaChain.link(secondType, SchemaChain.tag(SchemaChain.link(firstType, new SchemaSeed(1)), 2)), 3)), 4)), 5)), 6)));
   }

   @Override
   public final void accept(Object affine, Object out) {
      throw ErrorFactory.create(affine);
   }
}
