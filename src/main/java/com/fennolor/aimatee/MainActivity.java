/*
 * Hosts the app's Compose screen and turns incoming intents into app-level signals. On a fresh
 * create and on each onNewIntent, a magic-link token is pulled from VIEW intents into a snapshot
 * state, and push-notification extras go either to the practice-ready bus or to the proactive
 * channel plus a coroutine on the activity's main-thread scope. onResume zeroes the stored unread
 * count and refreshes the launcher badge, and onDestroy cancels the scope, which ends any task
 * still running in it.
 */
package com.fennolor.aimatee;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.splashscreen.SplashScreen;

import com.fennolor.aimatee.core.navigation.PracticeReadyBus;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

import unnamed.LauncherBadge;
import unnamed.MainActivityContent;
import unnamed.ProactiveDeepLink;
import unnamed.ProactiveMessageTask;
import unnamed.ThemeSettings;

public final class MainActivity extends ComponentActivity {
    /**
     * Each dependency is created on first getValue(), from the app's Koin graph.
     */
    public final Lazy<ThemeSettings> proactiveChannelProvider = KoinJavaComponent.inject(ThemeSettings.class);
    public final Lazy<PracticeReadyBus> practiceReadyBusProvider = KoinJavaComponent.inject(PracticeReadyBus.class);

    /**
     * Runs on the main thread and lives until onDestroy cancels it.
     */
    public final CoroutineScope activityScope =
            CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    /**
     * Holds the latest magic-link token or null. Structural equality means setting an equal string
     * again does not notify readers.
     */
    public final MutableState<String> magicLinkTokenState =
            SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installed ahead of super.onCreate and setContent so the splash handling is set up before
        // any view is built.
        SplashScreen.Companion.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        // Edge-to-edge with the default bar styles: transparent status bar, and the light or dark
        // scrim on the navigation bar by the current night mode.
        EdgeToEdge.enable(this);

        // Only on first creation, so a recreated activity does not handle the same launch intent
        // twice. The token state starts as null again after recreation.
        if (savedInstanceState == null) {
            String token = extractMagicLinkToken(getIntent());
            magicLinkTokenState.setValue(token);
            handlePushIntent(getIntent());
        }

        MainActivityContent content = new MainActivityContent(this, 1);
        ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-1288729668, true, content);
        // An attached compose view only gets new content; otherwise a new one is set as the
        // content view, with this activity as its view-tree owners where none is set yet.
        ComponentActivityKt.setContent(this, null, (Function2<Composer, Integer, Unit>) (Function2) composable);
    }

    /**
     * Routes push-notification taps carried in the intent extras; the
     * {@code aimatee.push.kind} extra is removed from the intent once read.
     */
    public final void handlePushIntent(Intent intent) {
        if (intent == null) return;
        String kind = intent.getStringExtra("aimatee.push.kind");
        if (kind == null) return;
        intent.removeExtra("aimatee.push.kind");
        // The practice_ready kind stops here whether or not the deck date is present. Every other
        // kind needs the thread, agent and message ids.
        if (kind.equals("practice_ready")) {
            String deckDate = intent.getStringExtra("aimatee.push.practice.deck_date");
            if (deckDate == null) return;
            // A missing card count becomes 0.
            int count = intent.getIntExtra("aimatee.push.practice.card_count", 0);
            Timber.d("Practice-ready deep link deckDate=%s count=%d", deckDate, count);
            practiceReadyBusProvider.getValue().requestDeepLink(new PracticeReadyBus.Signal(deckDate, count));
            return;
        }
        // If any of the three ids is absent the tap is dropped, and the kind extra has already
        // been removed, so it is not retried later.
        String threadId = intent.getStringExtra("aimatee.push.thread_id");
        if (threadId == null) return;
        String agentId = intent.getStringExtra("aimatee.push.agent_id");
        if (agentId == null) return;
        String messageId = intent.getStringExtra("aimatee.push.message_id");
        if (messageId == null) return;

        Timber.d("Proactive deep link kind=%s thread=%s", kind, threadId);
        ThemeSettings proactiveChannel = proactiveChannelProvider.getValue();
        String agentName = intent.getStringExtra("aimatee.push.agent_name");
        String agentPersona = intent.getStringExtra("aimatee.push.agent_persona");
        // Agent name and persona are optional and are sent as empty strings when absent.
        proactiveChannel.send(new ProactiveDeepLink(
                kind,
                threadId,
                agentId,
                agentName != null ? agentName : "",
                agentPersona != null ? agentPersona : "",
                messageId));
        // The task gets the message id and runs in activityScope, so it is cancelled if the
        // activity is destroyed first.
        BuildersKt.launch(activityScope,
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProactiveMessageTask(this, messageId, null));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one.
        setIntent(intent);
        String token = extractMagicLinkToken(intent);
        // Unlike onCreate, a link-less intent keeps any earlier token rather than clearing it.
        if (token != null) magicLinkTokenState.setValue(token);
        handlePushIntent(intent);
    }

    /** Clear the launcher badge when the user returns to the app. */
    @Override
    public final void onResume() {
        super.onResume();
        Context context = getApplicationContext();
        // Mode 0 is MODE_PRIVATE. apply() writes to disk later, but the in-memory value is already
        // 0 before the badge update runs.
        context.getSharedPreferences("aimatee_badge", 0)
                .edit().putInt("unread_count", 0).apply();
        try {
            // Any failure is logged and swallowed so resuming continues.
            LauncherBadge.update(context);
        } catch (Throwable error) {
            Timber.e(error, "Launcher badge update failed (unsupported launcher?)");
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels tasks such as the one started in handlePushIntent before the activity is torn
        // down.
        CoroutineScopeKt.cancel(activityScope, null);
        super.onDestroy();
    }

    /**
     * Returns the token only for a VIEW intent whose host is app.example and whose path starts
     * with /magic-link, case-sensitive. For example, ?token=abc returns "abc" and clears the
     * intent's data. A blank token like "  " returns null and keeps the data. A path like
     * /magic-links also passes the prefix check.
     */
    public static String extractMagicLinkToken(Intent intent) {
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.VIEW")) return null;
        Uri data = intent.getData();
        if (data == null) return null;
        if (!Intrinsics.areEqual(data.getHost(), "app.example")) return null;
        String path = data.getPath();
        if (path == null || !StringsKt.startsWith(path, "/magic-link", false)) return null;
        String token = data.getQueryParameter("token");
        if (token == null) return null;
        String nullIfBlank = StringsKt.isBlank(token) ?
                null :
                token;
        if (nullIfBlank == null) return null;
        // Drop the consumed link from the intent.
        intent.setData(null);
        Timber.d("Magic-link App Link received \u2014 routing to consume");
        return nullIfBlank;
    }
}
