/*
 * End-to-end game checks driven through GameRun. Each test picks a mode from the menu, taps tiles
 * at their screen centres and lets the looper's clock run. It then reads the scene's texts, the
 * panels' visibility, the saved records and the played-sound log. Tests that play several modes
 * call finish between them to get back to the menu.
 */
package com.renrevan.whitetile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renrevan.whitetile.entity.Block;
import com.renrevan.whitetile.entity.FailGroup;
import com.renrevan.whitetile.entity.SuccGroup;
import com.renrevan.whitetile.scene.GameScene;
import com.renrevan.whitetile.scene.MainScene;
import com.renrevan.whitetile.util.SharedUtil;
import com.renrevan.whitetile.util.Sounds;
import com.orange.entity.Entity;
import com.orange.entity.sprite.ButtonSprite;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

public class GameTest extends GameRun {

  private boolean shown(SuccGroup succ) {
    // The success panel is visible from creation, so it only counts as shown once its items list
    // some text.
    return succ.isVisible() && !texts(succ).isEmpty();
  }

  @Test
  public void classicFinishesAfterTheLastRowWithTheTimeAndSavesIt() {
    menu(CLASSIC);
    // Menu quadrant 0 opens game mode 1.
    assertEquals(1, game().getGameMode());
    assertEquals("00.000\"", game().getTimerText().getText().toString());
    tapBlacks(1);
    idle(1000);
    assertFalse("00.000\"".equals(game().getTimerText().getText().toString()));
    // One tap plus 52 more, 53 in all, still leaves the panel hidden; the 54th tap shows it.
    tapBlacks(52);
    SuccGroup succ = first(SuccGroup.class);
    assertFalse(shown(succ));
    tapBlacks(1);
    assertTrue(shown(succ));
    assertEquals(0, succ.getY(), 0.5f);
    long millis = game().getmTimerTool().getMillisPass();
    // At least 53 waits of 150 ms and the 1000 ms wait follow the first tap, about 9 s in total,
    // so the count must exceed 8000.
    assertTrue(millis > 8000);
    assertEquals(millis, SharedUtil.getRecord(activity));
    String time = String.format(java.util.Locale.US, "%.3f\"", millis / 1000f);
    assertEquals(Arrays.asList("CLASSIC", time, "BEST " + time), texts(succ));
    List<String> played = played();
    // The run's sounds end with "win" followed by one more entry, 55 in all, and the first 53 are
    // piano keys.
    assertEquals("win", played.get(played.size() - 2));
    assertEquals(55, played.size());
    assertTrue(Arrays.asList(Sounds.PIANO_SOUND_LIST).containsAll(played.subList(0, 53)));
  }

  @Test
  public void unlimitedEndsOnAWhiteTapWithAFlashThenShowsAndSavesTheMoves() {
    menu(UNLIMITED);
    tapBlacks(3);
    assertTrue(texts(scene()).contains("3"));
    Block white = block(0, 0);
    tap(white);
    SuccGroup succ = first(SuccGroup.class);
    assertFalse(succ.isVisible());
    // The end waits 900 ms while the tapped white tile flashes red (red 1, green 0); only then
    // does the panel fill.
    idle(900);
    assertEquals(1f, white.getColor().getRed(), 0);
    assertEquals(0f, white.getColor().getGreen(), 0);
    assertEquals(Arrays.asList("UNLIMITED", "3", "BEST 3"), texts(succ));
    assertEquals(3, SharedUtil.getMoveNumbersRecord(activity));
    assertFalse(played().contains("mistake"));
  }

  @Test
  public void timerCountsDownFrom30AndEndsWithTheMovesSaved() {
    menu(TIMER);
    tapBlacks(2);
    idle(10000);
    String left = game().getTimerText().getText().toString();
    // Two taps idle 300 ms, then 10000 ms more, so about 10.3 s has passed and about 19.7 s is
    // left. Frame rounding can bring the reading to 20.
    assertTrue(left, left.startsWith("19.") || left.startsWith("20."));
    idle(19000);
    SuccGroup succ = first(SuccGroup.class);
    // About 29.3 s in, the panel is still hidden. The next 2000 ms takes the clock past 30 s.
    assertFalse(succ.isVisible());
    idle(2000);
    assertEquals("00.000\"", game().getTimerText().getText().toString());
    // At the end the clock reads zero and is hidden.
    assertFalse(game().getTimerText().isVisible());
    assertEquals(Arrays.asList("TIMER 30\"", "2", "BEST 2"), texts(succ));
    assertEquals(2, SharedUtil.getMoveNumbersRecordForTimerMode(activity));
  }

