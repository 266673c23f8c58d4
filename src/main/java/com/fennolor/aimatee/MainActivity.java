package com.fennolor.aimatee;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fennolor.aimatee.core.navigation.PracticeReadyBus;

import unnamed.AgentLookup;
import unnamed.ApplicationScope;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.Category;
import unnamed.ChatComposables;
import unnamed.CollectionsUtils;
import unnamed.ComposableContent;
import unnamed.ComposeUiHelpers;
import unnamed.ComposeWorkUtils;
import unnamed.ContentLayout;
import unnamed.DefaultDispatcher;
import unnamed.DependencyInitializer;
import unnamed.DispatcherHolder;
import unnamed.DispatcherProvider;
import unnamed.EdgeToEdgeHandler;
import unnamed.EdgeToEdgeHandler28;
import unnamed.EdgeToEdgeHandler29;
import unnamed.EdgeToEdgeHandler30;
import unnamed.EdgeToEdgeHandler35;
import unnamed.EdgeToEdgeSupport;
import unnamed.Equality;
import unnamed.FailedResult;
import unnamed.IoDispatcher2;
import unnamed.KSerializerElement;
import unnamed.LauncherBadge;
import unnamed.LazyFactory;
import unnamed.ListFactory;
import unnamed.Log2;
import unnamed.Logger2;
import unnamed.MainActivityContent;
import unnamed.MainDispatcher;
import unnamed.MutableState2;
import unnamed.ProactiveDeepLink;
import unnamed.ProactiveMessageTask;
import unnamed.ResourceCondition;
import unnamed.ResultWrapper;
import unnamed.SplashScreenSetup;
import unnamed.StringMatchUtils;
import unnamed.StringUtil;
import unnamed.SurveyComposeView;
import unnamed.ThemeSettings;
import unnamed.TypedHolder;
import unnamed.UiHelpers;

public final class MainActivity extends BaseActivity {
    /**
     * Each dependency is created on first getValue(); the index picks which one.
     */
    public final KSerializerElement
            proactiveChannelProvider = LazyFactory.lazy(Category.SYNCHRONIZED,
            new DependencyInitializer(this, 0));
    public final KSerializerElement
            deepLinkProvider = LazyFactory.lazy(Category.SYNCHRONIZED,
            new DependencyInitializer(this, 1));
    public final KSerializerElement
            practiceReadyBusProvider = LazyFactory.lazy(Category.SYNCHRONIZED,
            new DependencyInitializer(this, 2));
    public final KSerializerElement
            lazyServiceProviderQ = LazyFactory.lazy(Category.SYNCHRONIZED,
            new DependencyInitializer(this, 3));
    public final KSerializerElement
            lazyServiceProviderR = LazyFactory.lazy(Category.SYNCHRONIZED,
            new DependencyInitializer(this, 4));
    public final KSerializerElement
            lazyServiceProviderS = LazyFactory.lazy(Category.SYNCHRONIZED,
            new DependencyInitializer(this, 5));

    public final ApplicationScope activityScope;

    {
        MainDispatcher mainDispatcher = DispatcherProvider.mainDispatcher();
        IoDispatcher2 ioDispatcher = DispatcherHolder.ioDispatcher;
        activityScope = ListFactory.createScope(ChatComposables.plusContext(mainDispatcher, DefaultDispatcher.instance));
    }

