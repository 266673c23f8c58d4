/*
 * Streams the inbox thread list for a user id by forwarding the id to the chat repository's
 * observeInbox and returning that flow unchanged, with no filtering or mapping here.
 */
package com.fennolor.aimatee.domain.usecase.chat;

import kotlinx.coroutines.flow.Flow;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import java.util.List;

import unnamed.ChatRepository;
import unnamed.InboxThread;

/**
 * Streams the inbox for one key.
 */
public final class ObserveInboxUseCase extends FlowUseCase<String, List<? extends InboxThread>> {
    private final ChatRepository chatService;

    public ObserveInboxUseCase(ChatRepository chatService) {
        this.chatService = chatService;
    }

    @Override
    public Flow invoke(String userId) {
        return chatService.observeInbox(userId);
    }
}
