/*
 * Handles the broadcast fired when a chat notification is swiped away and reports that message in
 * the background. onReceive reads the message id extra set by the push service, logs it, and
 * launches a DismissPushReporter on a supervisor scope backed by the IO dispatcher, returning
 * without waiting. The activity-reporting use case comes lazily from Koin's root scope through the
 * KoinComponent interface.
 */
package com.fennolor.aimatee.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import timber.log.Timber;
import unnamed.DismissPushReporter;

/**
 * Receives the notification's deleteIntent for a dismissed push.
 */
public final class NotificationDismissReceiver extends BroadcastReceiver implements KoinComponent {
   public final CoroutineScope scope;
   /**
    * Looked up in Koin's root scope on the first getValue, using Koin's default lazy mode.
    */
   public final Lazy<ReportActivityUseCase> lazyService$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), () -> getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(ReportActivityUseCase.class), null, null));

   public NotificationDismissReceiver() {
      CompletableJob job = SupervisorKt.SupervisorJob(null);
      this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
   }

   public final Lazy<ReportActivityUseCase> getLazyService() {
      return this.lazyService$delegate;
   }

   @Override
   public final Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // The extra may be absent, in which case null is logged and passed on to the reporter
      // unchanged.
      String messageId = intent.getStringExtra("aimatee.push.dismiss.message_id");
      Timber.i("NotificationDismissReceiver: DISMISS_PUSH messageId=%s", messageId);
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissPushReporter(this, messageId));
   }
}
