package com.fennolor.aimatee.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import unnamed.ApplicationScope;
import unnamed.CollectionsUtils;
import unnamed.CoroutineContextUtils;
import unnamed.DefaultDispatcher;
import unnamed.DismissPushReporter;
import unnamed.DispatcherProvider;
import unnamed.IoDispatcher;
import unnamed.JobFactory;
import unnamed.KSerializerElement;
import unnamed.KoinLazyInitializer;
import unnamed.LazyFactory;
import unnamed.ListFactory;
import unnamed.Logger2;
import unnamed.ReceiverCompanion;
import unnamed.ScopeJob;

/**
 * Receives the notification's deleteIntent for a dismissed push.
 */
public final class NotificationDismissReceiver extends BroadcastReceiver implements KoinComponent {
   /**
    * Handles the dismiss broadcast sent from a proactive_chat notification's delete intent.
    */
   public static final ReceiverCompanion Companion = new ReceiverCompanion();
   public final ApplicationScope scope;
   /**
    * The Koin-backed service is resolved on first use, in Koin's default lazy mode.
    */
   public final KSerializerElement lazyService$delegate = LazyFactory.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new KoinLazyInitializer(1, this));

   public NotificationDismissReceiver() {
      // A supervisor job keeps one failed report from cancelling others launched from this
      // instance.
      ScopeJob job = JobFactory.supervisorJob();
      DefaultDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
      this.scope = ListFactory.coroutineScope(CoroutineContextUtils.plus(job, IoDispatcher.INSTANCE));
   }

   @Override
   public final Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // This may be null when the extra is absent. The null is still logged and passed to the
      // reporter.
      String messageId = intent.getStringExtra("aimatee.push.dismiss.message_id");
      Logger2.INSTANCE.info("NotificationDismissReceiver: DISMISS_PUSH messageId=%s", new Object[]{messageId});
      // The report runs asynchronously on the IO scope. onReceive returns without waiting for it.
      CollectionsUtils.launch(this.scope, null, null, new DismissPushReporter(this, messageId, null), 3);
   }
}
