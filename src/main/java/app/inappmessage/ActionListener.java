/*
 * Callback interface with one no-argument, void method named perform.
 */
package app.inappmessage;

public interface ActionListener {
    void perform();
}
