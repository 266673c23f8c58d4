/*
 * Packs many small callbacks into one hv1 implementation. The kind chosen at construction selects
 * a branch in invoke; first and second are the two values the callback closed over, and the invoke
 * argument is cast to whatever that branch expects. The branches cover navigation registration,
 * Compose content and drawing, scroll offsets, subscription teardown, and androidx.credentials
 * sign-in launches through HiddenActivity. There are also thin byte-channel adapters and, in the
 * default branch, building and queueing a batch of log records for upload. Most branches return
 * the shared unit value f56.a; a few return a new lambda or a delegate's result. A kind paired
 * with the wrong argument type fails with ClassCastException at the cast.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import com.fennolor.aimatee.core.navigation.AgentProfileRoute;
import com.fennolor.aimatee.core.navigation.CoworkerDmRoute;
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;
import com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.util.BufferViewJvmKt;
import io.ktor.util.ByteChannelsKt;
import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteWriteChannel;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DispatchFunction implements hv1 {
   /**
    * Selects the branch of invoke: kinds 0 to 28 each have their own case, and any other value,
    * including a negative one, runs the default log-upload branch.
    */
   public final int kind;
   /**
    * First captured value; its type depends on kind, for example the Dispatcher for kind 0 or the
    * UploadQueue for the default branch.
    */
   public final Object first;
   /**
    * Second captured value, cast per kind alongside first; for kind 1 it is the fallback lookup
    * used when the map has no entry.
    */
   public final Object second;

   /**
    * The argument order is first, kind, second, which differs from the field order.
    */
   public DispatchFunction(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg) {
      // Locals are read once up front. vertical is only consulted by kinds 5 and 28, and result
      // stays null except where a branch assigns it.
      int kind = this.kind;
      lq3 vertical = lq3.Vertical;
      Object result = null;
      f56 unit = f56.a;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         // Forwards the captured request to the dispatcher; arg is ignored.
         case 0:
            ((Dispatcher) first).handle((Request) second);
            return unit;
         case 1: {
            Map values = (Map) first;
            SwitchFunction fallback = (SwitchFunction) second;
            String key = (String) arg;
            // The test uses containsKey rather than a null check, so a key explicitly mapped to
            // null returns null instead of consulting the fallback.
            if (values.containsKey(key)) {
               return (Double) values.get(key);
            }

            return (Double) fallback.invoke(key);
         }
         case 2: {
            UiState state = (UiState) first;
            hv1 onReply = (hv1) second;
            ComposableHost host = (ComposableHost) arg;
            // Quick replies are shown only when the state is Ready and the list is non-empty;
            // otherwise the host is left as it is and no quick-replies slot is added.
            if (state.state == LoadState2.Ready) {
               List quickReplies = state.quickReplies;
               if (!quickReplies.isEmpty()) {
                  ComposableContentLambda content = new ComposableContentLambda(state, 3, onReply);
                  ComposableHost.setContent$default(host, "quick-replies", new cp0(content, true, 341508935), 2);
               }
            }

            return unit;
         }
         case 3: {
            ColorSource start = (ColorSource) first;
            ColorSource end = (ColorSource) second;
            gs4 builder = (gs4) arg;
            // Top and bottom both come from start, and only the radius comes from end, so the end
            // source never affects the vertical bounds.
            builder.setTop(((Number) start.getValue()).floatValue());
            builder.setBottom(((Number) start.getValue()).floatValue());
            builder.setRadius(((Number) end.getValue()).floatValue());
            return unit;
         }
         case 4: {
            ThreadMessage message = (ThreadMessage) first;
            hv1 onMention = (hv1) second;
            int position = (Integer) arg;
            Iterator iterator = message.mentions.iterator();

            // Finds the first mention whose range [start, end) contains the position.
            while (true) {
               // The loop reaches the match check either on the first hit or once the iterator is
               // exhausted; in the second case result is still null.
               if (iterator.hasNext()) {
                  Object next = iterator.next();
                  LogEntry entry = (LogEntry) next;
                  int start = entry.start;
                  // This is a half-open test: a mention with start 3 and end 7 matches positions 3
                  // through 6 but not 7, so two touching mentions never both match.
                  if (position < entry.end && start <= position) {
                     result = next;
                  } else {
                     continue;
                  }
               }

               LogEntry match = (LogEntry) result;
               // When no mention covers the position, onMention is not called.
               if (match != null) {
                  onMention.invoke(match);
               }

               return unit;
            }
         }
         case 5: {
            al node = (al) first;
            Updater updater = (Updater) second;
            long velocity = ((VelocityEvent) arg).value;
            long offset;
            // A reversed node negates the velocity before it is converted, so the offset moves the
            // other way.
            if (node.isReversed()) {
               offset = OffsetValue.scaleOffset(-1.0F, velocity);
            } else {
               offset = OffsetValue.scaleOffset(1.0F, velocity);
            }

            float amount;
            // The packed offset holds two floats: the low 32 bits are read for vertical
            // orientation and the high 32 bits otherwise.
            if (node.orientation == vertical) {
               amount = Float.intBitsToFloat((int) (offset & 4294967295L));
            } else {
               amount = Float.intBitsToFloat((int) (offset >> 32));
            }

            // converter.toPx turns the chosen component into pixels before it is written to the
            // updater.
            Updater.setOffset(updater, node.converter.toPx(amount));
            return unit;
         }
         case 6: {
            Iterable registrars = (List) first;
            FeatureNavigator navigator = (FeatureNavigator) second;
            fg3 graphBuilder = (fg3) arg;
            Iterator iterator = registrars.iterator();

            // Registrars are applied in list order, each receiving the same graph builder and
            // navigator; an empty list registers nothing.
            while (iterator.hasNext()) {
               ((FeatureNavigationRegistrar) iterator.next()).registerComposable(graphBuilder, navigator);
            }

            return unit;
         }
         case 7: {
            SessionHolder holder = (SessionHolder) first;
            ContinuationHolder continuationHolder = (ContinuationHolder) second;
            hu5 subscription = holder.subscription;
            // Cancels any active subscription and clears it, then resumes a waiting continuation
            // with unit and clears that too. Because both fields are cleared, a repeated call does
            // nothing instead of resuming the same continuation twice.
            if (subscription != null) {
               subscription.cancel();
            }

            holder.subscription = null;
            kc2 continuation = continuationHolder.continuation;
            if (continuation != null) {
               continuation.resume(unit);
            }

            continuationHolder.continuation = null;
            return unit;
         }
         case 8: {
            h40 publisher = (h40) first;
            up0 subscriber = (up0) second;
            // Subscribes first, then returns a kind-2 ForwardLambda over the same publisher and
            // subscriber.
            publisher.subscribe(subscriber);
            return new ForwardLambda(publisher, 2, subscriber);
         }
         case 9: {
            ConsentEvent current = (ConsentEvent) first;
            hv1 onChange = (hv1) second;
            ConsentEvent updated = (ConsentEvent) arg;
            // The callback fires only when the new event differs from the captured one, so
            // re-emitting an equal consent event is ignored.
            if (!Equality.isEqual(current, updated)) {
               onChange.invoke(updated);
            }

            return unit;
         }
         case 10: {
            hw0 scope = (hw0) first;
            Scope2 target = (Scope2) second;
            Payload payload = (Payload) arg;
            // The payload and target go into a new state machine launched in the captured scope;
            // invoke returns without waiting for it.
            CollectionsUtils.launch(scope, null, null, new SuspendStateMachine(payload, target, null, 15), 3);
            return unit;
         }
         case 11: {
            np path = (np) first;
            ga0 brush = (ga0) second;
            DelegatingDrawScope drawScope = (DelegatingDrawScope) arg;
            // Content is drawn before the path, so the brush-filled path appears on top of it.
            drawScope.drawContentNodes();
            DrawHelpers.drawPath(drawScope, path, brush, 0.0F, null, 60);
            return unit;
         }
         case 12: {
            PathHolder holder = (PathHolder) first;
            ga0 brush = (ga0) second;
            DelegatingDrawScope drawScope = (DelegatingDrawScope) arg;
            // Same as kind 11, except the path is read from the holder on each call, so a replaced
            // path is picked up on the next draw.
            drawScope.drawContentNodes();
            DrawHelpers.drawPath(drawScope, holder.path, brush, 0.0F, null, 60);
            return unit;
         }
         case 13: {
            // Appends the pending request to the shared buffer's item list; arg is ignored.
            SharedBuffer buffer = (SharedBuffer) first;
            PendingRequest request = (PendingRequest) second;
            ((ItemList) buffer.items).add(request);
            return unit;
         }
         case 14:
            // Kinds 14 to 17 only pass the captured pair and the argument to library helpers and
            // return their results directly.
            return BufferViewJvmKt.a((qo4) first, (WritableByteChannel) second, (ByteBuffer) arg);
         case 15:
            return BuildersKt.r((Integer) first, (hv1) second, (HttpRequestBuilder) arg);
         case 16:
            return ByteChannelsKt.a((ByteWriteChannel) first, (ByteWriteChannel) second, (Throwable) arg);
         case 17:
            return ByteChannelsKt.b((ByteChannel) first, (ByteChannel) second, (Throwable) arg);
         case 18: {
            CallSummaryUiState state = (CallSummaryUiState) first;
            hv1 onSelect = (hv1) second;
            // getOrNull turns an out-of-range index into null, so an index past the last word cell
            // invokes nothing.
            ItemGroup group = (ItemGroup) ListOps.getOrNull(((Integer) arg).intValue(), state.wordCells);
            if (group != null) {
               onSelect.invoke(group);
            }

            return unit;
         }
         case 19: {
            ToggleStates states = (ToggleStates) first;
            ga0 brush = (ga0) second;
            DelegatingDrawScope drawScope = (DelegatingDrawScope) arg;
            drawScope.drawContentNodes();
            boolean visible;
            // The image is drawn when either flag is true and is skipped only when both are false;
            // the content underneath is drawn in every case.
            if (!(Boolean) states.leftFlag.getValue() && !(Boolean) states.rightFlag.getValue()) {
               visible = false;
            } else {
               visible = true;
            }

            if (visible) {
               DrawHelpers.drawImage(drawScope, brush, 0L, 0L, 0.0F, null, 126);
            }

            return unit;
         }
         case 20: {
            AuthSession session = (AuthSession) first;
            String hint = (String) second;
            // Wraps the captured hint in a ReplyHintOpened event and posts it through the session;
            // arg is ignored.
            ReplyHintOpened event = new ReplyHintOpened(hint);
            ((m34) session).post(event);
            return unit;
         }
         case 21: {
            CoworkerDmUiState state = (CoworkerDmUiState) first;
            String name = (String) second;
            ComposableHost host = (ComposableHost) arg;
            CoworkerPhase phase = state.phase;
            // Each known phase fills the same phase slot with its own content. The error phase
            // sets nothing but still returns unit.
            if (phase.equals(IdlePhase.INSTANCE)) {
               ComposableHost.setContent$default(host, "phase", MeetingRoomComposables.cacheOne, 2);
            } else if (phase.equals(ReadyPhase.INSTANCE)) {
               PhaseHeader header = new PhaseHeader(name, 1);
               ComposableHost.setContent$default(host, "phase", new cp0(header, true, 1088676225), 2);
            } else if (phase instanceof ActivePhase) {
               PhaseActive active = new PhaseActive(10, phase);
               ComposableHost.setContent$default(host, "phase", new cp0(active, true, 7138400), 2);
            } else if (!phase.equals(ErrorPhase.INSTANCE)) {
               CoroutineErrors.fail();
               return result;
            }

            result = unit;
            return result;
         }
         case 22: {
            FeatureNavigationCallbacks callbacks = (FeatureNavigationCallbacks) first;
            CoworkerDmRoute route = (CoworkerDmRoute) second;
            String callId = (String) arg;
            // Kinds 22 and 23 differ only in the route type that supplies the persona; the call id
            // comes from arg.
            callbacks.navigateToVoiceCall(callId, route.getPersona());
            return unit;
         }
         case 23: {
            FeatureNavigationCallbacks callbacks = (FeatureNavigationCallbacks) first;
            AgentProfileRoute route = (AgentProfileRoute) second;
            String callId = (String) arg;
            callbacks.navigateToVoiceCall(callId, route.getPersona());
            return unit;
         }
         case 24: {
            CancellationSignal signal = (CancellationSignal) first;
            SignInRequest request = (SignInRequest) second;
            Context context = request.context;
            SignInFlow flow = (SignInFlow) arg;
            CredentialProviderPlayServicesImpl.Companion.getClass();
            // Nothing is launched once the signal is cancelled. The request data is written under
            // the BEGIN_SIGN_IN key, and the flow's pending intent is passed along to
            // HiddenActivity as an extra.
            if (!CancelChecker.isCanceled(signal)) {
               Intent intent = new Intent(context, HiddenActivity.class);
               ExtraWriter.write(request.data, intent, "BEGIN_SIGN_IN");
               intent.putExtra("EXTRA_FLOW_PENDING_INTENT", flow.pendingIntent);
               try {
                  context.startActivity(intent);
               } catch (Exception e) {
                  CredentialProviderPlayServicesImpl.Companion.getClass();
                  // Cancellation is checked again after a failed launch, so a request cancelled in
                  // the meantime does not get the kind-7 TimeoutRunnable on its executor.
                  if (!CancelChecker.isCanceled(signal)) {
                     request.getExecutor().execute(new TimeoutRunnable(7, request));
                  }
               }
            }

            return unit;
         }
         case 25: {
            CancellationSignal signal = (CancellationSignal) first;
            SignInIntentRequest request = (SignInIntentRequest) second;
            Context context = request.context;
            PendingIntent pendingIntent = (PendingIntent) arg;
            CredentialProviderPlayServicesImpl.Companion.getClass();
            // Same flow as kind 24, but the argument is the pending intent itself, the data key is
            // SIGN_IN_INTENT, and the failure path posts a kind-8 TimeoutRunnable.
            if (!CancelChecker.isCanceled(signal)) {
               Intent intent = new Intent(context, HiddenActivity.class);
               ExtraWriter.write(request.data, intent, "SIGN_IN_INTENT");
               intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);

               try {
                  context.startActivity(intent);
               } catch (Exception e) {
                  CredentialProviderPlayServicesImpl.Companion.getClass();
                  if (!CancelChecker.isCanceled(signal)) {
                     request.getExecutor().execute(new TimeoutRunnable(8, request));
                  }
               }
            }

            return unit;
         }
         case 26: {
            ForwardSource source = (ForwardSource) first;
            ForwardTarget target = (ForwardTarget) second;
            // Builds a kind-3 ForwardLambda without invoking it; arg is ignored.
            return new ForwardLambda(source, 3, target);
         }
         case 27: {
            ListRepository repository = (ListRepository) first;
            Query query = (Query) second;
            Entity entity = (Entity) arg;
            // Hands the entity to the repository helper for storage, passing the captured query
            // along.
            repository.helper.store(entity, query);
            return unit;
         }
         case 28: {
            ScrollCommand command = (ScrollCommand) first;
            TimedSession session = (TimedSession) second;
            long velocity = ((VelocityEvent) arg).value;
            long offset;
            // Extracts the offset the same way as kind 5, but the sign comes from session.paused
            // and the orientation from session.scope.
            if (session.paused) {
               offset = OffsetValue.scaleOffset(-1.0F, velocity);
            } else {
               offset = OffsetValue.scaleOffset(1.0F, velocity);
            }

            lq3 orientation = session.scope;
            DefaultSpec spec = DefaultValues.defaultSpec;
            float amount;
            if (orientation == vertical) {
               amount = Float.intBitsToFloat((int) (offset & 4294967295L));
            } else {
               amount = Float.intBitsToFloat((int) (offset >> 32));
            }

            // Command kind 0 scales the amount through the scroller and resets the target's scale
            // with the result; any other command kind hands the raw amount to a ValueConsumer.
            switch (command.kind) {
               case 0:
                  ll scroller = (ll) command.payload;
                  ScaleController.resetScale((ScaleController) scroller.target, scroller.scale(amount));
                  break;
               default:
                  ((ValueConsumer) command.payload).accept(amount);
            }

            return unit;
         }
         default: {
            UploadQueue queue = (UploadQueue) first;
            ExecutorLazy lazyResource = (ExecutorLazy) second;
            Iterable records = (List) arg;
            // The resource values come from a lazily computed map, read once per batch.
            Map resourceValues = (Map) lazyResource.getValue();
            g44 config = queue.config;
            String sdkName = config.sdkName;
            String sdkVersion = config.sdkVersion;
            // The SDK name and version are put after the lazy values, so they replace any entries
            // with the same names from that map.
            LinkedHashMap resource = new LinkedHashMap();
            resource.putAll(resourceValues);
            resource.put("telemetry.sdk.name", sdkName);
            resource.put("telemetry.sdk.version", sdkVersion);
            ArrayList logRecords = new ArrayList(CollectionUtil.sizeOrDefault(records, 10));
            Iterator recordIterator = records.iterator();

            while (recordIterator.hasNext()) {
               LogItem record = (LogItem) recordIterator.next();
               Severity severity = record.severity;
               Collection featureFlags = record.featureFlags;
               // For each record, every standard attribute is added only when its value is
               // non-null, and feature flags only when the collection is non-empty.
               LinkedHashMap attributes = new LinkedHashMap();
               String value = record.distinctId;
               if (value != null) {
                  attributes.put("posthogDistinctId", value);
               }

               value = record.sessionId;
               if (value != null) {
                  attributes.put("sessionId", value);
               }

               value = record.screenName;
               if (value != null) {
                  attributes.put("screen.name", value);
               }

               value = record.appState;
               if (value != null) {
                  attributes.put("app.state", value);
               }

               if (!featureFlags.isEmpty()) {
                  attributes.put("feature_flags", featureFlags);
               }

               // Record attributes are merged last and win on key clashes: a record attribute
               // named sessionId replaces the session id added above.
               attributes.putAll(record.attributes);
               LinkedHashMap entry = new LinkedHashMap();
               entry.put("timeUnixNano", record.timeUnixNano);
               entry.put("observedTimeUnixNano", record.observedTimeUnixNano);
               entry.put("severityNumber", severity.number);
               entry.put("severityText", severity.text);
               // The body is wrapped as a single stringValue map, and the attributes key is
               // omitted entirely when nothing was collected.
               Map body = Collections.singletonMap("stringValue", record.body);
               entry.put("body", body);
               if (!attributes.isEmpty()) {
                  entry.put("attributes", LazyFactory.toAttributes(attributes));
               }

               value = record.traceId;
               if (value != null) {
                  entry.put("traceId", value);
               }

               value = record.spanId;
               if (value != null) {
                  entry.put("spanId", value);
               }

               // Flags are converted to int. A missing trace id, span id or flags value leaves its
               // key out of the entry.
               Number flags = record.flags;
               if (flags != null) {
                  entry.put("flags", flags.intValue());
               }

               logRecords.add(entry);
            }

            // Both two-slot arrays are filled before mapOf is called. The result nests
            // resourceLogs, then one resource with its attributes, then one scopeLogs entry whose
            // scope names the SDK and whose logRecords holds every entry built above.
            KeyValue[] resourceEntries = new KeyValue[2];
            Map resourceAttributes = Collections.singletonMap("attributes", LazyFactory.toAttributes(resource));
            resourceEntries[0] = new KeyValue("resource", resourceAttributes);
            KeyValue[] scopeEntries = new KeyValue[2];
            Map scope = MapFactory.mapOf(new KeyValue("name", sdkName), new KeyValue("version", sdkVersion));
            scopeEntries[0] = new KeyValue("scope", scope);
            scopeEntries[1] = new KeyValue("logRecords", logRecords);
            List scopeLogs = ListFactory.listOf(MapFactory.mapOf(scopeEntries));
            resourceEntries[1] = new KeyValue("scopeLogs", scopeLogs);
            Map payload = Collections.singletonMap("resourceLogs", ListFactory.listOf(MapFactory.mapOf(resourceEntries)));
            // The API key travels as the token query parameter of the logs path under the queue's
            // base URL; the request is built from that URL and payload and then enqueued.
            String url = queue.baseUrl() + "/i/v1/logs?token=" + config.apiKey;
            queue.enqueue(queue.createRequest(url, new MultiLambda(27, queue, payload, url)));
            return unit;
         }
      }
   }
}
