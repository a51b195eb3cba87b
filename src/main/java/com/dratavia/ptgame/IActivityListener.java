/*
 * Callback that receives activity results relayed by MainActivity to every registered listener.
 */
package com.dratavia.ptgame;

import android.content.Intent;

public interface IActivityListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
