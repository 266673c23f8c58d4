/*
 * Turns back-gesture callbacks into a channel of events plus a coroutine task. A start cancels any
 * earlier run and, when enabled, opens a fresh channel and launches a task in scope alongside it.
 * Progress events are pushed into the channel, a press closes it, and a cancel tears down both
 * channel and task. The channel, job and active fields are shared by every callback, and
 * onBackCancelled resets all three.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class BackCallbackHandler extends ActionBase {
   public BackEventChannel channel;
   public CoroutineTask job;
   public BinaryCallback callback;
   public final LaunchScope scope;
   /**
    * True only from an enabled onBackStarted until the next press or cancel; onBackPressed uses it
    * to tell a live gesture from a channel left open without one.
    */
   public boolean active;

   public BackCallbackHandler(LaunchScope scope, CallbackSource opt) {
      super(opt);
      this.scope = scope;
      this.callback = new Callback2(2, null, 1);
   }

   public void setEnabledState(boolean b) {
      // When an enabled handler is disabled, onBackCancelled runs only if a job exists and reports
      // not active; in every case the flag is then forwarded to both handlers.
      if (!b) {
         if (super.isEnabled()) {
            Cancellable bgJob = this.job;
            if (bgJob != null && !bgJob.isActive()) {
               this.onBackCancelled();
            }
         }
      }

      ((Handler1)this.primary).setEnabled(b);
      ((Handler2)this.secondary).setEnabled(b);
   }

   @Override
   public void onBackCancelled() {
      BackEventChannel bgChannel = this.channel;
      if(bgChannel!=null) {
         bgChannel.cancel(new CancellationException("onBack cancelled"),true);
      }
      
      Cancellable bgJob = this.job;
      
      if(bgJob!=null) {
         bgJob.cancel(null);
      }
      
      this.channel = null;
      this.job=null;
      this.active=false;
   }
   
   @Override
   public void onBackPressed() {
      // A channel that exists without an active gesture is torn down first, so the press below
      // always works on a freshly opened channel or on the live gesture's one.
      if (this.channel != null && !this.active) {
         this.onBackCancelled();
      }
      
      // With no gesture in flight, a channel and task are created here, so a plain press still
      // goes through a channel and a launched task as a full gesture does.
      if(this.channel==null) {
         this.active = false;
         this.channel = Components.createChannel(-2, 4, OverflowPolicy.SUSPEND);
         this.job = CollectionsUtils.launch(this.scope, null, null, new SuspendStateMachine(this, null, 21), 3);
      }
      BackEventChannel bgChannel = this.channel;
      if(bgChannel!=null) {
         bgChannel.close(null);
      }
      
      this.active = false;
   }

   @Override
   public void onBackProgressed(Event backEvent) {
      EventSender sender = this.channel;
      if(sender!=null) {
         sender.trySend_JP2dKIU(backEvent);
      }
   }

   @Override
   public void onBackStarted() {
      this.onBackCancelled();
      
      if(super.isEnabled()){
         this.active=true;
         this.channel=Components.createChannel(-2,4,OverflowPolicy.SUSPEND);
         this.job=CollectionsUtils.launch(this.scope,null,null,new SuspendStateMachine(this,null,21),3);
      }
   }
}
