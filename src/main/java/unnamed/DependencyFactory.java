/*
 * Selects one of twenty-eight fixed behaviours from the kind chosen at construction and runs it on
 * the two arguments passed to invoke. Most branches are Koin definitions. They take a Scope and a
 * ParametersHolder, fetch each dependency from the scope, and construct a view model, repository,
 * coordinator or helper. Several branches read String parameters the caller must supply. Other
 * branches act on their first argument and return the unit value, combine two nullable UserProfile
 * values, or compute a rounded integer from a size and an oh2 value. The objects built here depend
 * on each other only through the scope, for example a CheckinState, LocalDateHolder,
 * PracticeReadyBus, DeckRepository or ClozeSubmitter resolved in one branch and constructed in
 * another.
 */
package unnamed;

import android.app.Application;

import com.fennolor.aimatee.core.navigation.MeetingExitGuard;
import com.fennolor.aimatee.core.navigation.MeetingScheduleLauncher;
import com.fennolor.aimatee.core.navigation.PracticeReadyBus;
import com.fennolor.aimatee.core.navigation.UpgradeLauncher;
import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase;
import com.fennolor.aimatee.domain.usecase.agent.ObserveAgentPresenceUseCase;
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase;
import com.fennolor.aimatee.domain.usecase.chat.MarkThreadReadUseCase;
import com.fennolor.aimatee.domain.usecase.chat.ObserveInboxUseCase;
import com.fennolor.aimatee.domain.usecase.chat.ObserveThreadMessagesUseCase;
import com.fennolor.aimatee.domain.usecase.chat.SendMessageUseCase;
import com.fennolor.aimatee.domain.usecase.dashboard.ObserveDashboardStatsUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingsUseCase;
import com.fennolor.aimatee.domain.usecase.memory.DeleteMemoryEntryUseCase;
import com.fennolor.aimatee.domain.usecase.memory.ObserveAllMemoryUseCase;
import com.fennolor.aimatee.domain.usecase.mistake.ObserveMistakeLedgerUseCase;
import com.fennolor.aimatee.domain.usecase.moderation.ReportContentUseCase;
import com.fennolor.aimatee.domain.usecase.practice.CreateTodayDeckUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchDrillCardsUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDeckUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDecksUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeStatsUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase;
import com.fennolor.aimatee.domain.usecase.practice.LoadCachedPracticeHubUseCase;
import com.fennolor.aimatee.domain.usecase.practice.RequestPracticeWarmupUseCase;
import com.fennolor.aimatee.domain.usecase.practice.ResolveShadowingAudioUseCase;
import com.fennolor.aimatee.domain.usecase.practice.SubmitClozeAnswerUseCase;
import com.fennolor.aimatee.domain.usecase.practice.SubmitClozeAttemptUseCase;
import com.fennolor.aimatee.domain.usecase.practice.SubmitFlashcardChoiceUseCase;
import com.fennolor.aimatee.domain.usecase.practice.SubmitFlashcardGradeUseCase;
import com.fennolor.aimatee.domain.usecase.practice.SubmitShadowingAttemptUseCase;
import com.fennolor.aimatee.domain.usecase.practice.SuspendPracticeItemUseCase;
import com.fennolor.aimatee.domain.usecase.push.RegisterPushTokenUseCase;
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.weekly.ObserveWeeklyReportUseCase;

