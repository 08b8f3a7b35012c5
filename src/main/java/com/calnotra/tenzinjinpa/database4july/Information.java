package com.calnotra.tenzinjinpa.database4july;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows what the dictionary holds and how to search it.
 */
public class Information extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
    }
}
