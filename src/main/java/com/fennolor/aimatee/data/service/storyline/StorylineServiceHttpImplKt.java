/*
 * Converts storyline DTOs into domain objects. The storyline mapper copies the arc, chapter, beat
 * and star fields and maps each active mission through the mission mapper, keeping list order. The
 * mission mapper copies its fields and turns the raw state text into a MissionState.
 */
package com.fennolor.aimatee.data.service.storyline;

import com.fennolor.aimatee.data.dto.MissionDto;
import com.fennolor.aimatee.data.dto.StorylineCurrentDto;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.CollectionUtil;
import unnamed.Mission;
import unnamed.MissionState;
import unnamed.Storyline;

public final class StorylineServiceHttpImplKt {
    private static final Storyline toDomain(StorylineCurrentDto dto) {
        final String arcSlug = dto.arcSlug;
        final String arcTitle = dto.arcTitle;
        final int chapterSequence = dto.chapterSequence;
        final String chapterTitle = dto.chapterTitle;
        final int beatSequence = dto.beatSequence;
        final String beatId = dto.beatId;
        final int totalStars = dto.totalStars;
        final Iterable missionDtos = dto.activeMissions;
        // The list is presized from the mission iterable, with 10 passed as the fallback size.
        final ArrayList destination = new ArrayList(CollectionUtil.collectionSizeOrDefault(missionDtos, 10));
        for (MissionDto item : (Iterable<MissionDto>) missionDtos) {
            destination.add(StorylineServiceHttpImplKt.toDomain(item));
        }
        return new Storyline(arcSlug, arcTitle, chapterSequence, chapterTitle, beatSequence, beatId, totalStars, destination);
    }

    /**
     * A public bridge that exposes the private storyline mapper to code outside this class.
     */
    public static final Storyline access$toDomain(StorylineCurrentDto dto) {
        return toDomain(dto);
    }

    /**
     * Only the state string is interpreted; every other field, kind included, is copied unchanged.
     */
    private static final Mission toDomain(MissionDto dto) {
        final String missionId = dto.missionId;
        final String arcSlug = dto.arcSlug;
        final String chapterSlug = dto.chapterSlug;
        final String beatId = dto.beatId;
        final String title = dto.title;
        final String scenarioText = dto.scenarioText;
        final MissionState state;
        final String stateRaw = dto.state;
        final Locale locale = Locale.ROOT;
        String upperCase = stateRaw.toUpperCase(locale);
        // Unknown states fall back to AVAILABLE.
        switch (upperCase.hashCode()) {
            case -1429540080:
                if (upperCase.equals("SKIPPED")) {
                    state = MissionState.SKIPPED;
                    break;
                } else {
                    state = MissionState.AVAILABLE;
                    break;
                }
            case 1383663147:
                if (upperCase.equals("COMPLETED")) {
                    state = MissionState.COMPLETED;
                    break;
                } else {
                    state = MissionState.AVAILABLE;
                    break;
                }
            case 1925346054:
                if (upperCase.equals("ACTIVE")) {
                    state = MissionState.ACTIVE;
                    break;
                } else {
                    state = MissionState.AVAILABLE;
                    break;
                }
            default:
                state = MissionState.AVAILABLE;
                break;
        }
        final String targetAgentId = dto.targetAgentId;
        final String targetMeetingId = dto.targetMeetingId;
        final String targetSurface = dto.targetSurface;
        final int rewardStars = dto.rewardStars;
        final int starsEarned = dto.starsEarned;
        final boolean required = dto.required;
        // The kind text is passed on raw, unlike state, so callers must handle its values
        // themselves.
        final String kindRaw = dto.kind;
        return new Mission(missionId, arcSlug, chapterSlug, beatId, title, scenarioText, state, targetAgentId, targetMeetingId, targetSurface, rewardStars, starsEarned, required, kindRaw);
    }
}
