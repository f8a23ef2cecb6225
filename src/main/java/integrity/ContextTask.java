/*
 * When run, b passes gg.d_2.a applied to the stored context to service.c.d; the task source goes
 * to the superclass.
 */
package integrity;

import android.content.Context;

import integrity.y;

public final class ContextTask extends gg.w_2 {

    public final y service;

    public final Context context;


    @Override
    public final void b() {
        this.service.c.d(gg.d_2.a(this.context));
    }

    public ContextTask(y service, re.k_2 taskSource, Context context) {
        super(taskSource);
        this.service = service;
        this.context = context;
    }
}
