/*
 * Base class for the Robolectric game tests. Before each test, launch builds a fresh MainActivity.
 * The helpers walk the engine's scene tree to find entities, turn an entity into a tap at its
 * centre, and read which sounds played from the SoundRes log. Time only moves through idle, which
 * runs the main looper's clock, so every tap is followed by a 150 ms wait.
 */
package com.renrevan.whitetile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.orange.engine.Engine;
import com.orange.entity.Entity;
import com.orange.entity.scene.Scene;
import com.orange.entity.text.Text;
import com.renrevan.whitetile.entity.Block;
import com.renrevan.whitetile.scene.GameScene;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Launches MainActivity and plays it as a player would: taps on the engine's view and the looper's clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {

  /**
   * Menu quadrants, not game modes: menu puts 0 and 1 in the top row and 2 and 3 in the bottom
   * row.
   */
  static final int CLASSIC = 0;
  static final int UNLIMITED = 1;
  static final int TIMER = 2;
  static final int MUSIC = 3;

  ActivityController<MainActivity> controller;
  MainActivity activity;

  @Before
  public void launch() {
    // Each test starts with no player signed in, whatever an earlier test set.
    GoogleApiClient.setSignedInPlayer(null);
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    // Runs the tasks posted during setup before any test step.
    idle(0);
  }

  void idle(long millis) {
    // Advances the main looper's clock, running the delayed tasks and frame updates due in that
    // span.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  Scene scene() {
    return MainLauncher.sEngine.getScene();
  }

  GameScene game() {
    return (GameScene) scene();
  }

  /** Taps the view at a point in camera units and lets the scroll finish. */
  void tapAt(float x, float y) {
    Engine engine = MainLauncher.sEngine;
    View view = engine.getView();
    // Scales camera units to view pixels. With a camera 480 wide and a view 960 wide, x 100
    // becomes 200. Only a down event is sent.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
        x * view.getWidth() / engine.getCamera().getWidth(),
        y * view.getHeight() / engine.getCamera().getHeight(), 0));
    idle(150);
  }

  void menu(int quadrant) {
    float width = scene().getCameraWidth();
    float height = scene().getCameraHeight();
    // Quadrant 1 taps (3w/4, h/4) and quadrant 2 taps (w/4, 3h/4).
    tapAt(quadrant % 2 == 0 ? width / 4 : width * 3 / 4, quadrant < 2 ? height / 4 : height * 3 / 4);
  }

  void tap(Entity target) {
    float[] centre = centre(scene(), target, 0, 0);
    tapAt(centre[0], centre[1]);
  }

  /**
   * Depth-first search that adds each parent's X and Y to reach scene coordinates. It returns null
   * when target is not in the tree.
   */
  private float[] centre(Entity parent, Entity target, float x, float y) {
    for (Entity child : parent.getChildren()) {
      float childX = x + child.getX();
      float childY = y + child.getY();
      float[] found = child == target
          ? new float[] {childX + child.getWidth() / 2, childY + child.getHeight() / 2}
          : centre(child, target, childX, childY);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** A block of the given colour type (1 black, 0 white) rowOffset rows above the next row. */
  Block block(int rowOffset, int colorType) {
    for (Block block : all(scene(), Block.class)) {
      // The next row is move count + 1, so after 3 moves block(0, 1) finds the black tile of row
      // 4. The first match in tree order wins.
      if (block.getRow() == game().getMoveCount() + 1 + rowOffset && block.getColorType() == colorType) {
        return block;
      }
    }
    throw new AssertionError("no such block");
  }

  void tapBlacks(int count) {
    for (int i = 0; i < count; i++) {
      tap(block(0, 1));
    }
  }

  <T extends Entity> T first(Class<T> type) {
    return all(scene(), type).get(0);
  }

  static <T extends Entity> List<T> all(Entity root, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Entity child : root.getChildren()) {
      if (type.isInstance(child)) {
        found.add(type.cast(child));
      }
      // Searches below every child, matched or not, so nested entities are found too. root itself
      // is never included.
      found.addAll(all(child, type));
    }
    return found;
  }

  /** The texts shown under root. */
  static List<String> texts(Entity root) {
    List<String> shown = new ArrayList<String>();
    for (Entity child : root.getChildren()) {
      // An invisible entity hides its whole subtree from the list.
      if (child.isVisible()) {
        if (child instanceof Text) {
          shown.add(((Text) child).getText().toString());
        }
        shown.addAll(texts(child));
      }
    }
    return shown;
  }

  static List<String> played() {
    List<String> played = new ArrayList<String>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SoundRes")) {
      // Each log message starts with "play ", which is cut off to leave the sound's name.
      played.add(item.msg.substring("play ".length()));
    }
    return played;
  }
}
