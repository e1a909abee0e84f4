/*
 * Sets up the engine with a fixed-portrait ZoomCamera at the desired pixel-perfect size, and loads
 * the texture atlas and the sound set. onLoadComplete then publishes the engine in a static field
 * and starts MainScene. Pause and Resume also stop and restart the engine, alongside the
 * launcher's own handling.
 */
package com.renrevan.whitetile;

import com.renrevan.whitetile.res.MyRes;
import com.renrevan.whitetile.scene.MainScene;
import com.renrevan.whitetile.util.ConstantUtil;
import com.renrevan.whitetile.util.LogUtil;
import com.orange.engine.Engine;
import com.orange.engine.camera.ZoomCamera;
import com.orange.engine.device.Device;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.engine.options.PixelPerfectMode;
import com.orange.engine.options.ScreenOrientation;
import com.orange.res.RegionRes;
import com.orange.res.SoundRes;
import com.orange.ui.launcher.GameLauncher;

public class MainLauncher extends GameLauncher {
  public static final int CAMERA_WIDTH = 320;
  /**
   * Engine shared through a static field; it stays null until onLoadComplete assigns it.
   */
  public static Engine sEngine;

  @Override
  protected PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions() {
    PixelPerfectEngineOptions pixelPerfectEngineOptions = new PixelPerfectEngineOptions(ZoomCamera.class);
    pixelPerfectEngineOptions.setScreenOrientation(ScreenOrientation.PORTRAIT_FIXED);
    pixelPerfectEngineOptions.setPixelPerfectMode(PixelPerfectMode.CHANGE_HEIGHT);
    // Only the height may change to fit the screen (CHANGE_HEIGHT); the desired size comes from
    // ConstantUtil.
    pixelPerfectEngineOptions.setDesiredSize(ConstantUtil.DESIRED_SIZE);
    return pixelPerfectEngineOptions;
  }

  @Override
  protected void onLoadResources() {
    LogUtil.d("开始加载资源...");
    // All texture regions come from the XML list in MyRes.ALL_XML.
    RegionRes.loadTexturesFromAssets(MyRes.ALL_XML);

    // The base path is set before any sound load, so each file name below resolves under mfx/.
    Device.getDevice().getSoundFactory().setAssetBasePath("mfx/");
    // Each sound is registered under its file name without the extension: soundA to soundZ, then
    // mistake and win, 28 keys in all. Code that plays a sound must use these exact keys.
    SoundRes.loadSoundFromAssets("soundA", "soundA.mp3");
    SoundRes.loadSoundFromAssets("soundB", "soundB.mp3");
    SoundRes.loadSoundFromAssets("soundC", "soundC.mp3");
    SoundRes.loadSoundFromAssets("soundD", "soundD.mp3");
    SoundRes.loadSoundFromAssets("soundE", "soundE.mp3");
    SoundRes.loadSoundFromAssets("soundF", "soundF.mp3");
    SoundRes.loadSoundFromAssets("soundG", "soundG.mp3");
    SoundRes.loadSoundFromAssets("soundH", "soundH.mp3");
    SoundRes.loadSoundFromAssets("soundI", "soundI.mp3");
    SoundRes.loadSoundFromAssets("soundJ", "soundJ.mp3");
    SoundRes.loadSoundFromAssets("soundK", "soundK.mp3");
    SoundRes.loadSoundFromAssets("soundL", "soundL.mp3");
    SoundRes.loadSoundFromAssets("soundM", "soundM.mp3");
    SoundRes.loadSoundFromAssets("soundN", "soundN.mp3");
    SoundRes.loadSoundFromAssets("soundO", "soundO.mp3");
    SoundRes.loadSoundFromAssets("soundP", "soundP.mp3");
    SoundRes.loadSoundFromAssets("soundQ", "soundQ.mp3");
    SoundRes.loadSoundFromAssets("soundR", "soundR.mp3");
    SoundRes.loadSoundFromAssets("soundS", "soundS.mp3");
    SoundRes.loadSoundFromAssets("soundT", "soundT.mp3");
    SoundRes.loadSoundFromAssets("soundU", "soundU.mp3");
    SoundRes.loadSoundFromAssets("soundV", "soundV.mp3");
    SoundRes.loadSoundFromAssets("soundW", "soundW.mp3");
    SoundRes.loadSoundFromAssets("soundX", "soundX.mp3");
    SoundRes.loadSoundFromAssets("soundY", "soundY.mp3");
    SoundRes.loadSoundFromAssets("soundZ", "soundZ.mp3");
    SoundRes.loadSoundFromAssets("mistake", "mistake.mp3");
    SoundRes.loadSoundFromAssets("win", "win.mp3");
  }

  @Override
  protected void onLoadComplete() {
    sEngine = this.getEngine();
    startScene(MainScene.class);
  }

  @Override
  public void Pause() {
    super.Pause();
    // The engine stops after the launcher's own pause; Resume mirrors this by calling super first
    // and then starting the engine.
    getEngine().stop();
  }

  @Override
  public synchronized void Resume() {
    super.Resume();
    getEngine().start();
  }

}
