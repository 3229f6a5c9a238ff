/*
 * Stand-in for the AgentWeb web container's security setting (renamed into package unnamed), which no registry
 * serves for the support library: strict keeps the page from reaching files and content of the device.
 */
package unnamed;

public enum SecurityMode {
    strict, normal
}
