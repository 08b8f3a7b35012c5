/*
 * Shows one dictionary entry in a WebView. The entry key arrives as the "message" intent extra,
 * and the mode number from pos() picks which DatabaseHelper lookups fill two text slots. The key
 * and slots are assembled into an HTML fragment, split at numbered items and wrapped in a page
 * that declares the asset fonts. Two buttons change the WebView's text zoom, and the toolbar's
 * back icon finishes the activity.
 */
package com.calnotra.tenzinjinpa.database4july;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

public class Detail extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);

       toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setBackgroundColor(Color.rgb(145, 0, 24));
       //set Navigation icon click listener
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });




        String st1= "";
        String st2= "";
        MainActivity ml= new MainActivity();
        Bundle extras = getIntent().getExtras();
		// getExtras returns null when the starting intent carries no extras, so this activity must
		// be launched with a "message" extra.
		String message = extras.getString("message");
        DatabaseHelper dat = new DatabaseHelper(this);// use for Detail data..
        MainActivity mt = new MainActivity();

        Button button = findViewById(R.id.button4);
        button.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                WebView webView = findViewById(R.id.webView);
                WebSettings webSet = webView.getSettings();
                // Text zoom is a percentage; each click adds 5, for example 100 to 105.
                int fontSize = webSet.getTextZoom();
                fontSize+=5;
                webSet.setTextZoom(fontSize);
            }
        });


        Button button1 = findViewById(R.id.button5);
        button1.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                WebView webView = findViewById(R.id.webView);
                WebSettings webSet = webView.getSettings();
                int fontSize = webSet.getTextZoom();
                // Mirror of the enlarge button: 105 back to 100 per click, with the new value
                // passed on unchecked.
                fontSize-=5;
                webSet.setTextZoom(fontSize);
            }
        });


        // the selected search mode decides which columns are shown
        if (mt.pos()==1) {
            // Mode 1 fills both slots from TdCn lookups: column 4 as the body and column 2 as the
            // coloured line above the rule.
            st1 = dat.Detail(message);
            st2= dat.Detailp2(message);
        }
        else if(mt.pos()==2)
        {
             // Mode 2 fills only the body, so the coloured paragraph is left empty.
             st1 = dat.Detail2(message);
        }
            else if (mt.pos()==3)
        {
            // Mode 3 looks the key up in SpCn instead, with column 3 as the body and column 2 as
            // the coloured line. Any other mode leaves both slots empty, and only the key is
            // shown.
            st1= dat.Detail3(message);
            st2= dat.Detailp1(message);
        }


        message = "<center><p style='margin-top:10px'><span style='font-size:1.2em;color:#0087ff; line-height:25px;'>"+message+"</span></p></center>";
        message= message+"<p style =\'color:#03a77b;font-family:MyFont1;\'>"+st2+"</p>";
        message= message+ "<hr size=\"0\">";
        message= message+"<p style='font-size:120%'>"+st1+"</p>";
        message = message.replace("1.", "1.");
        // Starts each numbered item from 2 to 5 on a new line, so "1.a 2.b" becomes "1.a <br>2.b".
        // These replacements run over the whole fragment, including the key.
        message = message.replace("2.", "<br>2.");
        message = message.replace("3.", "<br>3.");
        message = message.replace("4.", "<br>4.");
        message = message.replace("5.", "<br>5.");
        // Drops the parentheses around a fixed marker phrase and shows it in green on its own
        // line.
        message = message.replace("(\u0f51\u0f54\u0f7a\u0f62\u0f0b\u0f53\u0f0d)", "<br><span style='color:green'>\u0f51\u0f54\u0f7a\u0f62\u0f0b\u0f53\u0f0d</span>");

        // Page head declaring two asset fonts: MyFont is the body default and MyFont1 is used by
        // the coloured paragraph.
        String pish = "<html>" +
                "<head>" +
                "<style type=\"text/css\">" +
                "@font-face {" +
                "font-family: MyFont;" +
                "src: url(\"file:///android_asset/fonts/Monlam Uni OuChan2.ttf\")" +
                "}" +
                "@font-face {" +
                "font-family: MyFont1;" +
                "src: url(\"file:///android_asset/fonts/Times New Roman.ttf\")" +
                "}" +
                "body {" +
                "font-family: MyFont;" + "text-align: justify;"+
                "}" + "hr{" +
                "height:1px;border:0;background-color:#dfdfdf"+
                "}"+
                "</style>" +
                "</head>" +
                "<body>";
        String pas = "</body></html>";
        String myHtmlString = pish + message + pas;


        WebView webView = findViewById(R.id.webView);
        // The asset base URL gives the page a file origin under android_asset, from which the font
        // files named in the head are loaded. The content is declared as UTF-8 so the non-Latin
        // text is kept.
        webView.loadDataWithBaseURL("file:///android_asset/", myHtmlString, "text/html", "UTF-8", "");



    }
}