    public final MutableState2 magicLinkTokenState = AgentLookup.stateOf(null);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 31 ? new SplashScreenSetup(this) : new TypedHolder(28, this)).applySplashTheme();
        super.onCreate(savedInstanceState);

        // Edge-to-edge: pick the status and navigation bar styles, then apply them
        // through the handler matching the running API level.
        ResourceCondition statusBarCondition = new ResourceCondition(24);
        BarStyle statusBarStyle = new BarStyle(0, 0, statusBarCondition);
        int lightNavBarColor = EdgeToEdgeSupport.lightNavBarColor;
        int darkNavBarColor = EdgeToEdgeSupport.darkNavBarColor;
        ResourceCondition navigationBarCondition = new ResourceCondition(24);
        BarStyle navigationBarStyle = new BarStyle(lightNavBarColor, darkNavBarColor, navigationBarCondition);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        boolean statusBarFlag = (Boolean) statusBarCondition.invoke(resources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarFlag = (Boolean) navigationBarCondition.invoke(navigationResources);
        EdgeToEdgeHandler handler = EdgeToEdgeSupport.handler;
        // Chosen once per process and cached in a static field, taking the highest API level the
        // device meets.
        if (handler == null) {
            if (sdk >= 35) {
                handler = new EdgeToEdgeHandler35();
            } else if (sdk >= 30) {
                handler = new EdgeToEdgeHandler30();
            } else if (sdk >= 29) {
                handler = new EdgeToEdgeHandler29();
            } else if (sdk >= 28) {
                handler = new EdgeToEdgeHandler28();
            } else {
                handler = new EdgeToEdgeHandler();
            }
            EdgeToEdgeSupport.handler = handler;
        }
        Window window = getWindow();
        handler.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarFlag, navigationBarFlag);
        Window layoutWindow = getWindow();
        handler.adjustLayout(layoutWindow);

        // Only on a fresh start: after recreation the same intent comes back, and routing it again
        // would repeat the link or push. Here the token is set even when null.
        if (savedInstanceState == null) {
            String token = extractMagicLinkToken(getIntent());
            magicLinkTokenState.setValue(token);
            handlePushIntent(getIntent());
        }

        MainActivityContent content = new MainActivityContent(this, 1);
        ComposableContent composable = new ComposableContent(content, true, -1288729668);
        ViewGroup.LayoutParams layoutParams = ContentLayout.defaultParams;
        // Reuse a compose view that is already attached as content.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        SurveyComposeView existingView;
        if (childAt instanceof SurveyComposeView) {
            existingView = (SurveyComposeView) childAt;
        } else {
            existingView = null;
        }
        // An attached view only gets new content. Returning here skips setContentView and the
        // owner tags, which were set when it was first attached.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
            return;
        }
        SurveyComposeView composeView = new SurveyComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composable);
        // Register this activity as view-tree owner where none is set yet.
        View rootView = getWindow().getDecorView();
        // Each owner tag is set only when absent. They are set before setContentView, since the
        // new view looks them up from the root once attached.
        if (UiHelpers.findLifecycleOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ComposeWorkUtils.findViewModelStoreOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ComposeUiHelpers.findSavedStateRegistryOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ContentLayout.defaultParams);
    }

    /**
     * Routes push-notification taps carried in the intent extras; the
     * {@code aimatee.push.kind} extra is removed from the intent once read.
     */
    public final void handlePushIntent(Intent intent) {
        if (intent == null) return;
        String kind = intent.getStringExtra("aimatee.push.kind");
        if (kind == null) return;
        // Removed before the other extras are checked, so each intent is routed once, and a push
        // missing a required extra is dropped rather than tried again.
        intent.removeExtra("aimatee.push.kind");
        if (kind.equals("practice_ready")) {
            String deckDate = intent.getStringExtra("aimatee.push.practice.deck_date");
            if (deckDate == null) return;
            // A missing card count reads as 0.
            int count = intent.getIntExtra("aimatee.push.practice.card_count", 0);
            Log2 log = Logger2.log;
            log.debug("Practice-ready deep link deckDate=%s count=%d", deckDate, count);
            ((PracticeReadyBus) practiceReadyBusProvider.getValue()).requestDeepLink(new PracticeReadyBus.Signal(deckDate, count));
            return;
        }
        String threadId = intent.getStringExtra("aimatee.push.thread_id");
        // Thread, agent and message ids are required; if any is missing the tap is ignored without
        // logging.
        if (threadId == null) return;
        String agentId = intent.getStringExtra("aimatee.push.agent_id");
        if (agentId == null) return;
        String messageId = intent.getStringExtra("aimatee.push.message_id");
        if (messageId == null) return;

        Logger2.log.debug("Proactive deep link kind=%s thread=%s", kind, threadId);
        ThemeSettings proactiveChannel = (ThemeSettings) proactiveChannelProvider.getValue();
        String agentName = intent.getStringExtra("aimatee.push.agent_name");
        String agentPersona = intent.getStringExtra("aimatee.push.agent_persona");
        // A missing agent name or persona is sent as an empty string.
        proactiveChannel.channel.trySend_JP2dKIU(new ProactiveDeepLink(
                kind,
                threadId,
                agentId,
                agentName != null ? agentName : "",
                agentPersona != null ? agentPersona : "",
                messageId));
        // Launched after the deep link is sent, in the activity's own scope.
        CollectionsUtils.launch(activityScope,
                null, null, new ProactiveMessageTask(this, messageId, null), 3);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later reads of getIntent() see this intent rather than the one that started the
        // activity.
        setIntent(intent);
        String token = extractMagicLinkToken(intent);
        // Only a found token overwrites the state, so a later unrelated intent does not clear one
        // still waiting to be consumed.
        if (token != null) magicLinkTokenState.setValue(token);
        handlePushIntent(intent);
    }

    /** Clear the launcher badge when the user returns to the app. */
    @Override
    public final void onResume() {
        super.onResume();
        Context context = getApplicationContext();
        // The stored count is reset even when the badge update below fails; apply() writes it in
        // the background.
        context.getSharedPreferences("aimatee_badge", 0)
                .edit().putInt("unread_count", 0).apply();
        Object invoke;
        Throwable th;
        // Every Throwable is caught and logged, so a launcher that does not support badges never
        // breaks onResume.
        try {
            invoke = LauncherBadge.update(context);
        } catch (Throwable th2) {
            invoke = new FailedResult(th2);
        }
        Throwable error;
        if (((error = ResultWrapper.exceptionOrNull(invoke)) != null)) {
            th = error;
            Logger2.log.error(th, "Launcher badge update failed (unsupported launcher?)");
        }
    }

    public static String extractMagicLinkToken(Intent intent) {
        // Only VIEW intents qualify; a null intent gives null.
        if (!Equality.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.VIEW")) return null;
        Uri data = intent.getData();
        if (data == null) return null;
        if (!Equality.areEqual(data.getHost(), "app.example")) return null;
        String path = data.getPath();
        // A prefix match, so any path that starts with "/magic-link" is accepted.
        if (path == null || !StringMatchUtils.startsWith(path, "/magic-link", false)) return null;
        String token = data.getQueryParameter("token");
        if (token == null) return null;
        // A blank token is treated the same as a missing one.
        String nullIfBlank = StringUtil.isBlank(token) ?
                null :
                token;
        if (nullIfBlank == null) return null;
        // Drop the consumed link from the intent.
        intent.setData(null);
        Logger2.log.debug("Magic-link App Link received \u2014 routing to consume");
        return nullIfBlank;
    }
}
