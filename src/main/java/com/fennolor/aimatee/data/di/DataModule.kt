/*
 * Builds the Koin module for the data layer. Every entry is a single, so each type resolves to one
 * instance per Koin graph, built the first time something asks for it; the order of the entries
 * therefore does not decide when anything is built. Each get() is filled from the type of the
 * parameter it is passed to, and bind adds an interface as a second type for the same instance.
 * The pronunciation entries hand callbacks to WorkManager work (PronModelSync, PaSubmitSync), and
 * the call and the meeting room each get their own LivePaCoordinator wired to its stream client.
 */
package com.fennolor.aimatee.data.di

import com.fennolor.aimatee.core.voice.CallHistoryStore
import com.fennolor.aimatee.core.voice.SavedCallStore
import com.fennolor.aimatee.data.cache.PracticeHubSnapshotCache
import com.fennolor.aimatee.data.service.activity.ActivityServiceHttpImpl
import com.fennolor.aimatee.data.service.agent.AgentServiceHttpImpl
import com.fennolor.aimatee.data.service.appversion.AppVersionServiceHttpImpl
import com.fennolor.aimatee.data.service.auth.AuthServiceHttpImpl
import com.fennolor.aimatee.data.service.audio.AudioPrefetcherImpl
import com.fennolor.aimatee.data.service.billing.BillingServiceHttpImpl
import com.fennolor.aimatee.data.service.billing.PurchaseVerifierImpl
import com.fennolor.aimatee.data.service.chat.ChatServiceHttpImpl
import com.fennolor.aimatee.data.service.dashboard.DashboardStatsServiceHttpImpl
import com.fennolor.aimatee.data.service.memory.MemoryServiceHttpImpl
import com.fennolor.aimatee.data.service.meeting.MeetingServiceHttpImpl
import com.fennolor.aimatee.data.service.meeting.MeetingPaCoordinator
import com.fennolor.aimatee.data.service.meeting.MeetingRoomServiceHttpImpl
import com.fennolor.aimatee.data.service.mistake.MistakeLedgerServiceHttpImpl
import com.fennolor.aimatee.data.service.practice.PracticeServiceHttpImpl
import com.fennolor.aimatee.data.service.chat.VoiceMemoServiceHttpImpl
import com.fennolor.aimatee.data.service.shadowing.ShadowingServiceHttpImpl
import com.fennolor.aimatee.data.service.push.PushTokenServiceHttpImpl
import com.fennolor.aimatee.data.service.quota.QuotaServiceHttpImpl
import com.fennolor.aimatee.data.service.storyline.StorylineServiceHttpImpl
import com.fennolor.aimatee.data.service.feedback.FeedbackServiceHttpImpl
import com.fennolor.aimatee.data.service.moderation.ContentReportServiceHttpImpl
import com.fennolor.aimatee.data.service.role.RoleServiceHttpImpl
import com.fennolor.aimatee.data.service.translation.MessageTranslationServiceHttpImpl
import com.fennolor.aimatee.data.service.weekly.WeeklyReportServiceHttpImpl
import com.fennolor.aimatee.data.service.voice.VoiceCallPaCoordinator
import com.fennolor.aimatee.data.service.pronunciation.LivePaCoordinator
import com.fennolor.aimatee.data.service.pronunciation.onDevicePaCapabilities
import unnamed.PaSurface
import com.fennolor.aimatee.data.service.voice.VoiceServiceHttpImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import unnamed.StorylineRepository
import unnamed.FeedbackService
import unnamed.ModerationRepository
import unnamed.RoleRepository
import unnamed.ActivityRepository
import unnamed.AgentPresenceStreamClient
import unnamed.AgentRepository
import unnamed.ApiClient
import unnamed.AppVersionService
import unnamed.AuthService
import unnamed.CallConversationRecorder
import unnamed.CallRepository
import unnamed.CallTurnAudioStore
import unnamed.LanguagePreferences
import unnamed.LanguagePreferencesImpl
import unnamed.MessageCacheOwnerManager
import unnamed.MessageTranslationService
import unnamed.ChatCacheStore
import unnamed.ChatRepository
import unnamed.ChatStreamClient
import unnamed.ClientConfig
import unnamed.ErrorHandler
import unnamed.MemoryObserver
import unnamed.MeetingRepository
import unnamed.MeetingRoomClient
import unnamed.MeetingRoomGateway
import unnamed.MistakeRepository
import unnamed.PracticeService
import unnamed.PushRepository
import unnamed.AudioPrefetcher
import unnamed.PlanPurchaseService
import unnamed.PurchaseVerifier
import unnamed.QuotaRepository
import unnamed.WeeklyReportRepository
import unnamed.RequestContext
import unnamed.StatsObservable
import unnamed.TokenSource
import unnamed.TokenStore
import unnamed.EventChannelHolder
import unnamed.FcmTokenLookup
import com.fennolor.aimatee.data.service.pronunciation.PaSubmitQueue
import com.fennolor.aimatee.data.service.pronunciation.PaSubmitSync
import com.fennolor.aimatee.data.service.pronunciation.PronModelSync
import com.fennolor.aimatee.data.service.pronunciation.PronunciationServiceHttpImpl
import com.fennolor.aimatee.data.service.pronunciation.WorkManagerPronModelProvisioner
import unnamed.PendingStore
import unnamed.ScoringConfig2
import unnamed.SessionRepository
import unnamed.VoiceCallStreamClient
import unnamed.VoiceLineSource
import unnamed.VoiceMemoApi

