/*
 * Holds twenty string constants, each produced by ByteStringDecoder.decode when the interface is
 * first initialized, plus one list of Hero objects shared by all code that uses the interface.
 */
package unnamed;

import mivefen.luhui.Hero;

import java.util.ArrayList;
import java.util.List;

public interface StringConstants2 {
    /**
     * Interface fields are implicitly public static final, so each decode call runs once, during
     * interface initialization, and its result cannot be reassigned.
     */
    String stringConstant01 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant02 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant03 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant04 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant05 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant06 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant07 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant08 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant09 = ByteStringDecoder.decode(new byte[]{}, "");;

    String stringConstant10 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant11 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant12 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant13 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant14 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant15 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant16 = ByteStringDecoder.decode(new byte[]{}, "");;
    /**
     * new byte[0] creates the same kind of empty array as the {} form used by the other constants.
     */
    String stringConstant17 = ByteStringDecoder.decode(new byte[0], "");;

    String stringConstant18 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant19 = ByteStringDecoder.decode(new byte[]{}, "");;
    String stringConstant20 = ByteStringDecoder.decode(new byte[]{}, "");;

    /**
     * Only the reference is final; this single ArrayList's contents can be changed by any code
     * reaching the interface.
     */
    List<Hero> heroes = new ArrayList<>();
}
