/*
 * Central table of asset keys: atlas entries join the atlas file path to an entry name with a
 * colon, and sound entries are plain file paths. The entity classes pass these keys to sprite
 * loading, bitmap fonts and SpiG.play instead of writing literal strings.
 */
package floppy.bird;

public interface Assets {

    String back = "atlas/atlas1.txt:back";
    String twitter = "atlas/atlas1.txt:twitter";
    String share = "atlas/atlas1.txt:share";
    String bg1 = "atlas/atlas1.txt:bg1";
    String bg2 = "atlas/atlas1.txt:bg2";
    String floor = "atlas/atlas1.txt:floor";
    String pipe = "atlas/atlas1.txt:pipe";
    String ready = "atlas/atlas1.txt:ready";
    /**
     * Floppy picks one of these three at random and cuts it into 16 by 16 animation frames.
     */
    String floppy1 = "atlas/atlas1.txt:floppy1";
    String floppy2 = "atlas/atlas1.txt:floppy2";
    String floppy3 = "atlas/atlas1.txt:floppy3";
    String title = "atlas/atlas1.txt:title";
    String start = "atlas/atlas1.txt:start";
    String rate = "atlas/atlas1.txt:rate";
    String highscores = "atlas/atlas1.txt:high_scores";
    String brand = "atlas/atlas1.txt:brand";
    String tutorial = "atlas/atlas1.txt:tutorial";
    String gameOver = "atlas/atlas1.txt:game_over";
    String scoreBoard = "atlas/atlas1.txt:score_board";
    String newScore = "atlas/atlas1.txt:new_score";
    String ok = "atlas/atlas1.txt:ok";
    String exit = "atlas/atlas1.txt:exit";
    String mute = "atlas/atlas1.txt:mute";
    String pause = "atlas/atlas1.txt:pause";
    String menu = "atlas/atlas1.txt:menu";

    /**
     * Medal sheet, loaded by TrophyFloppy in 30 by 22 frames.
     */
    String trophys = "atlas/atlas1.txt:medals";

    String bigFont = "atlas/atlas1.txt:big_font";
    String mediumFont = "atlas/atlas1.txt:medium_font";

    /**
     * Sound paths go straight to SpiG.play; for example, Pipe plays sfxPoint and Floppy plays
     * sfxDie.
     */
    String sfxWing = "sounds/sfx_wing.ogg";
    String sfxHit = "sounds/sfx_hit.ogg";
    String sfxPoint = "sounds/sfx_point.ogg";
    String sfxDie = "sounds/sfx_die.ogg";
    String sfxSwooshing = "sounds/sfx_swooshing.ogg";
    String bgm = "sounds/bgm.ogg";
}
