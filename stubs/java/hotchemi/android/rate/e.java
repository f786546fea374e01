package hotchemi.android.rate;

/**
 * Name bridge: the shrunk build's short name for the served OnClickButtonListener
 * (android-rate 1.0.1), whose onClickButton is handed to a(int).
 */
public interface e extends OnClickButtonListener {

    void a(int which);

    @Override
    default void onClickButton(int which) {
        a(which);
    }
}
