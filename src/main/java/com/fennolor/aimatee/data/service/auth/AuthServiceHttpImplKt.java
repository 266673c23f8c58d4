/*
 * Converts voice and notification preferences between domain models and their DTOs. Voice prefs go
 * only outward: each accent value becomes its enum name, and the DTO also gets the default
 * accent's name and a constant 80. Notification prefs go both ways. The seven boolean flags copy
 * across unchanged, and active hours map between DayOfWeek keys and strings holding the enum name.
 * On the way in, a row whose key is not a DayOfWeek name, or whose window constructor throws, is
 * dropped, so one bad row never fails the whole conversion.
 */
package com.fennolor.aimatee.data.service.auth;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.Accent;
import unnamed.AccentMap;
import unnamed.ActiveHoursWindow;
import unnamed.CollectionUtil;
import unnamed.CollectionsUtils;
import unnamed.Failure;
import unnamed.KeyValue;
import unnamed.MapFactory;
import unnamed.NotificationPrefs;
import unnamed.VoicePrefs;

/**
 * Mapping between the voice / notification preference DTOs and their domain models.
 * {@link DayOfWeek} travels as its enum name; rows whose key or window cannot be
 * parsed are dropped rather than failing the whole map.
 */
public final class AuthServiceHttpImplKt {
    /**
     * Public entry point that only forwards to the private voice-prefs toDto.
     */
    public static final VoicePrefsDto access$toDto(VoicePrefs prefs) {
        return toDto(prefs);
    }

    private static final VoicePrefsDto toDto(VoicePrefs prefs) {
        Map accents = prefs.accents;
        // Sized from the accent count, and a LinkedHashMap, so the DTO keeps the source map's
        // iteration order.
        Map map = new LinkedHashMap<>(MapFactory.mapCapacity(accents.size()));
        for (Map.Entry entry : (Set<Map.Entry>) accents.entrySet()) {
            // Keys pass through untouched; only the Accent value is replaced by its enum name.
            map.put(entry.getKey(), ((Accent) entry.getValue()).name());
        }
        String defaultAccent = prefs.defaultAccent.name();
        // The 80 is the same on every call; nothing in prefs feeds it.
        return new VoicePrefsDto(map, 80, defaultAccent);
    }

    public static final NotificationPrefsDto access$toDto(NotificationPrefs prefs) {
        return toDto(prefs);
    }

    static final NotificationPrefs toDomain(NotificationPrefsDto dto) {
        boolean dailyCheckIn = dto.getDailyCheckIn();
        boolean proactiveChat = dto.getProactiveChat();
        boolean comprehensionCoaching = dto.getComprehensionCoaching();
        boolean surpriseMeetings = dto.getSurpriseMeetings();
        boolean channelMentions = dto.getChannelMentions();
        boolean storyline = dto.getStoryline();
        boolean weeklyReport = dto.getWeeklyReport();
        Map<String, ActiveHoursWindowDto> activeHours = dto.getActiveHours();
        ArrayList list = new ArrayList<>();
        for (Map.Entry<String, ActiveHoursWindowDto> entry : activeHours.entrySet()) {
            String key = entry.getKey();
            ActiveHoursWindowDto value = entry.getValue();
            Object parsedDay;
            // valueOf is exact and case-sensitive, so keys like "monday" or "MON" throw; the throw
            // is captured as a Failure instead of escaping.
            try {
                parsedDay = DayOfWeek.valueOf(key);
            } catch (Throwable e) {
                parsedDay = new Failure(e);
            }
            // A Failure is turned into null so that one null check below decides whether the row
            // survives.
            boolean failed = parsedDay instanceof Failure;
            KeyValue pair = null;
            if (failed) {
                parsedDay = null;
            }
            DayOfWeek day = (DayOfWeek) parsedDay;
            if (day != null) {
                Object parsedWindow;
                try {
                    // Anything the window constructor throws is caught the same way, so a window
                    // it rejects drops only this row.
                    parsedWindow = new ActiveHoursWindow(value.getStartMinute(), value.getEndMinute());
                } catch (Throwable e) {
                    parsedWindow = new Failure(e);
                }
                if (parsedWindow instanceof Failure) {
                    parsedWindow = null;
                }
                ActiveHoursWindow window = (ActiveHoursWindow) parsedWindow;
                if (window != null) {
                    pair = new KeyValue(day, window);
                }
            }
            // pair is non-null only when both the day and the window parsed.
            if (pair != null) {
                list.add(pair);
            }
        }
        // Empty or fully invalid active hours give an empty map, not an error.
        AccentMap activeHoursMap = CollectionsUtils.toImmutableMap(MapFactory.toMap(list));
        return new NotificationPrefs(dailyCheckIn, proactiveChat, comprehensionCoaching, surpriseMeetings, channelMentions, storyline,
                weeklyReport, activeHoursMap);
    }

    private static final NotificationPrefsDto toDto(NotificationPrefs prefs) {
        boolean dailyCheckIn = prefs.dailyCheckIn;
        boolean proactiveChat = prefs.proactiveChat;
        boolean comprehensionCoaching = prefs.comprehensionCoaching;
        boolean surpriseMeetings = prefs.surpriseMeetings;
        boolean channelMentions = prefs.channelMentions;
        boolean storyline = prefs.storyline;
        boolean weeklyReport = prefs.weeklyReport;
        Iterable iterable = (Iterable) prefs.activeHours.entrySet();
        int capacity = MapFactory.mapCapacity(CollectionUtil.collectionSizeOrDefault(iterable, 10));
        // Capacity is derived from the entry count (10 is used if no size is known) and floored at
        // 16, so even three entries get a 16-slot table.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<String, ActiveHoursWindowDto> map = new LinkedHashMap<>(initialCapacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            DayOfWeek key = (DayOfWeek) entry.getKey();
            ActiveHoursWindow value = (ActiveHoursWindow) entry.getValue();
            map.put(key.name(), new ActiveHoursWindowDto(value.startMinute, value.endMinute));
        }
        return new NotificationPrefsDto(dailyCheckIn, proactiveChat, comprehensionCoaching, surpriseMeetings, channelMentions,
                storyline, weeklyReport, map);
    }
}
