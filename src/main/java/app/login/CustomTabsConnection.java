/*
 * Service connection for a tabs client. When it connects, it warms up the client, stores it in a
 * static field and creates one shared session. PrefetchHelper creates that session on first use
 * and asks it to preload URLs. A static lock orders session creation against session use across
 * threads.
 */
package app.login;

import android.content.ComponentName;
import android.net.Uri;

import java.util.concurrent.locks.ReentrantLock;

import annotations.StaticMember;
import kotlin.jvm.internal.Intrinsics;
import tabs.TabsClient;
import tabs.TabsServiceConnection;
import tabs.TabsSession;

public final class CustomTabsConnection extends TabsServiceConnection
{

     /**
      * Held around every read and write of the static session, so only one session is ever
      * created.
      */
     public static final ReentrantLock lock = new ReentrantLock();

     public static TabsClient client;

     public static TabsSession session;

     public static final PrefetchHelper prefetchHelper = new PrefetchHelper();


     @Override
     public void onServiceConnected(ComponentName name, TabsClient client)
     {
          Intrinsics.checkNotNullParameter(name, "name");
          client.warmup();
          // The client must be stored before bindSession runs, because the session is created from
          // this field.
          CustomTabsConnection.client = client;
          prefetchHelper.bindSession();
     }

     @Override
     public void onServiceDisconnected(ComponentName componentName)
     {
          // Disconnection clears nothing; the stored client and session stay in place.
          Intrinsics.checkNotNullParameter(componentName, "componentName");
     }

     public static final class PrefetchHelper
     {

          @StaticMember
          public final void mayLaunchUrl(Uri uri)
          {
               // Creates the session first if a client is connected; with no client yet, the
               // prefetch is skipped.
               bindSession();

               lock.lock();
               if (session != null)
               {
                    TabsSession customTabsSession = session;
                    customTabsSession.mayLaunchUrl(uri);
               }
               lock.unlock();
          }

          public final void bindSession()
          {
               lock.lock();
               // Only the first call with a connected client creates the session; later calls
               // reuse it.
               if (session == null)
               {
                    TabsClient customTabsClient = client;
                    if (customTabsClient != null)
                    {
                         session = customTabsClient.newSession();
                    }
               }
               lock.unlock();
          }
     }
}
