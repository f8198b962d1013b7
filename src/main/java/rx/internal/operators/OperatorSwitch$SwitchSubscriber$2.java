/*
 * Producer that adds downstream requests to the parent's saturating requested counter, passes them
 * to the parent's current producer and then triggers a drain.
 */
package rx.internal.operators;

import rx.Producer;

class OperatorSwitch$SwitchSubscriber$2 implements Producer {
   public final OperatorSwitch.SwitchSubscriber subscriber;

   public OperatorSwitch$SwitchSubscriber$2(OperatorSwitch.SwitchSubscriber subscriber) {
      this.subscriber = subscriber;
   }

   public void request(long n) {
      if(n > 0L) {
         OperatorSwitch.SwitchSubscriber parent = this.subscriber;
         Producer producer;
         // Reading producer and adding to requested under the parent's lock keeps them consistent.
         // addCap saturates, so Long.MAX_VALUE - 1 plus 5 stays at Long.MAX_VALUE, and n of 0 does
         // nothing.
         synchronized(parent) {
            producer = parent.producer;
            parent.requested = BackpressureUtils.addCap(parent.requested, n);
         }

         if(producer != null) {
            producer.request(n);
         }

         parent.drain();
      } else if(n < 0L) {
         throw new IllegalArgumentException("n >= 0 expected but it was " + n);
      }

   }
}
