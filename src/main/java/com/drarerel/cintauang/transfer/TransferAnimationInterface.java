/*
 * Two hooks that set up the layout switch when entering and when exiting.
 */
package com.drarerel.cintauang.transfer;

public interface TransferAnimationInterface {

    void setEnterSwichLayout();

    void setExitSwichLayout();
}
