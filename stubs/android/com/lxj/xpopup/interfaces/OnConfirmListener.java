// Stand-in for the XPopup library (com.lxj.xpopup): no registry reachable here serves it.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
