/*
 * Callback interface with one no-argument, void method named complete.
 */
package app.inappmessage;

public interface CompletionListener {
    void complete();
}
