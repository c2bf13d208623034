package me.diam.grenadier.game;

public enum GameState {

    PRE_GAME(true), // Lobby state - before the start of a game
    IN_GAME(false), // Game is in progress
    POST_GAME(false); // Game has ended

    private boolean joinable; // Is the game state joinable at this point?

    // Game State & Default Game State
    private static GameState state;
    /**
     * Public and mutable. onEnable applies whatever value it holds at that moment.
     */
    public static GameState defaultState = PRE_GAME;

    GameState(boolean joinable) {
        this.joinable = joinable;
    }

    // Is this game state joinable?
    public boolean joinable() {
        return joinable;
    }

    // Get and set game state
    public static void setGameState(GameState state) {
        GameState.state = state;
    }

    /**
     * Returns null before onEnable runs and after onDisable clears it.
     */
    public static GameState getState() {
        return state;
    }

    // Is the current game state the given one?
    public static boolean isState(GameState state) {
        // Compared by identity, which enum constants allow. isState(null) is true while no state
        // is set.
        if (state == GameState.state) {
            return true;
        } else {
            return false;
        }
    }

}
