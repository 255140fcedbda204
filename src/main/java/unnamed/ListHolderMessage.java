/*
 * Lite protocol message with four repeated fields: two long lists, a ProtoMessage list and a
 * DetailMessage list. A static block builds the shared default instance and registers it per
 * class; dynamicMethod serves new instances, builders, schema info, the default and the parser by
 * kind number. Builder edits its instance in place: each mutator first calls copyOnWrite() if the
 * builder was built, and swaps a non-modifiable list through LiteMessage.mutableCopy before
 * changing it.
 */
package unnamed;

public final class ListHolderMessage extends LiteMessage<ListHolderMessage, ListHolderMessage.Builder> implements MessageLiteInterface {
    /**
     * Shared default returned by dynamicMethod kind 4 and the starting point of every Builder; it
     * is created once in the static block.
     */
    public static final ListHolderMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod kind 5; volatile is required for the double-checked locking
     * there to publish a fully built parser.
     */
    public static volatile MessageParser<ListHolderMessage> PARSER = null;
    /**
     * All four lists start as shared empty singletons, so code must check isModifiable before
     * changing one in place.
     */
    public LongValueList longValues;
    public LongValueList otherLongValues;
    public ProtoList<ProtoMessage> messages;
    public ProtoList<DetailMessage> details;

    static {
        ListHolderMessage listHolderMessage = new ListHolderMessage();
        DEFAULT_INSTANCE = listHolderMessage;
        LiteMessage.defaultInstanceMap.put(ListHolderMessage.class, listHolderMessage);
    }

    public ListHolderMessage() {
        // One ProtoEmpty.EMPTY serves both long lists and EmptyList.EMPTY both message lists, cast
        // through the raw ProtoList type to fit each element type.
        LongValueList longList = ProtoEmpty.EMPTY;
        this.longValues = longList;
        this.otherLongValues = longList;
        this.messages = (ProtoList<ProtoMessage>) (ProtoList) EmptyList.EMPTY;
        this.details = (ProtoList<DetailMessage>) (ProtoList) EmptyList.EMPTY;
    }

    /**
     * Resets by pointing the field back at the shared empty list rather than clearing contents, so
     * the previous list object is left untouched; a null message throws NullPointerException.
     */
    public static void clearLongValues(ListHolderMessage listHolderMessage) {
        if (listHolderMessage != null) {
            listHolderMessage.longValues = ProtoEmpty.EMPTY;
            return;
        }
        throw null;
    }

    public static void clearOtherLongValues(ListHolderMessage listHolderMessage) {
        if (listHolderMessage != null) {
            listHolderMessage.otherLongValues = ProtoEmpty.EMPTY;
            return;
        }
        throw null;
    }

    public final int longValuesCount() {
        return this.longValues.size();
    }

    public final int messageCount() {
        return this.messages.size();
    }

    public final ProtoMessage getMessage(int i) {
        return this.messages.get(i);
    }

    public final int detailCount() {
        return this.details.size();
    }

    public final DetailMessage getDetail(int i) {
        return this.details.get(i);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Kinds are 1-based: ordinals[i - 1] maps i to a case, so i = 0 throws
        // ArrayIndexOutOfBoundsException and an unmapped ordinal throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[i - 1]) {
            case 1:
                return new ListHolderMessage();
            case 2:
                return new Builder(null);
            case 3:
                // Schema info carries the default instance and an object array that includes the
                // ProtoMessage and DetailMessage classes.
                Object[] objArr = {"", "", "", ProtoMessage.class, "", DetailMessage.class};
                ListHolderMessage listHolderMessage = DEFAULT_INSTANCE;
                return new RawSchemaInfo(listHolderMessage, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<ListHolderMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ListHolderMessage.class) {
                        // Re-read under the lock so two threads racing past the first check create
                        // only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            LiteMessage.DefaultParser<ListHolderMessage> defaultParser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultParser;
                            parser = defaultParser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends LiteMessage.MessageBuilder<ListHolderMessage, ListHolderMessage.Builder> implements MessageLiteInterface {
        public Builder() {
            super(ListHolderMessage.DEFAULT_INSTANCE);
        }

        public final Builder clearLongValues() {
            // Runs copyOnWrite() at most once per build: the flag is cleared right after, so later
            // edits in the same round skip it.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ListHolderMessage.clearLongValues(this.instance);
            return this;
        }

        public final Builder addAllLongValues(Iterable<? extends Long> iterable) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ListHolderMessage listHolderMessage = this.instance;
            // A list reporting itself not modifiable is swapped for LiteMessage.mutableCopy's
            // result before addAll writes into the field.
            if (!listHolderMessage.longValues.isModifiable()) {
                listHolderMessage.longValues = LiteMessage.mutableCopy(listHolderMessage.longValues);
            }
            CollectionHelper.addAll(iterable, listHolderMessage.longValues);
            return this;
        }

        public final Builder clearOtherLongValues() {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ListHolderMessage.clearOtherLongValues(this.instance);
            return this;
        }

        public final Builder addAllOtherLongValues(Iterable<? extends Long> iterable) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ListHolderMessage listHolderMessage = this.instance;
            if (!listHolderMessage.otherLongValues.isModifiable()) {
                listHolderMessage.otherLongValues = LiteMessage.mutableCopy(listHolderMessage.otherLongValues);
            }
            CollectionHelper.addAll(iterable, listHolderMessage.otherLongValues);
            return this;
        }

        public final Builder removeMessage(int i) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ListHolderMessage listHolderMessage = this.instance;
            if (!listHolderMessage.messages.isModifiable()) {
                listHolderMessage.messages = LiteMessage.mutableCopy(listHolderMessage.messages);
            }
            // The index goes straight to the list's remove; no bounds check is made here.
            listHolderMessage.messages.remove(i);
            return this;
        }

        public final Builder removeDetail(int i) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ListHolderMessage listHolderMessage = this.instance;
            if (!listHolderMessage.details.isModifiable()) {
                listHolderMessage.details = LiteMessage.mutableCopy(listHolderMessage.details);
            }
            listHolderMessage.details.remove(i);
            return this;
        }

        /**
         * Target of new Builder(null) in dynamicMethod kind 2; the argument is ignored and the
         * builder starts from DEFAULT_INSTANCE.
         */
        public Builder(MethodSwitchMap map) {
            super(ListHolderMessage.DEFAULT_INSTANCE);
        }
    }
}
