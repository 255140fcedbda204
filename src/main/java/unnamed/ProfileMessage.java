/*
 * Protobuf-lite style message with scalar, string and three repeated message fields, one shared
 * DEFAULT_INSTANCE and a lazily created parser. dynamicMethod maps an operation type through
 * DispatchMap.ordinals to a new instance, a builder, the schema info, the default instance, the
 * parser, a fixed byte or null. The repeated fields start as the shared empty list, and setLink
 * swaps in a mutable copy only when it must write.
 */
package unnamed;

public final class ProfileMessage extends GeneratedMessageLite<ProfileMessage, ProfileMessage.Builder> implements MessageLiteInterface {
   public static volatile Parser<ProfileMessage> PARSER;

   /**
    * Presence bits; hasLastUpdated tests bit 0, value 1.
    */
   public int bitField;
   public long lastUpdated;
   public String name = "";
   public int count;
   public ProtobufList<EntryMessage> entries;
   public ProtobufList<LinkMessage> links;
   public ProtobufList<NoteMessage> notes;
   public String title;
   public boolean enabled;
   public static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();

   public ProfileMessage() {
      // All three lists start as the same shared empty list, so writes must go through a mutable
      // copy first.
      ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
      entries = emptyList;
      links = emptyList;
      notes = emptyList;
      title = "";
   }

   public static void clearNotes(ProfileMessage message) {
      message.notes = (ProtobufList<NoteMessage>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
   }

   public final long getLastUpdated() {
      return lastUpdated;
   }

   public final boolean hasLastUpdated() {
      return (bitField & 1) != 0;
   }

   public static void setLink(ProfileMessage message, int index, LinkMessage link) {
      // Rejects a null link
      link.getClass();
      if (!message.links.isModifiable()) {
         // Copies on the first write so the shared list stays unchanged.
         message.links = GeneratedMessageLite.mutableCopy(message.links);
      }
      message.links.set(index, link);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<ProfileMessage, Builder> implements MessageLiteInterface {
      public Builder() {
         super(ProfileMessage.DEFAULT_INSTANCE);
      }

      public Builder(DispatchMap marker) {
         super(ProfileMessage.DEFAULT_INSTANCE);
      }
   }

   @Override
   public final Object dynamicMethod(int type, Object first, Object second) {
      // The type is 1-based and indexes ordinals at type - 1; a mapped value outside 1 to 7 throws
      // UnsupportedOperationException.
      switch(DispatchMap.ordinals[type - 1]) {
         case 1:
            return new ProfileMessage();
         case 2:
            return new Builder(null);
         case 3:
            Object[] params = {"", "", "", "", "", EntryMessage.class, "", LinkMessage.class, "", NoteMessage.class, "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", params);
         case 4:
            return DEFAULT_INSTANCE;
         case 5:
            Parser<ProfileMessage> parser = PARSER;
            if (parser == null) {
               // Double-checked locking on the class, with PARSER volatile, so concurrent first
               // calls agree on one parser.
               synchronized (ProfileMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
               }
            }

            return parser;
         case 6:
            // Case 6 always answers the byte 1.
            return (byte) 1;
         case 7:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in source order,
      // so the map receives a non-null instance.
      GeneratedMessageLite.defaultInstanceMap.put(ProfileMessage.class, DEFAULT_INSTANCE);
   }
}
