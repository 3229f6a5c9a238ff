package dump.z;

/**
 * The shared base of the app's screens (nico.styTool.BaseActivity holds its members).
 */
public abstract class BaseActivity extends nico.styTool.BaseActivity {
}
