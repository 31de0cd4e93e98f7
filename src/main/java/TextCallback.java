public interface TextCallback
{

    void onClose();

    /**
     * Called with two strings on a result. onClose is called without them.
     */
    void onResult(String first, String second);
}
