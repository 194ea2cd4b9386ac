package engine;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B -ntp -q test-compile exec:exec@start) runs it outside the test suite.
 *
 * The program's start on the JVM (README, "Start"): launches the engine's stand-in, the launcher Activity, under
 * Robolectric and prints each step and what came back. Not part of the test suite (its name matches no test
 * pattern); main runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineStart {
    @Test
    public void start() {
        System.out.println("launching " + EngineActivity.class.getName());
        try {
            Robolectric.buildActivity(EngineActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            for (String line : EngineActivity.log) {
                System.out.println(line);
            }
        }
    }

    public static void main(String[] args) {
        int failures = 0;
        for (Failure failure : new JUnitCore().run(EngineStart.class).getFailures()) {
            System.out.println("launcher failed: " + failure.getTrace());
            failures++;
        }
        System.exit(failures == 0 ? 0 : 1);
    }
}
