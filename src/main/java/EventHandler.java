public interface EventHandler {
    /**
     * Callback that receives an integer event code and an arbitrary object argument.
     */
    public abstract void handleEvent(int event, Object arg);
}
