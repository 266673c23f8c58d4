/*
 * Runs one of many unrelated callbacks from a single Action type: invoke() switches on kind and
 * casts the three stored operands first, second and third to whatever that branch expects. Each
 * constructor decides which argument lands in which slot, so a branch only works with objects
 * built with the matching layout and kind. Branches launch coroutine tasks, reset or advance
 * view-model state, drain pending bring-into-view requests, assemble paging results, run an ONNX
 * session, open survey links and record work progress inside a database transaction. Most branches
 * return UnitValue.INSTANCE; the rest return a computed value, TRUE or null, or throw.
 */
package unnamed;

import ai.onnxruntime.OrtException;
import ai.onnxruntime.OrtSession;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;

import androidx.work.impl.WorkDatabase;

import com.fennolor.aimatee.domain.usecase.auth.SignOutUseCase;
import com.posthog.surveys.PostHogDisplayLinkQuestion;
import com.posthog.surveys.PostHogSurveyResponse;

import dev.drekt.android.DreStoreViewModel;
import dev.drekt.core.Reducer;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.koin.core.parameter.ParametersHolderKt;

public final class ActionDispatcher3 implements Action {
   /**
    * Selects the branch in invoke(); it must agree with what was stored in first, second and
    * third, because the branches cast those operands without checking.
    */
   public final int kind;

   public final Object first;

   public final Object second;

   public final Object third;

   /**
    * Puts the TaskScope in first and the other object in second, the layout that the
    * coroutine-launching branches (kinds 0, 3 and 15) read when they cast first to TaskScope.
    */
   public ActionDispatcher3(Object first, TaskScope second, Object third, int kind) {
      this.kind = kind;
      this.second = first;
      this.first = second;
      this.third = third;
   }

