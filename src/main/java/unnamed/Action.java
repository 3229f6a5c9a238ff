/*
 * Declares one parameterless operation, perform, that implementing classes carry out when called.
 */
package unnamed;

interface Action {
    public void perform();
}
