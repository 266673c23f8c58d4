/*
 * Gathers seven next-action rung methods into one shared list, and picks out the timed items that
 * fall on the current day. The static block binds one ActionRungs instance to seven MethodRef
 * entries, so every entry calls through the same receiver. eventsForDay gives back eg1.n unless
 * the input's status is Ready. Otherwise it turns nowMillis and each item's timeMillis into
 * calendar days in the input's zone, keeps the items whose day matches, and sorts them with
 * ItemComparator(1). toLocalDate is the one conversion that both sides of that comparison go
 * through.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public final class ActionRungs {
    /**
     * Holds the seven rung references in the order they are written below: meetingDueNow,
     * todayDeck, repeatedMistake, meetingLaterToday, phonemeFocus, quickCall, scheduleMeeting.
     */
    public static final List actionRungs;

    static {
        // One receiver is shared by all seven references, so no rung gets its own instance.
        ActionRungs instance = new ActionRungs();
        actionRungs = ListFactory.of(new CallableRef[]{new MethodRef(1, instance, ActionRungs.class, "meetingDueNow",
                "meetingDueNow(Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionInput;)Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionPlanner$Rung;",
                0, 21),
                new MethodRef(1, instance, ActionRungs.class, "todayDeck",
                "todayDeck(Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionInput;)Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionPlanner$Rung;",
                0, 22),
                new MethodRef(1, instance, ActionRungs.class, "repeatedMistake",
                "repeatedMistake(Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionInput;)Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionPlanner$Rung;",
                0, 23),
                new MethodRef(1, instance, ActionRungs.class, "meetingLaterToday",
                "meetingLaterToday(Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionInput;)Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionPlanner$Rung;",
                0, 24),
                new MethodRef(1, instance, ActionRungs.class, "phonemeFocus",
                "phonemeFocus(Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionInput;)Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionPlanner$Rung;",
                0, 25),
                new MethodRef(1, instance, ActionRungs.class, "quickCall",
                "quickCall(Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionInput;)Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionPlanner$Rung;",
                0, 26),
                new MethodRef(1, instance, ActionRungs.class, "scheduleMeeting",
                "scheduleMeeting(Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionInput;)Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/NextActionPlanner$Rung;",
                0, 27)});
    }

    /**
     * The result depends on the zone: the same instant can fall on different calendar days in two
     * zones.
     */
    public static final LocalDate toLocalDate(long j, ZoneId zoneId) {
        LocalDate localDate = Instant.ofEpochMilli(j).atZone(zoneId).toLocalDate();
        return localDate;
    }

    public static final List eventsForDay(DayFilterInput dayFilterInput) {
        LoadStatus loadStatus = dayFilterInput.status;
        ZoneId zoneId = dayFilterInput.zone;
        // The item list is never scanned while loading is not Ready.
        if (loadStatus != LoadStatus.Ready) {
            return eg1.n;
        }
        // Today's date is computed once. Each item is then checked against it in the same zone, so
        // an item counts as today only if its own local day matches.
        final LocalDate localDate = toLocalDate(dayFilterInput.nowMillis, zoneId);
        Iterable iterable = dayFilterInput.items;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (toLocalDate(((TimedItem) obj).timeMillis, zoneId).equals(localDate)) {
                arrayList.add(obj);
            }
        }
        // The filtered items are copied into a new list before sorting, so the input iterable is
        // left as it was.
        return ListOps.sorted(arrayList, new ItemComparator(1));
    }
}
