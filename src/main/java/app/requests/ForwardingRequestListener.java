/*
 * Fans each request event out to the listeners in the public list, in index order. Null entries
 * are skipped. An exception from one listener is swallowed, so the listeners after it are still
 * called. The list starts empty and is filled from outside.
 */
package app.requests;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * Forwards the notifications to multiple registered listeners.
 *
 * 
 */
public final class ForwardingRequestListener<I> extends NoOpRequestListener<I>
{

     /**
      * Raw list filled by callers. An entry that is not a RequestListener makes the cast throw
      * inside the try, so that entry is skipped.
      */
     public final ArrayList listeners;

     public ForwardingRequestListener()
     {
          // The capacity of 2 is only initial sizing; the list grows as needed.
          this.listeners = new ArrayList<RequestListener<I>>(2);
     }

     /**
      * Notifies all listeners that the request was submitted.
      */
     @Override
     public final void onSubmit(String id, @Nullable RequestExtras passThroughExtras)
     {
          // The size is read once before the loop, so listeners added during dispatch are not
          // called. A removal during dispatch makes get throw, and the catch absorbs it.
          for (int i = 0, numListeners = listeners.size(); i < numListeners; i++)
          {
               try
               {
                    RequestListener listener = (RequestListener) listeners.get(i);
                    if (listener != null)
                    {
                         listener.onSubmit(id, passThroughExtras);
                    }
               }
               catch (Exception e)
               {
                    // The caught exception is discarded without logging, and the loop moves on.
                    synchronized (this) {}
               }
          }
     }

     /**
      * Notifies all listeners that the request has succeeded.
      */
     @Override
     public final void onSuccess(
          String id, @Nullable Object imageInfo, @Nullable RequestExtras passThroughExtras)
     {
          // Same dispatch rules as onSubmit; imageInfo is forwarded unchanged.
          for (int i = 0, numListeners = listeners.size(); i < numListeners; i++)
          {
               try
               {
                    RequestListener listener = (RequestListener) listeners.get(i);
                    if (listener != null)
                    {
                         listener.onSuccess(id, imageInfo, passThroughExtras);
                    }
               }
               catch (Exception e)
               {
                    synchronized (this) {}
               }
          }
     }

     /**
      * Notifies all listeners that the request has failed.
      */
     @Override
     public final void onFailure(
          String id, @Nullable Throwable throwable, @Nullable RequestExtras passThroughExtras)
     {
          // Same dispatch rules; a null throwable is forwarded as is.
          for (int i = 0, numListeners = listeners.size(); i < numListeners; i++)
          {
               try
               {
                    RequestListener listener = (RequestListener) listeners.get(i);
                    if (listener != null)
                    {
                         listener.onFailure(id, throwable, passThroughExtras);
                    }
               }
               catch (Exception e)
               {
                    synchronized (this) {}
               }
          }
     }

     @Override
     public final void onRelease(String id, @Nullable I info, @Nullable RequestExtras passThroughExtras)
     {
          // Same dispatch rules, forwarding the typed info of the released request.
          for (int i = 0, numListeners = listeners.size(); i < numListeners; i++)
          {
               try
               {
                    RequestListener listener = (RequestListener) listeners.get(i);
                    if (listener != null)
                    {
                         listener.onRelease(id, info, passThroughExtras);
                    }
               }
               catch (Exception e)
               {
                    synchronized (this) {}
               }
          }
     }
}
