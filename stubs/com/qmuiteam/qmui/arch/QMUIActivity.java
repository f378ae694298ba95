package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for QMUI's arch module QMUIActivity (not served): a plain AppCompatActivity. */
public class QMUIActivity extends AppCompatActivity {
}
