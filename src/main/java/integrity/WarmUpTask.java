/*
 * Sends one call for a cloud project number. If y.c reports true for the service, the task fails
 * through a with code -2. Otherwise D is invoked with y.b(service, cloudProjectNumber) and a w_2
 * callback bound to taskSource. A RemoteException is logged with the project number and fails
 * taskSource with code -100.
 */
package integrity;

import android.os.RemoteException;

import com.google.android.play.core.integrity.StandardIntegrityException;

import integrity.w_2;
import integrity.x_2;
import integrity.y;
import gg.n;

public final class WarmUpTask extends x_2 {

    public final y service;

    public final long cloudProjectNumber;

    public final re.k_2 taskSource;

    @Override
    public final void b() {
        if (y.c(this.service)) {
            a(new StandardIntegrityException(-2, null));
            return;
        }
        try {
            y current = this.service;
            ((n) current.d.n).D(y.b(current, this.cloudProjectNumber), new w_2(this.service, this.taskSource));
        } catch (RemoteException e) {
            this.service.a.a(e, "warmUpIntegrityToken(%s)", this.cloudProjectNumber);
            this.taskSource.c(new StandardIntegrityException(-100, e));
        }
    }

    public WarmUpTask(y service, re.k_2 baseSource, long cloudProjectNumber, re.k_2 taskSource) {
        super(service, baseSource);
        this.service = service;
        this.cloudProjectNumber = cloudProjectNumber;
        this.taskSource = taskSource;
    }
}
