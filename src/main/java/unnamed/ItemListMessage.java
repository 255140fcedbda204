/*
 * Protocol-buffer-lite message holding a repeated list of ItemMessage entries, with a Builder for
 * appending items. dynamicMethod answers the runtime's requests, chosen through MethodSwitchMap,
 * with a new instance, a builder, message info, the shared default instance or a lazily created
 * parser. The static initializer registers the default instance that Builder starts from. addItem
 * copies the list on first write because it starts as the shared empty list.
 */
package unnamed;

public final class ItemListMessage extends GeneratedMessageLite<ItemListMessage, ItemListMessage.Builder> implements MessageLiteInterface {
	public static final ItemListMessage DEFAULT_INSTANCE;
	public static volatile Parser<ItemListMessage> parser;
	public ProtoList<ItemMessage> items = (ProtoList<ItemMessage>) (ProtoList) ProtoArrayList.EMPTY_LIST;

	@Override
	public final Object dynamicMethod(int method, Object arg0, Object arg1) {
		Object result;
		RawMessageInfo info;
		switch (MethodSwitchMap.ordinals[method - 1]) {
			case 1:
				result = new ItemListMessage();
				break;
			case 2:
				result = new Builder(null);
				break;
			case 3:
				Object[] objects = new Object[]{"", ItemMessage.class};
				info = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
				result = info;
				return result;
			case 4:
				result = DEFAULT_INSTANCE;
				break;
			case 5:
				Parser localParser;
				// Double-checked locking on the volatile field yields a single parser per class
				// even when threads race here.
				if ((localParser = parser) == null) {
					synchronized(ItemListMessage.class) {
						if ((localParser = parser) == null) {
							GeneratedMessageLite.DefaultParser newParser = new GeneratedMessageLite.DefaultParser<>(DEFAULT_INSTANCE);
							localParser = newParser;
							parser = newParser;
						}
					}
				}

				result = localParser;
				break;
			case 6:
				// Returns 1 for this case whatever the message holds.
				result = (byte) 1;
				break;
			case 7:
				result = null;
				break;
			default:
				throw new UnsupportedOperationException();
		}

		return result;
	}

	public static void addItem(ItemListMessage receiver, ItemMessage item) {
		if (receiver == null) {
			throw null;
		} else {
			// getClass throws NullPointerException for a null item before the list is touched.
			item.getClass();
			if (!receiver.items.isModifiable()) {
				ProtoList<ItemMessage> currentItems = receiver.items;
				receiver.items = (ProtoList) GeneratedMessageLite.mutableCopy(currentItems);
			}
			receiver.items.add(item);
		}
	}

	static {
		ItemListMessage defaultInstance = new ItemListMessage();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.defaultInstanceMap.put(ItemListMessage.class, defaultInstance);
	}

	public static final class Builder extends GeneratedMessageLite.Builder<ItemListMessage, ItemListMessage.Builder> implements MessageLiteInterface {
		public Builder() {
			super(ItemListMessage.DEFAULT_INSTANCE);
		}

		public final ItemListMessage.Builder addItem(ItemMessage.Builder itemBuilder) {
			// copyOnWrite gives the builder its own instance, so a message returned by an earlier
			// build is not changed by this add.
			if (isBuilt) {
				copyOnWrite();
				isBuilt = false;
			}

			GeneratedMessageLite builtMessage = (GeneratedMessageLite) itemBuilder.build();
			ItemMessage item = (ItemMessage) builtMessage;
			ItemListMessage.addItem(instance, item);
			return this;
		}

		/**
		 * Marker-argument form used by dynamicMethod; it only delegates to the no-argument
		 * constructor.
		 */
		public Builder(MethodSwitchMap marker) {
			this();
		}
	}
}
