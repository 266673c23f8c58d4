/*
 * Streams the message list of one chat thread: the thread id goes directly to the chat
 * repository's observeMessages, and the resulting flow is returned without any transformation of
 * its items.
 */
package com.fennolor.aimatee.domain.usecase.chat;

import kotlinx.coroutines.flow.Flow;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import java.util.List;

import unnamed.ChatRepository;
import unnamed.Message;

/**
 * Streams the messages of one thread.
 */
public final class ObserveThreadMessagesUseCase extends FlowUseCase<String, List<? extends Message>> {
    private final ChatRepository chatService;

    public ObserveThreadMessagesUseCase(ChatRepository chatService) {
        this.chatService = chatService;
    }

    @Override
    public Flow invoke(String threadId) {
        return chatService.observeMessages(threadId);
    }
}
