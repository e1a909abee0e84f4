/*
 * Holds only constant data. A melody entry is used by reading PIANO_SOUND_LIST at that position.
 * Every index in the arrays lies between 0 and 17, well inside the list's 26 entries.
 */
package com.renrevan.whitetile.util;

/**
 * Piano sound keys and the melodies played one note per correct tap. The keys soundA to soundZ are
 * 26 piano notes a semitone apart, from E3 (soundA) up to F5 (soundZ); a melody lists indexes into
 * PIANO_SOUND_LIST.
 */
public class Sounds {

    /**
     * The order of this list is what gives each melody index its meaning: moving one key changes
     * the note that every melody plays at that index. The game tests also check that played sounds
     * come from this list.
     */
    public static final String[] PIANO_SOUND_LIST = {"soundA", "soundB", "soundC", "soundD",
            "soundE", "soundF", "soundG", "soundH", "soundI", "soundJ", "soundK", "soundL", "soundM",
            "soundN", "soundO", "soundP", "soundQ", "soundR", "soundS", "soundT", "soundU", "soundV",
            "soundW", "soundX", "soundY", "soundZ"};

    // E3 0, F3 1, F#3 2, G3 3, A3 5, B3 7, C4 8, D4 10, E4 12, F4 13, G4 15, A4 17.

    /** Ode to Joy. */
    public static final int[] ODETOJOY = {12, 12, 13, 15, 15, 13, 12, 10, 8, 8, 10, 12, 12, 10, 10,
            12, 12, 13, 15, 15, 13, 12, 10, 8, 8, 10, 12, 10, 8, 8};

    /** Castle in the Sky. */
    public static final int[] SKYCITY = {5, 7, 8, 7, 8, 12, 7, 0, 0, 5, 3, 5, 8, 3, 0, 1, 0, 1, 8, 0,
            8, 8, 8, 7, 2, 2, 7, 7};

    /** Twinkle, Twinkle, Little Star. */
    public static final int[] ADDONEMUSIC = {8, 8, 15, 15, 17, 17, 15, 13, 13, 12, 12, 10, 10, 8,
            15, 15, 13, 13, 12, 12, 10, 15, 15, 13, 13, 12, 12, 10};

    /** Frere Jacques. */
    public static final int[] ADDTWOMUSIC = {8, 10, 12, 8, 8, 10, 12, 8, 12, 13, 15, 12, 13, 15,
            15, 17, 15, 13, 12, 8, 15, 17, 15, 13, 12, 8, 8, 3, 8, 8, 3, 8};

    /** Mary Had a Little Lamb. */
    public static final int[] ADDTHREEMUSIC = {12, 10, 8, 10, 12, 12, 12, 10, 10, 10, 12, 15, 15,
            12, 10, 8, 10, 12, 12, 12, 12, 10, 10, 12, 10, 8};

    /** Jingle Bells. */
    public static final int[] ADDFOURMUSIC = {12, 12, 12, 12, 12, 12, 12, 15, 8, 10, 12, 13, 13, 13,
            13, 13, 12, 12, 12, 12, 10, 10, 12, 10, 15};

    /** London Bridge. */
    public static final int[] ADDFIRSTMUSIC = {15, 17, 15, 13, 12, 13, 15, 10, 12, 13, 12, 13, 15,
            15, 17, 15, 13, 12, 13, 15, 10, 15, 12, 8};
}
