/*
 * Chain step that reads the request left by the previous interceptor, logs its body and takes its
 * encryption config. A request without a body is rebuilt with an algorithm header holding an empty
 * value and a key-version header, then passed on through chain.c with a null response. A request
 * with a body has its Base64 key decoded and its JSON text handed to the AES-256-GCM routine.
 * Every Throwable is logged and mapped to an ErrorResponse code.
 */
package encryption;

import android.util.Base64;

import com.moengage.core.internal.exception.CryptographyFailedException;
import com.moengage.core.internal.exception.SecurityModuleMissingException;
import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm;
import com.moengage.core.internal.rest.interceptor.InterceptorChainHandler;

import config.EncryptionConfig;

import model.InterceptorData;

import org.json.JSONObject;

import rest.ErrorResponse;
import rest.Request2;
import rest.RequestBuilder;

import result.InterceptorResult;

public final class EncryptionInterceptor implements Interceptor {
  @Override
  public InterceptorResult intercept2(InterceptorChain chain) {
    // One try covers the method, so cast failures or null fields also end as error results.
    try {
      ((InterceptorChainHandler) chain).a(
          "Core_RestClient_EncryptionInterceptor", "intercept(): Will try to encrypt request ");
      final InterceptorData dataFromPreviousPart = ((InterceptorChainHandler) chain).c;
      // String concatenation prints "null" for a missing body, so this logging is safe to run
      // before the null check below.
      String requestBodyString = "intercept() : Request Body: " + ((Request2) dataFromPreviousPart.request).body;
      ((InterceptorChainHandler) chain).a(
          "Core_RestClient_EncryptionInterceptor", requestBodyString);
      EncryptionConfig encryptionConfig =
          ((Request2) ((InterceptorChainHandler) chain).c.request).encryptionConfig;
      // The config is read before the body check, so even a bodiless request with no config fails
      // here with code -100.
      String encryptionKey = encryptionConfig.key;
      RequestBuilder requestBuilder = new RequestBuilder((Request2) dataFromPreviousPart.request);
      // Bodiless requests skip encryption but still get both headers; the response slot passed on
      // is null.
      if (((Request2) dataFromPreviousPart.request).body == null) {
        requestBuilder.addHeader(
            "MOE-PAYLOAD-ENC-ALGO", "");
        requestBuilder.addHeader("MOE-PAYLOAD-ENC-KEY-VERSION", encryptionConfig.keyVersion);
        return ((InterceptorChainHandler) chain).c(new InterceptorData(requestBuilder.build(), null));
      }

      // The created object is not used.
      new JSONObject();

      JSONObject requestToBeEncrypted = ((Request2) dataFromPreviousPart.request).body;
      com.moengage.core.internal.security.a_2 aesEncryption =
          com.moengage.core.internal.security.a_2.a;
      CryptographyAlgorithm cryptographyAlgorithm = CryptographyAlgorithm.AES_256_GCM;
      // Flag 0 is Base64.DEFAULT; malformed key text throws IllegalArgumentException, mapped to
      // -100 below.
      byte[] decode = Base64.decode(encryptionKey, 0);
      aesEncryption.b(
          cryptographyAlgorithm, decode, requestToBeEncrypted.toString());
      // Any outcome here ends in the catch block below.
      throw null;
    } catch (Throwable t) {
      ((InterceptorChainHandler) chain).b( "Core_RestClient_EncryptionInterceptor", "intercept(): ", t);

      // SecurityModuleMissingException gives -2 and CryptographyFailedException gives -1, both
      // with the same message; anything else gives -100 with an empty message.
      if (t instanceof SecurityModuleMissingException) {
        return new InterceptorResult(new ErrorResponse(-2, "Encryption failed!"));
      } else if (t instanceof CryptographyFailedException) {
        return new InterceptorResult(new ErrorResponse(-1, "Encryption failed!"));
      } else {
        return new InterceptorResult(new ErrorResponse(-100, ""));
      }
    }
  }
}