  @Test
  public void aWhiteTileInClassicOrTimerPlaysTheMistakeFlashesThenFails() {
    for (int mode : new int[] {CLASSIC, TIMER}) {
      menu(mode);
      tapBlacks(2);
      tap(block(0, 0));
      // The mistake sound plays at the tap itself, while the fail panel waits for the 900 ms
      // flash.
      assertEquals("mistake", played().get(played().size() - 1));
      FailGroup fail = first(FailGroup.class);
      assertFalse(fail.isVisible());
      idle(900);
      assertTrue(fail.isVisible());
      assertFalse(first(SuccGroup.class).isVisible());
      game().finish();
    }
    // A failed game saves neither a classic time nor timer-mode moves.
    assertEquals(0, SharedUtil.getRecord(activity));
    assertEquals(0, SharedUtil.getMoveNumbersRecordForTimerMode(activity));
  }

  @Test
  public void restartGivesANewBoardClockAndCounterAndHidesThePanels() {
    for (int mode : new int[] {TIMER, UNLIMITED}) {
      menu(mode);
      tapBlacks(2);
      tap(block(0, 0));
      idle(900);
      Entity panel = mode == TIMER ? first(FailGroup.class) : first(SuccGroup.class);
      // Index 0 is restart on both panels. A white tap fails in timer mode and succeeds in
      // unlimited, so different panels are tapped.
      tap(all(panel, ButtonSprite.class).get(0));
      assertFalse(panel.isVisible());
      assertEquals(0, game().getMoveCount());
      // A fresh board holds 20 blocks, and the counter text reads 0.
      assertEquals(20, all(scene(), Block.class).size());
      assertTrue(texts(scene()).contains("0"));
      idle(1000);
      // After a second of idling the clock still reads zero in both modes, so it waits for the
      // first tap.
      assertEquals("00.000\"", game().getTimerText().getText().toString());
      tapBlacks(1);
      assertEquals(1, game().getMoveCount());
      game().finish();
    }
  }

  @Test
  public void quitDialogYesClosesTheGame() {
    menu(CLASSIC);
    game().getHandler().sendEmptyMessage(GameScene.QUIT_DIALOG_FLAG);
    idle(0);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Exit?", shadowTitle(dialog));
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(0);
    assertTrue(scene() instanceof MainScene);
  }

  private static String shadowTitle(AlertDialog dialog) {
    return org.robolectric.Shadows.shadowOf(dialog).getTitle().toString();
  }

  @Test
  public void onlyTheNextRowsBlackOrTheSameColumnAboveItMovesTheBoard() {
    // Tapping the tile in the row above the next one, but in another column, must not count as a
    // move. The tile above in the black's column does count.
    menu(CLASSIC);
    Block next = block(0, 1);
    Block above = null;
    for (Block block : all(scene(), Block.class)) {
      if (block.getRow() == next.getRow() + 1 && block.getColumn() != next.getColumn()) {
        above = block;
      }
    }
    tap(above);
    assertEquals(0, game().getMoveCount());
    for (Block block : all(scene(), Block.class)) {
      if (block.getRow() == next.getRow() + 1 && block.getColumn() == next.getColumn()) {
        tap(block);
      }
    }
    assertEquals(1, game().getMoveCount());
    // After a white tap, a following black tap no longer counts.
    tap(block(0, 0));
    tap(block(0, 1));
    assertEquals(1, game().getMoveCount());
  }

  @Test
  public void recordsAreReplacedOnlyByBetterResults() {
    // Seeds the records: 1000 ms for classic and 5 moves for unlimited.
    SharedUtil.setRecord(activity, 1000);
    SharedUtil.setMoveNumbersRecord(activity, 5);
    menu(CLASSIC);
    tapBlacks(54);
    // A 54-tap game takes far longer than 1000 ms, so the saved time stays.
    assertEquals(1000, SharedUtil.getRecord(activity));
    assertTrue(texts(first(SuccGroup.class)).contains("BEST 1.000\""));
    game().finish();

    menu(UNLIMITED);
    tapBlacks(2);
    tap(block(0, 0));
    idle(900);
    // 2 moves is below 5, so the record stays at 5.
    assertEquals(5, SharedUtil.getMoveNumbersRecord(activity));
    assertTrue(texts(first(SuccGroup.class)).contains("BEST 5"));
  }
}
