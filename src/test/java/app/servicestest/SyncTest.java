/*
 * History sync with the API stand-in server: after the session is reported, the scheduled
 * SyncWorker uploads the day and section history of a finished workout and marks the sync; a later
 * sync sends only what is newer. With the server down nothing is lost: the call fails without a
 * retry, the mark stays, and the next sync sends the same rows. The premium state sent after a
 * purchase reaches the server too.
 */
package app.servicestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.Date;

import app.config.SyncRepository;
import app.data.model.DayHistory;
import app.data.model.SectionHistory;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.model.VersionInfo;
import exampleapp.server.ApiServer;

/**
 * Each test has its own server and the database singleton of the application. tearDown stops
 * whichever server the field holds, which in the last test is the restarted one.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * Settings key of the sync mark: it stays null until a sync succeeds and changes with each
     * later success.
     */
    static final String MARK = "2be4d3c5790b475ababcd3f8145dceebc";
    ApiServer server;
    AppDatabase db;

    @Before
    public void setUp() throws Exception {
        server = Support.startServer();
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Inserts a day row and a section row that share the id and the current time, blocking until
     * both are written so that a following sync sees them. For id 1 the section is titled Arms and
     * named section_1.
     */
    void finishWorkout(long id) {
        long now = System.currentTimeMillis();
        db.getDayHistoryDao().insert(new DayHistory(id, new Date(now), 70f, 180f, 55f, 12, now)).blockingAwait();
        db.getSectionHistoryDao().insertHistory(new SectionHistory(id, Calendar.getInstance(), "Arms", 600, 55f, "section_" + id, "s.png", now)).blockingAwait();
    }

    @Test
    public void theSessionReportSyncsTheHistoryAndLaterSyncsSendOnlyNewRows() throws Exception {
        finishWorkout(1);
        MainActivity main = Support.signedInMain(server);
        // Reporting the session starts the first sync, and the mark appearing shows that upload
        // finished.
        Support.waitFor(15, () -> db.getSettingsDao().getValue(MARK) != null);
        assertEquals("Arms", server.history("local-user", "section_history").get("1").get("title").getAsString());
        assertTrue(server.history("local-user", "day_history").containsKey("1"));

        // The pause makes the new rows' time later than the stored mark, so they count as newer
        // than the last sync.
        Thread.sleep(5);
        finishWorkout(2);
        String mark = db.getSettingsDao().getValue(MARK);
        // The manual sync must return true, and the mark changing afterwards shows it completed.
        assertTrue(SyncRepository.getInstance(main).syncHistory());
        Support.waitFor(10, () -> !mark.equals(db.getSettingsDao().getValue(MARK)));
        // Two sync calls in all: the one after the session report and this one.
        assertEquals(2, server.count("api/fit/sync"));
        assertTrue(server.history("local-user", "day_history").containsKey("2"));
    }

    @Test
    public void thePremiumStateReachesTheServer() throws Exception {
        MainActivity main = Support.signedInMain(server);
        // VersionInfo(1) goes out with a plain ApiCallback, and the server keeps the value per
        // user, so 1 is read back for local-user.
        ApiClient.getService(main).sendStatus(new VersionInfo(1)).enqueue(new ApiCallback<>());
        Support.waitFor(10, () -> server.premium.containsKey("local-user"));
        assertEquals(1, (int) server.premium.get("local-user"));
    }

    @Test
    public void withTheServerDownTheRowsWaitForTheNextSync() throws Exception {
        MainActivity main = Support.signedInMain(server);
        int port = Integer.parseInt(server.url().replaceAll(".*:(\\d+)/", "$1"));
        server.stop();
        finishWorkout(3);
        // With the server down the upload fails. The wait ends when the failure is logged under
        // the Crashlytics tag, and the mark is still null.
        assertTrue(SyncRepository.getInstance(main).syncHistory());
        Support.waitFor(10, () -> ShadowLog.getLogsForTag("FirebaseCrashlytics").size() > 0);
        assertNull(db.getSettingsDao().getValue(MARK));

        // The server restarts on the same port, and the next sync must send row 3 again. No row 4
        // was ever written, so the server must not have one.
        server = ApiServer.start(port);
        assertTrue(SyncRepository.getInstance(main).syncHistory());
        Support.waitFor(10, () -> db.getSettingsDao().getValue(MARK) != null);
        assertTrue(server.history("local-user", "section_history").containsKey("3"));
        assertFalse(server.history("local-user", "section_history").containsKey("4"));
    }
}
