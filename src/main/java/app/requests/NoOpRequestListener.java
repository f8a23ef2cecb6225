package app.requests;

import javax.annotation.Nullable;

/**
 * Default implementation of {@link app.requests.RequestListener<INFO> RequestListener} that does
 * not take any action.
 */
public class NoOpRequestListener<INFO> implements RequestListener<INFO>
{
     /**
      * Every callback is empty and stores nothing, so subclasses override only the events they
      * need; null extras and info are accepted.
      */
     @Override
     public void onSubmit(String id, @Nullable RequestExtras passThroughExtras)
     {
          // do nothing
     }

     @Override
     public void onSuccess(
          String id, @Nullable Object imageInfo, @Nullable RequestExtras passThroughExtras)
     {
          // do nothing
     }

     @Override
     public void onFailure(
          String id, @Nullable Throwable throwable, @Nullable RequestExtras passThroughExtras)
     {
          // do nothing
     }

     @Override
     public void onRelease(String id, @Nullable INFO info, @Nullable RequestExtras passThroughExtras)
     {
          // do nothing
     }
}