   public ActionDispatcher3(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixed to kind 5; the marker argument is not stored.
    */
   public ActionDispatcher3(ComposerState composer, Effect content, InsertTarget updater, Marker marker) {
      this.kind = 5;
      this.first = composer;
      this.second = content;
      this.third = updater;
   }

   /**
    * Fixed to kind 22; the listener is not stored, and the player goes to second and the tts
    * engine to third.
    */
   public ActionDispatcher3(Host host, Listener listener, AudioPlayer player, TextToSpeech tts) {
      this.kind = 22;
      this.first = host;
      this.second = player;
      this.third = tts;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // Builds a suspend state machine around the SignOutUseCase and its callback and
            // launches it in the TaskScope held in first.
            Launcher.launch((TaskScope)this.first, null, null, new SuspendStateMachine(
               (SignOutUseCase)this.second, (SignOutCallback)this.third, null, 2
            ), 3);
            return UnitValue.INSTANCE;
         }
         case 1: {
            ShadowingViewModel $this$evaluateRecorded = (ShadowingViewModel)this.first;
            Action onComplete = (Action)this.second;
            Action onSkipSentence = (Action)this.third;
            // Advances only while a later sentence exists: with five sentences the last index is
            // 4, so index 3 moves to 4 and resets the per-sentence state, while index 4 falls
            // through to onComplete, or to onSkipSentence when onComplete is null.
            if ($this$evaluateRecorded.sentenceIndex < ListFactory.lastIndex($this$evaluateRecorded.sentences)) {
               $this$evaluateRecorded.recorder.stop();
               $this$evaluateRecorded.recordingFile = null;
               $this$evaluateRecorded.sentenceIndex++;
               $this$evaluateRecorded.attemptCount = 0;
               Integer configuredRetries = $this$evaluateRecorded.configuredRetries;
               // Falls back to 3 retries when configuredRetries is null, before the bounds 0 and 3
               // are applied.
               $this$evaluateRecorded.retriesLeft = ComposeUiHelpers.coerceInInt(configuredRetries != null ? configuredRetries.intValue() : 3, 0, 3);
               $this$evaluateRecorded.lastTranscript = null;
               $this$evaluateRecorded.lastScore = null;
               $this$evaluateRecorded.lastFeedback = null;
               $this$evaluateRecorded.recordingStartMs = 0L;
               $this$evaluateRecorded.recordingDurationMs = 0L;
               $this$evaluateRecorded.isRecording = false;
               $this$evaluateRecorded.isEvaluating = false;
               $this$evaluateRecorded.phase = DefaultsHolder2.INITIAL;
               $this$evaluateRecorded.evaluationResult = null;
               $this$evaluateRecorded.evaluationError = null;
               $this$evaluateRecorded.evaluationDetails = null;
               // An evaluation still running for the previous sentence is cancelled before its job
               // reference is cleared.
               Cancellable job = $this$evaluateRecorded.evaluationJob;
               if (job != null) {
                  job.cancel(null);
               }

               $this$evaluateRecorded.evaluationJob = null;
               StateCell uiState = $this$evaluateRecorded.uiState;
               // The reset UI state for the initial phase is published before startSentence begins
               // the new sentence.
               ListenState resetState = new ListenState($this$evaluateRecorded.describePhase(DefaultsHolder2.INITIAL), false, 0L, 0L, 0.0F, false, 0, false, null, null, 4094);
               uiState.update(null, resetState);
               $this$evaluateRecorded.startSentence();
            } else if (onComplete != null) {
               onComplete.invoke();
            } else {
               onSkipSentence.invoke();
            }

            return UnitValue.INSTANCE;
         }
         case 2: {
            Releasable releasable = (Releasable)this.first;
            Posteriors posteriors = (Posteriors)this.second;
            Entry entry = (Entry)this.third;
            releasable.release();
            AtomicInteger $this$compareAndSet$iv = (AtomicCounter)posteriors.counter;
            int poolIndex = entry.index;
            int current;

            // decrements the count only while the pool index in bits 27..30 still matches
            do {
               // Retries until compareAndSet succeeds; when the pool index differs, the same value
               // is written back and the count is left alone. Example: with 5 in bits 27..30 and a
               // count of 3 below, entry index 5 leaves a count of 2, while entry index 4 leaves
               // 3.
               current = $this$compareAndSet$iv.get();
            } while (!$this$compareAndSet$iv.compareAndSet(current, (current >>> 27 & 15) == poolIndex ? current - 1 : current));

            return UnitValue.INSTANCE;
         }
         case 3: {
            Scope2 scope = (Scope2)this.second;
            TaskScope coroutineScope = (TaskScope)this.first;
            ExpandState expanded = (ExpandState)this.third;
            // Does nothing once the scope is inactive; otherwise it launches a task on the
            // coroutine scope and then collapses by setting the expanded state to false.
            if (scope.isActive()) {
               Launcher.launch(coroutineScope, null, null, new SuspendTask(
                  scope, null, 2
               ), 3);
               expanded.setValue(Boolean.FALSE);
            }

            return UnitValue.INSTANCE;
         }
         case 4: {
            LayoutNodeBase layoutNode = (LayoutNodeBase)this.second;
            ComposeActionFunction rect = (ComposeActionFunction)this.third;
            BringIntoViewNode this$0 = (BringIntoViewNode)this.first;
            // Yields null when the node has no local bounds; otherwise the bounds are shifted by
            // the scroll delta computed against the current viewport size.
            BoundsRect bounds = BringIntoViewNode.localBounds(this$0, layoutNode, rect);
            if (bounds != null) {
               Coordinator coord = this$0.responder;
               // A viewport size packed as 0 means the parents have not been placed yet, and that
               // case is reported as a state error before any delta is computed.
               if (PackedPair.equalsPacked(coord.viewportSize, 0L)) {
                  Preconditions3.requireState(
                     "Expected BringIntoViewRequester to not be used before parents are placed."
                  );
               }

               bounds = bounds.translate(coord.calculateScrollDelta(bounds, coord.viewportSize, 0L) ^ -9223372034707292160L);
            } else {
               bounds = null;
            }

            return bounds;
         }
         case 5: {
            ComposerState composer = (ComposerState)this.first;
            Effect content = (Effect)this.second;
            InsertTarget writer = (InsertTarget)this.third;
            ChangeRecorder $this$recordModificationsOf$iv = composer.changeRecorder;
            Effect previousRead$iv = $this$recordModificationsOf$iv.readTarget;

            try {
               // Each field is saved before it is replaced and is restored by the finally block at
               // its own nesting level, so the read target, writer, pending indices and state, and
               // recording flag revert in the reverse order of replacement; the pending indices
               // and state stay null while the given writer is installed.
               $this$recordModificationsOf$iv.readTarget = content;
               InsertTarget previousWrite$iv = composer.writer;
               int[] previousIndices$iv = composer.pendingIndices;
               PendingState previousWriteV$iv = composer.pendingState;
               composer.pendingIndices = null;
               composer.pendingState = null;

               try {
                  composer.writer = writer;
                  boolean previousIsRecording$iv = $this$recordModificationsOf$iv.recording;

                  try {
                     $this$recordModificationsOf$iv.recording = false;
                     // always throws; the finally blocks restore the saved state
                     throw null;
                  } finally {
                     $this$recordModificationsOf$iv.recording = previousIsRecording$iv;
                  }
               } finally {
                  composer.writer = previousWrite$iv;
                  composer.pendingIndices = previousIndices$iv;
                  composer.pendingState = previousWriteV$iv;
               }
            } finally {
               $this$recordModificationsOf$iv.readTarget = previousRead$iv;
            }
         }
         case 6: {
            Renderer this$0x = (Renderer)this.first;
            Source source = (Source)this.second;
            Request request = (Request)this.third;
            ChatComposables composables = this$0x.composables;
            // Parses the items currently held by the source, keyed by the request's info key, with
            // the renderer's composables.
            List items = source.items();
            return composables.parseItems(request.info.key, items);
         }
         case 7: {
            Coordinator this$0x = (Coordinator)this.first;
            Callback vm = (Callback)this.second;
            AuthContext target = (AuthContext)this.third;
            Object result = UnitValue.INSTANCE;
            // Resolves pending requests from the end of the queue: each one whose bounds are null
            // or already visible is removed and its continuation resumed with Unit, and the loop
            // stops at the first one still off-screen, leaving it and every request before it
            // queued.
            BoundsTree requestQueue = this$0x.requestQueue;

            while (true) {
               ItemList $this$forEachFastFiltered$iv = (ItemList)requestQueue.vector;
               int n = $this$forEachFastFiltered$iv.size;
               if (n == 0) {
                  break;
               }

               if (n == 0) {
                  CoroutineErrors.failWith(
                     "MutableVector is empty."
                  );
                  return null;
               }

               n--;
               BoundsRect requestRect = (BoundsRect)((PendingRequest)$this$forEachFastFiltered$iv.content[n]).boundsProvider.invoke();
               if (requestRect == null ? false : !Coordinator.isVisible(
                     this$0x, requestRect, 0L, 0L, 3
                  )) {
                  break;
               }

               ItemList $this$removeAt$iv = (ItemList)requestQueue.vector;
               ((PendingRequest)$this$removeAt$iv.removeAt($this$removeAt$iv.size - 1))
                  .continuation
                  .resumeWith(result);
            }

            // Stops tracking the focused child once its bounds are visible; null bounds leave
            // tracking on.
            if (this$0x.trackingFocusedChild) {
               BoundsRect requestRect = (BoundsRect)this$0x.focusedChildBounds.invoke();
               if (requestRect != null && Coordinator.isVisible(
                     this$0x, requestRect, 0L, 0L, 3
                  )) {
                  this$0x.trackingFocusedChild = false;
               }
            }

            // The destination is written to vm.value only after the queue has been drained, and
            // the Unit result is returned.
            vm.value = Coordinator.computeDestination(this$0x, target, 0L);
            return result;
         }
         case 8:
            return ParametersHolderKt.parametersOf(
               (String)this.first, (String)this.second, (String)this.third
            );
         case 9:
            return DreStoreViewModel.a((Reducer)this.first, (DreStoreViewModel)this.second, (ZipVersion)this.third);
         case 10: {
            Action1 onQuestionChanged = (Action1)this.first;
            String newQuestion = (String)this.second;
            Action clearPendingVoiceQuestion = (Action)this.third;
            onQuestionChanged.invoke(newQuestion);
            clearPendingVoiceQuestion.invoke();
            return UnitValue.INSTANCE;
         }
         case 11: {
            Action2 onApply = (Action2)this.first;
            PairValue range = (PairValue)this.second;
            ExpandState showPicker = (ExpandState)this.third;
            onApply.invoke(range.start, range.end);
            showPicker.setValue(null);
            return UnitValue.INSTANCE;
         }
         case 12: {
            InitState this$0x = (InitState)this.first;
            ConnectivityManager connectivityManager = (ConnectivityManager)this.second;
            NetworkCallbackHolder callback = (NetworkCallbackHolder)this.third;
            // Unregisters only while registered is set; the flag itself is not changed here.
            if (this$0x.registered) {
               Logger3.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController unregister callback");
               connectivityManager.unregisterNetworkCallback(callback);
            }

            return UnitValue.INSTANCE;
         }
         case 13: {
            ExpandState displayModeState = (ExpandState)this.first;
            ExpandState transformState = (ExpandState)this.second;
            Action frozenIndexProvider = (Action)this.third;
            // Snapshots the current display mode, transform and frozen index into one Wrapper3.
            return new Wrapper3((Action3)displayModeState.getValue(), (Action1)transformState.getValue(), ((Number)frozenIndexProvider.invoke()).intValue());
         }
         case 14: {
            StateHolder holder = (StateHolder)this.first;
            SavedStateReader $this$withLatestFrom_u24lambda_u2dcontent_u24lambda_u248 = (SavedStateReader)this.second;
            Factory frame = (Factory)this.third;
            DeliveryState delivery = (DeliveryState)holder.getValue();
            // Pairs the span of the reader's current frame with the delivery state, and hands both
            // the raw delivery state and this pair to the Binding.
            Wrapper wrapper = new Wrapper((Span)((ValueCell)$this$withLatestFrom_u24lambda_u2dcontent_u24lambda_u248.frames.current).getValue(), delivery);
            return new Binding(
               $this$withLatestFrom_u24lambda_u2dcontent_u24lambda_u248,
               delivery,
               frame,
               wrapper
            );
         }
         case 15: {
            CallFlow callFlow = (CallFlow)this.second;
            TaskScope $this$transition = (TaskScope)this.first;
            CallFlow authFlow = (CallFlow)this.third;
            // The expand task is launched only if the drag state accepts the Expanded value; TRUE
            // is returned either way.
            if ((Boolean)callFlow.dragState.confirmValueChange.invoke(CallSheetValue.Expanded)) {
               Launcher.launch($this$transition, null, null, new CoroutineSlot3(authFlow, null, 6), 3);
            }

            return Boolean.TRUE;
         }
         case 16: {
            PromptController promptController = (PromptController)this.first;
            Action onDismissRequest = (Action)this.second;
            // Pending prompts are cancelled instead of dismissing; the dismiss callback runs only
            // when pendingCount is zero or less.
            if (((PromptState)((ExpandState)this.third).getValue()).pendingCount > 0) {
               promptController.cancelPending();
            } else {
               onDismissRequest.invoke();
            }

            return UnitValue.INSTANCE;
         }
         case 17: {
            Action1 onLeft = (Action1)this.first;
            Source2 either = (Source2)this.second;
            Action onRight = (Action)this.third;
            onLeft.invoke(SourceFormatter.format(either));
            onRight.invoke();
            return UnitValue.INSTANCE;
         }
         case 18: {
            SourceLocation anchor = (SourceLocation)this.first;
            Paginator pagedList = (Paginator)this.second;
            Fetcher pagingSource = (Fetcher)this.third;
            // With an anchor, scrolls to its offset minus anchorOffset, so an anchor at 120 with
            // anchorOffset 20 scrolls to 100.
            if (anchor != null) {
               pagedList.scrollTo(pagedList.offsetOf(anchor) - pagedList.anchorOffset);
            }

            List loadedPages = ListUtils.pages(pagedList, null, pagedList.anchorOffset, null);
            Page lastPage = (Page)ListOps.lastOrNull(loadedPages);
            Integer prependKey;
            // The key of the last loaded page, or null when nothing is loaded, is the key passed
            // to fetch.
            if (lastPage != null) {
               prependKey = lastPage.key;
            } else {
               prependKey = null;
            }

            List prependPages = pagingSource.fetch(prependKey);
            // When a key was used and pages came back, the first fetched page is replaced by one
            // that keeps its start but carries null and the key: key 7 with fetched [Page(40, …),
            // p2] gives [Page(40, null, 7), p2].
            if (prependKey != null && !prependPages.isEmpty()) {
               Page first = (Page)ListOps.first(prependPages);
               List rest = ListOps.drop(prependPages, 1);
               int start = first.start;
               prependPages = ListOps.plus(ListFactory.listOf(new Page(start, null, prependKey)), rest);
            }

            // Loaded pages come first, followed by the fetched ones.
            return new PageResult(ListOps.plus(loadedPages, prependPages));
         }
         case 19: {
            OnnxLogProbModel this$0x = (OnnxLogProbModel)this.first;
            Map inputs = (Map)this.second;
            OrtSession.RunOptions runOptions = (OrtSession.RunOptions)this.third;
            try {
               // An OrtException from run is rethrown as is, not wrapped, because invoke()
               // declares no checked exceptions.
               return this$0x.session.run(inputs, runOptions);
            } catch (OrtException e) {
               throw sneakyThrow(e);
            }
         }
         case 20: {
            Watcher this$0x = (Watcher)this.first;
            View view = (View)this.second;
            Window window = (Window)this.third;
            UnitValue result = UnitValue.INSTANCE;
            // A DispatchRunnable for the view and window is submitted only when enabled and the
            // configured SDK name is not "posthog-flutter"; it runs on the scheduled executor, not
            // on the calling thread.
            if (this$0x.enabled && !Equality.areEqual(this$0x.config.sdkName, "posthog-flutter")) {
               ((ScheduledExecutorService)this$0x.executor.getValue())
                  .submit(new DispatchRunnable(this$0x, view, window, 8));
            }

            return result;
         }
         case 21: {
            ExpandState canEdit = (ExpandState)this.first;
            Action2 onSubmit = (Action2)this.second;
            ExpandState text = (ExpandState)this.third;
            BlobItem blob = (BlobItem)canEdit.getValue();
            // Submits only when canEdit holds a non-null item, passing the text with surrounding
            // whitespace trimmed.
            if (blob != null) {
               onSubmit.invoke(blob, StringUtil.trim((String)text.getValue()).toString());
            }

            return UnitValue.INSTANCE;
         }
         case 22: {
            Action1 callback = ((Host)this.first).callback;
            // always throws
            throw null;
         }
         case 23: {
            Context context = (Context)this.first;
            PostHogDisplayLinkQuestion question = (PostHogDisplayLinkQuestion)this.second;
            Action1 onResponse = (Action1)this.third;
            String link = question.getLink();
            // Null or blank links skip the launch, and failures while building the intent or
            // starting the activity are swallowed; the Link(true) response is reported either way.
            if (link != null && !StringUtil.isBlank(link)) {
               try {
                  Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                  // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an
                  // activity is started from a Context that is not an Activity.
                  intent.addFlags(268435456);
                  context.startActivity(intent);
               } catch (Throwable e) {
               }
            }

            onResponse.invoke(new PostHogSurveyResponse.Link(true));
            return UnitValue.INSTANCE;
         }
         case 24: {
            StorylineViewModel this$0x = (StorylineViewModel)this.first;
            Action1 onDialogSlot = (Action1)this.second;
            ExpandState dialogSlot = (ExpandState)this.third;
            // Starts a mission at most once per id: only APP_EXPLORE missions (compared
            // upper-cased with Locale.ROOT, so "app_explore" matches) whose id is non-blank and
            // not yet in exploredMissionIds are recorded and launched, and the id is added before
            // the launch.
            LinkedHashSet exploredIds = this$0x.exploredMissionIds;
            Mission mission = this$0x.currentMission;
            if (mission != null) {
               String missionId = mission.id;
               String missionType = mission.type;
               Locale locale = Locale.ROOT;
               String upperType = missionType.toUpperCase(locale);
               if (upperType.equals("APP_EXPLORE") && !StringUtil.isBlank(missionId) && !exploredIds.contains(missionId)) {
                  exploredIds.add(missionId);
                  Launcher.launch(
                     ViewModelScopeProvider.scopeOf(this$0x),
                     null,
                     null,
                     new MissionStartTask(this$0x, missionId, null, 0),
                     3
                  );
               }
            }

            // The current dialog slot is forwarded only when it is non-null.
            DialogSlot slot = (DialogSlot)dialogSlot.getValue();
            if (slot != null) {
               onDialogSlot.invoke(slot);
            } else if (slot != null) {
               CoroutineErrors.fail();
               return null;
            }

            return UnitValue.INSTANCE;
         }
         case 25: {
            Context context = (Context)this.first;
            VoiceCallController controller = (VoiceCallController)this.second;
            PermissionLauncher permissionLauncher = (PermissionLauncher)this.third;
            // 0 is PackageManager.PERMISSION_GRANTED: with microphone access the call is made
            // active, otherwise the permission request is launched.
            if (Permissions.checkSelfPermission(
                  context, "android.permission.RECORD_AUDIO"
               )
               == 0) {
               controller.ensureActiveCall();
            } else {
               permissionLauncher.launch("android.permission.RECORD_AUDIO");
            }

            return UnitValue.INSTANCE;
         }
         case 26: {
            Cancellable job = (CancellableTask)this.first;
            VoiceCallStreamClient client = (VoiceCallStreamClient)this.second;
            String callId = (String)this.third;
            // Cancels the observing job first, then launches the stream close for callId on the
            // client's own scope and logs it.
            job.cancel(null);
            Launcher.launch(
               client.scope,
               null,
               null,
               new CloseStreamTask(client, callId, null, 15),
               3
            );
            Logger2.DEFAULT.log(TextHelpers.concat("VoiceCallStreamClient observe closed for ", callId));
            return UnitValue.INSTANCE;
         }
         default: {
            ProgressUpdater this$0x = (ProgressUpdater)this.first;
            UUID workSpecId = (UUID)this.second;
            ProgressData progress = (ProgressData)this.third;
            // Progress is inserted only for a RUNNING work spec; other states log a warning
            // instead, and both outcomes mark the transaction successful.
            String workSpecIdAsString = workSpecId.toString();
            Logger3 $this$withTransaction_u24default$iv$iv = Logger3.get();
            String TAG = ProgressUpdater.TAG;
            $this$withTransaction_u24default$iv$iv.debug(TAG, "Updating progress for " + workSpecId + " (" + progress + ")");
            WorkDatabase db = this$0x.workDatabase;
            db.beginTransaction();

            try {
               Key workSpec = db.workSpecDao().getWorkSpec(workSpecIdAsString);
               if (workSpec != null) {
                  if (workSpec.state == WorkState.RUNNING) {
                     Progress workProgress = new Progress(workSpecIdAsString, progress);
                     ProgressDao progressDao = db.workProgressDao();
                     ListUtils.performBlocking(progressDao.database, false, true, new ProgressInsertTask(
                        progressDao, 6, workProgress
                     ));
                  } else {
                     Logger3.get().warning(
                        TAG,
                        "Ignoring setProgressAsync(...). WorkSpec ("
                           + workSpecIdAsString
                           + ") is not in a RUNNING state."
                     );
                  }

                  db.setTransactionSuccessful();
               } else {
                  // A missing work spec throws; the catch below logs it, ends the transaction
                  // without marking it successful, and rethrows.
                  throw new IllegalStateException(
                     "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                  );
               }
            } catch (Throwable e) {
               // On failure the transaction is ended here, so the endTransaction after the try
               // block runs only on the normal path and each path ends it exactly once.
               try {
                  Logger3.get().error(TAG, e, "Error updating Worker progress");
                  throw e;
               } finally {
                  db.endTransaction();
               }
            }

            db.endTransaction();
            return null;
         }
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked Throwable escape without a throws clause, and the
      // RuntimeException return type lets callers write throw sneakyThrow(e) so the branch visibly
      // ends.
      throw (T) thrown;
   }
}
