package butterknife;

/**
 * Stand-in for ButterKnife's Unbinder: the type every generated _ViewBinding implements.
 */
public interface Unbinder {

    /** Clears what the binding set on its target. */
    void unbind();
}
