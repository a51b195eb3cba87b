/*
 * Base listener that registers itself with the hosting MainActivity when constructed and
 * unregisters in destroy; the context must be a MainActivity, or the cast throws.
 */
package com.dratavia.ptgame;

import android.content.Context;
import android.content.Intent;

public class PTActivity implements IActivityListener {
    protected Context context;

    public PTActivity(Context context) {
        this.context = context;
        MainActivity main = (MainActivity)context;
        main.registerActivityListener(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void destroy(){
        MainActivity main = (MainActivity)context;
        main.unRegisterActivityListener(this);
    }
}
