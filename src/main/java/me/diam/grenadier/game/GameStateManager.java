package me.diam.grenadier.game;

public class GameStateManager {

    /**
     * Get the GameState enum from a string input
     *
     * @param gameState the state to get from
     * @return the GameState value
     */
    public static GameState getStateFromString(String gameState) {
        // Accepts each name with or without the underscore, in any case, such as "InGame" or
        // "in_game". Unknown text returns null, and a null argument throws NullPointerException.
        if (gameState.equalsIgnoreCase("pregame") || gameState.equalsIgnoreCase("pre_game")) {
            return GameState.PRE_GAME;
        } else if (gameState.equalsIgnoreCase("ingame") || gameState.equalsIgnoreCase("in_game")) {
            return GameState.IN_GAME;
        } else if (gameState.equalsIgnoreCase("postgame") || gameState.equalsIgnoreCase("post_game")) {
            return GameState.POST_GAME;
        }
        return null;
    }

    /**
     * Get a user friendly string from the GameState enum
     *
     * @param gameState the state to get from
     * @return the user friendly string
     */
    public static String getUserFriendlyString(GameState gameState) {
        // A null argument throws NullPointerException. The empty string is returned only for an
        // enum constant that has no case here.
        if (gameState.equals(GameState.PRE_GAME)) {
            return "Pre-Game";
        } else if (gameState.equals(GameState.IN_GAME)) {
            return "In-Game";
        } else if (gameState.equals(GameState.POST_GAME)) {
            return "Post-Game";
        } else {
            return "";
        }
    }

}
