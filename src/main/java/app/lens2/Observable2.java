/*
 * Single-method contract through which a source is handed an Observer2.
 */
package app.lens2;

public interface Observable2 {

    void handle(Observer2 observer);
}
