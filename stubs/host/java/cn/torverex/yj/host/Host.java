// Host stand-in: starts the backend replacement on loopback, then the app under Robolectric for a person to use.
package cn.torverex.yj.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Host {

    public static void main(String[] args) {
        AppTestRunner.startBackend(Integer.getInteger("yj.port", 8765));
        System.out.println("backend replacement: " + System.getProperty("yj.server"));
        Result result = JUnitCore.runClasses(HostSession.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
