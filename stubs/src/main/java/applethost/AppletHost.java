/*
 * Stand-in for an applet viewer, written for this project: it puts the applet class named on its
 * command line into a frame, with the working folder as code base, and runs init and start, then
 * stop and destroy when the frame closes.
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.file.Paths;

import javax.swing.JFrame;

@SuppressWarnings({ "deprecation", "removal" })
public class AppletHost {
	public static void main(String[] args) throws Exception {
		start(args[0]);
	}

	public static Applet start(String className) throws Exception {
		Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
		URL codebase = Paths.get("").toAbsolutePath().toUri().toURL();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codebase; }
			public URL getCodeBase() { return codebase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		JFrame frame = new JFrame(className);
		frame.add(applet);
		frame.setSize(600, 520);
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				applet.stop();
				applet.destroy();
				frame.dispose();
				System.exit(0);
			}
		});
		applet.init();
		applet.start();
		frame.setVisible(true);
		return applet;
	}
}
