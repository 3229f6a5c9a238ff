/*
 * Serializable holder of a text and a number; toString joins them with decoded labels.
 */
package unnamed;

import java.io.Serializable;

public class  DataBean implements Serializable {

    public String text;

    public long number;
    
    public String toString(){
		return StringDecoder.decode(new byte[]{},"")+text+""+StringDecoder.decode(new byte[]{},"")+number+"";
	}
}
