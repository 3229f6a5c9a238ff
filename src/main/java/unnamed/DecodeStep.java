/*
 * Three named steps, declared in order: initialize, switch to source service, decode data.
 */
package unnamed;

enum DecodeStep {

  INITIALIZE, SWITCH_TO_SOURCE_SERVICE, DECODE_DATA

}
