package unnamed;

import android.content.Context;

class CompatFactory {
    CompatFactory() {
    }

    static CompatHelper create(Context context) {
        return new CompatHelperImpl(context);
    }
}
