package unnamed;

import mivefen.Activity.a.Main16Activity;

public class Main16InputHandler implements InputValidator {
    final Main16Activity activity;

    public Main16InputHandler(Main16Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean validate(String input) {
        return true;
    }

    @Override
    public boolean handleInput(String input) {
        Main16Activity.processInput(this.activity, input);
        return true;
    }
}
