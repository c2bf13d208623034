/*
 * Turns a config sound name into a Bukkit Sound for one of three uses, death, kill or join,
 * matching case-insensitively against each use's own list of names. A name not on that use's list
 * falls back to the matching default held in Game, so "NOTE_PLING" yields BLOCK_NOTE_PLING for
 * KILL but Game.defaultDeathSound for DEATH.
 */
package me.diam.grenadier.utilities;

import me.diam.grenadier.game.Game;

import org.bukkit.Sound;

public enum SoundConverter
{
    
    DEATH,
    KILL,
    JOIN;
    
    /**
     * Both arguments must be non-null, since the code calls equals on soundType and
     * equalsIgnoreCase on sound.
     */
    public static Sound getSoundFromString(SoundConverter soundType, String sound)
    {        
        if(soundType.equals(DEATH))
        {
            // Config names are short forms, not Sound constant names: "GOLEM_DEATH" maps to
            // ENTITY_IRONGOLEM_DEATH, while a full name such as "ENTITY_LIGHTNING_IMPACT" matches
            // nothing here and gets the default.
            if(sound.equalsIgnoreCase("LIGHTNING_IMPACT")) return Sound.ENTITY_LIGHTNING_IMPACT;
            if(sound.equalsIgnoreCase("LIGHTNING_THUNDER")) return Sound.ENTITY_LIGHTNING_THUNDER;
            if(sound.equalsIgnoreCase("GOLEM_DEATH")) return Sound.ENTITY_IRONGOLEM_DEATH;
            if(sound.equalsIgnoreCase("SKELETONHORSE_DEATH")) return Sound.ENTITY_SKELETON_HORSE_DEATH;
            if(sound.equalsIgnoreCase("CREEPER_DEATH")) return Sound.ENTITY_CREEPER_DEATH;
            if(sound.equalsIgnoreCase("ENDERMAN_SCREAM")) return Sound.ENTITY_ENDERMEN_SCREAM;
            if(sound.equalsIgnoreCase("BLAZE_SHOOT")) return Sound.ENTITY_BLAZE_SHOOT;
            if(sound.equalsIgnoreCase("BLAZE_DEATH")) return Sound.ENTITY_BLAZE_DEATH;

            return Game.defaultDeathSound;
        }
        else if(soundType.equals(KILL))
        {
            if(sound.equalsIgnoreCase("LIGHTNING_IMPACT")) return Sound.ENTITY_LIGHTNING_IMPACT;
            if(sound.equalsIgnoreCase("LIGHTNING_THUNDER")) return Sound.ENTITY_LIGHTNING_THUNDER;
            if(sound.equalsIgnoreCase("NOTE_PLING")) return Sound.BLOCK_NOTE_PLING;
            if(sound.equalsIgnoreCase("NOTE_HARP")) return Sound.BLOCK_NOTE_HARP;
            if(sound.equalsIgnoreCase("CAT_HISS")) return Sound.ENTITY_CAT_HISS;
            if(sound.equalsIgnoreCase("ENDERDRAGON_GROWL")) return Sound.ENTITY_ENDERDRAGON_GROWL;
            if(sound.equalsIgnoreCase("CREEPER_PRIMED")) return Sound.ENTITY_CREEPER_PRIMED;
            if(sound.equalsIgnoreCase("ANVIL_HIT")) return Sound.BLOCK_ANVIL_HIT;
            if(sound.equalsIgnoreCase("ANVIL_LAND")) return Sound.BLOCK_ANVIL_LAND;
            if(sound.equalsIgnoreCase("ANVIL_BREAK")) return Sound.BLOCK_ANVIL_BREAK;
            if(sound.equalsIgnoreCase("ENDERMAN_SCREAM")) return Sound.ENTITY_ENDERMEN_SCREAM;
            // ARROW_HIT selects the hit-player variant of the arrow sound.
            if(sound.equalsIgnoreCase("ARROW_HIT")) return Sound.ENTITY_ARROW_HIT_PLAYER;

            return Game.defaultKillSound;
        }
        else if(soundType.equals(JOIN))
        {
            if(sound.equalsIgnoreCase("NOTE_PLING")) return Sound.BLOCK_NOTE_PLING;
            if(sound.equalsIgnoreCase("LEVELUP")) return Sound.ENTITY_PLAYER_LEVELUP;
            if(sound.equalsIgnoreCase("ENDERDRAGON_FIREBALL")) return Sound.ENTITY_ENDERDRAGON_FIREBALL_EXPLODE;
            if(sound.equalsIgnoreCase("ENDERDRAGON_FLAP")) return Sound.ENTITY_ENDERDRAGON_FLAP;
            if(sound.equalsIgnoreCase("ENDERDRAGON_GROWL")) return Sound.ENTITY_ENDERDRAGON_GROWL;
            if(sound.equalsIgnoreCase("ENDERMAN_SCREAM")) return Sound.ENTITY_ENDERMEN_SCREAM;

            return Game.defaultJoinSound;
        }
        
        // Each of DEATH, KILL and JOIN returns from its own branch above before this generic
        // default.
        return Game.defaultGenericSound;
    }
}
