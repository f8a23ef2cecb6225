package app.requests;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Listener for request events.
 *
 *
 * @param <INFO> image info type
 */
public interface RequestListener<INFO>
{

     /**
      * Extras carried with a request; each map belongs to one event, and every field may be null.
      */
     public final class RequestExtras
     {
          @Nullable
          public Map<String, Object> submitExtras;
          /**
           * extra has no fixed type, so readers must check or cast it.
           */
          @Nullable
          public Object extra;
          @Nullable
          public Map<String, Object> successExtras;
          @Nullable
          public Map<String, Object> failureExtras;
          @Nullable
          public Map<String, Object> releaseExtras;
     }

     /**
      * Request submitted.
      */
     void onSubmit(String id, @Nullable RequestExtras passThroughExtras);

     /**
      * Called when final image is set.
      */
     void onSuccess(
          String id,
          @Nullable Object imageInfo,
          @Nullable RequestExtras passThroughExtras);

     /**
      * Request failed.
      */
     void onFailure(
          String id,
          @Nullable Throwable throwable,
          @Nullable RequestExtras passThroughExtras);

     /**
      * Release has been called.
      */
     void onRelease(String id, @Nullable INFO info, @Nullable RequestExtras passThroughExtras);
}
