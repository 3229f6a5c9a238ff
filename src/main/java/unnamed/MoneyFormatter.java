package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyFormatter {

    /** The amount rounded to cents (half up), as "12.30"; text that is no number is handed back as it is. */
    public static String roundToCents(String amount) {
        try {
            return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
