/*
 * Exposes device identity and agent callbacks to the MSL client by delegating to a
 * DeviceAuthAgent: the ESN, its prefix and previous value, model id, device key, context,
 * authorization state, and error and event reporting. It also selects the sharkboot key according
 * to whether the edge stack is TEST. Another object is obtained from a class resolved at runtime.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.loader.ClassResolver;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.deviceauth.EdgeStack;

public final class MslContext implements com.netflix.msl.client.b.ParseError {

   private final DeviceAuthAgent agent;


   public MslContext(DeviceAuthAgent agent) {
      this.agent = agent;
   }

   @Override
   public final String JSONException() {
      return this.agent.getDeviceIdentity().getEsnPrefix();
   }

   @Override
   public final byte[] Request() {
      return this.agent.getDeviceIdentity().getDeviceKey();
   }

   @Override
   public final Context NetworkError() {
      return this.agent.getAgentContext().getContext();
   }

   @Override
   public final String ParseError() {
      return this.agent.getDeviceIdentity().getModelId();
   }

   @Override
   public final com.netflix.msl.e.NoConnectionError values() {
      try {
         Context context = this.agent.getAgentContext().getContext();
         try {
            Object[] args = {context};
            // The ClassResolver arguments are computed from ViewConfiguration values at call time;
            // the resolved class's static NetworkError(Context) is invoked with the agent context.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The implementing class is resolved at runtime and its static factory is invoked reflectively.
            return (com.netflix.msl.e.NoConnectionError)((Class)ClassResolver.resolve((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 75, 38 - (ViewConfiguration.getEdgeSlop() >> 16), (char)((ViewConfiguration.getDoubleTapTimeout() >> 16) + 27135))).getMethod("NetworkError", Context.class).invoke(null, args);
         } catch (Throwable e) {
            // A reflective invocation wraps the target's own exception, so a non-null cause is
            // rethrown to surface the real failure; otherwise the throwable itself is rethrown.
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }
            throw e;
         }
      } catch (Throwable thrown) {
         // Checked throwables escape through sneakyThrow without being declared, so callers see
         // the original exception type.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String Request$ResourceLocationType() {
      return this.agent.getPreviousEsn();
   }

   @Override
   public final void JSONException(String message) {
      this.agent.onMslError(message);
   }

   @Override
   public final void ParseError(String message) {
      this.agent.onMslEvent(message);
   }

   @Override
   public final String AuthFailureError() {
      return this.agent.getDeviceIdentity().getEsn();
   }

   @Override
   public final boolean ServerError() {
      return this.agent.isDeviceAuthorized();
   }

   @Override
   public final com.netflix.msl.client.b.JSONException NoConnectionError() {
      // The test key is chosen only when the edge stack is TEST; the second constructor argument
      // is null.
      return new com.netflix.msl.client.b.JSONException(MslKeys.select(com.netflix.msl.client.j.AuthFailureError.AuthFailureError(this.agent.getAgentContext().getContext()) == EdgeStack.TEST), null);
   }

   /**
    * The cast to T is erased, so the original throwable is thrown unchanged. The method never
    * returns, which lets callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