import io.ktor.http.cio.internals.AsciiCharTree;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DependencyFactory implements vv1 {
   /**
    * Fixed at construction and read only by invoke's switch. Values 0 to 27 each pick one branch,
    * and any other value reaches the default branch.
    */
   public final int kind;

   // The first argument is ignored; the second one selects the branch.
   public DependencyFactory(int ignored, int kind) {
      this.kind = kind;
   }

   /**
    * Single-argument form. Gives the same behaviour as the two-argument form for the same kind.
    */
   public DependencyFactory(int kind) {
      this.kind = kind;
   }

   /**
    * Both arguments arrive as Object, and each branch casts them to the types it expects. A branch
    * given the wrong types fails at its first cast with ClassCastException. The result is a newly
    * built object, a boxed Integer, or the unit value.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      // Read once up front and used only by cases 26 and 27, which compare the second argument
      // against it by reference.
      oh2 ltr = oh2.Ltr;
      // Returned by the branches that only act on their first argument and produce nothing else.
      f56 unit = f56.a;
      switch (this.kind) {
         case 0: {
            // Cases 0 and 11 to 15 share this shape. The first argument is cast to uq0 and passed
            // together with a52.U(1), the second argument is ignored, and the unit value is
            // returned.
            ab2.R((uq0) first, a52.U(1));
            return unit;
         }
         case 1: {
            // In every Scope branch the first argument must be a Koin Scope and the second a
            // ParametersHolder, even when the holder is never read.
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            // Calling getClass on a null reference throws NullPointerException. These two calls
            // therefore reject a null scope or holder before any dependency is resolved.
            scope.getClass();
            holder.getClass();
            // Koin's androidApplication returns the Application bound when Koin was started with
            // an Android context. The view model receives it as its first argument.
            Application application = ModuleExtKt.androidApplication(scope);
            // Each lookup passes no qualifier and no parameters, so every type resolves to its
            // unqualified binding in this scope.
            ObserveWeeklyReportUseCase observeWeeklyReport = (ObserveWeeklyReportUseCase) scope.get(bp4.a(ObserveWeeklyReportUseCase.class), null, null);
            ObserveCurrentUserUseCase observeCurrentUser = (ObserveCurrentUserUseCase) scope.get(bp4.a(ObserveCurrentUserUseCase.class), null, null);
            ObserveDashboardStatsUseCase observeDashboardStats = (ObserveDashboardStatsUseCase) scope.get(bp4.a(ObserveDashboardStatsUseCase.class), null, null);
            ObserveMistakeLedgerUseCase observeMistakeLedger = (ObserveMistakeLedgerUseCase) scope.get(bp4.a(ObserveMistakeLedgerUseCase.class), null, null);
            SessionRepository sessionRepository = (SessionRepository) scope.get(bp4.a(SessionRepository.class), null, null);
            FetchPracticeStatsUseCase fetchPracticeStats = (FetchPracticeStatsUseCase) scope.get(bp4.a(FetchPracticeStatsUseCase.class), null, null);
            FetchTodayDeckUseCase fetchTodayDeck = (FetchTodayDeckUseCase) scope.get(bp4.a(FetchTodayDeckUseCase.class), null, null);
            ObserveMeetingsUseCase observeMeetings = (ObserveMeetingsUseCase) scope.get(bp4.a(ObserveMeetingsUseCase.class), null, null);
            ObserveQuotaUseCase observeQuota = (ObserveQuotaUseCase) scope.get(bp4.a(ObserveQuotaUseCase.class), null, null);
            AuthSession authSession = (AuthSession) scope.get(bp4.a(AuthSession.class), null, null);
            // Kept as Object because this branch never calls the clock. It is only captured by the
            // function reference below.
            Object clock = scope.get(bp4.a(Clock.class), null, null);
            // Arguments follow the constructor's order, not the order of the lookups above:
            // fetchTodayDeck, observeMeetings and observeQuota are fetched earlier but passed
            // after the clock reference. ClockFunctionRef binds the resolved clock to its
            // nowMillis method, and the descriptor ()J means no arguments and a long result.
            return new ProgressOverviewViewModel(application, observeWeeklyReport, observeCurrentUser, observeDashboardStats, observeMistakeLedger, sessionRepository, fetchPracticeStats, authSession, new ClockFunctionRef(0, clock, Clock.class, "nowMillis", "nowMillis()J", 0, 7), fetchTodayDeck, observeMeetings, observeQuota);
         }
         case 2: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            // Built with no dependencies. Case 4 resolves a CheckinState from the scope and
            // receives this object when this definition is the one registered for that type.
            return new CheckinState();
         }
         case 3: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            // Built with no dependencies. Case 5 resolves a LocalDateHolder from the scope instead
            // of constructing one.
            return new LocalDateHolder();
         }
         case 4: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            // The caller must pass parameters when requesting this definition. Index 0 is read as
            // a String and is the only parameter this branch uses; it becomes the view model's
            // second constructor argument.
            String threadId = (String) holder.elementAt(0, bp4.a(String.class));
            Application application = ModuleExtKt.androidApplication(scope);
            ObserveInboxUseCase observeInbox = (ObserveInboxUseCase) scope.get(bp4.a(ObserveInboxUseCase.class), null, null);
            ObserveThreadMessagesUseCase observeThreadMessages = (ObserveThreadMessagesUseCase) scope.get(bp4.a(ObserveThreadMessagesUseCase.class), null, null);
            SendMessageUseCase sendMessage = (SendMessageUseCase) scope.get(bp4.a(SendMessageUseCase.class), null, null);
            MarkThreadReadUseCase markThreadRead = (MarkThreadReadUseCase) scope.get(bp4.a(MarkThreadReadUseCase.class), null, null);
            ObserveCurrentUserUseCase observeCurrentUser = (ObserveCurrentUserUseCase) scope.get(bp4.a(ObserveCurrentUserUseCase.class), null, null);
            ObserveAllMemoryUseCase observeAllMemory = (ObserveAllMemoryUseCase) scope.get(bp4.a(ObserveAllMemoryUseCase.class), null, null);
            AuthSession authSession = (AuthSession) scope.get(bp4.a(AuthSession.class), null, null);
            Analytics analytics = (Analytics) scope.get(bp4.a(Analytics.class), null, null);
            WallClock wallClock = (WallClock) scope.get(bp4.a(WallClock.class), null, null);
            ReportContentUseCase reportContent = (ReportContentUseCase) scope.get(bp4.a(ReportContentUseCase.class), null, null);
            ObserveAgentPresenceUseCase observeAgentPresence = (ObserveAgentPresenceUseCase) scope.get(bp4.a(ObserveAgentPresenceUseCase.class), null, null);
            // Fetched from the scope rather than built here, so how long it lives depends on how
            // CheckinState is registered, for instance through case 2.
            CheckinState checkinState = (CheckinState) scope.get(bp4.a(CheckinState.class), null, null);
            Object clock = scope.get(bp4.a(Clock.class), null, null);
            // The clock reference here carries the trailing number 8. The branches that build one
            // pass 7 through 12, one value each.
            return new ChatViewModel(application, threadId, observeInbox, observeThreadMessages, sendMessage, markThreadRead, observeCurrentUser, observeAllMemory, authSession, analytics, wallClock, reportContent, observeAgentPresence, checkinState, new ClockFunctionRef(0, clock, Clock.class, "nowMillis", "nowMillis()J", 0, 8));
         }
         case 5: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            Application application = ModuleExtKt.androidApplication(scope);
            // Shares FetchPracticeCardsUseCase, RefreshQuotaUseCase, SubmitFlashcardGradeUseCase
            // and SubmitClozeAnswerUseCase with case 7. It also shares the shadowing use cases and
            // the VoiceRecorder with case 8.
            RequestPracticeWarmupUseCase requestPracticeWarmup = (RequestPracticeWarmupUseCase) scope.get(bp4.a(RequestPracticeWarmupUseCase.class), null, null);
            FetchPracticeCardsUseCase fetchPracticeCards = (FetchPracticeCardsUseCase) scope.get(bp4.a(FetchPracticeCardsUseCase.class), null, null);
            RefreshQuotaUseCase refreshQuota = (RefreshQuotaUseCase) scope.get(bp4.a(RefreshQuotaUseCase.class), null, null);
            SubmitFlashcardGradeUseCase submitFlashcardGrade = (SubmitFlashcardGradeUseCase) scope.get(bp4.a(SubmitFlashcardGradeUseCase.class), null, null);
            SubmitClozeAnswerUseCase submitClozeAnswer = (SubmitClozeAnswerUseCase) scope.get(bp4.a(SubmitClozeAnswerUseCase.class), null, null);
            SubmitShadowingAttemptUseCase submitShadowingAttempt = (SubmitShadowingAttemptUseCase) scope.get(bp4.a(SubmitShadowingAttemptUseCase.class), null, null);
            ResolveShadowingAudioUseCase resolveShadowingAudio = (ResolveShadowingAudioUseCase) scope.get(bp4.a(ResolveShadowingAudioUseCase.class), null, null);
            VoiceRecorder voiceRecorder = (VoiceRecorder) scope.get(bp4.a(VoiceRecorder.class), null, null);
            AuthSession authSession = (AuthSession) scope.get(bp4.a(AuthSession.class), null, null);
            // Resolved from the scope. Case 3 builds a LocalDateHolder with no dependencies.
            LocalDateHolder localDateHolder = (LocalDateHolder) scope.get(bp4.a(LocalDateHolder.class), null, null);
            Object clock = scope.get(bp4.a(Clock.class), null, null);
            return new PracticeWarmupViewModel(application, requestPracticeWarmup, fetchPracticeCards, refreshQuota, submitFlashcardGrade, submitClozeAnswer, submitShadowingAttempt, resolveShadowingAudio, voiceRecorder, authSession, localDateHolder, new ClockFunctionRef(0, clock, Clock.class, "nowMillis", "nowMillis()J", 0, 9));
         }
         case 6: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            Application application = ModuleExtKt.androidApplication(scope);
            ObserveAllMemoryUseCase observeAllMemory = (ObserveAllMemoryUseCase) scope.get(bp4.a(ObserveAllMemoryUseCase.class), null, null);
            DeleteMemoryEntryUseCase deleteMemoryEntry = (DeleteMemoryEntryUseCase) scope.get(bp4.a(DeleteMemoryEntryUseCase.class), null, null);
            ObserveCurrentUserUseCase observeCurrentUser = (ObserveCurrentUserUseCase) scope.get(bp4.a(ObserveCurrentUserUseCase.class), null, null);
            ObserveDashboardStatsUseCase observeDashboardStats = (ObserveDashboardStatsUseCase) scope.get(bp4.a(ObserveDashboardStatsUseCase.class), null, null);
            AuthSession authSession = (AuthSession) scope.get(bp4.a(AuthSession.class), null, null);
            Object clock = scope.get(bp4.a(Clock.class), null, null);
            // Receives the memory and dashboard use cases plus the clock reference. The
            // constructor order matches the lookup order above.
            return new ErrorMapper(application, observeAllMemory, deleteMemoryEntry, observeCurrentUser, observeDashboardStats, authSession, new ClockFunctionRef(0, clock, Clock.class, "nowMillis", "nowMillis()J", 0, 10));
         }
         case 7: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            // Two String parameters are required, at indices 0 and 1. They keep that order and
            // become the fourteenth and fifteenth constructor arguments, just before the clock
            // reference, so swapping them at the call site swaps their meaning in the view model.
            String firstArgument = (String) holder.elementAt(0, bp4.a(String.class));
            String secondArgument = (String) holder.elementAt(1, bp4.a(String.class));
            Application application = ModuleExtKt.androidApplication(scope);
            FetchPracticeCardsUseCase fetchPracticeCards = (FetchPracticeCardsUseCase) scope.get(bp4.a(FetchPracticeCardsUseCase.class), null, null);
            SubmitFlashcardGradeUseCase submitFlashcardGrade = (SubmitFlashcardGradeUseCase) scope.get(bp4.a(SubmitFlashcardGradeUseCase.class), null, null);
            SubmitClozeAnswerUseCase submitClozeAnswer = (SubmitClozeAnswerUseCase) scope.get(bp4.a(SubmitClozeAnswerUseCase.class), null, null);
            SuspendPracticeItemUseCase suspendPracticeItem = (SuspendPracticeItemUseCase) scope.get(bp4.a(SuspendPracticeItemUseCase.class), null, null);
            RefreshQuotaUseCase refreshQuota = (RefreshQuotaUseCase) scope.get(bp4.a(RefreshQuotaUseCase.class), null, null);
            CreateTodayDeckUseCase createTodayDeck = (CreateTodayDeckUseCase) scope.get(bp4.a(CreateTodayDeckUseCase.class), null, null);
            FetchPracticeDecksUseCase fetchPracticeDecks = (FetchPracticeDecksUseCase) scope.get(bp4.a(FetchPracticeDecksUseCase.class), null, null);
            FetchPracticeStatsUseCase fetchPracticeStats = (FetchPracticeStatsUseCase) scope.get(bp4.a(FetchPracticeStatsUseCase.class), null, null);
            AuthSession authSession = (AuthSession) scope.get(bp4.a(AuthSession.class), null, null);
            LoadCachedPracticeHubUseCase loadCachedPracticeHub = (LoadCachedPracticeHubUseCase) scope.get(bp4.a(LoadCachedPracticeHubUseCase.class), null, null);
            FetchTodayDeckUseCase fetchTodayDeck = (FetchTodayDeckUseCase) scope.get(bp4.a(FetchTodayDeckUseCase.class), null, null);
            // Resolved from the scope. Case 19 constructs a PracticeReadyBus with no arguments.
            PracticeReadyBus practiceReadyBus = (PracticeReadyBus) scope.get(bp4.a(PracticeReadyBus.class), null, null);
            Object clock = scope.get(bp4.a(Clock.class), null, null);
            return new PracticeHubViewModel(application, fetchPracticeCards, submitFlashcardGrade, submitClozeAnswer, suspendPracticeItem, refreshQuota, createTodayDeck, fetchPracticeDecks, fetchPracticeStats, authSession, loadCachedPracticeHub, fetchTodayDeck, practiceReadyBus, firstArgument, secondArgument, new ClockFunctionRef(0, clock, Clock.class, "nowMillis", "nowMillis()J", 0, 11));
         }
         case 8: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            // Needs no Application and no parameters. Apart from the clock, all its use cases and
            // the VoiceRecorder come from the scope.
            SubmitClozeAttemptUseCase submitClozeAttempt = (SubmitClozeAttemptUseCase) scope.get(bp4.a(SubmitClozeAttemptUseCase.class), null, null);
            SubmitFlashcardChoiceUseCase submitFlashcardChoice = (SubmitFlashcardChoiceUseCase) scope.get(bp4.a(SubmitFlashcardChoiceUseCase.class), null, null);
            SubmitShadowingAttemptUseCase submitShadowingAttempt = (SubmitShadowingAttemptUseCase) scope.get(bp4.a(SubmitShadowingAttemptUseCase.class), null, null);
            ResolveShadowingAudioUseCase resolveShadowingAudio = (ResolveShadowingAudioUseCase) scope.get(bp4.a(ResolveShadowingAudioUseCase.class), null, null);
            VoiceRecorder voiceRecorder = (VoiceRecorder) scope.get(bp4.a(VoiceRecorder.class), null, null);
            // A new job is created on every call. Each ClozeSubmitter built here therefore gets
            // its own job, combined by ab2.A0 with nt2.a.r and wrapped by b36.d, instead of
            // sharing one with other instances.
            il5 job = g72.p();
            // Read but not used further.
            r51 dispatcher = la1.a;
            uu0 coroutineScope = b36.d(ab2.A0(job, nt2.a.r));
            Object clock = scope.get(bp4.a(Clock.class), null, null);
            return new ClozeSubmitter(submitClozeAttempt, submitFlashcardChoice, submitShadowingAttempt, resolveShadowingAudio, voiceRecorder, coroutineScope, new ClockFunctionRef(0, clock, Clock.class, "nowMillis", "nowMillis()J", 0, 12));
         }
         case 9: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            PracticeService practiceService = (PracticeService) scope.get(bp4.a(PracticeService.class), null, null);
            // Only the PracticeService is needed. No Application or parameters are read.
            return new DeckRepository(practiceService);
         }
         case 10: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            // As in case 7, two String parameters at indices 0 and 1 are required. Here they go
            // between AuthSession and FetchTodayDeckUseCase in the constructor call.
            String firstArgument = (String) holder.elementAt(0, bp4.a(String.class));
            String secondArgument = (String) holder.elementAt(1, bp4.a(String.class));
            // Every dependency is looked up inline, in argument order, so lookup order equals
            // constructor order. DeckRepository and ClozeSubmitter are fetched from the scope
            // rather than built as in cases 9 and 8. No clock reference is passed.
            return new PracticeDeckViewModel(ModuleExtKt.androidApplication(scope), (CreateTodayDeckUseCase) scope.get(bp4.a(CreateTodayDeckUseCase.class), null, null), (FetchPracticeDeckUseCase) scope.get(bp4.a(FetchPracticeDeckUseCase.class), null, null), (FetchPracticeCardsUseCase) scope.get(bp4.a(FetchPracticeCardsUseCase.class), null, null), (RefreshQuotaUseCase) scope.get(bp4.a(RefreshQuotaUseCase.class), null, null), (DeckRepository) scope.get(bp4.a(DeckRepository.class), null, null), (ClozeSubmitter) scope.get(bp4.a(ClozeSubmitter.class), null, null), (DeckStore) scope.get(bp4.a(DeckStore.class), null, null), (DeckTracker) scope.get(bp4.a(DeckTracker.class), null, null), (AuthSession) scope.get(bp4.a(AuthSession.class), null, null), firstArgument, secondArgument, (FetchTodayDeckUseCase) scope.get(bp4.a(FetchTodayDeckUseCase.class), null, null), (FetchDrillCardsUseCase) scope.get(bp4.a(FetchDrillCardsUseCase.class), null, null));
         }
         case 11: {
            fa2.p((uq0) first, a52.U(1));
            return unit;
         }
         case 12: {
            bb2.n0((uq0) first, a52.U(1));
            return unit;
         }
         case 13: {
            ListUtils.render((uq0) first, a52.U(1));
            return unit;
         }
         case 14: {
            SetUtils.render((uq0) first, a52.U(1));
            return unit;
         }
         case 15: {
            SequenceUtils.render((uq0) first, a52.U(1));
            return unit;
         }
         case 16: {
            // Both casts accept null.
            UserProfile firstProfile = (UserProfile) first;
            UserProfile secondProfile = (UserProfile) second;
            // Each profile is mapped through b36.i only when it is non-null; a null profile is
            // passed on as null. Both results are then given to bb2.B0, whose return value is
            // returned unchanged.
            return bb2.B0(firstProfile != null ? b36.i(firstProfile) : null, secondProfile != null ? b36.i(secondProfile) : null);
         }
         case 17: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            // Cases 17 to 21 each build a new object with no dependencies and no parameters read.
            return new ThemeSettings();
         }
         case 18: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            return new MeetingScheduleLauncher();
         }
         case 19: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            return new PracticeReadyBus();
         }
         case 20: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            return new UpgradeLauncher();
         }
         case 21: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            return new MeetingExitGuard();
         }
         case 22: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            ReportActivityUseCase reportActivity = (ReportActivityUseCase) scope.get(bp4.a(ReportActivityUseCase.class), null, null);
            RegisterPushTokenUseCase registerPushToken = (RegisterPushTokenUseCase) scope.get(bp4.a(RegisterPushTokenUseCase.class), null, null);
            // Both use cases come from the scope. No Application, clock or coroutine scope is
            // involved.
            return new PushRegistrar(reportActivity, registerPushToken);
         }
         case 23: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            return new RetryPolicy(1);
         }
         case 24: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            AuthService authService = (AuthService) scope.get(bp4.a(AuthService.class), null, null);
            AuthSession authSession = (AuthSession) scope.get(bp4.a(AuthSession.class), null, null);
            // Unlike case 8, the new job is combined with la1.a. Each call creates its own job and
            // scope for the coordinator.
            uu0 coroutineScope = b36.d(ab2.A0(g72.p(), la1.a));
            BooleanStateHolder booleanStateHolder = (BooleanStateHolder) scope.get(bp4.a(BooleanStateHolder.class), null, null);
            return new SessionCoordinator(authService, authSession, coroutineScope, booleanStateHolder);
         }
         case 25: {
            Scope scope = (Scope) first;
            ParametersHolder holder = (ParametersHolder) second;
            scope.getClass();
            holder.getClass();
            // Uses the same coroutine-scope recipe as case 24, built fresh on each call and passed
            // after LanguagePreferences.
            return new LanguageManager((LanguagePreferences) scope.get(bp4.a(LanguagePreferences.class), null, null), b36.d(ab2.A0(g72.p(), la1.a)));
         }
         case 26: {
            // The first argument must be an Integer. Unboxing a null throws NullPointerException.
            int size = (Integer) first;
            // When second is the same object as oh2.Ltr the factor is 1 + -1 = 0, so the result is
            // 0 for any size. Otherwise the factor is 2 and the result is the size itself. For
            // example, size 10 gives 0 or 10, and size 7 gives 2 * 3.5 = 7.0, which rounds to 7.
            return Math.round((1.0F + ((oh2) second == ltr ? -1.0F : 1.0F)) * (size / 2.0F));
         }
         case 27: {
            int size = (Integer) first;
            // Both arms of the conditional yield zero, since 0.0F * -1.0F is -0.0F, so the factor
            // is always 1 and the result is half the size rounded. For example, size 10 gives 5,
            // and size 7 gives 3.5, which Math.round takes to 4. The second argument is still
            // cast, so it must be an oh2 or null.
            return Math.round((1.0F + ((oh2) second != ltr ? 0.0F * -1.0F : 0.0F)) * ((size - 0) / 2.0F));
         }
         default:
            return ((AsciiCharTree.Companion) null).b((CharSequence) first, (Integer) second);
      }
   }
}