/**
 * The data layer: one HTTP client and token store for the process, the WebSocket clients and
 * local stores, and each service interface the use cases take bound to its HTTP implementation.
 */
val dataModule: Module = module {
    // HTTP client and session
    single { TokenStore(androidContext()) }
    // The lambda calls currentToken each time it runs instead of keeping a value from when the
    // single was built, so it always reads what TokenStore holds at that moment.
    single<TokenSource> { get<TokenStore>().let { tokens -> TokenSource { tokens.currentToken() } } }
    single { ClientConfig() }
    single { RequestContext() }
    single { ErrorHandler() }
    // Its four get() calls resolve by the constructor's parameter types; as a single, this one
    // client is shared by every definition that asks for an ApiClient.
    single { ApiClient(get(), get(), get(), get()) }

    // WebSocket clients
    single { ChatStreamClient(get(), get()) }
    // One instance of each stream client, shared by every definition that takes it.
    single { AgentPresenceStreamClient(get(), get()) }

    // Local stores
    single { CallHistoryStore(androidContext()) }
    single { SavedCallStore(androidContext()) }
    single { CallConversationRecorder(androidContext()) }
    single { ChatCacheStore(androidContext()) }
    // Besides the context, the snapshot cache takes one more graph dependency, resolved by its
    // parameter type.
    single { PracticeHubSnapshotCache(androidContext(), get()) }
    single { CallTurnAudioStore(androidContext()) }
    // Six further dependencies are resolved by type; if any of them is missing from the loaded
    // modules, this single fails at its first get, not when startKoin runs.
    single { MessageCacheOwnerManager(androidContext(), get(), get(), get(), get(), get(), get()) }
    // Registered only as the LanguagePreferences interface: with no bind,
    // get<LanguagePreferencesImpl>() finds no definition.
    single<LanguagePreferences> { LanguagePreferencesImpl(androidContext()) }

    // Services
    single { PushTokenServiceHttpImpl(get()) } bind PushRepository::class
    // As with each bind in this block, the one instance is resolvable both as its own class and as
    // the interface named after bind, so consumers of either type share it.
    single { ActivityServiceHttpImpl(get()) } bind ActivityRepository::class
    single { AppVersionServiceHttpImpl(get()) } bind AppVersionService::class
    single { QuotaServiceHttpImpl(get()) } bind QuotaRepository::class
    single { StorylineServiceHttpImpl(get(), get(), get()) } bind StorylineRepository::class
    // The three arguments are the ApiClient, the ChatStreamClient and the ChatCacheStore singles
    // registered above, matched by the constructor's parameter types.
    single { ChatServiceHttpImpl(get(), get(), get()) } bind ChatRepository::class
    // The sign-out call sends the device's push token, asked of the FCM lookup when it signs out.
    single { AuthServiceHttpImpl(get(), get(), get(), get(), get()) { get<FcmTokenLookup>().token() } } bind AuthService::class
    single { MistakeLedgerServiceHttpImpl(get()) } bind MistakeRepository::class
    // starRewards is passed by name; its declared type decides which single Koin supplies.
    single { PracticeServiceHttpImpl(get(), get(), get(), starRewards = get()) } bind PracticeService::class
    single { AgentServiceHttpImpl(get(), get()) } bind AgentRepository::class
    single { MemoryServiceHttpImpl(get()) } bind MemoryObserver::class
    single { MeetingServiceHttpImpl(get()) } bind MeetingRepository::class
    single { FeedbackServiceHttpImpl(get()) } bind FeedbackService::class
    single { RoleServiceHttpImpl(get(), get()) } bind RoleRepository::class
    single { ContentReportServiceHttpImpl(get()) } bind ModerationRepository::class
    single { MessageTranslationServiceHttpImpl(get(), get()) } bind MessageTranslationService::class
    single { DashboardStatsServiceHttpImpl(get()) } bind StatsObservable::class

    // Pronunciation: the service (each engine config it fetches schedules or cancels the periodic
    // model check), the outbox of PA results that PaSubmitWorker drains, and the model download
    single {
        // The context is read once, while the single is built, and captured by onConfig, which
        // runs later for each config the service fetches.
        val context = androidContext()
        PronunciationServiceHttpImpl(get(), onConfig = { PronModelSync.INSTANCE.schedule(context, it) })
    } bind SessionRepository::class
    single {
        val context = androidContext()
        // The queue's files live in the directory dirIn derives from the app's cache directory;
        // the last argument enqueues PaSubmitSync work with the context captured above.
        PaSubmitQueue(PaSubmitQueue.dirIn(context.cacheDir), get(), { PaSubmitSync.INSTANCE.enqueue(context) })
    } bind PendingStore::class
    single { BillingServiceHttpImpl(get()) } bind PlanPurchaseService::class
    // Two graph dependencies by type; consumers reach it through PurchaseVerifier.
    single { PurchaseVerifierImpl(get(), get()) } bind PurchaseVerifier::class
    single { WeeklyReportServiceHttpImpl(get()) } bind WeeklyReportRepository::class
    // A graph dependency comes first here and the context second.
    single { AudioPrefetcherImpl(get(), androidContext()) } bind AudioPrefetcher::class
    // Voice calls: the call stream announces the on-device PA capability when the engine can score; the call's PA
    // requests are scored on the device (LivePaCoordinator)
    single { VoiceCallStreamClient(get(), get()) { onDevicePaCapabilities(get(), get(), get()) } }
    // The trailing lambda on the line above resolves its three get() calls only when it is
    // invoked, not when the stream client is built. This coordinator is registered only as
    // VoiceCallPaCoordinator.
    single<VoiceCallPaCoordinator> {
        // The explicit type argument picks the call stream client, so this coordinator and the
        // call stream share the one VoiceCallStreamClient single; PaSurface.CALL tags it for the
        // call.
        LivePaCoordinator(PaSurface.CALL, get<VoiceCallStreamClient>(), get(), get(), get(), get())
    }
    // Five dependencies by type plus starRewards by name, all reached through CallRepository.
    single { VoiceServiceHttpImpl(get(), get(), get(), get(), get(), starRewards = get()) } bind CallRepository::class
    // Live meeting room: as a call, its PA requests are scored on the device when the engine can.
    single<MeetingPaCoordinator> {
        // A second LivePaCoordinator, separate from the call's, tagged PaSurface.MEETING and given
        // the MeetingRoomClient single; it can be defined before that client because neither is
        // built until first asked for.
        LivePaCoordinator(PaSurface.MEETING, get<MeetingRoomClient>(), get(), get(), get(), get())
    }
    // capabilityProbe resolves its three get() calls when the probe runs, the same three that
    // onDevicePaCapabilities takes for the call stream.
    single { MeetingRoomClient(get(), get(), capabilityProbe = { onDevicePaCapabilities(get(), get(), get()) }) }
    single { MeetingRoomServiceHttpImpl(get(), get(), get(), get()) } bind MeetingRoomGateway::class
    single { VoiceMemoServiceHttpImpl(get()) } bind VoiceMemoApi::class
    single { ShadowingServiceHttpImpl(get(), get(), starRewards = get()) } bind VoiceLineSource::class
    // Registered only as ScoringConfig2; the provisioner class cannot be resolved by its own name.
    single<ScoringConfig2> { WorkManagerPronModelProvisioner(androidContext()) }
    // One holder of the stars the services announce, so Today's points follow them
    single { EventChannelHolder() }
}
