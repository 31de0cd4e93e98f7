/*
 * Callback that delivers two strings through onResult, or calls onClose with no data.
 */
package game2;

public interface TextCallback
{
    void onResult(final String p0, final String p1);
    
    void onClose();
}
