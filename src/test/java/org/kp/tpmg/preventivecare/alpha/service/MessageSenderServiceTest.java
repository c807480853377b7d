/*
 * Checks that starting the message service with the sender class enqueues work for
 * MessageSenderService through the job scheduler. A shadow of the scheduler implementation,
 * installed for this class by @Config, refuses work for a service that is not declared or not
 * protected by BIND_JOB_SERVICE. It records each service it accepts. The test then compares that
 * record with a list holding only the sender service.
 */
package org.kp.tpmg.preventivecare.alpha.service;

import static org.junit.Assert.assertEquals;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import app.appointment.state.ServiceUrls;

/** The compose screen's send (MessageService.startService with ServiceUrls' sender class) reaches MessageSenderService. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MessageSenderServiceTest.DeclaredServiceJobScheduler.class)
public class MessageSenderServiceTest {

    /** Takes work only for a declared service that only the system may bind, as Android's job scheduler does. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class DeclaredServiceJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static so it is shared by every scheduler instance; the test clears it first, and the
         * copy-on-write list tolerates additions from another thread.
         */
        static final List<ComponentName> taken = new CopyOnWriteArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem item) {
            try {
                // Looks the service up in the package manager; an undeclared service lands in the
                // catch and becomes the same exception type as a wrong permission.
                ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(job.getService(), 0);
                if (!"android.permission.BIND_JOB_SERVICE".equals(info.permission)) {
                    throw new IllegalArgumentException("not bound by the job scheduler: " + job.getService());
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalArgumentException("No such service " + job.getService());
            }
            // Recorded only after both checks pass, then passed on to Robolectric's own shadow so
            // its normal job bookkeeping still happens.
            taken.add(job.getService());
            return super.enqueue(job, item);
        }
    }

    @Test
    public void aSentMessageIsHandedToTheSenderService() {
        // Clears any record left by an earlier test sharing the static list.
        DeclaredServiceJobScheduler.taken.clear();
        MessageService.startService(RuntimeEnvironment.getApplication(),
                ServiceUrls.ServiceClasses.messageSenderServiceClass, new ServiceObject(1, "message"));
        // Exactly one enqueue, for the sender service component in this app's package.
        assertEquals(List.of(new ComponentName(RuntimeEnvironment.getApplication(), MessageSenderService.class)),
                DeclaredServiceJobScheduler.taken);
    }
}
