package butterknife;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for ButterKnife's runtime, whose served build has no a(Activity): binds an activity
 * through the <activity class>_ViewBinding class that its build generated.
 */
public final class ButterKnife {

    private ButterKnife() {
    }

    /** bind: builds <target's class>_ViewBinding(target, the window's decor view). */
    public static Unbinder a(Activity target) {
        try {
            Class<?> binding = Class.forName(target.getClass().getName() + "_ViewBinding");
            return (Unbinder) binding.getConstructors()[0].newInstance(target, target.getWindow().getDecorView());
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind " + target.getClass().getName(), e);
        }
    }
}
