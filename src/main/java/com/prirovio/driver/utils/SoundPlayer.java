/*
 * Loads one raw sound resource into a SoundPool at construction, plays it at quarter volume on
 * each play call, and frees the pool on release.
 */
package com.prirovio.driver.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPlayer {
    private SoundPool soundPool;
    private Context mContext;
    private int lastSoundId = -1;

    public SoundPlayer(Context context, int rawId) {
        this.mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        // SoundPool loads asynchronously, so a play call made before loading finishes may produce
        // no sound.
        lastSoundId = soundPool.load(mContext, rawId, 1);
    }

    public void play() {
        soundPool.play(lastSoundId, 0.25f, 0.25f, 0, 0, 1f);
    }

    public void release() {
        soundPool.release();
    }
}
