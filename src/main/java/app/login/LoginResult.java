/*
 * Immutable value holding a login's access token, optional authentication token, and the sets of
 * recently granted and denied permissions. equals and hashCode both cover all four fields, and
 * toString lists them in declaration order.
 */
package app.login;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResult
{
     public final AccessToken accessToken;
     /**
      * May be null; hashCode counts a null token as 0.
      */
     public final AuthenticationToken authenticationToken;
     public final Set<String> recentlyDeniedPermissions;
     public final Set<String> recentlyGrantedPermissions;

     /**
      * The granted set comes before the denied set here, which is the reverse of the field order.
      */
     public LoginResult(AccessToken accessToken, AuthenticationToken authenticationToken, Set<String> recentlyGrantedPermissions, Set<String> recentlyDeniedPermissions)
     {
          this.accessToken=accessToken;
          this.authenticationToken=authenticationToken;
          this.recentlyGrantedPermissions=recentlyGrantedPermissions;
          this.recentlyDeniedPermissions=recentlyDeniedPermissions;
     }

     public String toString()
     {
          StringBuilder stringBuilder = new StringBuilder();
          stringBuilder.append("LoginResult(accessToken=");
          stringBuilder.append(this.accessToken);
          stringBuilder.append(", authenticationToken=");
          stringBuilder.append(this.authenticationToken);
          stringBuilder.append(", recentlyGrantedPermissions=");
          stringBuilder.append(this.recentlyGrantedPermissions);
          stringBuilder.append(", recentlyDeniedPermissions=");
          stringBuilder.append(this.recentlyDeniedPermissions);
          stringBuilder.append(')');
          return stringBuilder.toString();
     }

     /**
      * Compares fields with null-tolerant equality, in a fixed order, and returns false at the
      * first difference.
      */
     public boolean equals(Object object)
     {
          boolean tmp_true = true;
          boolean tmp_false = false;
          if (this == object)
          {
               return tmp_true;
          }
          if (!(object instanceof LoginResult))
          {
               return tmp_false;
          }
          else {
               LoginResult targetObject = (LoginResult)object;
               if (!Intrinsics.areEqual(this.accessToken, targetObject.accessToken)) {
                    return tmp_false;
               }
               if (!Intrinsics.areEqual(this.authenticationToken, targetObject.authenticationToken)) {
                    return tmp_false;
               }
               if (!Intrinsics.areEqual(this.recentlyGrantedPermissions, targetObject.recentlyGrantedPermissions)) {
                    return tmp_false;
               }
               else if (!Intrinsics.areEqual(this.recentlyDeniedPermissions, targetObject.recentlyDeniedPermissions))
               {
                    return tmp_false;
               }
               else
               {
                    return tmp_true;
               }
          }
     }

     public int hashCode() {
          // Unlike equals, this requires a non-null access token and non-null permission sets; a
          // null in any of them throws NullPointerException.
          int result = this.accessToken.hashCode();
          AuthenticationToken token = this.authenticationToken;
          int tokenHash;
          if (token == null) {
               tokenHash = 0;
          } else {
               tokenHash = token.hashCode();
          }

          // Standard 31-multiplier mix, with int overflow wrapping: hashes 1, 0, 2 and 3 give
          // ((1*31+0)*31+2)*31+3 = 29856.
          return ((result * 31 + tokenHash) * 31 + this.recentlyGrantedPermissions.hashCode()) * 31 + this.recentlyDeniedPermissions.hashCode();
     }
}
