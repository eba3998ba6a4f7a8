/*
 * Stand-in applet viewer: the JDK has had none since 11. It does the host's part and no more:
 * it makes the applet named on its command line, gives it the name=value parameters given there
 * and the working directory as its document base, shows it in a Frame, then calls init(), lays it
 * out and calls start(); when the frame is closed it calls stop() and destroy() and disposes the
 * frame, even if they throw.
 *
 * Usage: java appletviewer.AppletViewer appletClass [name=value ...]
 */
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

public class AppletViewer extends Frame implements AppletStub {

  Applet applet;
  Hashtable parameters;
  URL base;
  boolean active;

  AppletViewer(Applet applet, Hashtable parameters) throws MalformedURLException {
    super(applet.getClass().getName());
    this.applet = applet;
    this.parameters = parameters;
    base = new File(System.getProperty("user.dir")).toURI().toURL();
    applet.setStub(this);
    add("Center", applet);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        active = false;
        try {
          AppletViewer.this.applet.stop();
          AppletViewer.this.applet.destroy();
        } finally {
          dispose();
        }
      }
    });
    setSize(400, 300);
    setVisible(true);
    applet.init();
    validate();
    active = true;
    applet.start();
  }

  public boolean isActive() {
    return active;
  }

  public URL getDocumentBase() {
    return base;
  }

  public URL getCodeBase() {
    return base;
  }

  /**
   * Lookup here is case-sensitive, so rate=2 is not found as RATE, unlike the JDK applet viewer,
   * where parameter names ignore case.
   */
  public String getParameter(String name) {
    return (String) parameters.get(name);
  }

  /** No applet here asks for its context. */
  public AppletContext getAppletContext() {
    return null;
  }

  public void appletResize(int width, int height) {
    setSize(width, height);
  }

  public static void main(String[] args) throws Exception {
    if (args.length < 1) {
      System.out.println("USAGE: java appletviewer.AppletViewer appletClass [name=value ...]");
      System.exit(1);
    }
    Hashtable parameters = new Hashtable();
    for (int i = 1; i < args.length; i++) {
      int eq = args[i].indexOf('=');
      if (eq > 0) {
        parameters.put(args[i].substring(0, eq), args[i].substring(eq + 1));
      }
    }
    new AppletViewer((Applet) Class.forName(args[0]).newInstance(), parameters);
  }
}
