/*
 * Main screen of a dictionary app that copies a bundled SQLite file into the app's database
 * directory and lists its entries in one ListView. A mode number in position, mirrored into the
 * static ft, picks which helper queries feed the list. It is 3 at startup, and the two toolbar
 * buttons switch it to 3 or 1. Typing in the filter box reruns the query pair for the current
 * mode, and an empty box restores the full list. Tapping a row opens Detail with that row's text.
 */
package com.calnotra.tenzinjinpa.database4july;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Also serves as the click listener for every adapter the show methods install, so each rebuilt
 * list routes taps to onItemClick.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Opened before the asset copy and used afterwards for every list query.
     */
    private DatabaseHelper mDBHelper;
    /**
     * Starts at 0 for each new instance, so the copy block in onCreate runs on every creation and
     * overwrites the database file each time.
     */
    int check=0;
    /**
     * Each numbered pair holds the filtered results for one mode, and the f list is passed to the
     * adapter as its second list alongside the first.
     */
    ArrayList<String> myObject1;
    ArrayList<String> myObject1f;
    ArrayList<String> myObject2;
    ArrayList<String> myObject2f;
    ArrayList<String> myObject3;
    ArrayList<String> myObject3f;
    public Adapter dap;
    /**
     * Static, so the current mode outlives this instance and can be read through pos().
     */
    public static int ft=1;
    /**
     * 9 marks the initial state; onCreate replaces it with 3 the first time, and the watcher and
     * buttons then keep it at 1, 2 or 3.
     */
    int position=9;
    Second ce= new Second();
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        final TextView filter1 = findViewById(R.id.myfilter);
        filter1.clearFocus();
        TextView tx= findViewById(R.id.toolbar_title);
        final  Button button10= findViewById(R.id.button12);
        Button button= findViewById(R.id.button);
        Button button2= findViewById(R.id.button2);
        Typeface type = Typeface.createFromAsset(
                this.getAssets(), "fonts/Monlam Uni OuChan2.ttf");
        Typeface.createFromAsset(
                this.getAssets(), "fonts/Monlam Uni Sans Serif.ttf");

        tx.setTextSize(22);
        tx.setText("\u0f62\u0f92\u0fb1\u0f0b\u0f56\u0f7c\u0f51\u0f0b\u0f5a\u0f72\u0f42\u0f0b\u0f58\u0f5b\u0f7c\u0f51\u0f0d(\u0f61\u0f72\u0f42\u0f0b\u0f42\u0f66\u0f62\u0f0d)");
        tx.setTypeface(type);

        // The toolbar background is dark red, with RGB values 145, 0 and 24.
        toolbar.setBackgroundColor(Color.rgb(0x91,0x00,0x18));

        mDBHelper= new DatabaseHelper(this);
        getApplicationContext()
                .getDatabasePath("CnTbDic.sqlite");
        // Built here but connected and disconnected only in onStart and onStop.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        if (check == 0) {

            // The database is opened before the copy. copyDatabase writes to the helper's database
            // path under databases/, and FileOutputStream will not create a missing directory.
            mDBHelper.getReadableDatabase();

            {
                // A successful copy sets check to 1.
                if (copyDatabase(this)) {
                    Toast.makeText(this, "Copy database succes", Toast.LENGTH_SHORT).show();
                    check = 1;
                } else {
                    Toast.makeText(this, "Copy data error", Toast.LENGTH_SHORT).show();
                    // On a failed copy the method ends here, so no adapter, text watcher or button
                    // listener is ever attached.
                    return;
                }
            }
        }

        // True only on the first pass, which switches to mode 3 and shows its full list.
        if (position==9){
            position=3;
            ft=position;
            mDBHelper.getReadableDatabase();
            ListView lview = findViewById(R.id.listView1);

            // The adapter receives two lists from the helper's mode 3 read methods.
            ListViewAdapter lviewAdapter = new ListViewAdapter(this, mDBHelper.reading3(),mDBHelper.reading3f());
            lview.setAdapter(lviewAdapter);
            lview.setOnItemClickListener(this);
        }
        final  ListView view= findViewById(R.id.listView1);
        final EditText et = findViewById(R.id.myfilter);
        // Filter the list of the current mode as the user types
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // The mode is read when each change happens, so switching buttons changes which
                // queries later keystrokes run.
                if (position==1) {
                    if (et.getText().length() == 0) {
                        show1();
                    }

                    else {
                        // The box text is read once for each query. Each result is copied into a
                        // new list before show() hands both lists to a new adapter.
                        myObject1 = new ArrayList<String>(mDBHelper.red(et.getText().toString()));
                        myObject1f = new ArrayList<String>(mDBHelper.redf(et.getText().toString()));
                        show();
                    }

                }
                else if (position==2){
                    if (et.getText().length() == 0) {
                        show2();
                    }

                    else{
                        myObject2 = new ArrayList<String>(mDBHelper.red2(et.getText().toString()));
                        myObject2f = new ArrayList<String>(mDBHelper.red2f(et.getText().toString()));
                        show3();
                    }

                }


                else if (position==3){
                    if (et.getText().length() == 0) {
                        show5();
                    }
                    else{
                        myObject3 = new ArrayList<String>(mDBHelper.red3(et.getText().toString()));
                        myObject3f = new ArrayList<String>(mDBHelper.red3f(et.getText().toString()));
                        show4();
                    }

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // This looks up the same view as button, so it is the mode 3 button.
        Button button3= findViewById(R.id.button);
        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Typeface type = Typeface.createFromAsset(
                        MainActivity.this.getAssets(), "fonts/Monlam Uni OuChan2.ttf");
                TextView tx= findViewById(R.id.toolbar_title);
                tx.setTextSize(22);
                tx.setText("\u0f62\u0f92\u0fb1\u0f0b\u0f56\u0f7c\u0f51\u0f0b\u0f5a\u0f72\u0f42\u0f0b\u0f58\u0f5b\u0f7c\u0f51\u0f0d(\u0f61\u0f72\u0f42\u0f0b\u0f42\u0f66\u0f62\u0f0d)");
                tx.setTypeface(type);
                // The mode is set before show5, so later filtering queries the mode 3 pair.
                position=3;
                ft=position;

                show5();

            }
        });
        Button button12= findViewById(R.id.button12);
        button12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Information.class);
                startActivity(intent);


            }
        });



        // This is the view called button2, and it switches the screen to mode 1.
        final Button button1= findViewById(R.id.button2);
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Typeface type = Typeface.createFromAsset(
                        MainActivity.this.getAssets(), "fonts/Monlam Uni OuChan2.ttf");
                TextView tx= findViewById(R.id.toolbar_title);
                tx.setTextSize(22);
                tx.setText("\u0f62\u0f92\u0fb1\u0f0b\u0f56\u0f7c\u0f51\u0f0b\u0f5a\u0f72\u0f42\u0f0b\u0f58\u0f5b\u0f7c\u0f51\u0f0d(\u0f61\u0f72\u0f42\u0f0b\u0f62\u0f99\u0f72\u0f44\u0f0b\u0f0d)");
                tx.setTypeface(type);
                // For example, after this tap, typing one character runs red and redf and then
                // show, instead of red3 and red3f.
                position=1;
                ft=position;

                show1();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the view action starts, and onStop ends the action before
        // disconnecting, keeping the two calls paired.
        client.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.calnotra.tenzinjinpa.database4july/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Built with the same title and URIs as in onStart, so end matches the action that start
        // began.
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.calnotra.tenzinjinpa.database4july/http/host/path")
        );
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }
    /**
     * Each show method builds a new adapter and listener for the same ListView instead of updating
     * the old one. The names without a letter pair the reading queries, and show, show3 and show4
     * use the filtered lists.
     */
    public void show2(){
        ListView lview = findViewById(R.id.listView1);

        ListViewAdapter lviewAdapter = new ListViewAdapter(this, mDBHelper.reading2(),mDBHelper.reading2f());
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    public void show5(){
        ListView lview = findViewById(R.id.listView1);

        ListViewAdapter lviewAdapter = new ListViewAdapter(this, mDBHelper.reading3(),mDBHelper.reading3f());
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    public void show1(){
        ListView lview = findViewById(R.id.listView1);
        ListViewAdapter lviewAdapter = new ListViewAdapter(this, mDBHelper.reading(),mDBHelper.readingf());
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    /**
     * This uses whatever myObject1 holds, so it must follow the watcher code that fills that list.
     */
    public void show(){
        ListView lview = findViewById(R.id.listView1);
        ListViewAdapter lviewAdapter = new ListViewAdapter(this, myObject1,myObject1f);
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    public void show3(){
        ListView lview = findViewById(R.id.listView1);
        ListViewAdapter lviewAdapter = new ListViewAdapter(this, myObject2,myObject2f);
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    public void show4(){
        ListView lview = findViewById(R.id.listView1);
        ListViewAdapter lviewAdapter = new ListViewAdapter(this, myObject3,myObject3f);
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The settings item is consumed without any action, and other items go to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Streams the asset file into the path the helper uses and returns false on any exception,
     * which onCreate reports with a toast.
     */
    private boolean copyDatabase(Context context) {
        try {
            InputStream inputStream = context.getAssets().open("CnTbDic.sqlite");
            String outFileName = context.getDatabasePath("CnTbDic.sqlite").getPath();
            OutputStream outputStream = new FileOutputStream(outFileName);
            // A 1 MiB buffer means a 2.5 MiB asset is copied in reads of 1048576, 1048576 and
            // 524288 bytes. The next read returns -1 and ends the loop.
            byte[] buff = new byte[1024*1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            // The output is flushed and closed before returning true, so the file is complete
            // before the list queries run.
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            Log.w("MainActivity","DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns the static mode, so it gives the latest value set by any instance.
     */
    public int pos(){
        return ft;
    }
    /**
     * Here position is the tapped row index, not the mode field, which this parameter hides.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The text is read from the tapped row's own view, so the value sent matches what the user
        // sees whichever mode or filter built the list.
        String itemValue = (String) ((TextView) view.findViewById(R.id.textView1)).getText();

        Intent intent = new Intent(MainActivity.this,Detail.class);
        intent.putExtra("message", itemValue);
        startActivity(intent);

    }
}
