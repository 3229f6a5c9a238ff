package unnamed;

public interface BooleanListener {

    void onToggle(boolean value);

}
