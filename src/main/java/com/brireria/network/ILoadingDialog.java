/*
 * Contract for showing a loading dialog, with or without a message, and closing it.
 */
package com.brireria.network;

public interface ILoadingDialog {
    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void closeLoadingDialog();

}
