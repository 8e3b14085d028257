/*
 * Single-method callback contract; implementers receive onCloseDlg notifications.
 */
package com.elraro.game.protocol;

public interface ICloseDlgListener {
    public void onCloseDlg();
}
