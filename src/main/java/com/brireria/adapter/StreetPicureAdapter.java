/*
 * Reuses AlterPicureAdapter unchanged, adding only a constructor that passes the context through.
 */
package com.brireria.adapter;

import android.content.Context;

/**
 * 街道确认照片网格，与变更凭证照片网格相同
 */
public class StreetPicureAdapter extends AlterPicureAdapter {
    public StreetPicureAdapter(Context context) {
        super(context);
    }
}
