// Stand-in for com.yanzhenjie:fragment's NoFragment, the base of Album's picker pages (no registry here serves it).
package com.yanzhenjie.fragment;

import android.support.v4.app.Fragment;

public class NoFragment extends Fragment {
}
