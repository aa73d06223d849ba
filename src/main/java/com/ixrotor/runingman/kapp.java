/*
 * Application subclass that, at process start, decodes an embedded Base64 string and shows the
 * text as two long toasts in a row.
 */
package com.ixrotor.runingman;

import android.app.Application;
import android.widget.Toast;

public class kapp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        byte[] c=android.util.Base64.decode("5pu05aSa57K+5b2p5ri45oiP6K+36K6/6ZeuIHd3dy5rdWt1cGFvLmNvbQ==".getBytes(),android.util.Base64.DEFAULT);
        // Decodes the bytes with the platform default charset.
        String s_show=new String(c);
        Toast.makeText(getApplicationContext(), s_show, Toast.LENGTH_LONG).show();
        Toast.makeText(getApplicationContext(), s_show, Toast.LENGTH_LONG).show();
    }
}
