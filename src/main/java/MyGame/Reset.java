package MyGame;

public final class Reset{

    public Reset(MainMenu menu){}

    public final void reset() {
    	MainMenu.currentScreen=0;
    }
}
