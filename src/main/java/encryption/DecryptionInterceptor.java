/*
 * Chain step that reads the response left by the previous interceptor and looks for an encrypted
 * "data" field in it. Blank, literal "null", non-JSON text, or JSON without "data" is handed on
 * unchanged, together with the request, through chain.c. Otherwise the request's encryption config
 * supplies a Base64 key, which is decoded and passed with the "data" text to the AES-256-GCM
 * routine. Every Throwable thrown along the way is logged and turned into an ErrorResponse result.
 */
package encryption;

import android.util.Base64;

import com.moengage.core.internal.exception.CryptographyFailedException;
import com.moengage.core.internal.exception.SecurityModuleMissingException;
import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm;
import com.moengage.core.internal.rest.interceptor.InterceptorChainHandler;

import kotlin.NoWhenBranchMatchedException;

import model.InterceptorData;

import org.json.JSONException;
import org.json.JSONObject;

import rest.ErrorResponse;
import rest.Request2;
import rest.Response;
import rest.SuccessResponse;

import result.InterceptorResult;

import text.BlankChecks;

public final class DecryptionInterceptor implements Interceptor {
  @Override
  public InterceptorResult intercept2(InterceptorChain chain) {
    // The whole body sits in one try, so failures such as a ClassCastException from the chain
    // casts become an error result instead of propagating.
    try {
      ((InterceptorChainHandler) chain).a("Core_RestClient_DecryptionInterceptor", "intercept(): Will try to decrypt request ");
      // Response fetched from previous interceptor for decryption.
      Response responseFromPreviousInterceptor = (Response) ((InterceptorChainHandler) chain).c.response;
      // A missing response stops here with code -99, before the chain is called again.
      if (responseFromPreviousInterceptor == null) {
        return new InterceptorResult(
            new ErrorResponse(-99, "Response Can't be null for Decryption Interceptor"));
      }
      ((InterceptorChainHandler) chain).a(
          "Core_RestClient_DecryptionInterceptor",
          "intercept(): Response fetched from previous interceptor ");
      // Request fetched from previous interceptor for decryption taking encryption key.
      Request2 requestFromPreviousInterceptor = (Request2) ((InterceptorChainHandler) chain).c.request;

      String responseString;
      // Success responses are checked through their body and error responses through their
      // message, so an error reply can also carry encrypted data.
      if(responseFromPreviousInterceptor instanceof SuccessResponse) {
        responseString = ((SuccessResponse) responseFromPreviousInterceptor).body;
      } else if (responseFromPreviousInterceptor instanceof ErrorResponse) {
        responseString = ((ErrorResponse) responseFromPreviousInterceptor).message;
      } else {
        // Any other Response subtype throws, which the catch turns into code -100.
        throw new NoWhenBranchMatchedException();
      }

      // Nothing to decrypt, so the original request and response pair is returned through chain.c.
      if (BlankChecks.isNullOrEmpty(responseString) ||
          BlankChecks.equals(responseString, "null", true)) {
        ((InterceptorChainHandler) chain).a("Core_RestClient_DecryptionInterceptor",
            "intercept(): Decrypting not required for this Response");
        return ((InterceptorChainHandler) chain).c(new InterceptorData(requestFromPreviousInterceptor, responseFromPreviousInterceptor));
      }

      JSONObject jp;
      try {
        // Text that is not a JSON object is not an error here; it is passed on unchanged, just
        // like blank text.
        jp = new JSONObject(responseString);
      } catch (JSONException e) {
        return ((InterceptorChainHandler) chain).c(new InterceptorData(requestFromPreviousInterceptor, responseFromPreviousInterceptor));
      }
      // optString falls back to null only when the "data" key is absent, so only responses with
      // that key reach decryption.
      String encryptedResponse = jp.optString("data", null);
      if (encryptedResponse == null) {
        return ((InterceptorChainHandler) chain).c(new InterceptorData(requestFromPreviousInterceptor, responseFromPreviousInterceptor));
      }
      // A null request or encryption config throws a NullPointerException here, ending as code
      // -100.
      String encryptionKey = requestFromPreviousInterceptor.encryptionConfig.key;

      com.moengage.core.internal.security.a_2 aesEncryption =
          com.moengage.core.internal.security.a_2.a;
      CryptographyAlgorithm cryptographyAlgorithm = CryptographyAlgorithm.AES_256_GCM;
      // Flag 0 is Base64.DEFAULT; malformed key text throws IllegalArgumentException, which the
      // catch also maps to -100.
      byte[] decode = Base64.decode(encryptionKey, 0);
      aesEncryption.a(cryptographyAlgorithm, decode, encryptedResponse);
      // Any outcome here ends in the catch block below.
      throw null;
    } catch (Throwable t) {
      ((InterceptorChainHandler) chain).b("Core_RestClient_DecryptionInterceptor", "intercept(): ", t);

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
