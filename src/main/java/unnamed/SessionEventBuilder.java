/*
 * Accumulates per-index flags and timestamps for one session and turns them into a SessionEvent
 * proto. recordEvent fills the two BitSets, the lastTimestamps map and the timestampHistory lists,
 * converting milliseconds to seconds. buildBatch copies that state into a SessionInfo and attaches
 * it as the event's current info, with the stored sessionProto as previous info. It may also fold
 * the previous session's last-known timestamps into the new histories. The first constructor
 * starts empty with firstBatch true; the second restores stored state with firstBatch false, and
 * several steps are gated on SdkFlags, SdkFlagsV2 and per-appId settings read through config.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SessionEventBuilder {
    /**
     * Supplies the host settings that are checked per appId to gate timestamp flushing and
     * deduplication.
     */
    public final SessionConfig config;
    public String appId;
    /**
     * One bit per record key; recordEvent touches a bit only when the record carries a value for
     * it.
     */
    public BitSet flagValues;
    public BitSet flagSet;
    /**
     * Latest timestamp per key, in whole seconds; recordEvent only ever raises an existing entry.
     */
    public Map<Integer, Long> lastTimestamps;
    /** Mapping from index to the history of timestamps (in seconds) at which a value was recorded. */
    public Map<Integer, List<Long>> timestampHistory;
    /**
     * Copied into every event this builder produces; buildBatch never changes it.
     */
    public boolean firstBatch;
    /**
     * Previous-session info set by the restoring constructor; when it is non-null, buildBatch
     * attaches it to the event as previous info.
     */
    public SessionInfo sessionProto;

    public SessionEventBuilder(SessionConfig config, String appId, SessionEventArgs args) {
        this.config = config;
        this.appId = appId;
        firstBatch = true;
        flagValues = new BitSet();
        flagSet = new BitSet();
        // Both maps start as SparseArrayMap here, whereas the restoring constructor uses the
        // lastTimestamps map exactly as passed.
        lastTimestamps = new SparseArrayMap<>();
        timestampHistory = new SparseArrayMap<>();
    }

    /**
     * Builds a SessionEvent from the collected data, folding in the last timestamps of the previous session.
     */
    public final SessionEvent buildBatch(int eventType, List<Integer> resettingIds) {
        // z is the event builder, and every event field write below goes through z.instance.
        ProtoMessage.Builder z = (SessionEvent.Builder) SessionEvent.DEFAULT_INSTANCE.createBuilder();
        // This isBuilt check followed by copyOnWrite precedes each direct write to a builder's
        // instance, so a write never reaches an instance that build() has already returned.
        if (z.isBuilt) {
            z.copyOnWrite();
            z.isBuilt = false;
        }
        SessionEvent event = (SessionEvent) z.instance;
        // Setting bit 1 of bitField marks eventType as present; bit 8 below does the same for
        // firstBatch.
        event.bitField |= 1;
        event.eventType = eventType;
        boolean firstBatch = this.firstBatch;
        if (z.isBuilt) {
            z.copyOnWrite();
            z.isBuilt = false;
        }
        SessionEvent event2 = (SessionEvent) z.instance;
        event2.bitField |= 8;
        event2.firstBatch = firstBatch;
        SessionInfo sessionProto = this.sessionProto;
        if (sessionProto != null) {
            if (z.isBuilt) {
                z.copyOnWrite();
                z.isBuilt = false;
            }
            SessionEvent.setPreviousInfo((SessionEvent) z.instance, sessionProto);
        }

        SessionInfo.Builder info = (SessionInfo.Builder) SessionInfo.DEFAULT_INSTANCE.createBuilder();
        info.setFlagValues(BitSetUtil.toProto(this.flagValues));
        info.setFlagSet(BitSetUtil.toProto(flagSet));

        ArrayList<LastTimestamp> lastTs;
        // Each lastTimestamps entry becomes one LastTimestamp message with the index under
        // presence bit 1 and the seconds value under bit 2. For example, {3: 42} yields index 3
        // with timestamp 42.
        if (this.lastTimestamps == null) {
            lastTs = null;
        } else {
            lastTs = new ArrayList<>(this.lastTimestamps.size());
            for (Integer key : this.lastTimestamps.keySet()) {
                int index = key;
                ProtoMessage.Builder lt = (LastTimestamp.Builder) LastTimestamp.DEFAULT_INSTANCE.createBuilder();
                if (lt.isBuilt) {
                    lt.copyOnWrite();
                    lt.isBuilt = false;
                }
                LastTimestamp indexHolder = (LastTimestamp) lt.instance;
                indexHolder.bitField |= 1;
                indexHolder.index = index;
                long value = this.lastTimestamps.get(index).longValue();
                if (lt.isBuilt) {
                    lt.copyOnWrite();
                    lt.isBuilt = false;
                }
                LastTimestamp valueHolder = (LastTimestamp) lt.instance;
                valueHolder.bitField |= 2;
                valueHolder.timestamp = value;
                lastTs.add((LastTimestamp) (ProtoMessage) lt.build());
            }
        }
        if (info.isBuilt) {
            info.copyOnWrite();
            info.isBuilt = false;
        }
        SessionInfo infoMessage = info.instance;
        // The list is replaced by a mutable copy when isModifiable is false, because addAll writes
        // into it directly.
        if (!infoMessage.lastTimestamps.isModifiable()) {
            infoMessage.lastTimestamps = ProtoMessage.mutableCopy(infoMessage.lastTimestamps);
        }
        MessageLists.addAll(lastTs, infoMessage.lastTimestamps);

        List timestampHistory;
        // A null map yields no histories rather than failing.
        if (this.timestampHistory == null) {
            timestampHistory = Collections.emptyList();
        } else {
            ArrayList histories = new ArrayList<>(this.timestampHistory.size());
            timestampHistory = histories;
            for (Integer key : this.timestampHistory.keySet()) {
                TimestampHistory.Builder timestampHistBuilder = (TimestampHistory.Builder) TimestampHistory.DEFAULT_INSTANCE.createBuilder();
                timestampHistBuilder.setIndex(key.intValue());
                List<Long> timestamps = this.timestampHistory.get(key);
                if (timestamps != null) {
                    // This sorts the builder's own list in place, so the stored history stays
                    // ascending and its last element is the largest. The folding below relies on
                    // that when it reads the final timestamp of each previous history.
                    Collections.sort(timestamps);
                    timestampHistBuilder.addAllTimestamps(timestamps);
                }
                histories.add((TimestampHistory) (ProtoMessage) timestampHistBuilder.build());
            }
        }

        // Pick out unreferenced entries from the previous session and fold them into the current data.
        if ((!SdkFlags.isEnabled() || !config.host.settings.isEnabled(appId, DispatchConstants.TIMESTAMP_FLUSH))
                && (((SessionEvent) z.instance).bitField & 4) != 0) {
            // Folding runs only when timestamp flushing is off (SdkFlags disabled or the per-app
            // setting off) and bit 4 of the event's presence mask is set. A null previousInfo
            // falls back to the default instance.
            SessionInfo previousInfo = ((SessionEvent) z.instance).previousInfo;
            List rawTimestampHistory = (previousInfo == null ? SessionInfo.DEFAULT_INSTANCE : previousInfo).timestampHistories;
            if (!rawTimestampHistory.isEmpty()) {
                ArrayList currentHistories = new ArrayList<>(timestampHistory);
                // Maps each previous index to its last recorded timestamp; histories without an
                // index or with no timestamps are skipped.
                SparseArrayMap lastSessionLastKnownIdValuePairs = new SparseArrayMap<>();
                for (TimestampHistory oldTimestampHistory : (List<TimestampHistory>) rawTimestampHistory) {
                    if (oldTimestampHistory.hasIndex() && oldTimestampHistory.timestampsCount() > 0) {
                        lastSessionLastKnownIdValuePairs.put(oldTimestampHistory.index,
                                oldTimestampHistory.getTimestamp(oldTimestampHistory.timestampsCount() - 1));
                    }
                }
                for (int i = 0; i < currentHistories.size(); i++) {
                    TimestampHistory currentTimestampHistory = (TimestampHistory) currentHistories.get(i);
                    // remove takes the entry out even when the index is resetting, so a resetting
                    // index is neither prepended nor added again later. After this loop, only
                    // indices absent from the current session remain in the map.
                    Long lastKnownLeftover = (Long) lastSessionLastKnownIdValuePairs.remove(
                            currentTimestampHistory.hasIndex() ? Integer.valueOf(currentTimestampHistory.index) : null);
                    if (lastKnownLeftover != null && (resettingIds == null || !resettingIds.contains(currentTimestampHistory.index))) {
                        ArrayList flushedTimestamps = new ArrayList<>();
                        // Example: previous index 5 ended at 200 and current index 5 holds [250,
                        // 300]; 200 < 250, so the history becomes [200, 250, 300]. A leftover that
                        // is not earlier than the first current timestamp is dropped.
                        if (lastKnownLeftover < currentTimestampHistory.getTimestamp(0)) {
                            flushedTimestamps.add(lastKnownLeftover);
                        }
                        flushedTimestamps.addAll(currentTimestampHistory.timestamps);
                        // A rebuilt message replaces the list element; the original
                        // TimestampHistory is left as it was.
                        TimestampHistory.Builder currentTimestampHistoryBuilder = currentTimestampHistory.toBuilder();
                        if (currentTimestampHistoryBuilder.isBuilt) {
                            currentTimestampHistoryBuilder.copyOnWrite();
                            currentTimestampHistoryBuilder.isBuilt = false;
                        }
                        TimestampHistory.clearTimestamps(currentTimestampHistoryBuilder.instance);
                        currentTimestampHistoryBuilder.addAllTimestamps(flushedTimestamps);
                        currentHistories.set(i, (TimestampHistory) (ProtoMessage) currentTimestampHistoryBuilder.build());
                    }
                }
                // Example: previous index 7 ended at 90 and index 7 never appeared this session,
                // so a new history for index 7 holding just [90] is appended.
                for (Integer id : (Set<Integer>) lastSessionLastKnownIdValuePairs.keySet()) {
                    TimestampHistory.Builder flushedTimestampHistoryBuilder = (TimestampHistory.Builder) TimestampHistory.DEFAULT_INSTANCE.createBuilder();
                    flushedTimestampHistoryBuilder.setIndex(id.intValue());
                    long value = (Long) lastSessionLastKnownIdValuePairs.getOrDefault(id, null);
                    if (flushedTimestampHistoryBuilder.isBuilt) {
                        flushedTimestampHistoryBuilder.copyOnWrite();
                        flushedTimestampHistoryBuilder.isBuilt = false;
                    }
                    TimestampHistory flushedTimestampHistory = flushedTimestampHistoryBuilder.instance;
                    if (!flushedTimestampHistory.timestamps.isModifiable()) {
                        flushedTimestampHistory.timestamps = ProtoMessage.mutableCopy(flushedTimestampHistory.timestamps);
                    }
                    ((LongList) flushedTimestampHistory.timestamps).addLong(value);
                    currentHistories.add((TimestampHistory) (ProtoMessage) flushedTimestampHistoryBuilder.build());
                }
                timestampHistory = currentHistories;
            }
        }

        if (info.isBuilt) {
            info.copyOnWrite();
            info.isBuilt = false;
        }
        SessionInfo infoMessage2 = info.instance;
        if (!infoMessage2.timestampHistories.isModifiable()) {
            infoMessage2.timestampHistories = ProtoMessage.mutableCopy(infoMessage2.timestampHistories);
        }
        // Folded or not, timestampHistory now holds the final list that is written into the
        // current info.
        MessageLists.addAll(timestampHistory, infoMessage2.timestampHistories);
        if (z.isBuilt) {
            z.copyOnWrite();
            z.isBuilt = false;
        }
        SessionEvent.setCurrentInfo((SessionEvent) z.instance, (SessionInfo) (ProtoMessage) info.build());
        return (SessionEvent) (ProtoMessage) z.build();
    }

    /**
     * Creates a builder from previously stored data.
     */
    public SessionEventBuilder(SessionConfig config, String appId, SessionInfo sessionProto, BitSet flagValues, BitSet flagSet,
                               Map<Integer, Long> timestamps, Map<Integer, Long> additionalTimestampData, SessionEventArgs args) {
        // Each additionalTimestampData entry seeds a one-element history; for example, {2: 500}
        // gives index 2 the list [500].
        this.config = config;
        this.appId = appId;
        this.flagValues = flagValues;
        this.flagSet = flagSet;
        this.lastTimestamps = timestamps;
        this.timestampHistory = new SparseArrayMap<>();
        if (additionalTimestampData != null) {
            for (Integer key : additionalTimestampData.keySet()) {
                ArrayList<Long> timestamps2 = new ArrayList<>();
                timestamps2.add(additionalTimestampData.get(key));
                timestampHistory.put(key, timestamps2);
            }
        }
        // A restored builder reports firstBatch false in every batch it builds.
        firstBatch = false;
        this.sessionProto = sessionProto;
    }

    /**
     * @param record
     *            The SessionRecord to be recorded into the event data.
     */
    public final void recordEvent(SessionRecord record) {
        // setFlag and flagValue are independent: a record may update either bitset, both or
        // neither, and a null value leaves the bit untouched.
        int key = record.getKey();

        Boolean setFlag = record.setFlag;
        if (setFlag != null) {
            flagSet.set(key, setFlag.booleanValue());
        }

        Boolean flagValue = record.flagValue;
        if (flagValue != null) {
            flagValues.set(key, flagValue.booleanValue());
        }

        if (record.lastTimestampMs != null) {
            Long old = lastTimestamps.get(key);
            // Stored in whole seconds, and the entry only moves forward. For example, with old 12,
            // a record of 11500 ms gives 11, which is not stored.
            long current = record.lastTimestampMs / 1000L;
            if (old == null || current > old) {
              lastTimestamps.put(key, current);
            }
        }

        // The list for a key is created on first use, even if a later step clears it.
        if (record.timestampHistoryMs != null) {
            List<Long> oldTimestamps = timestampHistory.get(key);
            if (oldTimestamps == null) {
              oldTimestamps = new ArrayList<>();
              timestampHistory.put(key, oldTimestamps);
            }
            // When flushing is enabled for this app, a flushing record drops all earlier history
            // for the key before its own timestamp is added.
            if (SdkFlags.isEnabled() &&
                    config.host.settings.isEnabled(appId, DispatchConstants.TIMESTAMP_FLUSH) &&
                record.isFlushing()) {
                oldTimestamps.clear();
            }
            // A resetting record likewise empties the list when deduplication is enabled.
            if (SdkFlagsV2.isEnabled() &&
                    config.host.settings.isEnabled(appId, DispatchConstants.TIMESTAMP_DEDUP) &&
                record.isResetting()) {
                oldTimestamps.clear();
            }
            // Example: 1200 ms and 1800 ms both become 1 s, so with deduplication only one 1 is
            // kept. The return skips the unconditional add below.
            if (SdkFlagsV2.isEnabled() && config.host.settings.isEnabled(appId, DispatchConstants.TIMESTAMP_DEDUP)) {
              long current = record.timestampHistoryMs / 1000L;
              // Deduplicate timestamps from the precision loss of moving from ms to seconds
              if (!oldTimestamps.contains(current)) {
                oldTimestamps.add(Long.valueOf(current));
              }
              return;
            }
            // Without deduplication every record appends, so repeated and out-of-order values can
            // appear until buildBatch sorts the list.
            oldTimestamps.add(Long.valueOf(record.timestampHistoryMs.longValue() / 1000L));
        }
    }
}
