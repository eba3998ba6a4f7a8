/*
 * Stand-in for the java.media player API, which no registry serves. It decodes and renders no
 * media: a Player plays by its clock alone, for as long as its media's length in bytes lasts at
 * 8000 bytes a second (8 kHz, 8-bit mono sound). Its visual component shows the media's name and
 * time, its control panel has Start and Stop buttons, and it sends its events to its listeners
 * on a thread of its own. The JVM takes java.* classes only from the boot class path, so these
 * are run with -Xbootclasspath/a (see the README).
 */
package java.media;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class Player {

  private static final int UNREALIZED = 0;
  private static final int REALIZED = 2;
  private static final int PREFETCHED = 4;
  private static final int STARTED = 5;
  private static final long BYTES_PER_SECOND = 8000;

  private String name;
  private long duration;      // milliseconds of media
  private int state = UNREALIZED;
  private float rate = 1;
  private long mediaTime;     // media time at startTime
  private long startTime;     // wall clock time of the last start or change of time or rate
  private Vector listeners = new Vector();
  private Vector slaves = new Vector();
  private Vector events = new Vector();
  private Canvas visual;
  private Panel controls;

  Player(String name, long length) {
    this.name = name;
    duration = length * 1000 / BYTES_PER_SECOND;
    Thread clock = new Thread("Player " + name) {
      public void run() {
        play();
      }
    };
    clock.setDaemon(true);
    clock.start();
  }

  public void addControllerListener(ControllerListener listener) {
    listeners.addElement(listener);
  }

  /**
   * 0 unrealized, 1 realizing, 2 realized, 3 prefetching, 4 prefetched, 5 started.
   */
  public synchronized int getState() {
    return state;
  }

  /**
   * This stub realizes at once and posts the event without waiting, so it never enters state 1,
   * nor state 3 in prefetch(), though getState lists both.
   */
  public synchronized void realize() {
    if (state < REALIZED) {
      state = REALIZED;
      post(new RealizeCompleteEvent(this));
    }
  }

  public synchronized void prefetch() {
    realize();
    if (state < PREFETCHED) {
      state = PREFETCHED;
      post(new PrefetchCompleteEvent(this));
    }
    for (int i = 0; i < slaves.size(); i++) {
      ((Player) slaves.elementAt(i)).prefetch();
    }
  }

  public synchronized void start() {
    prefetch();
    if (state != STARTED) {
      state = STARTED;
      startTime = System.currentTimeMillis();
      post(new StartEvent(this));
    }
    for (int i = 0; i < slaves.size(); i++) {
      ((Player) slaves.elementAt(i)).start();
    }
  }

  public synchronized void stop() {
    if (state == STARTED) {
      mediaTime = position();
      state = PREFETCHED;
      post(new StopByRequestEvent(this));
    }
    for (int i = 0; i < slaves.size(); i++) {
      ((Player) slaves.elementAt(i)).stop();
    }
  }

  public synchronized void deallocate() {
    if (state == PREFETCHED) {
      state = REALIZED;
    }
    for (int i = 0; i < slaves.size(); i++) {
      ((Player) slaves.elementAt(i)).deallocate();
    }
  }

  /**
   * Time in milliseconds.
   */
  public synchronized void setMediaTime(long time) {
    mediaTime = time;
    startTime = System.currentTimeMillis();
    for (int i = 0; i < slaves.size(); i++) {
      ((Player) slaves.elementAt(i)).setMediaTime(time);
    }
  }

  public synchronized void setRate(float rate) {
    mediaTime = position();
    startTime = System.currentTimeMillis();
    this.rate = rate;
  }

  /**
   * From now on this player's prefetch, start, stop, setMediaTime and deallocate also drive slave.
   */
  public synchronized void addController(Player slave) throws IncompatibleTimeBaseException {
    if (slave == this) {
      throw new IncompatibleTimeBaseException("A player cannot follow its own time base.");
    }
    slaves.addElement(slave);
  }

  public synchronized Component getVisualComponent() {
    if (visual == null) {
      visual = new Canvas() {
        public void paint(Graphics g) {
          long time = position();
          Dimension size = getSize();
          g.setColor(Color.blue);
          g.fillRect(0, size.height - 8, (int) (size.width * Math.min(time, duration) / Math.max(duration, 1)), 8);
          g.setColor(Color.black);
          g.drawString(name + "  " + time / 1000.0 + " / " + duration / 1000.0 + " s", 5, 20);
        }

        public Dimension getPreferredSize() {
          return new Dimension(240, 40);
        }
      };
    }
    return visual;
  }

  public synchronized Component getControlPanelComponent() {
    if (controls == null) {
      controls = new Panel();
      final Button start = new Button("Start");
      Button stop = new Button("Stop");
      ActionListener buttons = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if (e.getSource() == start) {
            start();
          } else {
            stop();
          }
        }
      };
      start.addActionListener(buttons);
      stop.addActionListener(buttons);
      controls.add(start);
      controls.add(stop);
    }
    return controls;
  }

  private synchronized long position() {
    if (state == STARTED) {
      return mediaTime + (long) ((System.currentTimeMillis() - startTime) * rate);
    }
    return mediaTime;
  }

  private void post(ControllerEvent event) {
    events.addElement(event);
    notifyAll();
  }

  /**
   * Plays while started: ends the media when its time is up, repaints the visual component and
   * hands each event to the listeners, outside the lock.
   */
  private void play() {
    while (true) {
      ControllerEvent event = null;
      synchronized (this) {
        if (events.isEmpty() && state == STARTED && position() >= duration) {
          mediaTime = duration;
          state = PREFETCHED;
          post(new EndOfMediaEvent(this));
        }
        if (events.isEmpty()) {
          try {
            wait(state == STARTED ? 100 : 0);
          } catch (InterruptedException e) {
            return;
          }
        } else {
          event = (ControllerEvent) events.firstElement();
          events.removeElementAt(0);
        }
      }
      if (visual != null) {
        visual.repaint();
      }
      for (int i = 0; event != null && i < listeners.size(); i++) {
        ((ControllerListener) listeners.elementAt(i)).controllerUpdate(event);
      }
    }
  }
}
