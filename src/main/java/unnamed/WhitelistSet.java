/*
 * A HashSet filled at construction with six decoded strings. Equal strings collapse, so the set
 * can hold fewer than six.
 */
package unnamed;

import java.util.HashSet;

final class WhitelistSet extends HashSet<String> {
  WhitelistSet() {
    this.add(StringDecoder.decode(new byte[]{}, ""));
    this.add(StringDecoder.decode(new byte[]{}, ""));
    this.add(StringDecoder.decode(new byte[]{}, ""));
    this.add(StringDecoder.decode(new byte[]{}, ""));
    this.add(StringDecoder.decode(new byte[]{}, ""));
    this.add(StringDecoder.decode(new byte[]{}, ""));
  }
}
