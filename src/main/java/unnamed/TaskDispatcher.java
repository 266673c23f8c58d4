/*
 * One class implements several callback interfaces. kind, set at construction, picks the branch
 * inside onSuccess, onComplete and execute, and payload is cast to whatever type that branch or
 * method expects, so a mismatched pair throws ClassCastException. The other methods ignore kind:
 * send posts a gzip-compressed JSON batch and maps the HTTP outcome, the others unregister an
 * observer, refresh survey settings, push changed insets, or turn a billing result into manager
 * events.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.android.billingclient.api.Purchase;
import com.fennolor.aimatee.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TaskDispatcher implements SuccessListener, ValueObserver, InsetsListener, Task, CompletionListener {
    /**
     * Branch selector for onSuccess (2, 3, 4, other), onComplete (13, 14, other) and execute (12,
     * other); any unlisted value takes the fallback branch.
     */
    public final int kind;

    public final Object payload;

    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onSuccess(Object p1) {
        Object payload = this.payload;
        int kind = this.kind;
        // Kinds 2 and 3 make the same DispatchFunction call, and every kind other than 2, 3 and 4
        // treats payload as a CallbackFunction.
        if (kind != 2) {
            if (kind != 3) {
                if (kind != 4) {
                    ((CallbackFunction) payload).invoke(p1);
                    return;
                }
                // Hands the callback payload and the success value to the credential provider's
                // static handler.
                CredentialProviderPlayServicesImpl.$r8$lambda$7ZFGKvilATWIY5wUZ9wYqBrHTpU((CredentialCallback) payload, p1);
                return;
            }
            ((DispatchFunction) payload).invoke(p1);
            return;
        }
        ((DispatchFunction) payload).invoke(p1);
    }

    /**
     * The stored function is fetched from the ExpandState on every change, so a replaced function
     * receives the next value.
     */
    @Override
    public void onChanged(Object p1) {
        ((Function1) ((ExpandState) this.payload).getValue()).invoke(p1);
    }

    @Override
    public void onComplete(ResultTask p1) {
        Object payload = this.payload;
        int kind = this.kind;
        // The task argument is never read. Kind 13 completes the wakeful intent, kind 14 completes
        // the pending result with null, and any other kind cancels the future without interrupting
        // a running task.
        if (kind != 13) {
            if (kind != 14) {
                ((ScheduledFuture) payload).cancel(false);
                return;
            }
            ((PendingResult) payload).completion.trySetResult(null);
            return;
        }
        Components.completeWakefulIntent((Intent) payload);
    }

    /**
     * Returns the status code, a redirect URL for 301, 302 and 307, and the server's requested
     * wait, which is read only from a 200 body. Every other outcome carries a zero wait.
     */
    public SendResponse send(TransportHolder map) throws IOException {
        TransportBackend backend = (TransportBackend) this.payload;
        URL url = (URL) map.url;
        String tag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeoutMs);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so the Location of a 301, 302 or 307 reaches
        // the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // The request body is gzip-compressed below and declared as such. Accept-Encoding invites
        // a gzip response, which is handled when the body is read.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) map.apiKey;
        // The API key header is set only when map carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream writes its trailer before the
        // connection stream closes.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            EncoderHolder holder = backend.encoderHolder;
            BatchedRequest body = (BatchedRequest) map.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            EncoderConfig config = (EncoderConfig) holder.config;
            JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNullValues);
            context.encode(body);
            context.close();
            // The writer itself is never closed; flushing it pushes the buffered JSON into the
            // gzip stream before the try closes that stream.
            context.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            PressState.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new SendResponse(500, null, 0L);
        } catch (EncodingFailedException | IOException e) {
            PressState.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new SendResponse(400, null, 0L);
        }

        int responseCode = connection.getResponseCode();
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        PressState.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        PressState.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // A non-redirect, non-200 code such as 503 returns SendResponse(503, null, 0) without
            // reading the body.
            if (responseCode != 200) {
                return new SendResponse(responseCode, null, 0L);
            }

            // The body is decompressed only when the response declares gzip Content-Encoding;
            // otherwise the raw stream is parsed.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                long nextRequestWaitMillis = LogResponse.parse(
                        new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                return new SendResponse(responseCode, null, nextRequestWaitMillis);
            }
        }
        // A missing Location header makes new URL(null) throw MalformedURLException, an
        // IOException that leaves this method.
        return new SendResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
    }

    public void refreshCache() {
        Function2 observer = (Function2) this.payload;
        // Reading and reassigning applyObservers happen as one step under the registry lock.
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = ListOps.minus(SnapshotRegistry.applyObservers, observer);
        }
    }

    @Override
    public Object execute() {
        Object payload = this.payload;
        // Kind 12 clears dropped-event rows; any other kind treats payload as a LogDropBuilder and
        // reschedules stored events.
        switch (this.kind) {
            case 12: {
                DatabaseHelper store = ((MetricsUploader) payload).eventStore;
                SQLiteDatabase database = store.getDb();
                // Both statements commit together: if either throws, setTransactionSuccessful is
                // skipped and endTransaction rolls the transaction back.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement(("UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                            store.clock.getTime())).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                LogDropBuilder builder = (LogDropBuilder) payload;
                // Each EventContext returned by the query is passed to schedule with 1 and false;
                // an empty result schedules nothing.
                for (EventContext context : (Iterable<EventContext>) ((DatabaseHelper) builder.store).runQuery(new DbFunction(20))) {
                    ((TransportHolder) builder.scheduler).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    public void maybeRefresh() {
        SurveyGlobals globals = (SurveyGlobals) this.payload;
        // Refresh runs only when a host exists and the settings are present and enabled; otherwise
        // the call does nothing.
        if (globals.host != null) {
            SurveySettings settings = globals.settings;
            if (settings != null) {
                if (settings.enabled) {
                    globals.refresh();
                }
            }
        }
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot window_insets) {
        StackController controller = (StackController) this.payload;
        ArrayList helpers = controller.helpers;
        InsetsImpl impl = window_insets.impl;
        // Each edge takes the smaller of the two inset types, once for visible insets and once
        // ignoring visibility.
        EdgeInsets insetsStart = EdgeInsets.min(impl.getInsets(519), impl.getInsets(64));
        EdgeInsets insetsEnd = EdgeInsets.min(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Work happens only when either value differs from the stored one. Helpers are then
        // updated from last to first, and each re-applies its insets.
        if (!insetsStart.equals(controller.insetsStart) || !insetsEnd.equals(controller.insetsEnd)) {
            controller.insetsStart = insetsStart;
            controller.insetsEnd = insetsEnd;
            for (int index = helpers.size() - 1; index >= 0; index--) {
                StackLayoutHelper helper = (StackLayoutHelper) helpers.get(index);
                helper.insetsStart = insetsStart;
                helper.insetsEnd = insetsEnd;
                helper.applyInsets();
            }
        }

        return window_insets;
    }

    public void handlePurchaseUpdate(ResponseBuilder response, List purchases) {
        SubscriptionBillingManager manager = (SubscriptionBillingManager) this.payload;
        PurchaseFailed failed = PurchaseFailed.INSTANCE;
        response.getClass();
        // The top-up flag is read and reset in one place, so it applies to this update only.
        boolean wasTopUp = manager.isTopUpPurchase;
        manager.isTopUpPurchase = false;
        int responseCode = response.responseCode;
        // Code 0 handles the purchases, and 1 emits PurchaseCancelled. Code 7 is logged as already
        // owned, refreshes purchases and reports failure, and any other code is logged and
        // reported as failure. Every return path clears pendingPlan.
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 7) {
                    AppLogger.tree.log("Play Billing purchase failed code=%d msg=%s", responseCode, response.debugMessage);
                    manager.pendingPlan = null;
                    if (wasTopUp) {
                        manager.showToast(R.string.topup_purchase_failed_toast);
                    } else {
                        manager.uiEvents.tryEmit(failed);
                    }

                    return;
                }
                AppLogger.tree.log("Play Billing purchase refused: item already owned");
                manager.pendingPlan = null;
                manager.refreshPurchases();
                if (wasTopUp) {
                    manager.showToast(R.string.topup_already_owned_toast);
                } else {
                    manager.uiEvents.tryEmit(failed);
                }

                return;
            }
            manager.pendingPlan = null;
            manager.uiEvents.tryEmit(PurchaseCancelled.INSTANCE);

            return;
        }

        if (purchases == null) {
            purchases = EmptyList.INSTANCE;
        }

        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            purchase.getClass();
            PlanPeriod plan = manager.pendingPlan;
            manager.handlePurchase(purchase, plan != null ? plan.period : null);
            // The top-up check, the saved period and the success event apply only when
            // purchase.b() returns 1.
            if (purchase.b() == 1) {
                TopUpProductCompanion companion = TopUpProduct.Companion;
                String productId = (String) ListOps.firstOrNull(purchase.a());
                companion.getClass();
                // Only products that are not top-ups store the pending period under
                // last_subscription_period, and a failing preference write is ignored.
                if (TopUpProductCompanion.fromProductId(productId) == null) {
                    PlanPeriod pending = manager.pendingPlan;
                    if (pending != null) {
                        try {
                            ((SharedPreferences) manager.prefs.getValue()).edit().putString("last_subscription_period", pending.period).apply();
                        } catch (Throwable ignored) {
                        }
                    }
                }

                String firstProduct = (String) ListOps.firstOrNull(purchase.a());
                // purchase.c() must be non-null or requireNonNull throws. The first product id is
                // used, with a fixed default when the list is empty.
                manager.uiEvents.tryEmit(new PurchaseSucceeded(Objects.requireNonNull(purchase.c()),
                        firstProduct == null ? "aimatee_pro" : firstProduct));
            }
        }

        // pendingPlan is cleared after the loop, so every purchase in this update shares the same
        // pending plan.
        manager.pendingPlan = null;
    }
}
