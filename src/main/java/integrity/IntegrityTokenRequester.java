/*
 * Starts a token request and returns its task. A null client.c fails at once with code -2, and
 * request.c() text that won't decode fails with code -13. Otherwise the request is logged, and a
 * g_2 job is posted to client.c with a fresh task source whose task is returned.
 */
package integrity;

import android.util.Base64;

import com.google.android.play.core.integrity.IntegrityServiceException;

import integrity.a_2;
import integrity.b_2;
import integrity.c_2;
import integrity.g_2;
import integrity.i_2;

public final class IntegrityTokenRequester implements a_2 {

    private final i_2 client;

    public IntegrityTokenRequester(i_2 client) {
        this.client = client;
    }

    @Override
    public final re.j_2<c_2> a(b_2 request) {
        re.j_2 result;
        i_2 client = this.client;
        if (client.c == null) {
            result = re.m_2.d(new IntegrityServiceException(-2, null));
        } else {
            byte[] bytes;
            try {
                // Flag 10 is Base64.URL_SAFE (8) plus Base64.NO_WRAP (2).
                bytes = Base64.decode(request.c(), 10);
            } catch (IllegalArgumentException e) {
                return re.m_2.d(new IntegrityServiceException(-13, e));
            }
            Long cloudProjectNumber = request.b();
            client.a.b("requestIntegrityToken(%s)", request);
            re.k_2 taskSource = new re.k_2();
            client.c.c(new g_2(client, taskSource, bytes, cloudProjectNumber, taskSource, request), taskSource);
            result = taskSource.a;
        }
        return result;
    }
}
